package com.oblalin.aurora.sfcore.bus.eventbus.seeMore;

import com.oblalin.aurora.sfcore.bus.event.SeeMoreEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * One shared bus for SeeMoreEvent, created on first getBusInstance call.
 */
public class SeeMoreEventBus {
    private static SeeMoreEventBus seeMoreEventBus;

    private PublishSubject<SeeMoreEvent> bus;

    private SeeMoreEventBus(){
        bus = PublishSubject.create();
    }

    public static SeeMoreEventBus getBusInstance(){
        if(seeMoreEventBus == null){
            synchronized (SeeMoreEventBus.class){
                // Re-checked under the lock so only one instance is ever stored.
                if(seeMoreEventBus == null){
                    seeMoreEventBus = new SeeMoreEventBus();
                }
            }
        }
        return  seeMoreEventBus;
    }

    public void sendEvent(SeeMoreEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    public Observable<SeeMoreEvent> toObservable(){
        return bus;
    }
}
