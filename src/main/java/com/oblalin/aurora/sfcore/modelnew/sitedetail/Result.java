/*
 * Holds one site's fields as Gson reads them from the detail reply: its id, name, access, image
 * and category, its member and follower counts, and flags for the current user's role and ties to
 * the site. There are getters only, so the values come solely from deserialisation. The boolean
 * getters keep the getIsX form of the JSON keys.
 */
package com.oblalin.aurora.sfcore.modelnew.sitedetail;

import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.Category;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.ImgFile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One site as the site detail call returns it, with the current user's standing in it; the
 * reply screen stores it as a recently visited site.
 */
public class Result {

    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("access")
    @Expose
    private String access;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("imgFile")
    @Expose
    private ImgFile imgFile;
    /**
     * This Category type comes from the site-about model, not from the site-listing package that
     * supplies ImgFile.
     */
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * A primitive, so a reply without this key leaves it at 0 rather than null; followerCount
     * below behaves the same way.
     */
    @SerializedName("members")
    @Expose
    private int members;
    @SerializedName("followerCount")
    @Expose
    private int followerCount;
    /**
     * Every flag from here down reads false when its key is missing, so an absent flag cannot be
     * told apart from a real false.
     */
    @SerializedName("isOwner")
    @Expose
    private boolean isOwner;
    @SerializedName("isManager")
    @Expose
    private boolean isManager;
    @SerializedName("isContentManager")
    @Expose
    private boolean isContentManager;
    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;
    @SerializedName("isInMandatorySubscription")
    @Expose
    private boolean isInMandatorySubscription;
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    @SerializedName("isFollower")
    @Expose
    private boolean isFollower;

    public String getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }

    public String getAccess() {
        return access;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getImg() {
        return img;
    }

    public ImgFile getImgFile() {
        return imgFile;
    }

    public Category getCategory() {
        return category;
    }

    public int getMembers() {
        return members;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public boolean getIsContentManager() {
        return isContentManager;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public boolean getIsFollower() {
        return isFollower;
    }
}
