/*
 * Carries the payload of a content listing response: site id, name, detail and category, a total
 * record count, several lists of Latest items (popular, latest, read, unread, items, all), a page
 * token for each list, and site-level Boolean flags. Gson fills it from the SerializedName keys,
 * several of which differ from the field names, such as listOfReadItems into readItemList and
 * nextPageToken into blogNextPageToken. Each accessor passes its field through unchanged except
 * getBlogNextPageTokenInt, which turns the string token into an int.
 */
package com.oblalin.aurora.sfcore.modelnew.home.contentListing;

import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.Category;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("siteId")
    private String siteId;

    @Expose
    @SerializedName("siteDetail")
    private SiteResultData siteDetail;

    /**
     * The field name differs from its SerializedName value "totalRecords". The accessors follow the field
     * name.
     */
    @Expose
    @SerializedName("totalRecords")
    private int totalRecordsPublishedContent;

    /**
     * Each list starts null and stays null when its key is absent from the response, so callers
     * must null-check before iterating; an empty JSON array yields an empty list instead.
     */
    @Expose
    @SerializedName("popular")
    private List<Latest> popular = null;

    @Expose
    @SerializedName("latest")
    private List<Latest> latest = null;

    @Expose
    @SerializedName("listOfReadItems")
    private List<Latest> readItemList = null;

    @Expose
    @SerializedName("listOfUnreadItems")
    private List<Latest> unreadItemList = null;

    @Expose
    @SerializedName("listOfItems")
    private List<Latest> listOfItem = null;

    @Expose
    @SerializedName("listOfAllItems")
    private List<Latest> allItemList = null;

    @Expose
    @SerializedName("category")
    private Category category;

    /**
     * The general page token is kept as a String, while the per-list tokens below are ints;
     * getBlogNextPageTokenInt bridges the two.
     */
    @Expose
    @SerializedName("nextPageToken")
    private String blogNextPageToken;
    /**
     * Returns 0 when MyUtility.isValidString rejects the token, including when it was never set;
     * otherwise Integer.parseInt converts it. Example: "20" gives 20. A token that the utility
     * accepts but that is not a plain decimal int, such as "abc" or a value above 2147483647,
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getBlogNextPageTokenInt() {
        if (MyUtility.isValidString(blogNextPageToken)){
            return Integer.parseInt(blogNextPageToken);
        }else {
            return 0;
        }
    }

    /**
     * These int tokens read as 0 when their keys are absent, the same value
     * getBlogNextPageTokenInt returns for an unusable string token.
     */
    @Expose
    @SerializedName("nextPageTokenAll")
    private int nextPageTokenAll;

    @Expose
    @SerializedName("nextPageTokenLatest")
    private int nextPageTokenLatest;

    @Expose
    @SerializedName("nextPageTokenPopular")
    private int nextPageTokenPopular;

    @Expose
    @SerializedName("nextPageTokenRead")
    private int nextPageTokenRead;

    @Expose
    @SerializedName("nextPageTokenUnread")
    private int nextPageTokenUnread;

    /**
     * Boxed Booleans keep three states: true, false, or null when the key is absent. Unboxing a
     * null getter result in a condition such as if (getIsFeatured()) throws NullPointerException.
     */
    @Expose
    @SerializedName("isFeatured")
    private Boolean isFeatured;

    @Expose
    @SerializedName("isMandatory")
    private Boolean isMandatory;

    @Expose
    @SerializedName("isInMandatorySubscription")
    private Boolean isInMandatorySubscription;

    @Expose
    @SerializedName("isAccessRequested")
    private Boolean isAccessRequested;

    public List<Latest> getAllItemList() {
        return allItemList;
    }

    public String getBlogNextPageToken() {
        return blogNextPageToken;
    }

    public Category getCategory() {
        return category;
    }

    public Boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public Boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public List<Latest> getLatest() {
        return latest;
    }

    public List<Latest> getListOfItem() {
        return listOfItem;
    }

    public String getName() {
        return name;
    }

    public int getNextPageTokenAll() {
        return nextPageTokenAll;
    }

    public int getNextPageTokenLatest() {
        return nextPageTokenLatest;
    }

    public int getNextPageTokenPopular() {
        return nextPageTokenPopular;
    }

    public int getNextPageTokenRead() {
        return nextPageTokenRead;
    }

    public int getNextPageTokenUnread() {
        return nextPageTokenUnread;
    }

    public List<Latest> getPopular() {
        return popular;
    }

    public List<Latest> getReadItemList() {
        return readItemList;
    }

    public SiteResultData getSiteDetail() {
        return siteDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Holds the value from the "totalRecords" key; it is 0 when that key is absent.
     */
    public int getTotalRecordsPublishedContent() {
        return totalRecordsPublishedContent;
    }

    public List<Latest> getUnreadItemList() {
        return unreadItemList;
    }

    public void setAllItemList(List<Latest> allItemList) {
        this.allItemList = allItemList;
    }

    public void setBlogNextPageToken(String blogNextPageToken) {
        this.blogNextPageToken = blogNextPageToken;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setIsAccessRequested(Boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsInMandatorySubscription(Boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setLatest(List<Latest> latest) {
        this.latest = latest;
    }

    public void setListOfItem(List<Latest> listOfItem) {
        this.listOfItem = listOfItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPageTokenAll(int nextPageTokenAll) {
        this.nextPageTokenAll = nextPageTokenAll;
    }

    public void setNextPageTokenLatest(int nextPageTokenLatest) {
        this.nextPageTokenLatest = nextPageTokenLatest;
    }

    public void setNextPageTokenPopular(int nextPageTokenPopular) {
        this.nextPageTokenPopular = nextPageTokenPopular;
    }

    public void setNextPageTokenRead(int nextPageTokenRead) {
        this.nextPageTokenRead = nextPageTokenRead;
    }

    public void setNextPageTokenUnread(int nextPageTokenUnread) {
        this.nextPageTokenUnread = nextPageTokenUnread;
    }

    public void setPopular(List<Latest> popular) {
        this.popular = popular;
    }

    public void setReadItemList(List<Latest> readItemList) {
        this.readItemList = readItemList;
    }

    public void setSiteDetail(SiteResultData siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Writes the same field that Gson fills from "totalRecords", despite the longer name.
     */
    public void setTotalRecordsPublishedContent(int totalRecordsPublishedContent) {
        this.totalRecordsPublishedContent = totalRecordsPublishedContent;
    }

    public void setUnreadItemList(List<Latest> unreadItemList) {
        this.unreadItemList = unreadItemList;
    }


}
