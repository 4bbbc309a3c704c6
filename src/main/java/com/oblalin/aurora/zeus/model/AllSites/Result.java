/*
 * Wraps the request timestamp and the list of site entries found under AllSites.result.
 */
package com.oblalin.aurora.zeus.model.AllSites;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("requestTimeStamp")
    private String requestTimeStamp;
    /**
     * Mapped from the JSON key result, not listOfItems, so in the full response the list sits at
     * result.result; it stays null when that key is absent.
     */
    @Expose
    @SerializedName("result")
    private List<AllSitesResult> listOfItems = null;

    public List<AllSitesResult> getListOfItems() {
        return listOfItems;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setListOfItems(List<AllSitesResult> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }
}
