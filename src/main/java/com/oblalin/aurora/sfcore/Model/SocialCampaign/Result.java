/*
 * Holds one page of campaign results, the Campaign items plus an int token for the next page, and
 * serves as the nested result object of SocialCampaign.
 */
package com.oblalin.aurora.sfcore.Model.SocialCampaign;

import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<Campaign> listOfItems = null;
    /**
     * Primitive int, so a response without this key leaves 0.
     */
    @Expose
    @SerializedName("nextPageToken")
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
