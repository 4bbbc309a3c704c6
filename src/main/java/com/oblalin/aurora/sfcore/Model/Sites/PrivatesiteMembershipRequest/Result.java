/*
 * Describes one site in a membership response: its identity, its category, and the current user's
 * flags for access requested, featured, manager and member. The flags are primitive booleans, so a
 * flag missing from the JSON reads as false.
 */
package com.oblalin.aurora.sfcore.Model.Sites.PrivatesiteMembershipRequest;

import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.Category;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("category")
    @Expose
    private Category category;

    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;

    @SerializedName("isAccessRequested")
    @Expose
    private boolean isAccessRequested;

    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;

    @SerializedName("isManager")
    @Expose
    private boolean isManager;

    @SerializedName("isMember")
    @Expose
    private boolean isMember;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("siteId")
    @Expose
    private String siteId;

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

    /**
     * Reads the isFeatured field, mapped from the JSON key isFeatured. Its getter and setter drop
     * the Is prefix that the other flags keep.
     */
    public boolean getFeatured() {
        return isFeatured;
    }

    /**
     * Each Boolean setter unboxes its argument, so passing null throws NullPointerException
     * instead of storing false.
     */
    public void setFeatured(Boolean featured) {
        isFeatured = featured;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public void setIsAccessRequested(Boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(Boolean isManager) {
        this.isManager = isManager;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(Boolean isMember) {
        this.isMember = isMember;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Null becomes an empty string here, as it does for name and chatterGroupId; values parsed by
     * Gson skip this step.
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

}
