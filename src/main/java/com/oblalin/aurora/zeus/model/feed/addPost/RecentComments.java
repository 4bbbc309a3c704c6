package com.oblalin.aurora.zeus.model.feed.addPost;

import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Page of recent comments with a continuation token and a total count.
 */
public class RecentComments {
    @a_2
    @c_2("listOfItems")
    private List<Object> listOfItems;
    @a_2
    @c_2("listOfRecentComments")
    private List<ListOfRecentComment> listOfRecentComments;
    @a_2
    @c_2("nextPageToken")
    private String nextPageToken;
    @a_2
    @c_2("total")
    private Integer total;

    /**
     * Elements are typed Object, so callers must check and cast each one.
     */
    public List<Object> getListOfItems() {
        return this.listOfItems;
    }

    public List<ListOfRecentComment> getListOfRecentComments() {
        return this.listOfRecentComments;
    }

    public String getNextPageToken() {
        return this.nextPageToken;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setListOfItems(List<Object> list) {
        this.listOfItems = list;
    }

    public void setListOfRecentComments(List<ListOfRecentComment> list) {
        this.listOfRecentComments = list;
    }

    public void setNextPageToken(String str) {
        this.nextPageToken = str;
    }

    public void setTotal(Integer num) {
        this.total = num;
    }

    /**
     * Both lists start null, not empty. Check for null before iterating.
     */
    public RecentComments() {
        this.listOfRecentComments = null;
        this.listOfItems = null;
    }
}
