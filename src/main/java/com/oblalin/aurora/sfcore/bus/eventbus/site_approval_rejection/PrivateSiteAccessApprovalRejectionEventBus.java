/*
 * Shares PrivateSiteAccessEvent objects across the app through one lazily created instance:
 * publishers call sendEvent, and each subscriber to toObservable sees only events sent after it
 * subscribed, as a PublishSubject replays nothing.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.site_approval_rejection;

import com.oblalin.aurora.sfcore.bus.event.PrivateSiteAccessEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PrivateSiteAccessApprovalRejectionEventBus {
    private static PrivateSiteAccessApprovalRejectionEventBus privateSiteAccessApprovalRejectionEventBus;
    //Subscribers are the objects who wants the data from publishers
    private PublishSubject<PrivateSiteAccessEvent> bus = PublishSubject.create();

    private PrivateSiteAccessApprovalRejectionEventBus(){}
    /**
     * The second null check runs under the class lock, so threads racing on the first call create
     * only one instance.
     */
    public static PrivateSiteAccessApprovalRejectionEventBus getBusInstance(){
        if (privateSiteAccessApprovalRejectionEventBus ==null){
            synchronized (PrivateSiteAccessApprovalRejectionEventBus.class){
                if (privateSiteAccessApprovalRejectionEventBus ==null){
                    privateSiteAccessApprovalRejectionEventBus = new PrivateSiteAccessApprovalRejectionEventBus();
                }
            }
        }
        return privateSiteAccessApprovalRejectionEventBus;
    }

    public void sendEvent(PrivateSiteAccessEvent event){
        // Delivered on the caller's thread; with no subscribers attached the event is dropped.
        bus.onNext(event);
    }

    public Observable<PrivateSiteAccessEvent> toObservable(){
        return bus;
    }
}
