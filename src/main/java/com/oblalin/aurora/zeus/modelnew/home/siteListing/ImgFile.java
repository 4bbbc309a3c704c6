package com.oblalin.aurora.zeus.modelnew.home.siteListing;

import k7.a_2;
import k7.c_2;

/**
 * Five independent strings. None is derived from another, so a missing thumbnailImg or url stays
 * null and does not fall back to fileUrl or downloadUrl.
 */
public class ImgFile {

    @a_2
    @c_2("downloadUrl")
    private String downloadUrl;
    @a_2
    @c_2("fileUrl")
    private String fileUrl;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("thumbnailImg")
    private String thumbnailImg;
    @a_2
    @c_2("url")
    private String url;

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
