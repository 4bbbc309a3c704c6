/*
 * Describes the creator of an item as Gson reads it: id, image, location, name, people and user
 * identifiers, a URL, and a video call provider with a user name. The follow flag is a boxed
 * Boolean, unlike the primitive flags in the sibling models, so it stays null when its key is
 * missing and callers see three states (true, false, null) instead of a default of false. Every
 * setter stores its argument as given with no null handling, so any getter may return null.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedBy {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("isFollowing")
    @Expose
    private Boolean isFollowing;
    @SerializedName("location")
    @Expose
    private String location;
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
     * Read and set independently of videoCallUsername, so one may be present without the other.
     */
    @SerializedName("videoCallProvider")
    @Expose
    private String videoCallProvider;
    @SerializedName("videoCallUsername")
    @Expose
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
