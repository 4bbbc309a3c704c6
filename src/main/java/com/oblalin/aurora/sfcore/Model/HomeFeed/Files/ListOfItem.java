/*
 * Holds one entry of the attach-file lists, mixing keys Gson reads from the reply with local state
 * the app sets itself. The annotated fields map to JSON keys, while postType, uniqueId, filepath,
 * fileType and error carry no annotations, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation skips them and they hold only what the app sets. isFolder()
 * and isDir() answer folder questions from two different keys, one an int flag and one a boolean.
 */
package com.oblalin.aurora.sfcore.Model.HomeFeed.Files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.Owner;
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.files.ListOfSite;

import java.util.List;

/**
 * One file or folder that can be attached to a post: a file of the intranet or of a connected
 * store (provider, root directory), or a file picked on the device (fileType "local", with its
 * path and unique id). postType "loadmore" marks the list's loading row; any other item
 * (postType "file" unless set) is a row.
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
    /**
     * url, downloadUrl and rootDirectory are separate keys; none is built from the others here.
     */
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
    /**
     * A thumbnail URL for one fixed size, held as text; thumbnailImg is a second, separate key.
     */
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    /**
     * A long read from the reply; a missing key leaves 0.
     */
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("isImage")
    @Expose
    private boolean isImage;
    @SerializedName("isVideo")
    @Expose
    private boolean isVideo;
    /**
     * An int, not a boolean; getIsFolder hands back the raw number.
     */
    @SerializedName("isFolder")
    @Expose
    private int isFolder;
    /**
     * A separate boolean key; isDir() reads it alone and does not look at isFolder.
     */
    @SerializedName("isDir")
    @Expose
    private boolean isDir;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * Uses the owner and site types of the favourites and search models, so changes to those
     * classes change what this reads.
     */
    @SerializedName("owner")
    @Expose
    private Owner owner;
    @SerializedName("listOfSite")
    @Expose
    private List<ListOfSite> listOfSite;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("canCreateNewVersion")
    @Expose
    private boolean canCreateNewVersion;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    /**
     * An Integer wrapper, so getVersion returns null when the key is absent; unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName("version")
    @Expose
    private Integer version;
    /**
     * The initializer also runs for instances Gson creates, since the class has a no-argument
     * constructor, so a row from the reply starts as "file" until setPostType changes it.
     */
    private String postType = "file";
    /**
     * uniqueId, filepath and fileType are set only through setters, and getUniqueId is the only
     * one of the three that can be read back.
     */
    private String uniqueId;
    private String filepath;
    private String fileType;
    /**
     * A plain flag the app sets with setError and reads with isError; it starts false.
     */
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

    /**
     * Getter only: fileExtension, context, location and contentDocumentId are filled by Gson and
     * cannot be set by callers.
     */
    public String getFileExtension() {
        return fileExtension;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void setListOfSite(List<ListOfSite> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanCreateNewVersion(boolean canCreateNewVersion) {
        this.canCreateNewVersion = canCreateNewVersion;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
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

    /**
     * Compares with exactly 1; for example a reply with isFolder 1 yields true, and one with 0, 2
     * or no key yields false.
     */
    public boolean isFolder() {
        return isFolder == 1;
    }

    public Integer getVersion() {
        return version;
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
