package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files;

import k7.a_2;
import k7.c_2;

/**
 * One site entry attached to a file item. Every field is an object type and starts null.
 */
public class ListOfSite {

    @a_2
    @c_2("access")
    private String access;
    @a_2
    @c_2("img")
    private String img;
    /**
     * isListed and isPrivate are Boolean, not boolean, so their getters can return null. Unboxing
     * them without a check throws NullPointerException.
     */
    @a_2
    @c_2("isListed")
    private Boolean isListed;
    @a_2
    @c_2("isPrivate")
    private Boolean isPrivate;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("siteId")
    private String siteId;
    @a_2
    @c_2("url")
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
