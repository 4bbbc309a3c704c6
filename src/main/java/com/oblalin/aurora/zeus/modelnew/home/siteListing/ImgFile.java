/*
 * Holds an id and four link fields, downloadUrl, fileUrl, thumbnailImg and url, as Gson maps them
 * from JSON keys of the same names; each is stored as received and stays null when its key is
 * absent.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgFile {

    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("thumbnailImg")
    private String thumbnailImg;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Gson fills the fields by reflection after building the object here, so the setters do not
     * run during parsing.
     */
    public ImgFile() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
