package com.oblalin.aurora.zeus.model.Profile.BlogPost;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Both fields stay null until set; callers must null-check nextPageToken before unboxing it to
 * int.
 */
public class Result {

    @a_2
    @c_2("listOfItems")
    private List<String> listOfItems = null;
    @a_2
    @c_2("nextPageToken")
    private Integer nextPageToken;

    public List<String> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<String> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public Integer getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(Integer nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
