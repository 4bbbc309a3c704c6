package com.oblalin.aurora.zeus.model.AllPeople;

import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Holds People rows, and its SerializedName value is "listOfItems", while the contents Result uses
     * "result" for its list.
     */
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
