package com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign;

import com.oblalin.aurora.sfcore.bus.event.ShareCampaignByCarousalEvent;

import fb.a_2;

import la.g_2;

/**
 * Single shared bus carrying ShareCampaignByCarousalEvent. The static field holds the one instance
 * that getBusInstance hands out.
 */
public class SocialCampaignShareCarosual {

    private static SocialCampaignShareCarosual readUnreadEventBus;
    //Subscribers are the objects who wants the data from publishers
    private a_2<ShareCampaignByCarousalEvent> bus = a_2.K();

    private SocialCampaignShareCarosual(){}
    public static SocialCampaignShareCarosual getBusInstance(){
        if (readUnreadEventBus ==null){
            // The second null check inside the lock keeps creation to one instance when callers
            // race.
            synchronized (SocialCampaignShareCarosual.class){
                if (readUnreadEventBus ==null){
                    readUnreadEventBus = new SocialCampaignShareCarosual();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(ShareCampaignByCarousalEvent event){
        bus.onNext(event);
    }

    /**
     * Callers receive the bus field itself, the same object sendEvent publishes to.
     */
    public g_2<ShareCampaignByCarousalEvent> toObservable(){
        return bus;
    }

}
