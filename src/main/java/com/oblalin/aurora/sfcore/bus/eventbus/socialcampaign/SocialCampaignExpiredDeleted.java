/*
 * Broadcasts CampaignDeletedExpiredEvent objects through a single shared instance held in
 * readUnreadEventBus; code posts with sendEvent and listens via toObservable, and a listener
 * receives only events posted after it subscribes.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign;

import com.oblalin.aurora.zeus.bus.event.CampaignDeletedExpiredEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SocialCampaignExpiredDeleted {

    private static SocialCampaignExpiredDeleted readUnreadEventBus;
    //Subscribers are the objects who wants the data from publishers
    private PublishSubject<CampaignDeletedExpiredEvent> bus = PublishSubject.create();

    private SocialCampaignExpiredDeleted(){}
    /**
     * Lazily creates the instance; rechecking null inside the class lock stops two first callers
     * from each building one.
     */
    public static SocialCampaignExpiredDeleted getBusInstance(){
        if (readUnreadEventBus ==null){
            synchronized (SocialCampaignExpiredDeleted.class){
                if (readUnreadEventBus ==null){
                    readUnreadEventBus = new SocialCampaignExpiredDeleted();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(CampaignDeletedExpiredEvent event){
        bus.onNext(event);
    }

    public Observable<CampaignDeletedExpiredEvent> toObservable(){
        return bus;
    }

}
