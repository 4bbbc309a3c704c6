/*
 * Carries the payload of an Organisers response: a list of ListOfItem entries and an int page
 * token, each with a plain getter and setter.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Organisers;

import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<ListOfItem> listOfItems = null;
    /**
     * Being a primitive int, this stays 0 when the key is missing or the JSON value is null.
     */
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
