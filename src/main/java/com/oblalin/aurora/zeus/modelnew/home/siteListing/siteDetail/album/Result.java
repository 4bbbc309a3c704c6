/*
 * Carries one page of album items from the response: listOfItems holds Latest entries and
 * nextPageToken is an integer paging cursor, both filled by Gson from their keys.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album;

import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("listOfItems")
    @Expose
    private List<Latest> listOfItems = null;
    /**
     * A primitive int, so a missing or null key leaves it at 0 and cannot be told apart from a 0
     * the response actually sent.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<Latest> getListOfItems() {
        return listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setListOfItems(List<Latest> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
