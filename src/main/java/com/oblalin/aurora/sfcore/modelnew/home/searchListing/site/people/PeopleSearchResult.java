package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.people;

import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;

import java.util.ArrayList;

import k7.a_2;
import k7.c_2;

/**
 * Items start as null, not as an empty list. nextPageToken is a primitive int, so it reads 0 when
 * never set.
 */
public class PeopleSearchResult
{
    @c_2("listOfItems")
    @a_2
    private ArrayList<PeopleSearchListItem> listOfItems = null;

    @c_2("nextPageToken")
    @a_2
    private int nextPageToken;


    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up here.
     */
    public ArrayList<PeopleSearchListItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(ArrayList<PeopleSearchListItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
