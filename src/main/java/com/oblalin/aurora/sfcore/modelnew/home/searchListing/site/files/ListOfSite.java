/*
 * One site entry on a file search hit, mapped by Gson from the named JSON keys: id, name, image,
 * URL, access text and two visibility flags. Every getter returns the field unchanged, so any can
 * be null when the JSON omits the key.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfSite {

    /**
     * Access is kept as free text; this class neither parses it nor checks it against isPrivate.
     */
    @Expose
    @SerializedName("access")
    private String access;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * isListed and isPrivate are boxed with no null guard, unlike ListOfItem.getIsImage, so
     * unboxing a missing flag throws NullPointerException.
     */
    @Expose
    @SerializedName("isListed")
    private Boolean isListed;
    @Expose
    @SerializedName("isPrivate")
    private Boolean isPrivate;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("url")
    private String url;

    public String getAccess() {
        return access;
    }

    public String getImg() {
        return img;
    }

    public Boolean getIsListed() {
        return isListed;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUrl() {
        return url;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
