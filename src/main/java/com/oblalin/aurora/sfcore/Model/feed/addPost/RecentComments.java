/*
 * Describes one page of recent comments as parsed by Gson: a typed comment list, an untyped item
 * list, a boxed total and a nextPageToken string. Every accessor is a plain read or write of its
 * field, with no defaults beyond null.
 */
package com.oblalin.aurora.sfcore.Model.feed.addPost;

import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentComments {

    /**
     * Both lists start as null and stay null when their key is absent from the JSON, so the
     * getters can return null rather than an empty list.
     */
    @Expose
    @SerializedName("listOfRecentComments")
    private List<ListOfRecentComment> listOfRecentComments = null;
    @Expose
    @SerializedName("nextPageToken")
    private String nextPageToken;
    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("listOfItems")
    private List<Object> listOfItems = null;

    public List<Object> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<Object> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public List<ListOfRecentComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public void setListOfRecentComments(List<ListOfRecentComment> listOfRecentComments) {
        this.listOfRecentComments = listOfRecentComments;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
