package com.oblalin.aurora.zeus.model.feed.addPost;

import k7.a_2;
import k7.c_2;

/**
 * Mutable holder for a post author's details. Every field starts null, and the setters store
 * whatever they are given, including null.
 */
public class AuthoredBy {
    public String getDepartment() {
        return this.department;
    }

    public String getImg() {
        return this.img;
    }

    /**
     * Returns the boxed value as stored, so it can be null. Unbox only after a null check.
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
    @a_2
    @c_2("department")
    private String department;
    @a_2
    @c_2("img")
    private String img;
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
}
