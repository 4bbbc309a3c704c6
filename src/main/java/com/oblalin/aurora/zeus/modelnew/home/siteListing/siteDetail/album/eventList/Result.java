package com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Events come in three lists (this week, this month and later), each with its own token field.
 * There is also a flat listOfItems with nextPageToken, so paging one list does not move the tokens
 * of the others.
 */
public class Result {

    /**
     * Each list stays null, not empty, until it is set. Check for null before iterating.
     */
    @c_2("listOfThisWeekEvents")
    @a_2
    private List<EventListResult> listOfThisWeekEvents = null;
    @c_2("listOfThisMonthEvents")
    @a_2
    private List<EventListResult> listOfThisMonthEvents = null;
    /**
     * Tokens are ints, so an unset token reads 0, the same as a token that was set to 0.
     */
    @c_2("nextPageTokenThisMonth")
    @a_2
    private int nextPageTokenThisMonth;
    @c_2("listOfLaterEvents")
    @a_2
    private List<EventListResult> listOfLaterEvents = null;
    @c_2("nextPageTokenLater")
    @a_2
    private int nextPageTokenLater;
    @c_2("nextPageTokenThisWeek")
    @a_2
    private int nextPageTokenThisWeek;
    @c_2("listOfItems")
    @a_2
    private List<EventListResult> listOfItems = null;
    @c_2("nextPageToken")
    @a_2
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
