package com.oblalin.aurora.sfcore.Model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only categoryId, name and id turn null into "" in their setters; url keeps null.
 */
public class Category {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("id")
    @Expose
    private String id;

    public String getCategoryId() {
        return categoryId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Gson bypasses these setters, so parsed values may still be null.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId!=null?categoryId:"";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name!=null?name:"";
    }

    public void setId(String id) {
        this.id = id!=null? id:"";
    }
}
