package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import k7.a_2;
import k7.c_2;

/**
 * All five fields are plain strings that stay null until set. No format is checked, so url and
 * both ids are kept exactly as given. videoCallProvider is free text, not limited to known values.
 */
public class AuthoredBy {

    @c_2("name")
    @a_2
    private String name;
    @c_2("peopleId")
    @a_2
    private String peopleId;
    @c_2("url")
    @a_2
    private String url;
    @c_2("userId")
    @a_2
    private String userId;
    @c_2("videoCallProvider")
    @a_2
    private String videoCallProvider;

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
     *     The peopleId
     */
    public String getPeopleId() {
        return peopleId;
    }

    /**
     * 
     * @param peopleId
     *     The peopleId
     */
    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The videoCallProvider
     */
    public String getVideoCallProvider() {
        return videoCallProvider;
    }

    /**
     * 
     * @param videoCallProvider
     *     The videoCallProvider
     */
    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

}
