/*
 * Carries the author of an item as Gson reads it: an image, a display name, people and user
 * identifiers, and a URL. Only setName and setPeopleId replace null with an empty string, while
 * the other setters and Gson's own field writes store whatever arrives, so getters may return
 * null.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthoredBy {

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("userId")
    @Expose
    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        // A caller that builds an AuthoredBy by hand can rely on getName returning a non-null
        // value after this call.
        this.name = name == null ? "" : name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
