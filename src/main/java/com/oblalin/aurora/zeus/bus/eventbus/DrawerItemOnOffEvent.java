/*
 * Relays DrawerItemEvent objects from sendEvent callers to toObservable subscribers through one
 * shared PublishSubject, which getBusInstance creates lazily.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.DrawerItemEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class DrawerItemOnOffEvent {
    private PublishSubject<DrawerItemEvent> bus;
    private static DrawerItemOnOffEvent readUnreadEventBus;

    private DrawerItemOnOffEvent() {
        bus = PublishSubject.create();
    }

    public static DrawerItemOnOffEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (DrawerItemOnOffEvent.class) {
                // Only reached on the first call, or by threads that raced past the outer null
                // check. Later calls return the cached instance without locking.
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new DrawerItemOnOffEvent();
                }
            }
        }
        return readUnreadEventBus;
    }


    /**
     * Delivers the event on the caller's thread to every current subscriber. If nothing is
     * subscribed, the event is dropped, because a PublishSubject keeps no history.
     */
    public void sendEvent(DrawerItemEvent event) {
        bus.onNext(event);
    }

    public Observable<DrawerItemEvent> toObservable() {
        return bus;
    }
}
