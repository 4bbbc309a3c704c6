package com.oblalin.aurora.sfcore.notification.model;

import com.oblalin.aurora.sfcore.Model.Notifications.NewCounts;
import com.oblalin.aurora.sfcore.Model.Notifications.TotalCounts;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One page of notifications, with counts and paging data.
 */
public class Result {
    @a_2
    @c_2("newCounts")
    private NewCounts newCounts;
    @a_2
    @c_2("totalCounts")
    private TotalCounts totalCounts;
    @a_2
    @c_2("listOfItems")
    private List<NotificationBaseModel> listOfItems = null;

    @a_2
    @c_2("viewAllLink")
    private String viewAllLink;

    /**
     * Unlike the String token in APISuccessResponse, this is an int. It reads 0 until a value is
     * assigned, so an absent value and 0 look the same.
     */
    @a_2
    @c_2("nextPageToken")
    private int nextPageToken;

    public List<NotificationBaseModel> getListOfItems() {
        return listOfItems;
    }

    public NewCounts getNewCounts() {
        return newCounts;
    }

    /**
     * Returns 0 until a value is set.
     */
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
