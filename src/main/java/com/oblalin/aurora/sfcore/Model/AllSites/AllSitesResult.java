/*
 * Maps one site entry from the JSON list of sites: text fields such as name, identifiers and
 * links, one member count, and a set of boolean feature and membership flags. Gson reads and
 * writes each field by reflection under its SerializedName key, without calling the accessors.
 * Most string setters turn null into an empty string, but setImgUrl and setSlackChannelName store
 * the value as given. Values that Gson fills in skip those setters entirely, so any string field
 * may still be null after parsing.
 */
package com.oblalin.aurora.sfcore.Model.AllSites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSitesResult {
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("access")
    private String access;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;

    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Each flag is a primitive boolean, so a key missing from the JSON or set to null leaves it
     * false rather than null; callers cannot tell "absent" from "false".
     */
    @Expose
    @SerializedName("isAboutEnabled")
    private boolean isAboutEnabled;


    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;

    @Expose
    @SerializedName("isActivated")
    private boolean isActivated;

    @Expose
    @SerializedName("isAlbumEnabled")
    private boolean isAlbumEnabled;

    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isEventEnabled")
    private boolean isEventEnabled;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;

    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;

    @Expose
    @SerializedName("isFeedEnabled")
    private boolean isFeedEnabled;

    @Expose
    @SerializedName("isFileEnabled")
    private boolean isFileEnabled;

    @Expose
    @SerializedName("isManager")
    private boolean isManager;

    @Expose
    @SerializedName("isMandatory")
    private boolean isMandatory;

    @Expose
    @SerializedName("isMember")
    private boolean isMember;

    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;

    @Expose
    @SerializedName("isPageEnabled")
    private boolean isPageEnabled;
    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;
    /**
     * A primitive int that stays 0 when the key is missing; a fractional or out-of-range JSON
     * number here makes Gson fail the whole parse instead of rounding or clamping.
     */
    @Expose
    @SerializedName("memberCount")
    private int memberCount;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("slackChannelName")
    private String slackChannelName;
    @Expose
    @SerializedName("slackChannelUrl")
  private String slackChannelUrl;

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

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSlackChannelName() {
        return slackChannelName;
    }

    public String getSlackChannelUrl() {
        return slackChannelUrl;
    }

    /**
     * Getters for the flags reuse the field names, such as isAboutEnabled(), while the setters add
     * a Set prefix, as in setIsAboutEnabled; the JSON key still comes only from the field and its
     * SerializedName.
     */
    public boolean isAboutEnabled() {
        return isAboutEnabled;
    }

    public boolean isAccessRequested() {
        return isAccessRequested;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isAlbumEnabled() {
        return isAlbumEnabled;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isEventEnabled() {
        return isEventEnabled;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFeedEnabled() {
        return isFeedEnabled;
    }

    public boolean isFileEnabled() {
        return isFileEnabled;
    }

    public boolean isManager() {
        return isManager;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isPageEnabled() {
        return isPageEnabled;
    }

    public boolean isShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    /**
     * A null argument is stored as "", so setAbout(null) followed by getAbout() returns "" rather
     * than null; any other value, including whitespace, is kept unchanged.
     */
    public void setAbout(String about) {
        this.about = null == about ? "" : about ;
    }

    public void setAccess(String access) {
        this.access = null == access ? "" : access;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = null == categoryId ? "" : categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = null == categoryName ? "" : categoryName;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = null == chatterGroupId ? "" : chatterGroupId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = null == contentDocumentId ? "" : contentDocumentId;
    }

    /**
     * Unlike most string setters in this class, null is stored as null here, so getImgUrl can
     * return null even after a setter call.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Plain assignment with no validation; each flag setter has the same shape and replaces the
     * previous value.
     */
    public void setIsAboutEnabled(boolean aboutEnabled) {
        isAboutEnabled = aboutEnabled;
    }

    public void setIsAccessRequested(boolean accessRequested) {
        isAccessRequested = accessRequested;
    }

    public void setIsActivated(boolean activated) {
        isActivated = activated;
    }

    public void setIsAlbumEnabled(boolean albumEnabled) {
        isAlbumEnabled = albumEnabled;
    }

    public void setIsDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setIsEventEnabled(boolean eventEnabled) {
        isEventEnabled = eventEnabled;
    }

    public void setIsFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public void setIsFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setIsFeedEnabled(boolean feedEnabled) {
        isFeedEnabled = feedEnabled;
    }

    public void setIsFileEnabled(boolean fileEnabled) {
        isFileEnabled = fileEnabled;
    }

    public void setIsManager(boolean manager) {
        isManager = manager;
    }

    public void setIsMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setIsMember(boolean member) {
        isMember = member;
    }

    public void setIsOwner(boolean owner) {
        isOwner = owner;
    }

    public void setIsPageEnabled(boolean pageEnabled) {
        isPageEnabled = pageEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean showInSimpplrEnabled) {
        isShowInSimpplrEnabled = showInSimpplrEnabled;
    }

    /**
     * No range check, so a negative or zero count is stored as given.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name ;
    }

    public void setSiteId(String siteId) {
        this.siteId = null == siteId ? "" : siteId ;
    }

    /**
     * Stores null unchanged, while setSlackChannelUrl below replaces null with "", so the two
     * related fields can differ after the same null input.
     */
    public void setSlackChannelName(String slackChannelName) {
        this.slackChannelName = slackChannelName;
    }

    public void setSlackChannelUrl(String slackChannelUrl) {
        this.slackChannelUrl = null == slackChannelUrl ? "" : slackChannelUrl ;
    }
}
