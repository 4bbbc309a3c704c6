/*
 * Relays ShareCampaignByCarousalEvent objects from senders to subscribers through one shared
 * PublishSubject owned by the lazily built instance in readUnreadEventBus; events sent before a
 * subscriber attaches are not replayed to it.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign;

import com.oblalin.aurora.sfcore.bus.event.ShareCampaignByCarousalEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SocialCampaignShareCarosual {

    private static SocialCampaignShareCarosual readUnreadEventBus;
    //Subscribers are the objects who wants the data from publishers
    private PublishSubject<ShareCampaignByCarousalEvent> bus = PublishSubject.create();

    private SocialCampaignShareCarosual(){}
    public static SocialCampaignShareCarosual getBusInstance(){
        if (readUnreadEventBus ==null){
            synchronized (SocialCampaignShareCarosual.class){
                if (readUnreadEventBus ==null){
                    readUnreadEventBus = new SocialCampaignShareCarosual();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(ShareCampaignByCarousalEvent event){
        // Pushes the event synchronously, on the sending thread, to every subscriber attached at
        // this moment.
        bus.onNext(event);
    }

    public Observable<ShareCampaignByCarousalEvent> toObservable(){
        return bus;
    }

}
