/*
 * Singleton relay for CampaignDeletedExpiredEvent: the first getBusInstance call creates it, and
 * after that all senders and subscribers share the same PublishSubject.
 */
package com.oblalin.aurora.zeus.bus.eventbus.socialcampaign;

import com.oblalin.aurora.zeus.bus.event.CampaignDeletedExpiredEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SocialCampaignExpiredDeleted {
    private static SocialCampaignExpiredDeleted readUnreadEventBus;

    private PublishSubject<CampaignDeletedExpiredEvent> bus;

    private SocialCampaignExpiredDeleted(){
        bus = PublishSubject.create();
    }

    public static SocialCampaignExpiredDeleted getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (SocialCampaignExpiredDeleted.class){
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new SocialCampaignExpiredDeleted();
                }
            }
        }
        return  readUnreadEventBus;
    }

    /**
     * Observers are called synchronously inside this call, and only those already subscribed;
     * later subscribers miss it.
     */
    public void sendEvent(CampaignDeletedExpiredEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    /**
     * Each call returns the same subject, so all observers see one stream.
     */
    public Observable<CampaignDeletedExpiredEvent> toObservable(){
        return bus;
    }
}
