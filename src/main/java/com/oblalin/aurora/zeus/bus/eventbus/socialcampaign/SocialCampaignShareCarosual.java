/*
 * Lazily created, shared bus for ShareCampaignByCarousalEvent: sendEvent emits through a
 * PublishSubject to the observers attached via toObservable at emission time.
 */
package com.oblalin.aurora.zeus.bus.eventbus.socialcampaign;

import com.oblalin.aurora.zeus.bus.event.ShareCampaignByCarousalEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SocialCampaignShareCarosual {
    private static SocialCampaignShareCarosual readUnreadEventBus;

    private PublishSubject<ShareCampaignByCarousalEvent> bus;

    private SocialCampaignShareCarosual(){
        bus = PublishSubject.create();
    }

    /**
     * The null check is repeated under the class lock so two threads racing on first use do not
     * each build an instance.
     */
    public static SocialCampaignShareCarosual getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (SocialCampaignShareCarosual.class){
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new SocialCampaignShareCarosual();
                }
            }
        }
        return  readUnreadEventBus;
    }

    public void sendEvent(ShareCampaignByCarousalEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    /**
     * Hands out the subject as an Observable only.
     */
    public Observable<ShareCampaignByCarousalEvent> toObservable(){
        return bus;
    }
}
