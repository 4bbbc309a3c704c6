/*
 * Holds one image file record read by Gson: an id and four URL-like strings mapped from JSON keys
 * of the same names.
 */
package com.oblalin.aurora.sfcore.modelnew.home.siteListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgFile {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Each URL string is stored as received. Nothing here checks it, builds it from id, or picks
     * among the four, so callers choose which one to load.
     */
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;

    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;

    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;

    /**
     * Plain accessors that return null when the key was missing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
