package com.oblalin.aurora.sfcore.Model.SocialCampaign;

import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One page of campaigns. listOfItems stays null until it is set.
 */
public class Result {

    @a_2
    @c_2("listOfItems")
    private List<Campaign> listOfItems = null;
    /**
     * Primitive int: it reads 0 when never set, so a missing token and a token of 0 look the same.
     */
    @a_2
    @c_2("nextPageToken")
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
