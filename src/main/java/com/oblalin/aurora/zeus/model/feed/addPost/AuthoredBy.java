/*
 * Gson-mapped holder for the author block of a post. Each field binds to the JSON key of the same
 * name through @SerializedName, and @Expose includes it when Gson is set to require that
 * annotation. The getters and setters only read and write the fields, with no validation or
 * defaults, so any key missing from the JSON leaves its field null.
 */
package com.oblalin.aurora.zeus.model.feed.addPost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthoredBy {
    public String getDepartment() {
        return this.department;
    }

    public String getImg() {
        return this.img;
    }

    /**
     * isFollowing is a boxed Boolean, so it is null, not false, when the JSON has no isFollowing
     * key; callers must handle null before unboxing.
     */
    public Boolean getIsFollowing() {
        return this.isFollowing;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDepartment(String str) {
        this.department = str;
    }

    public void setImg(String str) {
        this.img = str;
    }

    public void setIsFollowing(Boolean bool) {
        this.isFollowing = bool;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("img")
    private String img;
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
}
