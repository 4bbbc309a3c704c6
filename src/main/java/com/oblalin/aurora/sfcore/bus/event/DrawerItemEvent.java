package com.oblalin.aurora.sfcore.bus.event;

/**
 * The drawer flags are package-visible and independent of each other; any flag never set reads
 * false.
 */
public class DrawerItemEvent {
    boolean isFeedOn;
    boolean isEventOn;
    boolean isSocialCampaignOn;

    public boolean isEventOn() {
        return isEventOn;
    }

    public boolean isFeedOn() {
        return isFeedOn;
    }

    public boolean isSocialCampaignOn() {
        return isSocialCampaignOn;
    }

    public void setEventOn(boolean eventOn) {
        isEventOn = eventOn;
    }

    public void setFeedOn(boolean feedOn) {
        isFeedOn = feedOn;
    }

    public void setSocialCampaignOn(boolean socialCampaignOn) {
        isSocialCampaignOn = socialCampaignOn;
    }
}
