/*
 * Gson reads this from the people lookup's result object; listOfItems stays null, not empty, when
 * the reply omits it.
 */
package com.oblalin.aurora.zeus.model.feed.reply.mention;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The people found by an @-mention lookup.
 */
public class Result {

    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems;

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }
}
