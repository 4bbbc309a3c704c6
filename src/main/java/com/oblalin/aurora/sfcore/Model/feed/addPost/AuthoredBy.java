/*
 * Holds a post author's details as a Gson-mapped bean. Each private field is bound to the JSON key
 * named in its @SerializedName and read or written through a plain getter and setter pair. There
 * is no validation and there are no defaults, so any key missing from the payload leaves its field
 * null.
 */
package com.oblalin.aurora.sfcore.Model.feed.addPost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthoredBy {

    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * This is a boxed Boolean rather than a primitive, so it is null when the payload omits the
     * key, and callers that unbox it need a null check first.
     */
    @Expose
    @SerializedName("isFollowing")
    private Boolean isFollowing;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("userId")
    private String userId;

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

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
