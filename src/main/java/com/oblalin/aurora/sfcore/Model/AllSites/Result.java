/*
 * Wraps the list of site entries and a request timestamp inside the response's "result" object.
 */
package com.oblalin.aurora.sfcore.Model.AllSites;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Filled from the JSON key "result"; stays null, not empty, when that key is absent.
     */
    @Expose
    @SerializedName("result")
    private List<AllSitesResult> listOfItems = null;

    public List<AllSitesResult> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<AllSitesResult> listOfItems) {
        this.listOfItems = listOfItems;
    }

    @Expose
    @SerializedName("requestTimeStamp")
    private String requestTimeStamp;


    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

}
