/*
 * Holds the result block of a file search: a list of ListOfItem entries and a string page token,
 * filled by Gson from JSON.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<ListOfItem> listOfItems = null;
    @Expose
    @SerializedName("nextPageToken")
    private String nextPageToken;

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public String getNextPageTokenString() {
        return nextPageToken;
    }

    /**
     * Always returns -1 whatever token was stored; the stored string is read only through
     * getNextPageTokenString.
     */
    public int getNextPageToken() {
        return -1;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }


}
