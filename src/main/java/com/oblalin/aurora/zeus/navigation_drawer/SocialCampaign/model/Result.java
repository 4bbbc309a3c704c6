/*
 * Gson-mapped page of campaign results, holding a list of Campaign items and an int token for the
 * next page, which Gson fills through the SerializedName keys.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * Starts as null and stays null when the JSON has no listOfItems key, so check it before
     * iterating.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<Campaign> listOfItems = null;
    /**
     * This is a primitive int, so a missing key leaves it at 0.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<Campaign> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<Campaign> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
