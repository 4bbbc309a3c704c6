/*
 * Holds one site entry for a site listing, bound by Gson to the keys named in each
 * @SerializedName. Its keys match the search ListOfItem minus imgUrl and contentDocumentId, so an
 * entry carries no image URL of its own here. Every accessor is a direct read or write of the
 * field, so null from a missing key reaches callers unchanged.
 */
package com.oblalin.aurora.sfcore.modelnew.home.siteListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Featured {
    /**
     * siteId is the only identifier held; equals and hashCode are not overridden, so Featured
     * objects compare by reference.
     */
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * about is stored as received and is not used to fill any other field.
     */
    @SerializedName("about")
    @Expose
    private String about;

    /**
     * categoryId and categoryName come in separately and are checked neither against each other
     * nor against Category.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * Integer, so a missing memberCount stays null, and int count = getMemberCount() would then
     * throw NullPointerException on unboxing.
     */
    @SerializedName("memberCount")
    @Expose
    private Integer memberCount;
    @SerializedName("isMandatory")
    @Expose
    private Boolean isMandatory;
    /**
     * isFeatured is read from JSON like any other flag; being a Featured object does not force it
     * to TRUE.
     */
    @SerializedName("isFeatured")
    @Expose
    private Boolean isFeatured;
    /**
     * Every Boolean field is a wrapper that takes null for an absent key, so compare with
     * Boolean.TRUE.equals to avoid unboxing errors.
     */
    @SerializedName("isEventEnabled")
    @Expose
    private Boolean isEventEnabled;

    @SerializedName("isAboutEnabled")
    @Expose
    private Boolean isAboutEnabled;
    @SerializedName("isAlbumEnabled")
    @Expose
    private Boolean isAlbumEnabled;
    @SerializedName("isFileEnabled")
    @Expose
    private Boolean isFileEnabled;
    /**
     * access is a free-form string, and this class defines no set of valid values for it.
     */
    @SerializedName("access")
    @Expose
    private String access;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("isPageEnabled")
    @Expose
    private Boolean isPageEnabled;
    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private Boolean isShowInSimpplrEnabled;
    @SerializedName("isFeedEnabled")
    @Expose
    private Boolean isFeedEnabled;
    /**
     * isDeleted and isActivated are only carried; no accessor filters or hides an entry based on
     * them.
     */
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("isAccessRequested")
    @Expose
    private Boolean isAccessRequested;
    @SerializedName("isFavorited")
    @Expose
    private Boolean isFavorited;


    /**
     * isManager, isMember and isOwner are separate flags with no rule linking them in this class.
     */
    @SerializedName("isManager")
    @Expose
    private Boolean isManager;
    @SerializedName("isMember")
    @Expose
    private Boolean isMember;
    @SerializedName("isOwner")
    @Expose
    private Boolean isOwner;
    @SerializedName("isActivated")
    @Expose
    private Boolean isActivated;

    /**
     * The accessors below do no copying, defaulting or checks, so a setter call overwrites
     * whatever Gson read.
     */
    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Gson reads and writes fields directly, so these getIs and setIs names have no effect on the
     * JSON keys.
     */
    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Boolean getIsEventEnabled() {
        return isEventEnabled;
    }

    public void setIsEventEnabled(Boolean isEventEnabled) {
        this.isEventEnabled = isEventEnabled;
    }

    public Boolean getIsAboutEnabled() {
        return isAboutEnabled;
    }

    public void setIsAboutEnabled(Boolean isAboutEnabled) {
        this.isAboutEnabled = isAboutEnabled;
    }

    public Boolean getIsAlbumEnabled() {
        return isAlbumEnabled;
    }

    public void setIsAlbumEnabled(Boolean isAlbumEnabled) {
        this.isAlbumEnabled = isAlbumEnabled;
    }

    public Boolean getIsFileEnabled() {
        return isFileEnabled;
    }

    public void setIsFileEnabled(Boolean isFileEnabled) {
        this.isFileEnabled = isFileEnabled;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public Boolean getIsPageEnabled() {
        return isPageEnabled;
    }

    public void setIsPageEnabled(Boolean isPageEnabled) {
        this.isPageEnabled = isPageEnabled;
    }

    /**
     * Like every getter here, returns null rather than false when the key was missing.
     */
    public Boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public void setIsShowInSimpplrEnabled(Boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public Boolean getIsFeedEnabled() {
        return isFeedEnabled;
    }

    public void setIsFeedEnabled(Boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public void setIsAccessRequested(Boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public Boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }


    public Boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(Boolean isManager) {
        this.isManager = isManager;
    }

    public Boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(Boolean isMember) {
        this.isMember = isMember;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public Boolean getIsActivated() {
        return isActivated;
    }

    /**
     * Changes only this instance; nothing here serializes or sends it anywhere.
     */
    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }
}
