/*
 * Lazily created single bus carrying DrawerItemEvent objects. Events passed to sendEvent go into a
 * PublishSubject, and toObservable exposes that same subject to subscribers.
 */
package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.DrawerItemEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class DrawerItemOnOffEvent {
    private static DrawerItemOnOffEvent readUnreadEventBus;
    private PublishSubject<DrawerItemEvent> bus;

    private DrawerItemOnOffEvent() {
        bus = PublishSubject.create();
    }

    public static DrawerItemOnOffEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (DrawerItemOnOffEvent.class) {
                // Re-checked under the class lock, so a second caller that also saw null finds the
                // instance and does not build another.
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new DrawerItemOnOffEvent();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(DrawerItemEvent object) {
        // Only observers already subscribed receive this event; nothing is buffered for later
        // ones.
        bus.onNext(object);
    }

    public Observable<DrawerItemEvent> toObservable() {
        return bus;
    }
}
