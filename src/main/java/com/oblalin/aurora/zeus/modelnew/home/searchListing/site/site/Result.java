/*
 * Holds one page of site search results: the list of site entries, a next-page token and the total
 * number of matching records.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site;

import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;
    /**
     * The field name differs in case from the JSON key totalRecords, so the SerializedName value,
     * not the field name, must stay in step with the response.
     */
    @Expose
    @SerializedName("totalRecords")
    private int totalrecords;
    @Expose
    @SerializedName("listOfItems")
    private List<Latest> listOfItems = null;

    public Result() {
    }

    public List<Latest> getListOfItems() {
        return listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public int getTotalrecords() {
        return totalrecords;
    }

    public void setListOfItems(List<Latest> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotalrecords(int totalrecords) {
        this.totalrecords = totalrecords;
    }
}
