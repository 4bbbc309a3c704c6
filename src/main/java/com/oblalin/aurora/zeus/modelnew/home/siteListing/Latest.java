/*
 * Serves both as a Gson model and as a Room entity. Gson fills the annotated fields from site
 * replies, and Room keeps every field as a column keyed by siteId. Because the fields are private,
 * Room reaches them through their getters and setters. The three unannotated fields are never read
 * from JSON by a Gson that requires @Expose, and they keep their defaults until code sets them.
 * Object-typed columns such as the date, the category and the image file are stored through the
 * converters listed on the class.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.CategoryConverters;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Converters;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.DefaultConverters;

import java.util.Date;

/**
 * A site as the site lists and the site dashboard show it, and a row of the recently visited sites
 * (table Latest of the zeus database, one row per siteId). postion, date and itemType are set on
 * the device; the rest comes from the server.
 */
@Entity
@TypeConverters({Converters.class, CategoryConverters.class, DefaultConverters.class})
public class Latest {

    // Not annotated, so JSON never sets it. It is still a stored column and holds 0 until
    // setPostion is called.
    private int postion;
    // Set only by code. Room cannot store java.util.Date without a converter, so dropping the
    // class's converters would make Room reject the entity at compile time.
    private Date date;
    // A nested object from the category key, stored through one of the class's converters.
    // categoryName and categoryId are read from their own keys, so nothing keeps them in step with
    // this object.
    @SerializedName("category")
    @Expose
    private Category category;
    // The primary key: two Latest objects with the same siteId map to one row. The field starts as
    // an empty string so that a newly constructed object does not hold a null key.
    @PrimaryKey
    @NonNull
    @SerializedName("siteId")
    @Expose
    private String siteId = "";
    // name and title come from separate keys, and this class copies neither into the other, so a
    // reply may fill one and leave the other null.
    @SerializedName("name")
    @Expose
    private String name;
    // members and memberCount are two keys stored apart; nothing here derives one from the other
    // or keeps them equal.
    @SerializedName("members")
    @Expose
    private int members;
    @SerializedName("memberCount")
    @Expose
    private int memberCount;
    @SerializedName("followerCount")
    @Expose
    private int followerCount;
    @SerializedName("managerCount")
    @Expose
    private int managerCount;
    // Every flag below is a primitive boolean. A key missing from the reply reads as false, and
    // Room stores each flag as a non-null integer column.
    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private boolean isShowInSimpplrEnabled;
    @SerializedName("isPageEnabled")
    @Expose
    private boolean isPageEnabled;
    @SerializedName("isOwner")
    @Expose
    private boolean isOwner;
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    // isMandatory and isInMandatorySubscription are separate keys, and this class sets no link
    // between them.
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("isManager")
    @Expose
    private boolean isManager;
    // One field behind two accessor pairs, getIsFollower/setIsFollower and
    // getFollower/setFollower, so a write through either pair is seen by both.
    @SerializedName("isFollower")
    @Expose
    private boolean isFollower;
    @SerializedName("isFileEnabled")
    @Expose
    private boolean isFileEnabled;
    @SerializedName("isFeedEnabled")
    @Expose
    private boolean isFeedEnabled;
    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isEventEnabled")
    @Expose
    private boolean isEventEnabled;
    // Stored like any other flag; this class neither removes nor hides a row whose isDeleted is
    // true.
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("isAlbumEnabled")
    @Expose
    private boolean isAlbumEnabled;
    // isActivated and isActive are two keys stored apart; nothing here derives one from the other.
    @SerializedName("isActivated")
    @Expose
    private boolean isActivated;
    @SerializedName("isAccessRequested")
    @Expose
    private boolean isAccessRequested;
    @SerializedName("isAboutEnabled")
    @Expose
    private boolean isAboutEnabled;
    // imgUrl, img, imgThumbnail and imgFile are four separate image sources. Nothing here picks
    // one of them or fills a missing one from another.
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    // A free string stored as sent. No allowed values are checked, and it is not tied to isPublic
    // or isPrivate.
    @SerializedName("access")
    @Expose
    private String access;
    // about, description and information are separate text keys, each kept as sent and possibly
    // null.
    @SerializedName("about")
    @Expose
    private String about;
    // Like postion, it is not read from JSON. It stays null until setItemType is called and is
    // stored as a column all the same.
    private String itemType;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("imgThumbnail")
    @Expose
    private String imgThumbnail;
    // A key separate from siteId and not the primary key, so a stored row may have a null id.
    @SerializedName("id")
    @Expose
    private String id;
    // editUrl and aboutUrl are link strings kept as sent, with no check that they parse.
    @SerializedName("editUrl")
    @Expose
    private String editUrl;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("aboutUrl")
    @Expose
    private String aboutUrl;
    // informationTitle and information come from two keys and are not checked to be filled
    // together.
    @SerializedName("informationTitle")
    @Expose
    private String informationTitle;
    @SerializedName("information")
    @Expose
    private String information;
    @SerializedName("imgFile")
    @Expose
    private ImgFile imgFile;
    // isPublic and isPrivate are independent keys. Nothing keeps them opposite, so both being
    // false is a possible state.
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isListed")
    @Expose
    private boolean isListed;
    @SerializedName("isInMandatorySubscription")
    @Expose
    private boolean isInMandatorySubscription;
    @SerializedName("isContentManager")
    @Expose
    private boolean isContentManager;
    @SerializedName("isBroadcast")
    @Expose
    private boolean isBroadcast;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    // Each has* flag comes from its own key and is not derived from the matching is*Enabled flag
    // or from the other has* flags.
    @SerializedName("hasPages")
    @Expose
    private boolean hasPages;
    @SerializedName("hasEvents")
    @Expose
    private boolean hasEvents;
    @SerializedName("hasContent")
    @Expose
    private boolean hasContent;
    @SerializedName("hasAlbums")
    @Expose
    private boolean hasAlbums;
    // The can* flags read as false when absent and are not checked against isOwner, isManager or
    // isContentManager.
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("canCreatePage")
    @Expose
    private boolean canCreatePage;
    @SerializedName("canCreateEvent")
    @Expose
    private boolean canCreateEvent;
    @SerializedName("canCreateAlbum")
    @Expose
    private boolean canCreateAlbum;
    @SerializedName("canActivateDeactivate")
    @Expose
    private boolean canActivateDeactivate;

