/*
 * Holds one feedback message string.
 */
package com.oblalin.aurora.sfcore.bus.event;

public class RatingEvent {
    /**
     * Package-private, so classes in this package can read or write it without going through the
     * accessors.
     */
    String feedbackMessage;

    public String getFeedbackMessage() {
        return feedbackMessage;
    }

    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }
}
