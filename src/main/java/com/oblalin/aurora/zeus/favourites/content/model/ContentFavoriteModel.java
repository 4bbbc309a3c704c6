package com.oblalin.aurora.zeus.favourites.content.model;

import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * contents stays null until set, so callers must allow a null list.
 */
public class ContentFavoriteModel {
    @a_2
    @c_2("listOfItems")
    private List<Latest> contents = null;
    @a_2
    @c_2("nextPageToken")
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
