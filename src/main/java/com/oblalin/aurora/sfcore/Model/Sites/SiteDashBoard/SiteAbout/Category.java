/*
 * Holds a site's category id and name as Gson fills them from the JSON keys of the same names,
 * with setters so code can also build or change one by hand.
 */
package com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The category a site belongs to.
 */
public class Category implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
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
