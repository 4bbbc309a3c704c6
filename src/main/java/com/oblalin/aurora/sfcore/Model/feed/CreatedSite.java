/*
 * Carries a site's id and name as Gson maps them from the id and name keys; either stays null when
 * its key is missing from the post.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The site that a "site created" feed post tells of.
 */
public class CreatedSite {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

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
}
