package com.oblalin.aurora.sfcore.bus.event;

public class HelpFeedbackEvent {

    /**
     * The field is package-visible and reads false until setHelpFeedbackOn is called.
     */
    boolean isHelpFeedbackOn ;

    public boolean isHelpFeedbackOn() {
        return isHelpFeedbackOn;
    }

    public void setHelpFeedbackOn(boolean helpFeedbackOn) {
        isHelpFeedbackOn = helpFeedbackOn;
    }
}
