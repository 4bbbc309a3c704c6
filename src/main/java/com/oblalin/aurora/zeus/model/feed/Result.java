package com.oblalin.aurora.zeus.model.feed;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the zeus feed: the items, the offset of the next page and the total (a search reply
 * wraps each item, see ListOfItem.getItem).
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
