package com.oblalin.aurora.sfcore.bus.eventbus.mustRead;

import com.oblalin.aurora.sfcore.bus.event.ReadUnreadEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Process-wide bus for ReadUnreadEvent; every caller of getBusInstance shares one subject.
 */
public class ContentReadUnreadEventBus {
    private static ContentReadUnreadEventBus readUnreadEventBus;

    private PublishSubject<ReadUnreadEvent> bus;

    private ContentReadUnreadEventBus(){
        bus = PublishSubject.create();
    }

    public static ContentReadUnreadEventBus getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (ContentReadUnreadEventBus.class){
                // Re-checked under the class lock so two racing first calls build only one
                // instance.
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new ContentReadUnreadEventBus();
                }
            }
        }
        return  readUnreadEventBus;
    }

    public void sendEvent(ReadUnreadEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    public Observable<ReadUnreadEvent> toObservable(){
        return bus;
    }
}
