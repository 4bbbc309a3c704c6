/*
 * Holds one page of blog-post items as plain strings, plus the token for the following page.
 */
package com.oblalin.aurora.sfcore.Model.Profile.BlogPost;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<String> listOfItems = null;
    /**
     * Boxed Integer, so an absent or null token reads as null rather than 0.
     */
    @Expose
    @SerializedName("nextPageToken")
    private Integer nextPageToken;

    public List<String> getListOfItems() {
        return listOfItems;
    }

    public Integer getNextPageToken() {
        return nextPageToken;
    }

    public void setListOfItems(List<String> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(Integer nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
