/*
 * Holds a single badge-updated flag, which reads false until setBadgeUpdated(true) is called.
 */
package com.oblalin.aurora.sfcore.bus.event;

public class NotificationBadgeEvent {
    private boolean isBadgeUpdated;

    public boolean isBadgeUpdated() {
        return isBadgeUpdated;
    }

    public void setBadgeUpdated(boolean badgeUpdated) {
        isBadgeUpdated = badgeUpdated;
    }
}
