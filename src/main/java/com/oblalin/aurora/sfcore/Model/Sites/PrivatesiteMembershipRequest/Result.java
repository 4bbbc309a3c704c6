package com.oblalin.aurora.sfcore.Model.Sites.PrivatesiteMembershipRequest;

import k7.a_2;
import k7.c_2;

/**
 * Flags are primitive boolean, so an unset flag reads as false. Their setters take Boolean and
 * throw NullPointerException on null through unboxing.
 */
public class Result {

    @c_2("category")
    @a_2
    private Category category;

    @c_2("chatterGroupId")
    @a_2
    private String chatterGroupId;

    @c_2("isAccessRequested")
    @a_2
    private boolean isAccessRequested;

    @c_2("isFeatured")
    @a_2
    private boolean isFeatured;

    @c_2("isManager")
    @a_2
    private boolean isManager;

    @c_2("isMember")
    @a_2
    private boolean isMember;

    @c_2("name")
    @a_2
    private String name;

    @c_2("siteId")
    @a_2
    private String siteId;

    public Category getCategory() {
        return category;
    }

    /**
     * Stored as given, so getCategory may return null.
     */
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
     * These accessors drop the is prefix, unlike the other flag accessors. The field itself is
     * still isFeatured.
     */
    public boolean getFeatured() {
        return isFeatured;
    }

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

    /**
     * name, siteId and chatterGroupId map null to an empty string. category keeps null.
     */
    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

}
