package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Plain holder with getters and setters. listOfItems starts as null, so callers must handle a null
 * list as well as an empty one.
 */
public class Result {
    @c_2("listOfItems")
    @a_2
    private List<Campaign> listOfItems = null;
    /**
     * An int, so an absent or unset token reads as 0, never null.
     */
    @c_2("nextPageToken")
    @a_2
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
