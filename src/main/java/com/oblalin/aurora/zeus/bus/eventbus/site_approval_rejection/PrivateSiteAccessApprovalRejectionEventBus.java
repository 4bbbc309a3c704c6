/*
 * Process-wide bus for PrivateSiteAccessEvent values: getBusInstance lazily creates the one
 * instance, sendEvent pushes an event to all observers subscribed at that moment, and toObservable
 * returns the stream they subscribe to.
 */
package com.oblalin.aurora.zeus.bus.eventbus.site_approval_rejection;

import com.oblalin.aurora.zeus.bus.event.PrivateSiteAccessEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PrivateSiteAccessApprovalRejectionEventBus {
    private static PrivateSiteAccessApprovalRejectionEventBus privateSiteAccessApprovalRejectionEventBus;

    /**
     * Created once in the private constructor and never replaced, so every subscriber of the
     * singleton shares this subject.
     */
    private PublishSubject<PrivateSiteAccessEvent> bus;

    private PrivateSiteAccessApprovalRejectionEventBus(){
        bus = PublishSubject.create();
    }

    public static PrivateSiteAccessApprovalRejectionEventBus getBusInstance(){
        if(privateSiteAccessApprovalRejectionEventBus == null){
            synchronized (PrivateSiteAccessApprovalRejectionEventBus.class){
                if(privateSiteAccessApprovalRejectionEventBus == null){
                    privateSiteAccessApprovalRejectionEventBus = new PrivateSiteAccessApprovalRejectionEventBus();
                }
            }
        }
        return  privateSiteAccessApprovalRejectionEventBus;
    }

    /**
     * No buffering: if nothing is subscribed, the event is lost.
     */
    public void sendEvent(PrivateSiteAccessEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    public Observable<PrivateSiteAccessEvent> toObservable(){
        return bus;
    }
}