    // Room matches accessors to field names, so renaming postion means renaming its getter and
    // setter with it, and the column name changes too.
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    // Returns the stored Date object itself, so a caller that changes it changes this Latest.
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    // Because of @NonNull, Kotlin callers see a non-null String. setSiteId carries the same mark,
    // so null must not be passed to it.
    @NonNull
    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(@NonNull String siteId) {
        this.siteId = siteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Counts are plain ints and read 0 when their key is missing, the same as an explicit 0.
    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public int getManagerCount() {
        return managerCount;
    }

    public void setManagerCount(int managerCount) {
        this.managerCount = managerCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public boolean getIsPageEnabled() {
        return isPageEnabled;
    }

    public void setIsPageEnabled(boolean isPageEnabled) {
        this.isPageEnabled = isPageEnabled;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public boolean getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    /** The same flag under the setter's name, so Kotlin sees a "follower" property. */
    @Ignore
    public boolean getFollower() {
        return isFollower;
    }

    // Writes the same isFollower field as setIsFollower. @Ignore keeps Room from weighing this
    // pair when it picks the accessors for that column.
    @Ignore
    public void setFollower(boolean follower) {
        this.isFollower = follower;
    }

    public boolean getIsFileEnabled() {
        return isFileEnabled;
    }

    public void setIsFileEnabled(boolean isFileEnabled) {
        this.isFileEnabled = isFileEnabled;
    }

    public boolean getIsFeedEnabled() {
        return isFeedEnabled;
    }

    public void setIsFeedEnabled(boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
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

    public boolean getIsEventEnabled() {
        return isEventEnabled;
    }

    public void setIsEventEnabled(boolean isEventEnabled) {
        this.isEventEnabled = isEventEnabled;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsAlbumEnabled() {
        return isAlbumEnabled;
    }

    public void setIsAlbumEnabled(boolean isAlbumEnabled) {
        this.isAlbumEnabled = isAlbumEnabled;
    }

    public boolean getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public boolean getIsAboutEnabled() {
        return isAboutEnabled;
    }

    public void setIsAboutEnabled(boolean isAboutEnabled) {
        this.isAboutEnabled = isAboutEnabled;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    // itemType is set only by code, so a Latest freshly parsed from JSON returns null here.
    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgThumbnail() {
        return imgThumbnail;
    }

    public void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    // Returns the nested object itself, so changes made through it show in this Latest.
    public ImgFile getImgFile() {
        return imgFile;
    }

    public void setImgFile(ImgFile imgFile) {
        this.imgFile = imgFile;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public void setIsListed(boolean isListed) {
        this.isListed = isListed;
    }

    public boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public void setIsInMandatorySubscription(boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }

    public boolean getIsContentManager() {
        return isContentManager;
    }

    public void setIsContentManager(boolean isContentManager) {
        this.isContentManager = isContentManager;
    }

    public boolean getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(boolean isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getHasPages() {
        return hasPages;
    }

    public void setHasPages(boolean hasPages) {
        this.hasPages = hasPages;
    }

    public boolean getHasEvents() {
        return hasEvents;
    }

    public void setHasEvents(boolean hasEvents) {
        this.hasEvents = hasEvents;
    }

    public boolean getHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public boolean getHasAlbums() {
        return hasAlbums;
    }

    public void setHasAlbums(boolean hasAlbums) {
        this.hasAlbums = hasAlbums;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean getCanCreatePage() {
        return canCreatePage;
    }

    public void setCanCreatePage(boolean canCreatePage) {
        this.canCreatePage = canCreatePage;
    }

    public boolean getCanCreateEvent() {
        return canCreateEvent;
    }

    public void setCanCreateEvent(boolean canCreateEvent) {
        this.canCreateEvent = canCreateEvent;
    }

    public boolean getCanCreateAlbum() {
        return canCreateAlbum;
    }

    public void setCanCreateAlbum(boolean canCreateAlbum) {
        this.canCreateAlbum = canCreateAlbum;
    }

    // Like the other can* getters, this one only returns what the reply or a setter left, with no
    // check of the person's roles.
    public boolean getCanActivateDeactivate() {
        return canActivateDeactivate;
    }

    public void setCanActivateDeactivate(boolean canActivateDeactivate) {
        this.canActivateDeactivate = canActivateDeactivate;
    }
}
