/*
 * Holds one page of events in two shapes: three lists bucketed into this week, this month and
 * later, and a flat listOfItems. Each list is matched by name with its own integer page token.
 * Gson fills whichever keys the response contains and leaves the rest at their defaults, so a
 * caller must check which lists are non-null before reading them.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * List fields start as null and stay null when the key is absent, rather than becoming empty
     * lists; a JSON null value also leaves them null.
     */
    @SerializedName("listOfThisWeekEvents")
    @Expose
    private List<EventListResult> listOfThisWeekEvents = null;
    @SerializedName("listOfThisMonthEvents")
    @Expose
    private List<EventListResult> listOfThisMonthEvents = null;
    /**
     * Nothing in the class links a token to its list, so pair nextPageTokenThisMonth with
     * listOfThisMonthEvents, nextPageTokenThisWeek with listOfThisWeekEvents and
     * nextPageTokenLater with listOfLaterEvents. A missing token reads as 0.
     */
    @SerializedName("nextPageTokenThisMonth")
    @Expose
    private int nextPageTokenThisMonth;
    @SerializedName("listOfLaterEvents")
    @Expose
    private List<EventListResult> listOfLaterEvents = null;
    @SerializedName("nextPageTokenLater")
    @Expose
    private int nextPageTokenLater;
    @SerializedName("nextPageTokenThisWeek")
    @Expose
    private int nextPageTokenThisWeek;
    @SerializedName("listOfItems")
    @Expose
    private List<EventListResult> listOfItems = null;
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<EventListResult> getListOfItems() {
        return listOfItems;
    }

    public List<EventListResult> getListOfLaterEvents() {
        return listOfLaterEvents;
    }

    public List<EventListResult> getListOfThisMonthEvents() {
        return listOfThisMonthEvents;
    }

    public List<EventListResult> getListOfThisWeekEvents() {
        return listOfThisWeekEvents;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }


    public int getNextPageTokenLater() {
        return nextPageTokenLater;
    }

    public int getNextPageTokenThisMonth() {
        return nextPageTokenThisMonth;
    }

    public int getNextPageTokenThisWeek() {
        return nextPageTokenThisWeek;
    }

    public void setListOfItems(List<EventListResult> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setListOfLaterEvents(List<EventListResult> listOfLaterEvents) {
        this.listOfLaterEvents = listOfLaterEvents;
    }

    public void setListOfThisMonthEvents(List<EventListResult> listOfThisMonthEvents) {
        this.listOfThisMonthEvents = listOfThisMonthEvents;
    }

    public void setListOfThisWeekEvents(List<EventListResult> listOfThisWeekEvents) {
        this.listOfThisWeekEvents = listOfThisWeekEvents;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setNextPageTokenLater(int nextPageTokenLater) {
        this.nextPageTokenLater = nextPageTokenLater;
    }

    public void setNextPageTokenThisMonth(int nextPageTokenThisMonth) {
        this.nextPageTokenThisMonth = nextPageTokenThisMonth;
    }

    public void setNextPageTokenThisWeek(int nextPageTokenThisWeek) {
        this.nextPageTokenThisWeek = nextPageTokenThisWeek;
    }
}
