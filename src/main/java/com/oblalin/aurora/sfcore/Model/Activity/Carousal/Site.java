/*
 * Describes a site as Gson reads it from JSON: identifiers, image URLs, three visibility flags, a
 * name and a URL. The visibility flags are separate primitive booleans with no rule tying them
 * together here, and each reads false when its key is absent. Only the id and chatterGroupId
 * setters replace null with an empty string; Gson's default reflection writes fields directly, so
 * parsed values can still be null.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Site {

    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("imgThumbnail")
    @Expose
    private String imgThumbnail;
    @SerializedName("isListed")
    @Expose
    private boolean isListed;
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgThumbnail() {
        return imgThumbnail;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setChatterGroupId(String chatterGroupId) {
        // After setChatterGroupId(null), the getter returns an empty string rather than null.
        this.chatterGroupId = chatterGroupId == null ? "" : chatterGroupId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException; setIsPrivate and setIsPublic
     * behave the same way.
     */
    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
