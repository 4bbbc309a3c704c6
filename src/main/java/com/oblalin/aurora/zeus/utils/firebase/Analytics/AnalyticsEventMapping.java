/*
 * Holds the fixed set of poll analytics events as enum constants.
 */
package com.oblalin.aurora.zeus.utils.firebase.Analytics;

public class AnalyticsEventMapping {
    public enum PollEvent {
        PollDisplayed, PollTapped;
    }
}
