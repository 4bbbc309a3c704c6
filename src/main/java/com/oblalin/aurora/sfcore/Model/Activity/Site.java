package com.oblalin.aurora.sfcore.Model.Activity;

import com.oblalin.aurora.sfcore.utils.MyUtility;

import k7.a_2;
import k7.c_2;

/**
 * Site record. id and siteId act as two names for one identifier: each getter falls back to the
 * other, and both setters store null as "".
 */
public class Site {
    @a_2
    @c_2("aboutUrl")
    private String aboutUrl;
    @a_2
    @c_2("access")
    private String access;
    @a_2
    @c_2("canActivateDeactivate")
    private boolean canActivateDeactivate;
    @a_2
    @c_2("canCreateAlbum")
    private boolean canCreateAlbum;
    @a_2
    @c_2("canCreateEvent")
    private boolean canCreateEvent;
    @a_2
    @c_2("canCreatePage")
    private boolean canCreatePage;
    @a_2
    @c_2("canEdit")
    private boolean canEdit;
    @a_2
    @c_2("canFollow")
    private boolean canFollow;
    /**
     * Boxed Boolean, and it carries none of the annotations the other fields have. Null means no
     * value was set, and unboxing it directly throws NullPointerException.
     */
    private Boolean canUploadAllFileTypes;
    @a_2
    @c_2("category")
    private Category category;
    @a_2
    @c_2("chatterGroupId")
    private String chatterGroupId;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("editUrl")
    private String editUrl;
    @a_2
    @c_2("hasAlbums")
    private boolean hasAlbums;
    @a_2
    @c_2("hasContent")
    private boolean hasContent;
    @a_2
    @c_2("hasEvents")
    private boolean hasEvents;
    @a_2
    @c_2("hasPages")
    private boolean hasPages;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("imgContentDocumentId")
    private String imgContentDocumentId;
    @a_2
    @c_2("imgFile")
    private ImgFile imgFile;
    @a_2
    @c_2("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @a_2
    @c_2("imgThumbnail")
    private String imgThumbnail;
    @a_2
    @c_2("information")
    private String information;
    @a_2
    @c_2("informationTitle")
    private String informationTitle;
    @a_2
    @c_2("isAccessRequested")
    private boolean isAccessRequested;
    @a_2
    @c_2("isActivated")
    private Boolean isActivated;
    @a_2
    @c_2("isActive")
    private boolean isActive;
    @a_2
    @c_2("isBroadcast")
    private boolean isBroadcast;
    @a_2
    @c_2("isFavorited")
    private boolean isFavorited;
    @a_2
    @c_2("isFeatured")
    private boolean isFeatured;
    @a_2
    @c_2("isListed")
    private boolean isListed;
    @a_2
    @c_2("isManager")
    private boolean isManager;
    @a_2
    @c_2("isMandatory")
    private boolean isMandatory;
    @a_2
    @c_2("isMember")
    private boolean isMember;
    @a_2
    @c_2("isOwner")
    private boolean isOwner;
    @a_2
    @c_2("isPrivate")
    private boolean isPrivate;
    @a_2
    @c_2("isPublic")
    private boolean isPublic;
    @a_2
    @c_2("memberCount")
    private int memberCount;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("siteId")
    private String siteId;
    @a_2
    @c_2("slack")
    private String slack;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("url")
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
     * Returns the boxed value, which is null when never set.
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
     * Returns id when MyUtility.isValidString accepts it, otherwise siteId if that passes. If
     * neither passes, id is returned as stored: "" after setId(null), or null if never set.
     * Example: id rejected and siteId "S1" accepted gives "S1".
     */
    public String getId() {
        if (MyUtility.isValidString(this.id)) {
            return this.id;
        }
        // When id and siteId are both accepted but differ, getId returns id while getSiteId
        // returns siteId, so the two getters can disagree.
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
     * Prefers imgThumbnail, then img, then a fixed URL constant.
     */
    public String getImgThumbnail() {
        if (MyUtility.isValidString(this.imgThumbnail)) {
            return this.imgThumbnail;
        }
        if (MyUtility.isValidString(this.img)) {
            return this.img;
        }
        // Reached only when neither image string passes isValidString.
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
     * May return null, so check before assigning to a primitive boolean.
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
     * Mirror of getId with the preference reversed: siteId first, then id, and otherwise siteId as
     * stored.
     */
    public String getSiteId() {
        if (MyUtility.isValidString(this.siteId)) {
            return this.siteId;
        }
        if (MyUtility.isValidString(this.id)) {
            return this.id;
        }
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

    public boolean isCanFollow() {
        return this.canFollow;
    }

    public void setAboutUrl(String aboutUrl2) {
        this.aboutUrl = aboutUrl2;
    }

    /**
     * The access, chatterGroupId, id, name, siteId and title setters coerce null to "".
     * description, url, img and the remaining string setters keep null.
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
     * Because null becomes "", whether getId then falls through to siteId depends on how
     * isValidString treats "".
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
     * Same coercion. See getSiteId for how an empty value falls back to id.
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
