/*
 * Models the full record of one site: text fields, image URLs at three sizes, a category, an
 * owner, member and manager lists, and flags about the site and the current user's relation to it.
 * Gson fills every field by reflection from the JSON key in its @SerializedName, so the setters
 * run only when code builds or changes an instance. All boolean flags are primitives and read
 * false when their key is absent, while members, category and owner stay null in that case.
 */
package com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard;

import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.Category;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteDetail {

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("access")
    @Expose
    private String access;

    /**
     * Uses the SiteAbout Category, the same type as the membership Result, so one category object
     * fits both models.
     */
    @SerializedName("category")
    @Expose
    private Category category;

    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("hasAlbums")
    @Expose
    private boolean hasAlbums;

    @SerializedName("hasEvents")
    @Expose
    private boolean hasEvents;

    @SerializedName("hasPages")
    @Expose
    private boolean hasPages;

    /**
     * Both id and siteId are kept and set separately; nothing here ties one to the other or checks
     * that they match.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The three image URL setters store null as given, so callers should test for null rather than
     * an empty string before loading an image.
     */
    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;

    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;

    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;

    @SerializedName("isAccessRequested")
    @Expose
    private boolean isAccessRequested;

    /**
     * Each is/has flag below uses a getX getter that returns the primitive and a setter that takes
     * a Boolean. The setter unboxes its argument and throws NullPointerException on null.
     */
    @SerializedName("isActive")
    @Expose
    private boolean isActive;

    @SerializedName("isContentFeedEnabled")
    @Expose
    private boolean isContentFeedEnabled;

    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;

    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;

    @SerializedName("isListed")
    @Expose
    private boolean isListed;

    @SerializedName("isManager")
    @Expose
    private boolean isManager;

    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;

    @SerializedName("isMember")
    @Expose
    private boolean isMember;

    @SerializedName("isOwner")
    @Expose
    private boolean isOwner;

    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;

    /**
     * Elements are typed Object, so Gson turns each JSON object into a generic map, numbers into
     * Double and strings into String. Callers must cast or convert each element.
     */
    @SerializedName("memberList")
    @Expose
    private List<Object> memberList = null;

    @SerializedName("managerList")
    @Expose
    private List<Object> managerList = null;

    /**
     * This count is kept apart from memberList; nothing here keeps it equal to that list's size,
     * and it is null when the key is absent.
     */
    @SerializedName("members")
    @Expose
    private Integer members;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("owner")
    @Expose
    private Owner owner;

    @SerializedName("siteId")
    @Expose
    private String siteId;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Returns about as stored. It is null after parsing when the key is missing, and empty only
     * when set to null through the setter.
     */
    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about == null ? "" : about;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access == null ? "" : access;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId == null ? "" : chatterGroupId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Like name, description keeps a null argument as null, unlike title and about.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getHasAlbums() {
        return hasAlbums;
    }

    public void setHasAlbums(Boolean hasAlbums) {
        this.hasAlbums = hasAlbums;
    }

    public boolean getHasEvents() {
        return hasEvents;
    }

    public void setHasEvents(Boolean hasEvents) {
        this.hasEvents = hasEvents;
    }

    public boolean getHasPages() {
        return hasPages;
    }

    public void setHasPages(Boolean hasPages) {
        this.hasPages = hasPages;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public void setIsAccessRequested(Boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsContentFeedEnabled() {
        return isContentFeedEnabled;
    }

    public void setIsContentFeedEnabled(Boolean isContentFeedEnabled) {
        this.isContentFeedEnabled = isContentFeedEnabled;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(Boolean isManager) {
        this.isManager = isManager;
    }

    public boolean getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(Boolean isMember) {
        this.isMember = isMember;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * Returns the list Gson built or the one last set, not a copy, so a caller's changes alter
     * this record.
     */
    public List<Object> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<Object> memberList) {
        this.memberList = memberList;
    }

    public List<Object> getManagerList() {
        return managerList;
    }

    public void setManagerList(List<Object> managerList) {
        this.managerList = managerList;
    }

    public Integer getMembers() {
        return members;
    }

    /**
     * Integer, so null is allowed and kept; unboxing the result of getMembers throws when the key
     * was absent.
     */
    public void setMembers(Integer members) {
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Owner getOwner() {
        return owner;
    }

    /**
     * Stores the reference given without copying the Owner, so later changes to it show through
     * this record.
     */
    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

    /**
     * Title and name are separate fields with separate JSON keys; setTitle turns null into an
     * empty string, while setName does not.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

}
