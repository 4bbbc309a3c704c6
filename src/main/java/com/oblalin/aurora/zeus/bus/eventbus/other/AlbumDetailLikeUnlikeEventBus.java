package com.oblalin.aurora.zeus.bus.eventbus.other;

import com.oblalin.aurora.zeus.bus.event.AlbumDetailResultEvent;

import subject.EventSubject;

import stream.EventStream;

/**
 * Shared bus for AlbumDetailResultEvent; senders and subscribers meet on one subject.
 */
public class AlbumDetailLikeUnlikeEventBus {
    private static AlbumDetailLikeUnlikeEventBus readUnreadEventBus;

    private EventSubject<AlbumDetailResultEvent> bus;

    private AlbumDetailLikeUnlikeEventBus(){
        bus = EventSubject.create();
    }

    public static AlbumDetailLikeUnlikeEventBus getBusInstance(){
        if(readUnreadEventBus == null){
            synchronized (AlbumDetailLikeUnlikeEventBus.class){
                // Checked again under the class lock so concurrent first calls create one bus.
                if(readUnreadEventBus == null){
                    readUnreadEventBus = new AlbumDetailLikeUnlikeEventBus();
                }
            }
        }
        return  readUnreadEventBus;
    }

    public void sendEvent(AlbumDetailResultEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    /**
     * Subscribers get the subject sendEvent pushes into.
     */
    public EventStream<AlbumDetailResultEvent> toObservable(){
        return bus;
    }
}
