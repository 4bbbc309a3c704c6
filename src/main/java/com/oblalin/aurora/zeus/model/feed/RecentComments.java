package com.oblalin.aurora.zeus.model.feed;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The comments shown under a zeus feed item: the latest ones, the offset of the next older page
 * and the total count.
 */
public class RecentComments {

    @SerializedName("listOfRecentComments")
    @Expose
    private List<ListOfRecentComment> listOfRecentComments = null;
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;
    @SerializedName("total")
    @Expose
    private int total = 0;

    public List<ListOfRecentComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public void setListOfRecentComments(List<ListOfRecentComment> listOfRecentComments) {
        this.listOfRecentComments = listOfRecentComments;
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
