/*
 * Gson model for the person who created an item: display name, people id, an image string and a
 * url, each read from the JSON key of the same name and left null when missing.
 */
package com.oblalin.aurora.sfcore.contentdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedBy {

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from the peopleId key as a String, with no format check.
     */
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("url")
    @Expose
    private String url;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
