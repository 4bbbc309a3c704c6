package com.oblalin.aurora.sfcore.Model.Search.File;

import k7.a_2;
import k7.c_2;

/**
 * Only id and name map null to ""; fileUrl, img and url keep null as given.
 */
public class ListOfSite {

    @a_2
    @c_2("fileUrl")
    private String fileUrl;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("isListed")
    private boolean isListed;
    @a_2
    @c_2("isPrivate")
    private boolean isPrivate;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("url")
    private String url;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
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

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id != null ? id : "";
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Takes a Boolean but stores a boolean, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    /**
     * Same unboxing rule as setIsListed: a null argument throws.
     */
    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
