package com.oblalin.aurora.zeus.model.feed;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the zeus feed: the items, the offset of the next page, the total, and the sort and
 * type of the listing (a search reply wraps each item, see ListOfItem.getItem).
 */
public class Result {

    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems = null;
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("sortBy")
    @Expose
    private String sortBy = "";
    @SerializedName("type")
    @Expose
    private String type = "";

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
