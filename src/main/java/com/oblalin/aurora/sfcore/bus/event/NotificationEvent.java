/*
 * Pairs a message string with an actionable flag; both come from setters, so a fresh instance has
 * a null message and the flag false.
 */
package com.oblalin.aurora.sfcore.bus.event;

public class NotificationEvent {
    private String message;
    private boolean isActionable;

    public String getMessage() {
        return message;
    }

    public boolean isActionable() {
        return isActionable;
    }

    public void setActionable(boolean actionable) {
        isActionable = actionable;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
