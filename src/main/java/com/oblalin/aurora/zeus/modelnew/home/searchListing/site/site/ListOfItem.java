/*
 * Describes one site entry in site search results as Gson maps it from JSON: each field takes the
 * key given in its SerializedName, which matches the field name, and the getters and setters only
 * read and write those fields with no conversion or checks. The flags are Boolean wrappers and
 * memberCount is an Integer, so each of them stays null when its key is absent, and callers that
 * unbox them must test for null first. Renaming a field leaves its JSON key unchanged as long as
 * its annotation stays.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem {

    /**
     * Stored exactly as received; nothing here trims it or limits its length.
     */
    @Expose
    @SerializedName("about")
    private String about;
    /**
     * Kept as a raw string; no set of allowed values is checked, so any text the server sends is
     * accepted.
     */
    @Expose
    @SerializedName("access")
    private String access;
    /**
     * Read straight from categoryId with no fallback, unlike Category.getCategoryId, which returns
     * id when categoryId is not a valid string.
     */
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    /**
     * Present here but not in Featured, which otherwise declares the same keys.
     */
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    /**
     * A single string; the separate id, thumbnail and download fields of ImgFile are not part of
     * this class.
     */
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * Null, true or false: a missing key leaves null rather than false, so a check like if
     * (getIsAboutEnabled()) throws NullPointerException on such a response.
     */
    @Expose
    @SerializedName("isAboutEnabled")
    private Boolean isAboutEnabled;
    @Expose
    @SerializedName("isAccessRequested")
    private Boolean isAccessRequested;
    @Expose
    @SerializedName("isActivated")
    private Boolean isActivated;
    @Expose
    @SerializedName("isAlbumEnabled")
    private Boolean isAlbumEnabled;
    /**
     * Entries are not dropped when this is true; the class only stores the flag.
     */
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted;
    @Expose
    @SerializedName("isEventEnabled")
    private Boolean isEventEnabled;
    @Expose
    @SerializedName("isFavorited")
    private Boolean isFavorited;
    @Expose
    @SerializedName("isFeatured")
    private Boolean isFeatured;
    @Expose
    @SerializedName("isFeedEnabled")
    private Boolean isFeedEnabled;
    @Expose
    @SerializedName("isFileEnabled")
    private Boolean isFileEnabled;
    @Expose
    @SerializedName("isManager")
    private Boolean isManager;
    @Expose
    @SerializedName("isMandatory")
    private Boolean isMandatory;
    @Expose
    @SerializedName("isMember")
    private Boolean isMember;
    @Expose
    @SerializedName("isOwner")
    private Boolean isOwner;
    @Expose
    @SerializedName("isPageEnabled")
    private Boolean isPageEnabled;
    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private Boolean isShowInSimpplrEnabled;
    /**
     * Integer wrapper: an absent key gives null rather than 0, and a fractional or non-numeric
     * value makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("memberCount")
    private Integer memberCount;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;

    /**
     * Gson creates instances through this constructor and then writes the fields directly by
     * reflection, so the setters below are not called while parsing, and logic added to them would
     * not run for parsed data.
     */
    public ListOfItem() {
    }

    public String getAbout() {
        return about;
    }

    public String getAccess() {
        return access;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Boolean getIsAboutEnabled() {
        return isAboutEnabled;
    }

    public Boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public Boolean getIsActivated() {
        return isActivated;
    }

    public Boolean getIsAlbumEnabled() {
        return isAlbumEnabled;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Boolean getIsEventEnabled() {
        return isEventEnabled;
    }

    public Boolean getIsFavorited() {
        return isFavorited;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public Boolean getIsFeedEnabled() {
        return isFeedEnabled;
    }

    public Boolean getIsFileEnabled() {
        return isFileEnabled;
    }

    public Boolean getIsManager() {
        return isManager;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public Boolean getIsMember() {
        return isMember;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public Boolean getIsPageEnabled() {
        return isPageEnabled;
    }

    public Boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Setters store the argument as given, null included, with no validation.
     */
    public void setAbout(String about) {
        this.about = about;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAboutEnabled(Boolean isAboutEnabled) {
        this.isAboutEnabled = isAboutEnabled;
    }

    public void setIsAccessRequested(Boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsAlbumEnabled(Boolean isAlbumEnabled) {
        this.isAlbumEnabled = isAlbumEnabled;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsEventEnabled(Boolean isEventEnabled) {
        this.isEventEnabled = isEventEnabled;
    }

    public void setIsFavorited(Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFeedEnabled(Boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    public void setIsFileEnabled(Boolean isFileEnabled) {
        this.isFileEnabled = isFileEnabled;
    }

    public void setIsManager(Boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsMember(Boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPageEnabled(Boolean isPageEnabled) {
        this.isPageEnabled = isPageEnabled;
    }

    public void setIsShowInSimpplrEnabled(Boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    /**
     * Accepts null, which puts the entry in the same state as a response without memberCount.
     */
    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
