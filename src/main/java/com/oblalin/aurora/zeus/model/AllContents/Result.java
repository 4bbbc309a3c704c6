/*
 * Middle layer of the content-list response, pairing the list of AllContentResult items with the
 * request timestamp the server sends back.
 */
package com.oblalin.aurora.zeus.model.AllContents;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    // The server sends the content list under the "result" key.
    @Expose
    @SerializedName("result")
    private List<AllContentResult> listOfItems = null;
    @Expose
    @SerializedName("requestTimeStamp")
    private String requestTimeStamp;

    public List<AllContentResult> getListOfItems() {
        return listOfItems;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    /**
     * Stores the given list reference as is; null is accepted and makes getListOfItems return
     * null.
     */
    public void setListOfItems(List<AllContentResult> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }
}
