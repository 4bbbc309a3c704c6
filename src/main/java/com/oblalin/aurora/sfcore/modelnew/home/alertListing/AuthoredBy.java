/*
 * Gson model for the author of an alert. It maps five string keys (name, peopleId, url, userId and
 * videoCallProvider) onto private fields with plain getters and setters, and has no validation or
 * derived values.
 */
package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthoredBy {

    /**
     * Gson assigns these fields by reflection rather than through the setters, so any logic added
     * to a setter would not run when a response is parsed.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * All five values are kept as raw strings. A key missing from the JSON, or present with a null
     * value, leaves its field null, so every getter here can return null.
     */
    @SerializedName("videoCallProvider")
    @Expose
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
