/*
 * Pairs a message string with an isActionable flag. The message is null if never set, and the flag
 * defaults to false.
 */
package com.oblalin.aurora.zeus.bus.event;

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
