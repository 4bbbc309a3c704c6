package com.oblalin.aurora.sfcore.Model.AllSites;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * listOfItems starts null, so its getter returns null until it is set. The setter keeps the given
 * list itself, not a copy.
 */
public class Result {

    @a_2
    @c_2("result")
    private List<AllSitesResult> listOfItems = null;

    public List<AllSitesResult> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<AllSitesResult> listOfItems) {
        this.listOfItems = listOfItems;
    }

    @a_2
    @c_2("requestTimeStamp")
    private String requestTimeStamp;


    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

}
