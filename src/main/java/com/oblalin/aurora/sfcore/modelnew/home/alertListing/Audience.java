package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import k7.a_2;
import k7.c_2;

/**
 * Both fields stay null until set; nothing here checks that audienceId is present or non-empty.
 */
public class Audience {

    @c_2("name")
    @a_2
    private String name;
    @c_2("audienceId")
    @a_2
    private String audienceId;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The audienceId
     */
    public String getAudienceId() {
        return audienceId;
    }

    /**
     * 
     * @param audienceId
     *     The audienceId
     */
    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

}
