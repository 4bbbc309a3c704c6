package com.oblalin.aurora.sfcore.Model.feed;

import k7.a_2;
import k7.c_2;

/**
 * Holder for the original post's author, url and id; all three stay null until set.
 */
public class OriginalPost {

    @a_2
    @c_2("authoredBy")
    private AuthoredBy authoredBy;
    @a_2
    @c_2("url")
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @a_2
    @c_2("id")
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
