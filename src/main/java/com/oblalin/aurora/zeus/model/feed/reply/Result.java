/*
 * Holds one page of entries for LoadMoreReplies: the items list, a total, recent comments and a
 * next page token, all filled by Gson.
 */
package com.oblalin.aurora.zeus.model.feed.reply;

import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Uses the ListOfItem in the feed package, written in full because an unqualified name here
     * would resolve to this package's own ListOfItem.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<com.oblalin.aurora.zeus.model.feed.ListOfItem> listOfItems = null;
    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("listOfRecentComments")
    private List<ListOfRecentComment> listOfRecentComments = null;
    /**
     * Primitive int, so an absent key leaves 0, while total, an Integer, becomes null in the same
     * case.
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;

    public List<com.oblalin.aurora.zeus.model.feed.ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public List<ListOfRecentComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public Integer getTotal() {
        return total;
    }

    public void setListOfItems(List<com.oblalin.aurora.zeus.model.feed.ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setListOfRecentComments(List<ListOfRecentComment> listOfRecentComments) {
        this.listOfRecentComments = listOfRecentComments;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
