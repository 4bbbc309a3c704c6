package com.oblalin.aurora.sfcore.Model.feed;

import java.util.ArrayList;
import java.util.List;

import k7.a_2;
import k7.c_2;

public class RecentComments {

    @c_2("listOfRecentComments")
    @a_2
    private List<ListOfRecentComment> listOfRecentComments = null;
    @c_2("listOfItems")
    @a_2
    private List<ListOfItem> listOfItems = null;
    @c_2("nextPageToken")
    @a_2

    private String nextPageToken;
    @c_2("total")
    @a_2
    private int total = 0;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public List<ListOfRecentComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    /**
     * Stores a copy, so later changes to the caller's list do not show here; a null argument
     * throws NullPointerException.
     */
    public void setListOfRecentComments(List<ListOfRecentComment> listOfRecentComments) {
        this.listOfRecentComments = new ArrayList<ListOfRecentComment>(listOfRecentComments);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }



    /**
     * Requires the list to be set first, since it starts null. After setListOfRecentComments it is
     * an ArrayList copy, so adding works even if the caller passed an unmodifiable list.
     */
    public void addListOfRecentComments(ListOfRecentComment listOfRecentComment){
        listOfRecentComments.add(listOfRecentComment);
    }
}
