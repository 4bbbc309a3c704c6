/*
 * Holds a nested enum whose two constants name poll display and poll tap events.
 */
package com.oblalin.aurora.sfcore.utils.firebase.Analytics;

public class AnalyticsEventMapping {

    public AnalyticsEventMapping() {
    }

    public enum PollEvent{
        PollDisplayed,
        PollTapped
    }

}
