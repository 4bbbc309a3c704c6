/*
 * Shares SocketMessageEvent objects through a single PublishSubject. getBusInstance yields the
 * common holder, sendEvent emits into the subject, and toObservable lets listeners subscribe.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.SocketMessageEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SocketMessageEventBus {
    private PublishSubject<SocketMessageEvent> bus;
    private static SocketMessageEventBus readUnreadEventBus;

    private SocketMessageEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * The check outside the lock avoids synchronizing on every call. The repeated check inside the
     * lock keeps a second racing thread from creating another instance.
     */
    public static SocketMessageEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (SocketMessageEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new SocketMessageEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Each current subscriber's onNext runs on the calling thread before this returns. Messages
     * sent while nobody is subscribed are lost, because nothing is buffered.
     */
    public void sendEvent(SocketMessageEvent event) {
        bus.onNext(event);
    }

    public Observable<SocketMessageEvent> toObservable() {
        return bus;
    }
}
