/*
 * One page of content search results: the items as Latest objects and an int token for the next
 * page, both filled in by Gson.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content;

import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<Latest> listOfItems = null;
    /**
     * Held as a primitive, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("nextPageToken")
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
