/*
 * Holds one page of feed items with paging and refresh data. Gson maps each field from the JSON
 * key in its @SerializedName. Callers read the item list, next-page token, updates token, sort
 * order, timestamp, total and type through getters, and the setters replace them with no checks.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Stays null when the response has no listOfItems, so callers should check before iterating.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems = null;
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;

    @SerializedName("updatesToken")
    @Expose
    private String updatesToken;
    /**
     * sortBy and type start as empty strings. Gson keeps those defaults when the keys are absent,
     * because the class has an implicit no-arg constructor, so a missing key leaves them non-null.
     */
    @SerializedName("sortBy")
    @Expose
    private String sortBy = "";
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    /**
     * Boxed Integer, so it is null when the JSON lacks total, and unboxing it then throws.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("type")
    @Expose
    private String type = "";



    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatesToken() {
        return updatesToken;
    }

    public void setUpdatesToken(String updatesToken) {
        this.updatesToken = updatesToken;
    }
}
