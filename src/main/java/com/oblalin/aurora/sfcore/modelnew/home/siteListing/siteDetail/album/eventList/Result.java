/*
 * Splits events into three buckets, later, this month and this week, each a list of
 * EventListResult with its own integer token. Each bucket is carried and read independently, so a
 * caller working with one bucket uses that bucket's matching token and ignores the other two.
 */
package com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Each list stays null when its key is absent, so every bucket needs its own null check.
     */
    @Expose
    @SerializedName("listOfLaterEvents")
    private List<EventListResult> listOfLaterEvents = null;
    @Expose
    @SerializedName("listOfThisMonthEvents")
    private List<EventListResult> listOfThisMonthEvents = null;
    @Expose
    @SerializedName("listOfThisWeekEvents")
    private List<EventListResult> listOfThisWeekEvents = null;

    /**
     * The three tokens are primitive ints and read 0 when their key is missing, with no way to
     * tell that from an explicit 0.
     */
    @Expose
    @SerializedName("nextPageTokenLater")
    private int nextPageTokenLater;

    @Expose
    @SerializedName("nextPageTokenThisMonth")
    private int nextPageTokenThisMonth;

    @Expose
    @SerializedName("nextPageTokenThisWeek")
    private int nextPageTokenThisWeek;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * by every other holder of this Result.
     */
    public List<EventListResult> getListOfLaterEvents() {
        return listOfLaterEvents;
    }

    public void setListOfLaterEvents(List<EventListResult> listOfLaterEvents) {
        this.listOfLaterEvents = listOfLaterEvents;
    }

    public List<EventListResult> getListOfThisMonthEvents() {
        return listOfThisMonthEvents;
    }

    public void setListOfThisMonthEvents(List<EventListResult> listOfThisMonthEvents) {
        this.listOfThisMonthEvents = listOfThisMonthEvents;
    }

    public List<EventListResult> getListOfThisWeekEvents() {
        return listOfThisWeekEvents;
    }

    public void setListOfThisWeekEvents(List<EventListResult> listOfThisWeekEvents) {
        this.listOfThisWeekEvents = listOfThisWeekEvents;
    }

    public int getNextPageTokenLater() {
        return nextPageTokenLater;
    }

    public void setNextPageTokenLater(int nextPageTokenLater) {
        this.nextPageTokenLater = nextPageTokenLater;
    }

    public int getNextPageTokenThisMonth() {
        return nextPageTokenThisMonth;
    }

    public void setNextPageTokenThisMonth(int nextPageTokenThisMonth) {
        this.nextPageTokenThisMonth = nextPageTokenThisMonth;
    }

    public int getNextPageTokenThisWeek() {
        return nextPageTokenThisWeek;
    }

    public void setNextPageTokenThisWeek(int nextPageTokenThisWeek) {
        this.nextPageTokenThisWeek = nextPageTokenThisWeek;
    }

}
