package com.oblalin.aurora.sfcore.Model.AllPeople;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The people list of AllPeople, in the shape sfcore's People table stores, with the server time of
 * the request (kept for the next poll).
 */
public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<People> listOfItems = null;
    @Expose
    @SerializedName("requestTimeStamp")
    private String requestTimeStamp;

    public List<People> getListOfItems() {
        return listOfItems;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setListOfItems(List<People> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }
}
