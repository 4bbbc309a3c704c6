package com.oblalin.aurora.sfcore.bus.event;

public class CampaignDeletedExpiredEvent {

    /**
     * These fields are given explicit starting values, so getCampaignId returns an empty string
     * rather than null when it is never set.
     */
    private String campaignId = "";
    private boolean isStarted = false;
    private boolean isFinished = false;
    private int itemPosition = 0;
    /**
     * A single flag covers both expiry and deletion, so readers cannot tell from this event which
     * one happened.
     */
    private boolean isExpired_deleted = false;


    public String getCampaignId() {
        return campaignId;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public boolean isExpired_deleted() {
        return isExpired_deleted;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setExpired_deleted(boolean expired_deleted) {
        isExpired_deleted = expired_deleted;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }
}
