package com.oblalin.aurora.zeus.bus.eventbus.seeMore;

import com.oblalin.aurora.zeus.bus.event.SeeMoreEvent;

import subject.EventSubject;

import stream.EventStream;

/**
 * One shared bus for SeeMoreEvent, created on first getBusInstance call.
 */
public class SeeMoreEventBus {
    private static SeeMoreEventBus seeMoreEventBus;

    private EventSubject<SeeMoreEvent> bus;

    private SeeMoreEventBus(){
        bus = EventSubject.create();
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

    public EventStream<SeeMoreEvent> toObservable(){
        return bus;
    }
}
