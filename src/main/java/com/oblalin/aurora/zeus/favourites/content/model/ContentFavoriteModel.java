/*
 * Gson model for one page of favourite content. The listOfItems array fills contents and
 * nextPageToken fills an int token, and both have plain getters and setters.
 */
package com.oblalin.aurora.zeus.favourites.content.model;

import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentFavoriteModel {
    @Expose
    @SerializedName("listOfItems")
    private List<Latest> contents = null;
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;

    public List<Latest> getContents() {
        return contents;
    }

    public void setContents(List<Latest> contents) {
        this.contents = contents;
    }

    public int getNextPageToken() { return nextPageToken; }

    public void setNextPageTokenFile(int nextPageToken) { this.nextPageToken = nextPageToken; }
}
