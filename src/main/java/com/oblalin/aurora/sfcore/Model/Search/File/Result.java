package com.oblalin.aurora.sfcore.Model.Search.File;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Primitive boolean and int fields read false or 0 until set, so a missing value and an explicit
 * false or 0 look the same.
 */
public class Result {

    @a_2
    @c_2("canCreatePublicShareLink")
    private boolean canCreatePublicShareLink;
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
    @c_2("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @a_2
    @c_2("isDir")
    private boolean isDir;
    @a_2
    @c_2("isDownloadableOniOS")
    private boolean isDownloadableOniOS;
    @a_2
    @c_2("isImage")
    private boolean isImage;
    @a_2
    @c_2("itemType")
    private String itemType;
    /**
     * Stays null until set, and an empty list is a distinct state from null.
     */
    @a_2
    @c_2("listOfSite")
    private List<ListOfSite> listOfSite = null;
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
    private boolean onlyPDFDownload;
    @a_2
    @c_2("owner")
    private Owner owner;
    @a_2
    @c_2("publicUrl")
    private String publicUrl;
    /**
     * relevancyScore and size are int, so they default to 0 and can never be null.
     */
    @a_2
    @c_2("relevancyScore")
    private int relevancyScore;
    @a_2
    @c_2("site")
    private Site site;
    @a_2
    @c_2("size")
    private int size;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("url")
    private String url;

    public boolean getCanCreatePublicShareLink() {
        return canCreatePublicShareLink;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    /**
     * Returns "" for null, so callers get a non-null context even if setContext never ran or was
     * given null.
     */
    public String getContext() {
        return context != null ? context : "";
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

    /**
     * Same guard as getContext, so getId never returns null.
     */
    public String getId() {
        return id != null ? id : "";
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public boolean getIsDir() {
        return isDir;
    }

    public boolean getIsDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public boolean getIsImage() {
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

    public boolean getOnlyPDFDownload() {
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

    public Site getSite() {
        return site;
    }

    public int getSize() {
        return size;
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

    /**
     * Unboxes the Boolean, so a null argument throws NullPointerException. setIsDir,
     * setIsDownloadableOniOS and setOnlyPDFDownload behave the same.
     */
    public void setCanCreatePublicShareLink(Boolean canCreatePublicShareLink) {
        this.canCreatePublicShareLink = canCreatePublicShareLink;
    }

    public void setContentDocumentId(String contentDocumentId) {
        // Null becomes "", while contentVersionId keeps null as given.
        this.contentDocumentId = contentDocumentId != null ? contentDocumentId : "";
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    /**
     * Stores null as given; getContext maps it to "" on the way out.
     */
    public void setContext(String context) {
        this.context = context;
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
        this.id = id != null ? id : "";
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setIsDir(Boolean isDir) {
        this.isDir = isDir;
    }

    public void setIsDownloadableOniOS(Boolean isDownloadableOniOS) {
        this.isDownloadableOniOS = isDownloadableOniOS;
    }

    /**
     * Unlike the other Boolean setters, null maps to false here, so no unboxing exception occurs.
     */
    public void setIsImage(Boolean isImage) {
        this.isImage = isImage != null ? isImage : false;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setListOfSite(List<ListOfSite> listOfSite) {
        this.listOfSite = listOfSite;
    }

    /**
     * Null becomes "", while modifiedAtDateTime keeps null.
     */
    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt != null ? modifiedAt : "";
    }

    public void setModifiedAtDateTime(String modifiedAtDateTime) {
        this.modifiedAtDateTime = modifiedAtDateTime;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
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

    public void setSite(Site site) {
        this.site = site;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title != null ? title : "";
    }

    public void setType(String type) {
        this.type = type != null ? type : "";
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
