package com.oblalin.aurora.sfcore.Model.feed;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One page of feed results. sortBy and type default to empty strings; listOfItems, nextPageToken,
 * updatesToken, timeStamp and total stay null until set.
 */
public class Result {

    @c_2("listOfItems")
    @a_2
    private List<ListOfItem> listOfItems = null;
    @c_2("nextPageToken")
    @a_2
    private String nextPageToken;

    @c_2("updatesToken")
    @a_2
    private String updatesToken;
    @c_2("sortBy")
    @a_2
    private String sortBy = "";
    @c_2("timeStamp")
    @a_2
    private String timeStamp;
    @c_2("total")
    @a_2
    private Integer total;
    @c_2("type")
    @a_2
    private String type = "";



    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * An Integer, so a missing total comes back null, and unboxing it to an int throws
     * NullPointerException.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatesToken() {
        return updatesToken;
    }

    public void setUpdatesToken(String updatesToken) {
        this.updatesToken = updatesToken;
    }
}
