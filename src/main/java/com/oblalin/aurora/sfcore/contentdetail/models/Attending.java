/*
 * Gson model of one person on an event, filled from the attendee reply. PageViewModel also builds
 * one itself for the signed-in user after a yes answer, setting only the name, image and people
 * id. Each @SerializedName key matches its field name, so a field can be renamed safely as long as
 * its annotation keeps the JSON key.
 */
package com.oblalin.aurora.sfcore.contentdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attendee or organizer of an event: the person's picture, name, title, department and
 * location. Any field can be null.
 */
public class Attending {

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * addAttendies matches on peopleId to take the signed-in user off the list after a change from
     * yes; an entry without a peopleId is never removed that way.
     */
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * When a reply omits any of these four keys, the flag stays false.
     */
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getLocation() {
        return location;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * A locally built entry for the signed-in user carries only this id, the name and the image;
     * every other getter returns null or false for it.
     */
    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }
}
