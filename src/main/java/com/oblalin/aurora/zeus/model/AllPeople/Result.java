package com.oblalin.aurora.zeus.model.AllPeople;

import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People;

import java.util.List;

import k7.a_2;
import k7.c_2;

public class Result {

    /**
     * Holds People rows, and its c_2 value is "listOfItems", while the contents Result uses
     * "result" for its list.
     */
    @a_2
    @c_2("listOfItems")
    private List<People> listOfItems = null;
    @a_2
    @c_2("requestTimeStamp")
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
