/*
 * Holds one page of recent comments from a response: the comment list, an item list, a total and
 * the token for the next page. Gson maps each field from its @SerializedName key.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentComments {

    @SerializedName("listOfRecentComments")
    @Expose
    private List<ListOfRecentComment> listOfRecentComments = null;
    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems = null;
    /**
     * The annotations above the blank line still apply to nextPageToken.
     */
    @SerializedName("nextPageToken")
    @Expose

    private String nextPageToken;
    @SerializedName("total")
    @Expose
    private int total = 0;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public List<ListOfRecentComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public void setListOfRecentComments(List<ListOfRecentComment> listOfRecentComments) {
        // Copies the given list into a new ArrayList, so later changes to the caller's list are
        // not seen here and adds go to a mutable list. A null argument throws
        // NullPointerException.
        this.listOfRecentComments = new ArrayList<ListOfRecentComment>(listOfRecentComments);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }



    /**
     * Needs listOfRecentComments to be non-null and to accept add, as it is after
     * setListOfRecentComments.
     */
    public void addListOfRecentComments(ListOfRecentComment listOfRecentComment){
        listOfRecentComments.add(listOfRecentComment);
    }
}
