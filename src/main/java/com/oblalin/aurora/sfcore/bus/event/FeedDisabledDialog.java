package com.oblalin.aurora.sfcore.bus.event;

/**
 * Holds two separate feed flags with no link between them; both start false.
 */
public class FeedDisabledDialog {

    private boolean isFeeddisabled;
    private boolean isFeedon;

    public boolean isFeeddisabled() {
        return isFeeddisabled;
    }

    public boolean isFeedon() {
        return isFeedon;
    }

    public void setFeeddisabled(boolean feeddisabled) {
        isFeeddisabled = feeddisabled;
    }

    public void setFeedon(boolean feedon) {
        isFeedon = feedon;
    }
}
