/*
 * Gson-mapped page of recent comments: typed entries in listOfRecentComments, an untyped
 * listOfItems, the total count and a nextPageToken for fetching further entries. Fields are plain
 * and unchecked, and the list setters store the given reference as is.
 */
package com.oblalin.aurora.zeus.model.feed.addPost;

import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentComments {
    /**
     * Because the element type is Object, Gson fills this list with its generic types (maps,
     * lists, strings, doubles) rather than with model classes.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<Object> listOfItems;
    @Expose
    @SerializedName("listOfRecentComments")
    private List<ListOfRecentComment> listOfRecentComments;
    @Expose
    @SerializedName("nextPageToken")
    private String nextPageToken;
    @Expose
    @SerializedName("total")
    private Integer total;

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
     * Both lists start null, so a response without those keys leaves them null rather than empty;
     * callers must null-check before iterating.
     */
    public RecentComments() {
        this.listOfRecentComments = null;
        this.listOfItems = null;
    }
}
