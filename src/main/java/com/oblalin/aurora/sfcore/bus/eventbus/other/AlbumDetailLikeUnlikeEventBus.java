package com.oblalin.aurora.sfcore.bus.eventbus.other;

import com.oblalin.aurora.sfcore.bus.event.AlbumDetailResultEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for AlbumDetailResultEvent; senders and subscribers meet on one subject.
 */
public class AlbumDetailLikeUnlikeEventBus {
    private static AlbumDetailLikeUnlikeEventBus readUnreadEventBus;

    private PublishSubject<AlbumDetailResultEvent> bus;

    private AlbumDetailLikeUnlikeEventBus(){
        bus = PublishSubject.create();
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
    public Observable<AlbumDetailResultEvent> toObservable(){
        return bus;
    }
}
