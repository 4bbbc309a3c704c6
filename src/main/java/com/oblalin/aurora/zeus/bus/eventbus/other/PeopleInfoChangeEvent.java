/*
 * Lazily created singleton bus relaying PeopleChangeEvent objects from sendEvent to whoever
 * subscribes through toObservable.
 */
package com.oblalin.aurora.zeus.bus.eventbus.other;

import com.oblalin.aurora.sfcore.bus.event.PeopleChangeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PeopleInfoChangeEvent {
    private static PeopleInfoChangeEvent readUnreadEventBus;

    /**
     * A PublishSubject keeps no history, so observers see only the events sent after they
     * subscribe.
     */
    private PublishSubject<PeopleChangeEvent> bus;

    private PeopleInfoChangeEvent(){
        bus = PublishSubject.create();
    }

    public static PeopleInfoChangeEvent getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (PeopleInfoChangeEvent.class){
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new PeopleInfoChangeEvent();
                }
            }
        }
        return  readUnreadEventBus;
    }

    /**
     * Observers' handlers run synchronously on the calling thread before this returns, unless they
     * switch schedulers themselves.
     */
    public void sendEvent(PeopleChangeEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    public Observable<PeopleChangeEvent> toObservable(){
        return bus;
    }
}
