/*
 * Holds a list of Campaign items and an int page token read from a Gson-parsed reply.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("listOfItems")
    private List<Campaign> listOfItems = null;
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;

    public List<Campaign> getListOfItems() {
        return listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setListOfItems(List<Campaign> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
