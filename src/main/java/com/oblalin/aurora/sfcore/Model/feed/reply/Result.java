package com.oblalin.aurora.sfcore.Model.feed.reply;

import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One page of replies. Both lists start null rather than empty, so check them before iterating.
 */
public class Result {

    @a_2
    @c_2("nextPageToken")
    private String nextPageToken;
    /**
     * Boxed Integer that may be null, so check it before unboxing. Its value is not compared with
     * the list sizes here.
     */
    @a_2
    @c_2("total")
    private Integer total;
    @a_2
    @c_2("listOfRecentComments")
    private List<ListOfRecentComment> listOfRecentComments = null;
    @a_2
    @c_2("listOfItems")
    private List<ListOfItem> listOfItems = null;

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public List<ListOfRecentComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public Integer getTotal() {
        return total;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setListOfRecentComments(List<ListOfRecentComment> listOfRecentComments) {
        this.listOfRecentComments = listOfRecentComments;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
