package com.oblalin.aurora.sfcore.modelnew.home.siteListing;

import k7.a_2;
import k7.c_2;

/**
 * Holds the same site fields as ListOfItem except imgUrl and contentDocumentId, so code that
 * copies between the two has nothing to copy for those. Every field starts null.
 */
public class Featured {
    @c_2("siteId")
    @a_2
    private String siteId;
    @c_2("name")
    @a_2
    private String name;
    @c_2("about")
    @a_2
    private String about;

    @c_2("categoryId")
    @a_2
    private String categoryId;
    @c_2("categoryName")
    @a_2
    private String categoryName;

    /**
     * Boxed Integer: null when never set, so unboxing it throws NullPointerException.
     */
    @c_2("memberCount")
    @a_2
    private Integer memberCount;
    /**
     * Every Boolean flag in this class may be null. Test it with Boolean.TRUE.equals(...) rather
     * than unboxing it in a condition.
     */
    @c_2("isMandatory")
    @a_2
    private Boolean isMandatory;
    @c_2("isFeatured")
    @a_2
    private Boolean isFeatured;
    @c_2("isEventEnabled")
    @a_2
    private Boolean isEventEnabled;

    @c_2("isAboutEnabled")
    @a_2
    private Boolean isAboutEnabled;
    @c_2("isAlbumEnabled")
    @a_2
    private Boolean isAlbumEnabled;
    @c_2("isFileEnabled")
    @a_2
    private Boolean isFileEnabled;
    @c_2("access")
    @a_2
    private String access;
    @c_2("chatterGroupId")
    @a_2
    private String chatterGroupId;
    @c_2("isPageEnabled")
    @a_2
    private Boolean isPageEnabled;
    @c_2("isShowInSimpplrEnabled")
    @a_2
    private Boolean isShowInSimpplrEnabled;
    @c_2("isFeedEnabled")
    @a_2
    private Boolean isFeedEnabled;
    @c_2("isDeleted")
    @a_2
    private Boolean isDeleted;
    @c_2("isAccessRequested")
    @a_2
    private Boolean isAccessRequested;
    @c_2("isFavorited")
    @a_2
    private Boolean isFavorited;


    /**
     * The names and annotation strings of these flags match ListOfItem one for one.
     */
    @c_2("isManager")
    @a_2
    private Boolean isManager;
    @c_2("isMember")
    @a_2
    private Boolean isMember;
    @c_2("isOwner")
    @a_2
    private Boolean isOwner;
    @c_2("isActivated")
    @a_2
    private Boolean isActivated;

    public String getSiteId() {
        return siteId;
    }

    /**
     * Setters store the value as given, with no null or empty check.
     */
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
     * Flag getters return the field unchanged, so a flag that was never set comes back as null,
     * not false.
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

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }
}
