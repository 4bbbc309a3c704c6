/*
 * Carries one site's data as Gson reads it from JSON, each field bound to the key in its
 * @SerializedName, and as Java serialization writes it when the whole object is passed on. The
 * nested Category and the ListOfItem owner and lists are written out with it, so they too must be
 * serializable or writing fails with a NotSerializableException. Getters return the stored objects
 * themselves, so changing a returned list changes this site.
 */
package com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;

import java.io.Serializable;
import java.util.List;

/**
 * A site as the site dashboard, the home list and the site listings show it: its name, access,
 * category and owner, the viewer's relation to it (member, follower, manager ...), and the member,
 * manager and follower lists with their counts.
 */
public class SiteResultData implements Serializable {

    /**
     * Nothing here checks the site id, so a reply without the siteId key leaves it null.
     */
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("access")
    private String access;
    /**
     * Category is also Serializable, which this class needs because the category is written out
     * with the site. Neither class declares a serialVersionUID, so adding or removing fields
     * changes the default one, and older serialized copies no longer read back.
     */
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgTHUMB")
    private String imgTHUMB;
    /**
     * Only Gson fills this and the 720 by 480 URL. Neither has a setter, so code that builds a
     * site by hand cannot set them.
     */
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    /**
     * The owner and the three lists are null when their keys are absent from the reply, while an
     * empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("owner")
    private ListOfItem owner;
    @Expose
    @SerializedName("managerList")
    private List<ListOfItem> managerList;
    @Expose
    @SerializedName("memberList")
    private List<ListOfItem> memberList;
    @Expose
    @SerializedName("followerList")
    private List<ListOfItem> followerList;
    /**
     * members and memberCount come from two separate keys. Nothing here derives one from the other
     * or from the size of memberList, so each holds only what the server sent.
     */
    @Expose
    @SerializedName("members")
    private int members;
    @Expose
    @SerializedName("memberCount")
    private int memberCount;
    @Expose
    @SerializedName("followerCount")
    private int followerCount;
    /**
     * The JSON key isFollower lands in a field named follower, read through isFollower(). The
     * other flags keep the is prefix in their field names and use getIs... getters.
     */
    @Expose
    @SerializedName("isFollower")
    private boolean follower;
    /**
     * Primitive flags and counts default to false and 0 when their keys are missing, so a missing
     * key reads the same as an explicit false or 0.
     */
    @Expose
    @SerializedName("isMember")
    private boolean isMember;
    @Expose
    @SerializedName("isManager")
    private boolean isManager;
    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;
    @Expose
    @SerializedName("isMandatory")
    private boolean isMandatory;
    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;
    @Expose
    @SerializedName("isContentManager")
    private boolean isContentManager;
    @Expose
    @SerializedName("isInMandatorySubscription")
    private boolean isInMandatorySubscription;
    /**
     * isBroadcast, canUploadAllFileTypes and the has... flags have getters only, so only Gson sets
     * them.
     */
    @Expose
    @SerializedName("isBroadcast")
    private boolean isBroadcast;
    /**
     * This is a Boolean rather than a boolean, so it is null when the key is missing. Unboxing
     * getCanUploadAllFileTypes() straight into a boolean then throws a NullPointerException.
     */
    @Expose
    @SerializedName("canUploadAllFileTypes")
    private Boolean canUploadAllFileTypes;
    @Expose
    @SerializedName("hasPages")
    private boolean hasPages;
    @Expose
    @SerializedName("hasEvents")
    private boolean hasEvents;
    @Expose
    @SerializedName("hasAlbums")
    private boolean hasAlbums;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgTHUMB() {
        return imgTHUMB;
    }

    public void setImgTHUMB(String imgTHUMB) {
        this.imgTHUMB = imgTHUMB;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    /**
     * Returns whatever URL string the reply held, or null when the key was missing. Nothing here
     * falls back to imgTHUMB or img.
     */
    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public ListOfItem getOwner() {
        return owner;
    }

    public void setOwner(ListOfItem owner) {
        this.owner = owner;
    }

    public List<ListOfItem> getManagerList() {
        return managerList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * site.
     */
    public void setManagerList(List<ListOfItem> managerList) {
        this.managerList = managerList;
    }

    public List<ListOfItem> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<ListOfItem> memberList) {
        this.memberList = memberList;
    }

    public List<ListOfItem> getFollowerList() {
        return followerList;
    }

    public void setFollowerList(List<ListOfItem> followerList) {
        this.followerList = followerList;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    /**
     * Changing followerCount does not touch followerList, and adding to followerList does not
     * change followerCount, so keep both in step by hand when one changes.
     */
    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public boolean getIsBroadcast() {
        return isBroadcast;
    }

    public Boolean getCanUploadAllFileTypes() {
        return canUploadAllFileTypes;
    }

    public boolean getHasPages() {
        return hasPages;
    }

    public boolean getHasEvents() {
        return hasEvents;
    }

    public boolean getHasAlbums() {
        return hasAlbums;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public boolean getIsContentManager() {
        return isContentManager;
    }

    public void setIsContentManager(boolean isContentManager) {
        this.isContentManager = isContentManager;
    }

    public boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public void setIsInMandatorySubscription(boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }
}
