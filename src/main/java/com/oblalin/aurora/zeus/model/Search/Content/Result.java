/*
 * Holds the search items as a concrete ArrayList, which Gson can build directly; the field stays
 * null when the JSON lacks listOfItems.
 */
package com.oblalin.aurora.zeus.model.Search.Content;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private ArrayList<String> listOfItems = null;

    public ArrayList<String> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(ArrayList<String> listOfItems) {
        this.listOfItems = listOfItems;
    }

}
