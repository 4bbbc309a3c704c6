package com.oblalin.aurora.sfcore.bus.event;

public class CampaignSharedEvent {

    /**
     * The campaign id starts empty rather than null, and the position starts at 0.
     */
    private String campaignId = "";
    private int itemPosition = 0;
    /**
     * Each network has its own flag, so several can be true at once; all of them start false.
     */
    private boolean shared_to_facebook = false;
    private boolean shared_to_twitter = false;
    private boolean shared_to_linkedin = false;

    public String getCampaignId() {
        return campaignId;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public boolean isShared_to_facebook() {
        return shared_to_facebook;
    }

    public boolean isShared_to_linkedin() {
        return shared_to_linkedin;
    }

    public boolean isShared_to_twitter() {
        return shared_to_twitter;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setShared_to_facebook(boolean shared_to_facebook) {
        this.shared_to_facebook = shared_to_facebook;
    }

    public void setShared_to_linkedin(boolean shared_to_linkedin) {
        this.shared_to_linkedin = shared_to_linkedin;
    }

    public void setShared_to_twitter(boolean shared_to_twitter) {
        this.shared_to_twitter = shared_to_twitter;
    }
}
