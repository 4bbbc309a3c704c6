package com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign;

import com.oblalin.aurora.sfcore.bus.event.CampaignSharedEvent;

import fb.a_2;

import la.g_2;

/**
 * Single shared bus for CampaignSharedEvent. Senders and listeners must both go through
 * getBusInstance to reach the same bus.
 */
public class SocialCampaignShared {

    private static SocialCampaignShared readUnreadEventBus;
    //Subscribers are the objects who wants the data from publishers
    private a_2<CampaignSharedEvent> bus = a_2.K();

    private SocialCampaignShared(){}
    public static SocialCampaignShared getBusInstance(){
        if (readUnreadEventBus ==null){
            // Creation happens under the class lock and only if no other caller got there first.
            synchronized (SocialCampaignShared.class){
                if (readUnreadEventBus ==null){
                    readUnreadEventBus = new SocialCampaignShared();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(CampaignSharedEvent event){
        bus.onNext(event);
    }

    public g_2<CampaignSharedEvent> toObservable(){
        return bus;
    }

}
