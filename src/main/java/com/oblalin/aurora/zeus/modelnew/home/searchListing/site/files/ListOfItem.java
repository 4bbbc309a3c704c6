package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One file entry of a file search result. Object fields start null and their getters return them
 * as stored, except getIsImage.
 */
public class ListOfItem {

    @a_2
    @c_2("canCreatePublicShareLink")
    private Boolean canCreatePublicShareLink;
    @a_2
    @c_2("contentDocumentId")
    private String contentDocumentId;
    @a_2
    @c_2("contentVersionId")
    private String contentVersionId;
    @a_2
    @c_2("context")
    private String context;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("directory")
    private String directory;
    @a_2
    @c_2("downloadUrl")
    private String downloadUrl;
    @a_2
    @c_2("fileExtension")
    private String fileExtension;
    @a_2
    @c_2("fileUrl")
    private String fileUrl;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("imgFullURL")
    private String imgFullURL;
    @a_2
    @c_2("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @a_2
    @c_2("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @a_2
    @c_2("isDir")
    private Boolean isDir;
    @a_2
    @c_2("isDownloadableOniOS")
    private Boolean isDownloadableOniOS;
    @a_2
    @c_2("isImage")
    private Boolean isImage;
    @a_2
    @c_2("itemType")
    private String itemType;
    /**
     * Starts null rather than empty, so getListOfSite returns null until a list is set.
     */
    @a_2
    @c_2("listOfSite")
    private List<ListOfSite> listOfSite = null;
    /**
     * Both modification times are kept as raw strings, and nothing here parses or checks their
     * format.
     */
    @a_2
    @c_2("modifiedAt")
    private String modifiedAt;
    @a_2
    @c_2("modifiedAtDateTime")
    private String modifiedAtDateTime;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("onlyPDFDownload")
    private Boolean onlyPDFDownload;
    /**
     * Starts null until set, so callers must check before reading owner fields.
     */
    @a_2
    @c_2("owner")
    private Owner owner;
    @a_2
    @c_2("publicUrl")
    private String publicUrl;
    /**
     * A primitive int starts at 0, so an unset score reads as 0 and cannot be told from a real
     * zero.
     */
    @a_2
    @c_2("relevancyScore")
    private int relevancyScore;
    @a_2
    @c_2("rootDirectory")
    private String rootDirectory;
    /**
     * Also reads 0 when unset. As an int it holds at most 2147483647, so larger values do not fit.
     */
    @a_2
    @c_2("size")
    private int size;
    @a_2
    @c_2("thumbnailImg")
    private String thumbnailImg;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("url")
    private String url;

    public Boolean getCanCreatePublicShareLink() {
        return canCreatePublicShareLink;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public String getContext() {
        return context;
    }

    public String getDescription() {
        return description;
    }

    public String getDirectory() {
        return directory;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    /**
     * Returns the Boolean as stored, so it may be null, and unboxing it into a boolean throws
     * NullPointerException. The same holds for the other Boolean getters, except getIsImage.
     */
    public Boolean getIsDir() {
        return isDir;
    }

    public Boolean getIsDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    /**
     * Unlike the other Boolean getters, this one maps an unset or null isImage to false, so
     * callers can unbox it without a check. Setting null is allowed and reads back as false.
     */
    public Boolean getIsImage() {
        if (isImage == null)
            return false;
        return isImage;
    }

    public String getItemType() {
        return itemType;
    }

    public List<ListOfSite> getListOfSite() {
        return listOfSite;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getModifiedAtDateTime() {
        return modifiedAtDateTime;
    }

    public String getName() {
        return name;
    }

    public Boolean getOnlyPDFDownload() {
        return onlyPDFDownload;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public int getRelevancyScore() {
        return relevancyScore;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public int getSize() {
        return size;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCanCreatePublicShareLink(Boolean canCreatePublicShareLink) {
        this.canCreatePublicShareLink = canCreatePublicShareLink;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public void setIsDir(Boolean isDir) {
        this.isDir = isDir;
    }

    public void setIsDownloadableOniOS(Boolean isDownloadableOniOS) {
        this.isDownloadableOniOS = isDownloadableOniOS;
    }

    public void setIsImage(Boolean isImage) {
        this.isImage = isImage;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setListOfSite(List<ListOfSite> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setModifiedAtDateTime(String modifiedAtDateTime) {
        this.modifiedAtDateTime = modifiedAtDateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyPDFDownload(Boolean onlyPDFDownload) {
        this.onlyPDFDownload = onlyPDFDownload;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public void setRelevancyScore(int relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
