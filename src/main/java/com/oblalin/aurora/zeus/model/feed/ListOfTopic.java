/*
 * Holds one topic reference as Gson maps it, with its identifier, name, link, follow state and
 * author, each exposed through a plain getter and setter.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfTopic {


    /**
     * The JSON key topic_id maps to the field id, so getId and setId carry the topic_id value;
     * changing the annotation changes which key is parsed.
     */
    @SerializedName("topic_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Boxed Boolean, so it is null when the key is absent; getIsFollowing returns that null, and
     * unboxing it throws.
     */
    @SerializedName("isFollowing")
    @Expose
    private Boolean isFollowing;
    @SerializedName("authoredBy")
    @Expose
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
