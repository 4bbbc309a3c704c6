/*
 * Models the full detail of one file as Gson reads it: identity and naming, where and how it is
 * stored, links for download, preview and external viewing, version ids, the viewer's rights and
 * reactions, its owner and sites, and video data. Two static nested classes, Owner and FileSite,
 * hold the owner and site records; both are read-only to callers and filled by Gson reflection.
 * The outer class has a setter for each field, so code holding a loaded detail can update it in
 * place.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.File;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The detail of one file as the file screens show it. context tells where the file lives
 * ("intranet", "native_video", or an external store such as box or googledrive); a native video
 * carries its processing state in videoStatus. languages is filled in afterwards from the video
 * languages call.
 */
public class Result {

    /**
     * id, name and title come from separate keys; nothing here derives one from another, so any of
     * them may be null while the others are set.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * type, fileType and fileExtension are three independent texts from the reply; no check keeps
     * them consistent.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("provider")
    @Expose
    private String provider;
    /**
     * A long, so sizes beyond the int range fit; a missing key leaves 0.
     */
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * Both version ids are kept as text, and nothing here compares them; that is left to callers.
     */
    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
    @SerializedName("latestPublishedVersionId")
    @Expose
    private String latestPublishedVersionId;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    /**
     * Nested object; null when the reply has no imgFile key.
     */
    @SerializedName("imgFile")
    @Expose
    private ImgFile imgFile;
    @SerializedName("isImage")
    @Expose
    private boolean isImage;
    /**
     * Primitive int, so a missing key reads as 0; the class gives no names for its values.
     */
    @SerializedName("videoStatus")
    @Expose
    private int videoStatus;
    /**
     * externalLink and viewInExternalLink are distinct keys, and nothing here picks between them.
     */
    @SerializedName("externalLink")
    @Expose
    private String externalLink;
    @SerializedName("viewInExternalLink")
    @Expose
    private String viewInExternalLink;
    /**
     * permissions is one raw text; nothing here parses it into separate rights.
     */
    @SerializedName("permissions")
    @Expose
    private String permissions;
    /**
     * The primitive rights and reaction flags default to false, and likedCount to 0, when their
     * keys are absent.
     */
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("likedCount")
    @Expose
    private int likedCount;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isBookmarked")
    @Expose
    private boolean isBookmarked;
    /**
     * languageCode is a single text from the reply, held apart from the languages list.
     */
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("languages")
    @Expose
    private List<VideoFileLanguages> languages;
    @SerializedName("owner")
    @Expose
    private Owner owner;
    /**
     * site holds one FileSite and listOfSite a list of them, each from its own key; either may be
     * null, and nothing here ties one to the other.
     */
    @SerializedName("site")
    @Expose
    private FileSite site;
    @SerializedName("listOfSite")
    @Expose
    private List<FileSite> listOfSite;
    /**
     * downloadUrl and previewUrl are separate links held as text; neither is built from fileUrl
     * here.
     */
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("previewUrl")
    @Expose
    private String previewUrl;
    /**
     * versionNumber is text, not a number, so ordering versions needs parsing by the caller.
     */
    @SerializedName("versionNumber")
    @Expose
    private String versionNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public String getLatestPublishedVersionId() {
        return latestPublishedVersionId;
    }

    public void setLatestPublishedVersionId(String latestPublishedVersionId) {
        this.latestPublishedVersionId = latestPublishedVersionId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public ImgFile getImgFile() {
        return imgFile;
    }

    public void setImgFile(ImgFile imgFile) {
        this.imgFile = imgFile;
    }

    public boolean getIsImage() {
        return isImage;
    }

    /**
     * Reads the same field as getIsImage, so the two always agree.
     */
    public boolean isImage() {
        return isImage;
    }

    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getViewInExternalLink() {
        return viewInExternalLink;
    }

    public void setViewInExternalLink(String viewInExternalLink) {
        this.viewInExternalLink = viewInExternalLink;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    /**
     * The setter is named setFavorited while the getter is isFavorited; both use the isFavorited
     * field.
     */
    public void setFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public boolean getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public List<VideoFileLanguages> getLanguages() {
        return languages;
    }

    /**
     * Stores the reference passed in without copying it, so later changes to that list show
     * through getLanguages.
     */
    public void setLanguages(List<VideoFileLanguages> languages) {
        this.languages = languages;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public FileSite getSite() {
        return site;
    }

    public void setSite(FileSite site) {
        this.site = site;
    }

    public List<FileSite> getListOfSite() {
        return listOfSite;
    }

    public void setListOfSite(List<FileSite> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    /** The person who owns the file. */
    public static class Owner {

        /**
         * Static nested, so Gson can build it without an outer Result instance; it has only
         * getters, so its values come from Gson's field reflection alone.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("url")
        @Expose
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The site the file is stored in. */
    public static class FileSite {

        /**
         * Same pattern as Owner: static so Gson can build it, getters only, and null fields where
         * the reply leaves keys out.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
