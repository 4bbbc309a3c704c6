/*
 * Gson model for an alert's target audience, holding its display name and identifier as read from
 * the "name" and "audienceId" keys.
 */
package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audience {

    /**
     * Gson fills these fields by reflection, so the setters are not called during parsing. Keys
     * missing from the JSON leave the fields null.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("audienceId")
    @Expose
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
