/*
 * Holds the body of a content-listing response. It has two lists of Latest items, two page tokens,
 * a total record count, and the category or site the listing belongs to. Gson maps each field from
 * its SerializedName key. Three of those keys differ from the Java field names, so the JSON
 * contract is set by the annotation strings and not by the getters. Numbers and flags are
 * primitives, so absent keys read as 0 or false, while absent lists and objects read as null.
 */
package com.oblalin.aurora.zeus.modelnew.home.contentListing;

import com.oblalin.aurora.zeus.model.Activity.Category;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;
    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;
    /**
     * The SerializedName string is "listOfItems", not the field name. Renaming the field leaves that string
     * unchanged.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<Latest> listOfItem;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A primitive int, so a missing key reads as 0, the same as an explicit 0. Nothing in this
     * class ties this token or nextPageTokenAll to either list.
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;
    @Expose
    @SerializedName("nextPageTokenAll")
    private int nextPageTokenAll;
    @Expose
    @SerializedName("siteDetail")
    private SiteResultData siteDetail;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    /**
     * The SerializedName string "totalRecords" differs from the field name. The same holds for
     * "listOfAllItems" below.
     */
    @Expose
    @SerializedName("totalRecords")
    private int totalRecordsPublishedContent;
    /**
     * The explicit null is the same as the default. Gson replaces it only when "listOfAllItems" is
     * present, so getAllItemList returns null for payloads without that key.
     */
    @Expose
    @SerializedName("listOfAllItems")
    private List<Latest> allItemList = null;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every later reader of this Result.
     */
    public List<Latest> getAllItemList() {
        return allItemList;
    }

    public Category getCategory() {
        return category;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    /**
     * Returns the list built from "listOfItems", or null if that key was absent. An empty JSON
     * array gives an empty list, not null.
     */
    public List<Latest> getListOfItem() {
        return listOfItem;
    }

    public String getName() {
        return name;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public int getNextPageTokenAll(){
        return nextPageTokenAll;
    }

    public SiteResultData getSiteDetail() {
        return siteDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * The value comes from the "totalRecords" key, and a missing key reads as 0.
     */
    public int getTotalRecordsPublishedContent() {
        return totalRecordsPublishedContent;
    }

    public void setAllItemList(List<Latest> allItemList) {
        this.allItemList = allItemList;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getListOfItem.
     */
    public void setListOfItem(List<Latest> listOfItem) {
        this.listOfItem = listOfItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setNextPageTokenAll(int nextPageTokenAll){
        this.nextPageTokenAll = nextPageTokenAll;
    }

    public void setSiteDetail(SiteResultData siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Only stores the number, and it is not checked against the size of either item list.
     */
    public void setTotalRecordsPublishedContent(int totalRecordsPublishedContent) {
        this.totalRecordsPublishedContent = totalRecordsPublishedContent;
    }
}
