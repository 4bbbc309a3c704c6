/*
 * Holds one topic from a feed response. Gson fills each field from the JSON key named in its
 * @SerializedName, and callers read or replace the values through plain getters and setters with
 * no checks.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfTopic {

    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Boxed Boolean, so it stays null when the response omits isFollowing, and unboxing that null
     * into a boolean throws a NullPointerException.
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
