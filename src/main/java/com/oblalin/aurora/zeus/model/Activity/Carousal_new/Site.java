/*
 * Gson data holder for a site: two id fields, an image, listed, private and public flags, and a
 * name. getId falls back from id to siteId, so either JSON key can supply the identifier.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.oblalin.aurora.sfcore.utils.MyUtility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Site {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("isListed")
    private boolean isListed;
    @Expose
    @SerializedName("isPrivate")
    private boolean isPrivate;
    @Expose
    @SerializedName("isPublic")
    private boolean isPublic;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;

    /**
     * Returns id when MyUtility.isValidString accepts it, else siteId when that passes, else id as
     * stored, which may be null or empty; e.g. id empty and siteId "s1" gives "s1" if the empty id
     * fails the check.
     */
    public String getId() {
        if (MyUtility.isValidString(id)) {
            return id;
        } else if (MyUtility.isValidString(siteId)) {
            return siteId;
        }
        return id;
    }

    public String getImg() {
        return img;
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

    public String getSiteId() {
        return siteId;
    }

    /**
     * Null becomes an empty string; getId still checks the result with isValidString before it
     * falls back to siteId.
     */
    public void setId(String id) {
        this.id = (id == null) ? "" : id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * This setter and the two flag setters below unbox their Boolean argument, so null throws
     * NullPointerException.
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

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

}
