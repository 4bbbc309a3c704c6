/*
 * Carries one page of people-search results: the list of people entries and an integer token for
 * the next page.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.people;

import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;
    @Expose
    @SerializedName("listOfItems")
    private List<ListOfItem> listOfItems = null;

    public Result() {
    }

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
