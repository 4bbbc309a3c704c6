package com.oblalin.aurora.sfcore.Model.Profile.BlogPost;

import java.util.List;

import k7.a_2;
import k7.c_2;

public class Result {

    @a_2
    @c_2("listOfItems")
    private List<String> listOfItems = null;
    /**
     * Boxed Integer, so an absent token can stay null instead of reading as 0.
     */
    @a_2
    @c_2("nextPageToken")
    private Integer nextPageToken;

    public List<String> getListOfItems() {
        return listOfItems;
    }

    public Integer getNextPageToken() {
        return nextPageToken;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getListOfItems.
     */
    public void setListOfItems(List<String> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(Integer nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
