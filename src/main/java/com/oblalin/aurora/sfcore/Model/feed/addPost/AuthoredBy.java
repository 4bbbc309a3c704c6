package com.oblalin.aurora.sfcore.Model.feed.addPost;

import k7.a_2;
import k7.c_2;

/**
 * Author details attached to a post. Every field stays null until it is set, so callers check each
 * one before use.
 */
public class AuthoredBy {

    @a_2
    @c_2("department")
    private String department;
    @a_2
    @c_2("img")
    private String img;
    /**
     * Boxed, so "not set" (null) is kept apart from false.
     */
    @a_2
    @c_2("isFollowing")
    private Boolean isFollowing;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("userId")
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

    /**
     * May return null. Unboxing the result straight into a boolean would then throw
     * NullPointerException.
     */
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
