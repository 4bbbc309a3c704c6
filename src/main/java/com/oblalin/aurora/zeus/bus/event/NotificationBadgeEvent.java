/*
 * Carries a single isBadgeUpdated flag that stays false until setBadgeUpdated(true) is called.
 */
package com.oblalin.aurora.zeus.bus.event;

public class NotificationBadgeEvent {

    private boolean isBadgeUpdated ;

    public boolean isBadgeUpdated() {
        return isBadgeUpdated;
    }

    public void setBadgeUpdated(boolean badgeUpdated) {
        isBadgeUpdated = badgeUpdated;
    }
}
