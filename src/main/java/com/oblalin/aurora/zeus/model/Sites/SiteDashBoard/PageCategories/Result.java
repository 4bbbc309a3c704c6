package com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of a site's page categories; nextPageToken is the offset of the next page, 0 when
 * there is none.
 */
public class Result {

    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems;
    @SerializedName("nextPageToken")
    @Expose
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
