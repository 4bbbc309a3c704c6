/*
 * Wraps found content items as strings, typed as ArrayList so Gson builds that concrete list type.
 */
package com.oblalin.aurora.sfcore.Model.Search.Content;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Null, not empty, when the response has no "listOfItems" key.
     */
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
