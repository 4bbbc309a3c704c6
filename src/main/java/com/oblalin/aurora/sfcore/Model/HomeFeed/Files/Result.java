package com.oblalin.aurora.sfcore.Model.HomeFeed.Files;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of files with the token of the next page (kept as text; empty or missing when
 * there is none).
 */
public class Result {

    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken_string;
    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems;
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    public String getNextPageToken_string() {
        return nextPageToken_string;
    }

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
