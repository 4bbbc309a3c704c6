package com.oblalin.aurora.zeus.model.feed;

import k7.a_2;
import k7.c_2;

public class ListOfTopic {


    /**
     * The annotation key here is topic_id while the field is id, unlike the id fields of
     * ListOfItem and ListOfRecentComment.
     */
    @c_2("topic_id")
    @a_2
    private String id;
    @c_2("name")
    @a_2
    private String name;
    @c_2("url")
    @a_2
    private String url;
    /**
     * Boxed Boolean with three states: true, false, or null while unset; unboxing null throws
     * NullPointerException.
     */
    @c_2("isFollowing")
    @a_2
    private Boolean isFollowing;
    @c_2("authoredBy")
    @a_2
    private AuthoredBy authoredBy;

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

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

}
