/*
 * Maps one site entry from a site search response through Gson, binding each field to the JSON key
 * in its @SerializedName. The data is plain: string ids, name, about text, image URL, category,
 * access and group id, an Integer member count, and Boolean flags for features, membership and
 * role. Accessors only read or write the field, so whatever Gson left, including null for a
 * missing key, passes straight to callers.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem {


    /**
     * siteId is the only identifier held; equals is not overridden, so two objects with the same
     * siteId still differ under equals.
     */
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * name and about are kept as given, with no trimming or length check.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * imgUrl is a raw string; nothing here resolves a relative path or checks that it is a URL.
     */
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    /**
     * categoryId and categoryName are stored separately and never cross-checked, so they can
     * disagree if the JSON does.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * Integer rather than int, so a missing memberCount stays null, and auto-unboxing it, as in
     * int n = getMemberCount(), throws NullPointerException.
     */
    @SerializedName("memberCount")
    @Expose
    private Integer memberCount;
    /**
     * From here on each flag is a Boolean wrapper with three states: TRUE, FALSE, and null for an
     * absent key. Boolean.TRUE.equals(getIsMandatory()) treats null as false without throwing.
     */
    @SerializedName("isMandatory")
    @Expose
    private Boolean isMandatory;
    @SerializedName("isFeatured")
    @Expose
    private Boolean isFeatured;
    @SerializedName("isEventEnabled")
    @Expose
    private Boolean isEventEnabled;
    /**
     * contentDocumentId is held as an opaque string and plays no part in any accessor.
     */
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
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
     * access is a free string, and this class defines no allowed set of values for it.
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
     * isDeleted is only carried, never acted on, so a deleted entry still comes back from the
     * accessors like any other.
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
     * isManager, isMember and isOwner are independent fields that nothing keeps consistent, so an
     * entry may say owner without member.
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
     * Every accessor below returns or assigns the field directly, with no default, copy or
     * validation.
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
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

    /**
     * Returns null, not false, when the response left out isDeleted.
     */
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
     * Setting a flag changes only this object; nothing in this class sends it back or serializes
     * it again.
     */
    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

}
