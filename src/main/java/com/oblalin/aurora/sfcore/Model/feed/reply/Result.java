/*
 * Holds one page of replies as Gson reads it: a token for the next page, a total count and two
 * lists, one of ListOfItem and one of ListOfRecentComment. LoadMoreReplies carries it as its
 * result.
 */
package com.oblalin.aurora.sfcore.Model.feed.reply;

import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("nextPageToken")
    private String nextPageToken;
    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("listOfRecentComments")
    private List<ListOfRecentComment> listOfRecentComments = null;
    @Expose
    @SerializedName("listOfItems")
    private List<ListOfItem> listOfItems = null;

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public List<ListOfRecentComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public Integer getTotal() {
        return total;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setListOfRecentComments(List<ListOfRecentComment> listOfRecentComments) {
        this.listOfRecentComments = listOfRecentComments;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
