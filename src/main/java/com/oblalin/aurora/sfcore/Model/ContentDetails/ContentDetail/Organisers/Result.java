/*
 * Carries a page of ListOfItem entries and an int nextPageToken, each bound by Gson to the key in
 * its SerializedName annotation.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Organisers;

import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems = null;
    /**
     * A primitive int, so when the key is missing this reads as 0 rather than null.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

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
