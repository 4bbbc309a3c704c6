package com.oblalin.aurora.sfcore.Model.HomeFeed.Files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One file or folder that can be attached to a post: a file of the intranet or of a connected
 * store (provider, root directory), or a file picked on the device (fileType "local", with its
 * path and unique id). postType "loadmore" marks the list's loading row.
 */
public class ListOfItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("rootDirectory")
    @Expose
    private String rootDirectory;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("isImage")
    @Expose
    private boolean isImage;
    @SerializedName("isVideo")
    @Expose
    private boolean isVideo;
    @SerializedName("isFolder")
    @Expose
    private int isFolder;
    @SerializedName("isDir")
    @Expose
    private boolean isDir;
    private String postType;
    private String uniqueId;
    private String filepath;
    private String fileType;
    private boolean error;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getProvider() {
        return provider;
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

    public String getLocation() {
        return location;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean getIsImage() {
        return isImage;
    }

    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public int getIsFolder() {
        return isFolder;
    }

    public boolean isDir() {
        return isDir;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
