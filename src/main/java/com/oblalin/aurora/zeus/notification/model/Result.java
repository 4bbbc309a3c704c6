/*
 * Carries the payload of a notification reply: three count groups, a page token, the list of
 * notification items and a view-all link, each mapped by Gson from the JSON key of the same name.
 * The count types come from two different model packages.
 */
package com.oblalin.aurora.zeus.notification.model;

import com.oblalin.aurora.zeus.model.Notifications.Counts;
import com.oblalin.aurora.sfcore.Model.Notifications.NewCounts;
import com.oblalin.aurora.sfcore.Model.Notifications.TotalCounts;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("totalCounts")
    private TotalCounts totalCounts;
    @Expose
    @SerializedName("newCounts")
    private NewCounts newCounts;
    @Expose
    @SerializedName("counts")
    private Counts counts;
    /**
     * An int, so a reply without this key leaves it at 0, and callers cannot tell an absent token
     * from a real 0.
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;
    /**
     * Starts as null and stays null when the reply lacks the key, so getListOfItems can return
     * null rather than an empty list.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<NotificationBaseModel> listOfItems = null;
    @Expose
    @SerializedName("viewAllLink")
    private String viewAllLink;


    public Counts getCounts() {
        return counts;
    }

    public List<NotificationBaseModel> getListOfItems() {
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

    public void setCounts(Counts counts) {
        this.counts = counts;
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
