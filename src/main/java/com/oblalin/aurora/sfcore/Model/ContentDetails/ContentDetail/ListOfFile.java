/*
 * Gson model of one attached file. Gson fills the fields from the JSON keys in @SerializedName,
 * and callers read the title, type, size and links through the getters. Unlike ImgLandscapeFile
 * and ListOfOrganizer it is not Serializable, so it cannot go into a Bundle through
 * putSerializable as it stands.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a content. Files of an external store carry their context (e.g. box,
 * googledrive) and the store's file id.
 */
public class ListOfFile {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * A long, so sizes past Integer.MAX_VALUE bytes fit. A missing key leaves 0, which cannot be
     * told apart from an empty file.
     */
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("context")
    @Expose
    private String context;
    /**
     * Paired with context; both stay null when the JSON lacks them.
     */
    @SerializedName("externalFileId")
    @Expose
    private String externalFileId;
    /**
     * Held as sent; nothing here joins it with url or externalFileId.
     */
    @SerializedName("rootDirectory")
    @Expose
    private String rootDirectory;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    /**
     * The two thumbnail keys are kept apart. A caller wanting a preview must pick one and cope
     * with either being null.
     */
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getExternalFileId() {
        return externalFileId;
    }

    public void setExternalFileId(String externalFileId) {
        this.externalFileId = externalFileId;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }
}
