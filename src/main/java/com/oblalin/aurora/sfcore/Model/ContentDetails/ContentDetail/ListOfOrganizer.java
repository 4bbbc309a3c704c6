/*
 * Gson model of one event organizer. Gson fills the person's ids, name, title, department, picture
 * and four flags from the keys in @SerializedName, and callers read and change them through the
 * getIs/getCan getters and the matching setters.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An organizer of an event. Serializable, as the organizer list travels in a Bundle.
 */
public class ListOfOrganizer implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the fields. Changing them
     * breaks reading organizers serialized with the older shape.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A separate key from id; this class never derives one from the other.
     */
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Primitive flags: a missing key leaves false, which cannot be told apart from an explicit
     * false.
     */
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    /**
     * Stored independently of isFollowing; setIsFollowing does not check canFollow.
     */
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    /**
     * Like every setter here, it only assigns this object's field; nothing is sent anywhere.
     */
    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }
}
