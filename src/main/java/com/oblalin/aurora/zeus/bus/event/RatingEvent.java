/*
 * Carries a feedback message string that is null until setFeedbackMessage is called.
 */
package com.oblalin.aurora.zeus.bus.event;

public class RatingEvent {
    String feedbackMessage;

    public String getFeedbackMessage() {
        return feedbackMessage;
    }

    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }
}
