/*
 * Holds one site attached to a file-search item: access, img, name, siteId and url strings plus
 * isListed and isPrivate flags, mapped from JSON by Gson through each @SerializedName. ListOfItem
 * keeps a list of these, and the accessors read and store fields without checks.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfSite {

    @Expose
    @SerializedName("access")
    private String access;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * Both flags stay null when the JSON lacks their keys, so getIsListed and getIsPrivate can
     * return null. Unlike ListOfItem.getIsImage, there is no fallback to false.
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
