/*
 * Carries one batch of items, reusing the content-listing Latest type, together with the integer
 * nextPageToken sent alongside them.
 */
package com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album;

import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Remains null when the key is absent, so callers need a null check before iterating.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<Latest> listOfItems = null;
    /**
     * As a primitive int this reads 0 both when the key is missing and when 0 is sent, so the two
     * cases cannot be told apart.
     */
    @Expose
    @SerializedName("nextPageToken")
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
