package com.oblalin.aurora.sfcore.modelnew.home.siteListing;

import k7.a_2;
import k7.c_2;

/**
 * Five image-location strings, each null until set. Nothing here makes sure any of them is present
 * or that they refer to the same file.
 */
public class ImgFile {
    @c_2("id")
    @a_2
    private String id;

    @c_2("url")
    @a_2
    private String url;

    @c_2("downloadUrl")
    @a_2
    private String downloadUrl;

    @c_2("thumbnailImg")
    @a_2
    private String thumbnailImg;

    @c_2("fileUrl")
    @a_2
    private String fileUrl;

    /**
     * Getters return the stored string unchanged and never fall back from one field to another.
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
