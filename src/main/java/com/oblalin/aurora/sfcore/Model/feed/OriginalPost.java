/*
 * Holds an author, url and id from a feed response. Gson maps each field from the JSON key in its
 * @SerializedName, and the accessors read and replace them.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OriginalPost {

    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    @Expose
    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared after its accessors, and the field's place in the source does not change how Gson
     * maps it.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
