package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site;

import k7.a_2;
import k7.c_2;

/**
 * Same site fields as Featured plus contentDocumentId and imgUrl. Every field is a reference type
 * and starts null.
 */
public class ListOfItem {

    @a_2
    @c_2("about")
    private String about;
    @a_2
    @c_2("access")
    private String access;
    @a_2
    @c_2("categoryId")
    private String categoryId;
    @a_2
    @c_2("categoryName")
    private String categoryName;
    @a_2
    @c_2("chatterGroupId")
    private String chatterGroupId;
    /**
     * contentDocumentId and imgUrl exist here but have no counterpart in Featured.
     */
    @a_2
    @c_2("contentDocumentId")
    private String contentDocumentId;
    @a_2
    @c_2("imgUrl")
    private String imgUrl;
    /**
     * The flags are boxed Boolean and start null. Unboxing one in an if or a boolean assignment
     * throws NullPointerException when it was never set, so Boolean.TRUE.equals(...) is the
     * null-tolerant test.
     */
    @a_2
    @c_2("isAboutEnabled")
    private Boolean isAboutEnabled;
    @a_2
    @c_2("isAccessRequested")
    private Boolean isAccessRequested;
    @a_2
    @c_2("isActivated")
    private Boolean isActivated;
    @a_2
    @c_2("isAlbumEnabled")
    private Boolean isAlbumEnabled;
    @a_2
    @c_2("isDeleted")
    private Boolean isDeleted;
    @a_2
    @c_2("isEventEnabled")
    private Boolean isEventEnabled;
    @a_2
    @c_2("isFavorited")
    private Boolean isFavorited;
    @a_2
    @c_2("isFeatured")
    private Boolean isFeatured;
    @a_2
    @c_2("isFeedEnabled")
    private Boolean isFeedEnabled;
    @a_2
    @c_2("isFileEnabled")
    private Boolean isFileEnabled;
    @a_2
    @c_2("isManager")
    private Boolean isManager;
    @a_2
    @c_2("isMandatory")
    private Boolean isMandatory;
    @a_2
    @c_2("isMember")
    private Boolean isMember;
    @a_2
    @c_2("isOwner")
    private Boolean isOwner;
    @a_2
    @c_2("isPageEnabled")
    private Boolean isPageEnabled;
    @a_2
    @c_2("isShowInSimpplrEnabled")
    private Boolean isShowInSimpplrEnabled;
    /**
     * Boxed Integer, so null means the count was never set, which is distinct from zero. Unboxing
     * it into an int throws when it is null.
     */
    @a_2
    @c_2("memberCount")
    private Integer memberCount;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("siteId")
    private String siteId;

    /**
     * Fills no defaults; every field stays null until its setter runs.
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

    /**
     * The getter keeps "Is" in its name. Because the field is Boolean, not boolean, JavaBeans
     * accepts only the get prefix here, so the property reads as isAboutEnabled.
     */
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
