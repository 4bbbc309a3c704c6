/*
 * Gson model of the result part of a notification response: the new and total counts, one page of
 * NotificationBaseModel items, a view-all link and an integer next-page token. Fields are plain
 * values, filled by Gson or by the setters.
 */
package com.oblalin.aurora.sfcore.notification.model;

import com.oblalin.aurora.sfcore.Model.Notifications.NewCounts;
import com.oblalin.aurora.sfcore.Model.Notifications.TotalCounts;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("newCounts")
    private NewCounts newCounts;
    @Expose
    @SerializedName("totalCounts")
    private TotalCounts totalCounts;
    @Expose
    @SerializedName("listOfItems")
    private List<NotificationBaseModel> listOfItems = null;

    @Expose
    @SerializedName("viewAllLink")
    private String viewAllLink;

    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;

    public List<NotificationBaseModel> getListOfItems() {
        // Returns the stored list itself, so changes to it made by the caller show up in this
        // object.
        return listOfItems;
    }

    public NewCounts getNewCounts() {
        return newCounts;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public TotalCounts getTotalCounts() {
        return totalCounts;
    }

    public String getViewAllLink() {
        return viewAllLink;
    }

    public void setListOfItems(List<NotificationBaseModel> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNewCounts(NewCounts newCounts) {
        this.newCounts = newCounts;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotalCounts(TotalCounts totalCounts) {
        this.totalCounts = totalCounts;
    }

    public void setViewAllLink(String viewAllLink) {
        this.viewAllLink = viewAllLink;
    }
}
