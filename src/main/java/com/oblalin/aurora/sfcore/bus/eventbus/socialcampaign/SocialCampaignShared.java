/*
 * Passes CampaignSharedEvent objects from sendEvent to whoever subscribes to toObservable, using
 * one shared instance built on first request; a late subscriber misses earlier events because the
 * PublishSubject keeps none.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign;

import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SocialCampaignShared {

    private static SocialCampaignShared readUnreadEventBus;
    //Subscribers are the objects who wants the data from publishers
    private PublishSubject<CampaignSharedEvent> bus = PublishSubject.create();

    private SocialCampaignShared(){}
    public static SocialCampaignShared getBusInstance(){
        if (readUnreadEventBus ==null){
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

    /**
     * Returns the same subject every time, so all callers listen to one stream.
     */
    public Observable<CampaignSharedEvent> toObservable(){
        return bus;
    }

}
