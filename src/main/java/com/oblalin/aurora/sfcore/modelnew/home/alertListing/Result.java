package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The alert list's result: the alerts, null when the key is absent.
 */
public class Result {

    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems = null;

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }
}
