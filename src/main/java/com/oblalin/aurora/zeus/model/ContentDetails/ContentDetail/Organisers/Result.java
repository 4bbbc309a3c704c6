package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Organisers;

import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;

import java.util.List;

import k7.a_2;
import k7.c_2;

public class Result {

    @a_2
    @c_2("listOfItems")
    private List<ListOfItem> listOfItems = null;
    @a_2
    @c_2("nextPageToken")
    private int nextPageToken;

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
