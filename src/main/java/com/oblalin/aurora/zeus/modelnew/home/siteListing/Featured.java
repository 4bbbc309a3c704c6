/*
 * Describes one featured site entry as Gson maps it from JSON, with each field bound to the key
 * named in its SerializedName and plain getters and setters over the fields. It declares the same
 * keys as the site search ListOfItem except contentDocumentId and imgUrl, so code that copies
 * between the two types has no source for those two values. The Boolean flags and memberCount are
 * wrappers that stay null when their key is absent.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Featured {

    /**
     * Stored exactly as received, empty string included; nothing here trims or checks it.
     */
    @Expose
    @SerializedName("about")
    private String about;
    /**
     * Raw text with no check against a fixed set of values; an unexpected value is kept, not
     * rejected.
     */
    @Expose
    @SerializedName("access")
    private String access;
    /**
     * Returned unchanged by getCategoryId, with no fallback to another id field as Category has.
     */
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    /**
     * Not tied to categoryId; the two are set independently and nothing here keeps them
     * consistent.
     */
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    /**
     * Three states: true, false, or null for a missing key; for example
     * Boolean.TRUE.equals(getIsAboutEnabled()) yields false for null without throwing, while
     * unboxing would throw.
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
     * Stored only; an entry with this flag true is kept and returned like any other.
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
    /**
     * Read from the response like every other flag; holding a Featured object does not make this
     * true.
     */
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
     * Null when absent; a value too large for int or a non-integer number makes Gson fail the
     * parse.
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
     * Gson builds instances through this constructor and then assigns fields by reflection, so the
     * setters are skipped during parsing.
     */
    public Featured() {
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

    /**
     * Returns the wrapper as stored, so assigning it to an int throws NullPointerException for a
     * response without memberCount.
     */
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
     * Setters assign the argument unchanged, null included, with no validation.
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
     * Negative or null counts are accepted without checks.
     */
    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Nothing here enforces a unique or non-null siteId across entries.
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
