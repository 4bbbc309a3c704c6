/*
 * Gson data holder for a creator record with ten fields mapped to JSON keys of the same names: id,
 * image, follow state, location, name, people and user ids, URL, and a video-call provider and
 * username. Every accessor reads or writes its field unchanged, and no setter replaces null with
 * an empty string.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedBy {

    /**
     * Stored apart from peopleId and userId; all three ids are kept exactly as parsed.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * A boxed Boolean, so it is null when the JSON lacks the key or holds null; unboxing
     * getIsFollowing() into a primitive boolean then throws NullPointerException.
     */
    @Expose
    @SerializedName("isFollowing")
    private Boolean isFollowing;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("userId")
    private String userId;
    /**
     * Read together with videoCallUsername; both stay null when absent from the JSON.
     */
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoCallProvider() {
        return videoCallProvider;
    }

    public String getVideoCallUsername() {
        return videoCallUsername;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    public void setVideoCallUsername(String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }

}
