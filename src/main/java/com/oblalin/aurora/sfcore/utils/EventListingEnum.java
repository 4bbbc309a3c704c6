package com.oblalin.aurora.sfcore.utils;

/**
 * The three tabs of an events listing: events of this week, of next week, and later ones.
 */
public enum EventListingEnum {
    THISWEEK,
    NEXTWEEK,
    LATER
}
