/*
 * Carries a Campaign plus an isSharedClicked flag that starts false. The campaign is null until
 * setCampaign is called, and the getter returns the same Campaign reference.
 */
package com.oblalin.aurora.zeus.bus.event;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

public class ShareCampaignByCarousalEvent {

    Campaign campaign ;
    boolean isSharedClicked = false ;

    public Campaign getCampaign() {
        return campaign;
    }

    public boolean isSharedClicked() {
        return isSharedClicked;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setSharedClicked(boolean shareClicked) {
        isSharedClicked = shareClicked;
    }
}
