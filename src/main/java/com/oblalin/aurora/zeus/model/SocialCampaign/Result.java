package com.oblalin.aurora.zeus.model.SocialCampaign;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Page of campaigns. listOfItems stays null until set, and nextPageToken reads 0 when never set,
 * since an int cannot be null.
 */
public class Result {
    @a_2
    @c_2("listOfItems")
    private List<Campaign> listOfItems = null;
    @a_2
    @c_2("nextPageToken")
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
