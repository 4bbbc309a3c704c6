/*
 * Gson data holder for an author record: five string fields mapped to the JSON keys of the same
 * names, each with a plain getter and setter.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthoredBy {

    @Expose
    @SerializedName("img")
    private String img;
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

    public String getImg() {
        return img;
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

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Stores an empty string in place of null, so the field is never null after this setter runs;
     * Gson fills fields by reflection, though, so a missing JSON key still leaves it null.
     */
    public void setName(String name) {
        this.name = (name == null) ? "" : name;
    }

    /**
     * Same null-to-empty rule as setName; the img, url and userId setters keep null as given.
     */
    public void setPeopleId(String peopleId) {
        this.peopleId = (peopleId == null) ? "" : peopleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
