/*
 * Describes one file search hit: its ids, name and title, several URLs, type details, flags for
 * directory, image and download limits, its owner, the sites listing it, a relevancy score and a
 * size. getContext and getId replace a null field with an empty string when read, so those two
 * never return null even after Gson parsing. Every other getter returns whatever Gson or a setter
 * stored. The setters differ: some turn null into an empty string or false, the other Boolean
 * setters unbox their argument, and the rest keep null.
 */
package com.oblalin.aurora.sfcore.Model.Search.File;

import com.oblalin.aurora.sfcore.Model.Favrioute.Files.Owner;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Like every boolean field in this class, an absent or null JSON value leaves it false.
     */
    @Expose
    @SerializedName("canCreatePublicShareLink")
    private boolean canCreatePublicShareLink;
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("contentVersionId")
    private String contentVersionId;
    /**
     * setContext stores null as given, so the empty-string default lives only in getContext.
     */
    @Expose
    @SerializedName("context")
    private String context;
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
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("isDir")
    private boolean isDir;
    @Expose
    @SerializedName("isDownloadableOniOS")
    private boolean isDownloadableOniOS;
    @Expose
    @SerializedName("isImage")
    private boolean isImage;
    @Expose
    @SerializedName("itemType")
    private String itemType;
    /**
     * Null, not empty, when the response has no "listOfSite" key; each element follows the
     * ListOfSite mapping.
     */
    @Expose
    @SerializedName("listOfSite")
    private List<ListOfSite> listOfSite = null;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("modifiedAtDateTime")
    private String modifiedAtDateTime;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("onlyPDFDownload")
    private boolean onlyPDFDownload;
    /**
     * Uses the Owner class from the Model.Favrioute.Files package, so changes to that class change
     * how this field parses.
     */
    @Expose
    @SerializedName("owner")
    private Owner owner;
    @Expose
    @SerializedName("publicUrl")
    private String publicUrl;
    /**
     * Primitive int, so a missing key reads as 0. Nothing in this class ranks results by it.
     */
    @Expose
    @SerializedName("relevancyScore")
    private int relevancyScore;
    /**
     * Site declares no fields, so only whether the key was present survives parsing.
     */
    @Expose
    @SerializedName("site")
    private Site site;
    /**
     * Primitive int, so it holds values up to 2147483647. A larger JSON number makes the Gson
     * parse fail, and a missing key reads as 0.
     */
    @Expose
    @SerializedName("size")
    private int size;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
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
     * Guards on read because Gson and setContext can both leave the field null, for example when
     * the JSON has no "context" key.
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
     * Both this getter and setId guard null; the getter check also covers ids left null by Gson
     * parsing.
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
     * The Boolean argument is unboxed into the primitive field, so null raises
     * NullPointerException. setIsDir, setIsDownloadableOniOS and setOnlyPDFDownload behave the
     * same way.
     */
    public void setCanCreatePublicShareLink(Boolean canCreatePublicShareLink) {
        this.canCreatePublicShareLink = canCreatePublicShareLink;
    }

    public void setContentDocumentId(String contentDocumentId) {
        // Maps null to an empty string, unlike setContentVersionId below, which keeps null.
        this.contentDocumentId = contentDocumentId != null ? contentDocumentId : "";
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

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
     * Maps a null argument to false, so this is the only Boolean setter here that accepts null
     * without unboxing it.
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
     * Null becomes an empty string here, while setModifiedAtDateTime keeps null; both values stay
     * raw strings.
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

    /**
     * Takes a primitive int, so null cannot be passed; setSize is the same.
     */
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

    /**
     * A null type is stored as an empty string, like title and name.
     */
    public void setType(String type) {
        this.type = type != null ? type : "";
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
