/*
 * Carries a Campaign together with a shared-clicked flag.
 */
package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;

public class ShareCampaignByCarousalEvent {
    Campaign campaign;
    /**
     * The explicit false matches the default for a boolean field; both fields are package-private,
     * so same-package code can reach them directly.
     */
    boolean isSharedClicked  = false;

    public Campaign getCampaign() {
        return campaign;
    }

    public boolean isSharedClicked() {
        return isSharedClicked;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setSharedClicked(boolean sharedClicked) {
        this.isSharedClicked = sharedClicked;
    }
}
