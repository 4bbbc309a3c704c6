package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import k7.a_2;
import k7.c_2;

/**
 * Setters store values as given, including null; nothing is normalised, so every getter may return
 * null.
 */
public class CreatedBy {

    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("img")
    private String img;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    @a_2
    @c_2("isFollowing")
    private Boolean isFollowing;
    @a_2
    @c_2("location")
    private String location;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("peopleId")
    private String peopleId;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("userId")
    private String userId;
    /**
     * videoCallProvider and videoCallUsername are independent fields; nothing here keeps one set
     * when the other is.
     */
    @a_2
    @c_2("videoCallProvider")
    private String videoCallProvider;
    @a_2
    @c_2("videoCallUsername")
    private String videoCallUsername;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * May return null; unboxing it into a boolean, as in an if condition, throws
     * NullPointerException.
     */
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
