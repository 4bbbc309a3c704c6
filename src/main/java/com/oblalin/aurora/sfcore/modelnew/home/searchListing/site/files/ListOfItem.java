/*
 * One file or folder hit from a file search, mapped by Gson from the named JSON keys: identifiers,
 * names, links, image URLs, flags, owner, modification times, size, relevancy score and the sites
 * it appears in. Apart from getIsImage, getters return the stored value as is, so Boolean and
 * object fields may be null when the JSON omits them.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.files;

import com.oblalin.aurora.sfcore.Model.Favrioute.Files.Owner;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem {

    /**
     * Boxed Boolean: a missing key leaves null, and unboxing it in an if test throws
     * NullPointerException; only isImage has a null-safe getter.
     */
    @Expose
    @SerializedName("canCreatePublicShareLink")
    private Boolean canCreatePublicShareLink;
    /**
     * Kept alongside contentVersionId as a separate string; nothing here checks that either is set
     * or that they match.
     */
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("contentVersionId")
    private String contentVersionId;
    @Expose
    @SerializedName("context")
    private String context;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * directory and rootDirectory are plain strings as sent; no path joining or validation happens
     * in this class.
     */
    @Expose
    @SerializedName("directory")
    private String directory;
    /**
     * downloadUrl, fileUrl, publicUrl and url are four separate link fields; this class does not
     * choose among them, so the caller decides which to open.
     */
    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @Expose
    @SerializedName("fileExtension")
    private String fileExtension;
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("imgFullURL")
    private String imgFullURL;
    /**
     * imgTHUMB240BY180URL, imgTHUMB720BY480URL and imgFullURL are independent strings and any of
     * them may be null; no fallback is chosen here.
     */
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    /**
     * isDir is a boxed flag with no null guard, unlike isImage, so a missing key returns null from
     * getIsDir.
     */
    @Expose
    @SerializedName("isDir")
    private Boolean isDir;
    @Expose
    @SerializedName("isDownloadableOniOS")
    private Boolean isDownloadableOniOS;
    @Expose
    @SerializedName("isImage")
    private Boolean isImage;
    @Expose
    @SerializedName("itemType")
    private String itemType;
    /**
     * Defaults to null and stays null when the key is absent; an empty JSON array gives an empty
     * list instead, so callers must handle both.
     */
    @Expose
    @SerializedName("listOfSite")
    private List<ListOfSite> listOfSite = null;
    /**
     * modifiedAt and modifiedAtDateTime are both kept as raw strings; no date parsing or time zone
     * handling happens here.
     */
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("modifiedAtDateTime")
    private String modifiedAtDateTime;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Boxed like the other flags; getOnlyPDFDownload returns null when the key is missing, so
     * check before unboxing.
     */
    @Expose
    @SerializedName("onlyPDFDownload")
    private Boolean onlyPDFDownload;
    /**
     * Typed as the Owner class from the Favrioute.Files model package, not a search-specific type;
     * null when the key is absent.
     */
    @Expose
    @SerializedName("owner")
    private Owner owner;
    @Expose
    @SerializedName("publicUrl")
    private String publicUrl;
    /**
     * Primitive int, so an absent key leaves 0, which cannot be told apart from a real score of 0.
     */
    @Expose
    @SerializedName("relevancyScore")
    private int relevancyScore;
    @Expose
    @SerializedName("rootDirectory")
    private String rootDirectory;
    /**
     * Also a primitive int: a missing size reads as 0, the same as an empty file.
     */
    @Expose
    @SerializedName("size")
    private int size;
    @Expose
    @SerializedName("thumbnailImg")
    private String thumbnailImg;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * type and itemType are separate strings; this class does not relate them or check their
     * values.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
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

    public Boolean getIsDir() {
        return isDir;
    }

    public Boolean getIsDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public Boolean getIsImage() {
        // Maps a missing or explicit null isImage to false, so callers can unbox the result
        // directly; a stored true or false is returned unchanged.
        if (isImage == null){
            return false;
        }else {
            return isImage;
        }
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

    /**
     * Passing null here is allowed and makes getIsImage report false.
     */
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

    /**
     * Stores the value unchecked, so a negative size is kept and returned by getSize as given.
     */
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
