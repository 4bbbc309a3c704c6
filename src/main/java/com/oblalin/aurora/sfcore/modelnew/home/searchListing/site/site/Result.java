/*
 * Wraps one page of site search hits for Gson: a list of Latest entries and an int page token.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site;

import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<Latest> listOfItems = null;

    /**
     * A primitive int, so a missing token reads as 0 and not null.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;


    public List<Latest> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<Latest> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
