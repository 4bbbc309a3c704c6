/*
 * Holds one page of people-listing entries and the next page token, both filled by Gson. A missing
 * listOfItems key leaves the list null, not empty, and a missing nextPageToken reads as 0.
 */
package com.oblalin.aurora.zeus.modelnew.home.peopleListing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<ListOfItem> listOfItems = null;
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
