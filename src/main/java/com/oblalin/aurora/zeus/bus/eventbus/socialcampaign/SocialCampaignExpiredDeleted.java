package com.oblalin.aurora.zeus.bus.eventbus.socialcampaign;

import com.oblalin.aurora.zeus.bus.event.CampaignDeletedExpiredEvent;

import subject.EventSubject;

import stream.EventStream;

/**
 * Shared bus for CampaignDeletedExpiredEvent; one subject serves every caller of getBusInstance.
 */
public class SocialCampaignExpiredDeleted {
    private static SocialCampaignExpiredDeleted readUnreadEventBus;

    private EventSubject<CampaignDeletedExpiredEvent> bus;

    private SocialCampaignExpiredDeleted(){
        bus = EventSubject.create();
    }

    public static SocialCampaignExpiredDeleted getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (SocialCampaignExpiredDeleted.class){
                // Re-checked under the class lock so concurrent first calls leave a single
                // instance.
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new SocialCampaignExpiredDeleted();
                }
            }
        }
        return  readUnreadEventBus;
    }

    public void sendEvent(CampaignDeletedExpiredEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    /**
     * Returns the subject sendEvent emits into.
     */
    public EventStream<CampaignDeletedExpiredEvent> toObservable(){
        return bus;
    }
}
