/*
 * Describes one site entry inside the list carried by Result, as a flat Gson-mapped record of text
 * details, feature and membership flags and a member count. Gson fills the fields by reflection,
 * so the setters run only when other code calls them, and several of those setters store an empty
 * string instead of null.
 */
package com.oblalin.aurora.zeus.model.AllSites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSitesResult {

    /**
     * This and the other String fields stay null when their keys are absent from the JSON; only
     * the setters put empty strings in their place.
     */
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
    /**
     * Unlike most text fields here, imgUrl has a setter that stores null as given, so getImgUrl
     * can return null even after a set.
     */
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * The flags are primitive booleans, so a key missing from the JSON leaves them false; a
     * missing flag and an explicit false look the same to the reader.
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
     * A primitive int, so a missing key parses as 0, and a JSON value with a fraction or outside
     * the int range makes Gson throw during parsing.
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

    /**
     * Getters reuse the field name (isAboutEnabled) while setters put set in front of it
     * (setIsAboutEnabled); code that calls them by name must use these exact forms.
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

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns whatever was parsed or last set; it can be null after parsing but never after a call
     * to setSiteId.
     */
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
     * Stores an empty string for null, so getAbout returns non-null once this has run; setAccess,
     * setCategoryId, setCategoryName, setChatterGroupId, setContentDocumentId, setName, setSiteId
     * and setSlackChannelUrl follow the same rule.
     */
    public void setAbout(String about) {
        if(about == null){
            this.about = "";
        }else{
            this.about = about;
        }

    }

    public void setAccess(String access) {
        if(access == null){
            this.access = "";
        }else{
            this.access = access;
        }
    }

    public void setCategoryId(String categoryId) {
        if(categoryId == null){
            this.categoryId = "";
        }else{
            this.categoryId = categoryId;
        }
    }

    public void setCategoryName(String categoryName) {
        if(categoryName == null){
            this.categoryName = "";
        }else{
            this.categoryName = categoryName;
        }
    }

    public void setChatterGroupId(String chatterGroupId) {
        if(chatterGroupId == null){
            this.chatterGroupId = "";
        }else{
            this.chatterGroupId = chatterGroupId;
        }
    }

    public void setContentDocumentId(String contentDocumentId) {
        if(contentDocumentId == null){
            this.contentDocumentId = "";
        }else{
            this.contentDocumentId = contentDocumentId;
        }
    }

    /**
     * Keeps null as given, unlike setAbout.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * A plain assignment; the boolean setters have no null case because their parameters are
     * primitive.
     */
    public void setIsAboutEnabled(boolean isAboutEnabled) {
        this.isAboutEnabled = isAboutEnabled;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsAlbumEnabled(boolean isAlbumEnabled) {
        this.isAlbumEnabled = isAlbumEnabled;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsEventEnabled(boolean isEventEnabled) {
        this.isEventEnabled = isEventEnabled;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFeedEnabled(boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    public void setIsFileEnabled(boolean isFileEnabled) {
        this.isFileEnabled = isFileEnabled;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPageEnabled(boolean isPageEnabled) {
        this.isPageEnabled = isPageEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    /**
     * Accepts any int, negatives included; no range check is made.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Null becomes an empty string, so a name set here is never null, though a name parsed from
     * JSON can be.
     */
    public void setName(String name) {
        if(name == null){
            this.name = "";
        }else{
            this.name = name;
        }
    }

    /**
     * After this runs, a null input and an explicit empty string are stored the same way, so
     * getSiteId cannot tell them apart.
     */
    public void setSiteId(String siteId) {
        if(siteId == null){
            this.siteId = "";
        }else{
            this.siteId = siteId;
        }
    }

    /**
     * Keeps null, unlike setSlackChannelUrl below, so the channel name and URL can differ in
     * whether they are null.
     */
    public void setSlackChannelName(String slackChannelName) {
        this.slackChannelName = slackChannelName;
    }

    /**
     * Null becomes an empty string, as in setSiteId.
     */
    public void setSlackChannelUrl(String slackChannelUrl) {
        if(slackChannelUrl == null){
            this.slackChannelUrl = "";
        }else{
            this.slackChannelUrl = slackChannelUrl;
        }
    }
}
