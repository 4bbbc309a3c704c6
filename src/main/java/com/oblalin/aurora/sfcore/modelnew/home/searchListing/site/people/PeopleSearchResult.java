/*
 * Carries one page of people search hits: the PeopleSearchListItem entries and an int page token,
 * both read by Gson from their named keys.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.people;

import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeopleSearchResult
{
    @SerializedName("listOfItems")
    @Expose
    private ArrayList<PeopleSearchListItem> listOfItems = null;

    /**
     * A primitive int, so a missing or null key leaves it at 0 rather than null, and an absent
     * token looks the same as a real 0.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;


    public ArrayList<PeopleSearchListItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(ArrayList<PeopleSearchListItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
