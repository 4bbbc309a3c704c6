package com.oblalin.aurora.zeus.bus.eventbus.other;

import com.oblalin.aurora.zeus.bus.event.PeopleChangeEvent;

import subject.EventSubject;

import stream.EventStream;

/**
 * Despite its name this is a shared bus carrying PeopleChangeEvent.
 */
public class PeopleInfoChangeEvent {
    private static PeopleInfoChangeEvent readUnreadEventBus;

    private EventSubject<PeopleChangeEvent> bus;

    private PeopleInfoChangeEvent(){
        bus = EventSubject.create();
    }

    public static PeopleInfoChangeEvent getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (PeopleInfoChangeEvent.class){
                // Re-checked inside the lock so racing first calls build only one instance.
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new PeopleInfoChangeEvent();
                }
            }
        }
        return  readUnreadEventBus;
    }

    public void sendEvent(PeopleChangeEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    public EventStream<PeopleChangeEvent> toObservable(){
        return bus;
    }
}
