package com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign;

import com.oblalin.aurora.sfcore.bus.event.CampaignDeletedExpiredEvent;

import fb.a_2;

import la.g_2;

/**
 * Single shared bus for CampaignDeletedExpiredEvent. Despite its name, readUnreadEventBus holds
 * this class's only instance.
 */
public class SocialCampaignExpiredDeleted {

    private static SocialCampaignExpiredDeleted readUnreadEventBus;
    //Subscribers are the objects who wants the data from publishers
    private a_2<CampaignDeletedExpiredEvent> bus = a_2.K();

    private SocialCampaignExpiredDeleted(){}
    public static SocialCampaignExpiredDeleted getBusInstance(){
        if (readUnreadEventBus ==null){
            // Re-checked under the class lock so two first callers cannot each create a bus.
            synchronized (SocialCampaignExpiredDeleted.class){
                if (readUnreadEventBus ==null){
                    readUnreadEventBus = new SocialCampaignExpiredDeleted();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Passes the event straight to onNext. Nothing here filters or copies it.
     */
    public void sendEvent(CampaignDeletedExpiredEvent event){
        bus.onNext(event);
    }

    public g_2<CampaignDeletedExpiredEvent> toObservable(){
        return bus;
    }

}
