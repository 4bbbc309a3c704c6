package com.oblalin.aurora.zeus.model.AllSites;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Wraps the site list and its request time. listOfItems starts null, so an unset list reads null,
 * not empty.
 */
public class Result {

    @a_2
    @c_2("requestTimeStamp")
    private String requestTimeStamp;
    @a_2
    @c_2("result")
    private List<AllSitesResult> listOfItems = null;

    public List<AllSitesResult> getListOfItems() {
        return listOfItems;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    /**
     * Keeps the caller's own list, so later changes to it show here.
     */
    public void setListOfItems(List<AllSitesResult> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }
}
