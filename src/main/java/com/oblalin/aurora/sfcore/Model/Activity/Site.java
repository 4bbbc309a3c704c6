/*
 * Describes one site as Gson maps it from JSON: identity, names and description, image fields,
 * permission and status flags, a member count, and nested Category and ImgFile objects. Most
 * getters return their field unchanged. getId and getSiteId each fall back to the other
 * identifier. getImgThumbnail falls back from imgThumbnail to img and then to a fixed default.
 * When exactly one of id and siteId passes MyUtility.isValidString, both id getters return it;
 * when both pass, each returns its own field. Setters for access, chatterGroupId, id, name, siteId
 * and title replace null with an empty string. Gson bypasses setters, so parsed fields can still
 * be null.
 */
package com.oblalin.aurora.sfcore.Model.Activity;

import com.oblalin.aurora.zeus.model.Activity.ImgFile;
import com.oblalin.aurora.zeus.model.Activity.Category;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Site {
    @Expose
    @SerializedName("aboutUrl")
    private String aboutUrl;
    @Expose
    @SerializedName("access")
    private String access;
    @Expose
    @SerializedName("canActivateDeactivate")
    private boolean canActivateDeactivate;
    @Expose
    @SerializedName("canCreateAlbum")
    private boolean canCreateAlbum;
    @Expose
    @SerializedName("canCreateEvent")
    private boolean canCreateEvent;
    @Expose
    @SerializedName("canCreatePage")
    private boolean canCreatePage;
    @Expose
    @SerializedName("canEdit")
    private boolean canEdit;
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    private Boolean canUploadAllFileTypes;
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("editUrl")
    private String editUrl;
    @Expose
    @SerializedName("hasAlbums")
    private boolean hasAlbums;
    @Expose
    @SerializedName("hasContent")
    private boolean hasContent;
    @Expose
    @SerializedName("hasEvents")
    private boolean hasEvents;
    @Expose
    @SerializedName("hasPages")
    private boolean hasPages;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgContentDocumentId")
    private String imgContentDocumentId;
    @Expose
    @SerializedName("imgFile")
    private ImgFile imgFile;
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("imgThumbnail")
    private String imgThumbnail;
    @Expose
    @SerializedName("information")
    private String information;
    @Expose
    @SerializedName("informationTitle")
    private String informationTitle;
    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;
    /**
     * Boxed Boolean while isActive is a primitive. Null here means the key was absent or null, a
     * third state besides true and false.
     */
    @Expose
    @SerializedName("isActivated")
    private Boolean isActivated;
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("isBroadcast")
    private boolean isBroadcast;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;
    @Expose
    @SerializedName("isListed")
    private boolean isListed;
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
    @SerializedName("isPrivate")
    private boolean isPrivate;
    @Expose
    @SerializedName("isPublic")
    private boolean isPublic;
    /**
     * Primitive int, so an absent count reads as 0, the same as a site with no members.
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
    @SerializedName("slack")
    private String slack;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;

    public String getAboutUrl() {
        return this.aboutUrl;
    }

    public String getAccess() {
        return this.access;
    }

    public boolean getCanActivateDeactivate() {
        return this.canActivateDeactivate;
    }

    public boolean getCanCreateAlbum() {
        return this.canCreateAlbum;
    }

    public boolean getCanCreateEvent() {
        return this.canCreateEvent;
    }

    public boolean getCanCreatePage() {
        return this.canCreatePage;
    }

    public boolean getCanEdit() {
        return this.canEdit;
    }

    /**
     * May return null. Assigning the result to a boolean unboxes it and throws
     * NullPointerException in that case.
     */
    public Boolean getCanUploadAllFileTypes() {
        return this.canUploadAllFileTypes;
    }

    public Category getCategory() {
        return this.category;
    }

    public String getChatterGroupId() {
        return this.chatterGroupId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEditUrl() {
        return this.editUrl;
    }

    public boolean getHasAlbums() {
        return this.hasAlbums;
    }

    public boolean getHasContent() {
        return this.hasContent;
    }

    public boolean getHasEvents() {
        return this.hasEvents;
    }

    public boolean getHasPages() {
        return this.hasPages;
    }

    /**
     * Prefers id, then siteId, testing each with MyUtility.isValidString. For example, with id
     * rejected and siteId "a1" accepted, this returns "a1". When both are rejected it returns id
     * unchanged, which may be null or a value the check refused, so callers cannot assume a usable
     * id.
     */
    public String getId() {
        if (MyUtility.isValidString(this.id)) {
            return this.id;
        }
        if (MyUtility.isValidString(this.siteId)) {
            return this.siteId;
        }
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getImgContentDocumentId() {
        return this.imgContentDocumentId;
    }

    public ImgFile getImgFile() {
        return this.imgFile;
    }

    public String getImgTHUMB240BY180URL() {
        return this.imgTHUMB240BY180URL;
    }

    /**
     * Returns the first of imgThumbnail and img that MyUtility.isValidString accepts. If neither
     * passes it returns the constant below, so this getter never returns null. imgTHUMB240BY180URL
     * and imgFile take no part in this choice.
     */
    public String getImgThumbnail() {
        if (MyUtility.isValidString(this.imgThumbnail)) {
            return this.imgThumbnail;
        }
        if (MyUtility.isValidString(this.img)) {
            return this.img;
        }
        // Reached only when both image fields are rejected. Changing this constant changes the
        // result for every site lacking both.
        return "https://vendor.example";
    }

    public String getInformation() {
        return this.information;
    }

    public String getInformationTitle() {
        return this.informationTitle;
    }

    public boolean getIsAccessRequested() {
        return this.isAccessRequested;
    }

    /**
     * Same null risk as getCanUploadAllFileTypes when the result is unboxed.
     */
    public Boolean getIsActivated() {
        return this.isActivated;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public boolean getIsBroadcast() {
        return this.isBroadcast;
    }

    public boolean getIsFavorited() {
        return this.isFavorited;
    }

    public boolean getIsFeatured() {
        return this.isFeatured;
    }

    public boolean getIsListed() {
        return this.isListed;
    }

    public boolean getIsManager() {
        return this.isManager;
    }

    public boolean getIsMandatory() {
        return this.isMandatory;
    }

    public boolean getIsMember() {
        return this.isMember;
    }

    public boolean getIsOwner() {
        return this.isOwner;
    }

    public boolean getIsPrivate() {
        return this.isPrivate;
    }

    public boolean getIsPublic() {
        return this.isPublic;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Mirrors getId with the order reversed: siteId first, then id. With siteId "s1" and id "i1"
     * both accepted, this returns "s1" while getId returns "i1". The two getters therefore agree
     * only when exactly one field passes the check or the two fields are equal.
     */
    public String getSiteId() {
        if (MyUtility.isValidString(this.siteId)) {
            return this.siteId;
        }
        if (MyUtility.isValidString(this.id)) {
            return this.id;
        }
        // Both fields rejected: returns siteId as it is, possibly null.
        return this.siteId;
    }

    public String getSlack() {
        return this.slack;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Uses an is prefix, while every other flag getter in this class uses get.
     */
    public boolean isCanFollow() {
        return this.canFollow;
    }

    public void setAboutUrl(String aboutUrl2) {
        this.aboutUrl = aboutUrl2;
    }

    /**
     * Null becomes an empty string, so access is non-null after any call. Other values are stored
     * unchanged.
     */
    public void setAccess(String access2) {
        String str;
        if (access2 == null) {
            str = "";
        } else {
            str = access2;
        }
        this.access = str;
    }

    public void setCanActivateDeactivate(boolean canActivateDeactivate2) {
        this.canActivateDeactivate = canActivateDeactivate2;
    }

    public void setCanCreateAlbum(boolean canCreateAlbum2) {
        this.canCreateAlbum = canCreateAlbum2;
    }

    public void setCanCreateEvent(boolean canCreateEvent2) {
        this.canCreateEvent = canCreateEvent2;
    }

    public void setCanCreatePage(boolean canCreatePage2) {
        this.canCreatePage = canCreatePage2;
    }

    public void setCanEdit(boolean canEdit2) {
        this.canEdit = canEdit2;
    }

    public void setCanFollow(boolean canFollow2) {
        this.canFollow = canFollow2;
    }

    public void setCanUploadAllFileTypes(Boolean canUploadAllFileTypes2) {
        this.canUploadAllFileTypes = canUploadAllFileTypes2;
    }

    public void setCategory(Category category2) {
        this.category = category2;
    }

    /**
     * Same null-to-empty rule as setAccess.
     */
    public void setChatterGroupId(String chatterGroupId2) {
        String str;
        if (chatterGroupId2 == null) {
            str = "";
        } else {
            str = chatterGroupId2;
        }
        this.chatterGroupId = str;
    }

    public void setDescription(String description2) {
        this.description = description2;
    }

    public void setEditUrl(String editUrl2) {
        this.editUrl = editUrl2;
    }

    public void setHasAlbums(boolean hasAlbums2) {
        this.hasAlbums = hasAlbums2;
    }

    public void setHasContent(boolean hasContent2) {
        this.hasContent = hasContent2;
    }

    public void setHasEvents(boolean hasEvents2) {
        this.hasEvents = hasEvents2;
    }

    public void setHasPages(boolean hasPages2) {
        this.hasPages = hasPages2;
    }

    /**
     * Null becomes an empty string rather than staying null. What getId and getSiteId then return
     * depends on how MyUtility.isValidString treats that value.
     */
    public void setId(String id2) {
        String str;
        if (id2 == null) {
            str = "";
        } else {
            str = id2;
        }
        this.id = str;
    }

    /**
     * img is also the second choice in getImgThumbnail.
     */
    public void setImg(String img2) {
        this.img = img2;
    }

    public void setImgContentDocumentId(String imgContentDocumentId2) {
        this.imgContentDocumentId = imgContentDocumentId2;
    }

    public void setImgFile(ImgFile imgFile2) {
        this.imgFile = imgFile2;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL2) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL2;
    }

    /**
     * Null, or a value isValidString rejects, here makes getImgThumbnail fall back to img.
     */
    public void setImgThumbnail(String imgThumbnail2) {
        this.imgThumbnail = imgThumbnail2;
    }

    public void setInformation(String information2) {
        this.information = information2;
    }

    public void setInformationTitle(String informationTitle2) {
        this.informationTitle = informationTitle2;
    }

    public void setIsAccessRequested(boolean isAccessRequested2) {
        this.isAccessRequested = isAccessRequested2;
    }

    /**
     * Accepts and stores null, keeping the unset state that getIsActivated hands back.
     */
    public void setIsActivated(Boolean activated) {
        this.isActivated = activated;
    }

    public void setIsActive(boolean active) {
        this.isActive = active;
    }

    public void setIsBroadcast(boolean isBroadcast2) {
        this.isBroadcast = isBroadcast2;
    }

    public void setIsFavorited(boolean favorited) {
        this.isFavorited = favorited;
    }

    public void setIsFeatured(boolean featured) {
        this.isFeatured = featured;
    }

    public void setIsListed(boolean listed) {
        this.isListed = listed;
    }

    public void setIsManager(boolean manager) {
        this.isManager = manager;
    }

    public void setIsMandatory(boolean mandatory) {
        this.isMandatory = mandatory;
    }

    public void setIsMember(boolean member) {
        this.isMember = member;
    }

    public void setIsOwner(boolean owner) {
        this.isOwner = owner;
    }

    public void setIsPrivate(boolean aPrivate) {
        this.isPrivate = aPrivate;
    }

    public void setIsPublic(boolean aPublic) {
        this.isPublic = aPublic;
    }

    public void setMemberCount(int memberCount2) {
        this.memberCount = memberCount2;
    }

    /**
     * Null-to-empty like setAccess; description, by contrast, is stored as given.
     */
    public void setName(String name2) {
        String str;
        if (name2 == null) {
            str = "";
        } else {
            str = name2;
        }
        this.name = str;
    }

    /**
     * Stores an empty string for null. That value then feeds the fallback checks in getSiteId and
     * getId.
     */
    public void setSiteId(String siteId2) {
        String str;
        if (siteId2 == null) {
            str = "";
        } else {
            str = siteId2;
        }
        this.siteId = str;
    }

    public void setSlack(String slack2) {
        this.slack = slack2;
    }

    /**
     * Null becomes an empty string; setInformationTitle keeps null.
     */
    public void setTitle(String title2) {
        String str;
        if (title2 == null) {
            str = "";
        } else {
            str = title2;
        }
        this.title = str;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }
}
