/*
 * Gson model of one file attached to a feed post or comment. Each field is filled from the JSON
 * key named in its @SerializedName, and the getters and setters only read and write those fields.
 * The album viewer turns each file into a viewer item: fullUrl is url only for a non-video with a
 * valid url and otherwise thumbnail, and a video's provider is taken from context. A video whose
 * context is "native_video" (case ignored) starts with status 1 and so has its status checked
 * before it plays. Every other file starts at status 2.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a feed post or comment. A native video has context "native_video" and its
 * entry id as id and videoId.
 */
public class ListOfFile {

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
    /**
     * The value is an int, so a missing key reads as 0. A number outside the int range makes
     * Gson's parse of the whole object fail.
     */
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Gson reads the "isAccessible" key through this field, not through setAccessible. A missing
     * key leaves it false.
     */
    @SerializedName("isAccessible")
    @Expose
    private boolean isAccessible;
    @SerializedName("rootDirectory")
    @Expose
    private String rootDirectory;
    /**
     * For videos the viewer uses this as the provider name, and it picks the player by comparing
     * it with values such as "native_video".
     */
    @SerializedName("context")
    @Expose
    private String context;
    /**
     * The viewer uses this both for the thumbnail strip and as the full image when the file is a
     * video or url is not valid.
     */
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("videoId")
    @Expose
    private String videoId;
    @SerializedName("isImage")
    @Expose
    private boolean isImage;
    /**
     * The viewer takes this flag, not type or fileExtension, to decide between a video page and an
     * image page.
     */
    @SerializedName("isVideo")
    @Expose
    private boolean isVideo;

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

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /** The size in bytes. */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * For a video, the viewer keeps this as videoUrl, which is what the generic iframe loads when
     * context matches no known provider.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAccessible() {
        return isAccessible;
    }

    public void setAccessible(boolean isAccessible) {
        this.isAccessible = isAccessible;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
