/*
 * Carries one page of a listing as plain strings plus an Integer nextPageToken; both stay null
 * when the JSON omits them, since Gson leaves unmatched fields at their defaults.
 */
package com.oblalin.aurora.zeus.model.Profile.BlogPost;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<String> listOfItems = null;
    @Expose
    @SerializedName("nextPageToken")
    private Integer nextPageToken;

    public List<String> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<String> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public Integer getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(Integer nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
