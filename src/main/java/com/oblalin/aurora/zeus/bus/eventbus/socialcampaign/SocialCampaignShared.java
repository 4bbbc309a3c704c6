package com.oblalin.aurora.zeus.bus.eventbus.socialcampaign;

import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent;

import subject.EventSubject;

import stream.EventStream;

/**
 * Shared bus for CampaignSharedEvent; one subject is built on first access and reused.
 */
public class SocialCampaignShared {
    private static SocialCampaignShared readUnreadEventBus;

    private EventSubject<CampaignSharedEvent> bus;

    private SocialCampaignShared(){
        bus = EventSubject.create();
    }

    public static SocialCampaignShared getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (SocialCampaignShared.class){
                // Second check under the lock stops racing first calls creating two instances.
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new SocialCampaignShared();
                }
            }
        }
        return  readUnreadEventBus;
    }

    public void sendEvent(CampaignSharedEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    public EventStream<CampaignSharedEvent> toObservable(){
        return bus;
    }
}
