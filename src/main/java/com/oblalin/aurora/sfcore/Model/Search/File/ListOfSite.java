/*
 * Describes one site entry attached to a file search hit: id, name, image, file and site URLs, and
 * two visibility flags. The flags are primitive booleans, so an absent or null key reads as false
 * after parsing.
 */
package com.oblalin.aurora.sfcore.Model.Search.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfSite {

    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;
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
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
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

    /**
     * Null ids and names become empty strings, while fileUrl, img and url keep null.
     */
    public void setId(String id) {
        this.id = id != null ? id : "";
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so a null argument raises
     * NullPointerException. setIsPrivate behaves the same way.
     */
    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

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
