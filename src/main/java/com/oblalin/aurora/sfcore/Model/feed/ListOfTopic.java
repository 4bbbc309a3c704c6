package com.oblalin.aurora.sfcore.Model.feed;

import k7.a_2;
import k7.c_2;

/**
 * Holder for a topic entry; every field starts null and each setter stores the given value as is.
 */
public class ListOfTopic {

    @a_2
    @c_2("authoredBy")
    private AuthoredBy authoredBy;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("isFollowing")
    private Boolean isFollowing;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("url")
    private String url;

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null when never set, so unboxing it straight into a boolean throws NullPointerException.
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

}
