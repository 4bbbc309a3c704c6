/*
 * One shared bus relays CampaignSharedEvent objects: getBusInstance builds it lazily, sendEvent
 * emits, and toObservable is what observers subscribe to.
 */
package com.oblalin.aurora.zeus.bus.eventbus.socialcampaign;

import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SocialCampaignShared {
    private static SocialCampaignShared readUnreadEventBus;

    /**
     * A single subject serves for the bus's whole lifetime.
     */
    private PublishSubject<CampaignSharedEvent> bus;

    private SocialCampaignShared(){
        bus = PublishSubject.create();
    }

    public static SocialCampaignShared getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (SocialCampaignShared.class){
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new SocialCampaignShared();
                }
            }
        }
        return  readUnreadEventBus;
    }

    /**
     * Hot, non-replaying emission: events sent before a subscribe call are not seen by that
     * subscriber.
     */
    public void sendEvent(CampaignSharedEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    public Observable<CampaignSharedEvent> toObservable(){
        return bus;
    }
}
