/*
 * Relays ShareContentEvent objects through one PublishSubject held by a lazily built instance.
 * sendEvent feeds it, and toObservable exposes it for subscribing.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.ShareContentEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ShareContentEventBus {
    private PublishSubject<ShareContentEvent> bus;
    /**
     * Public, so code can read this field directly. It holds null until getBusInstance has run
     * once, so direct readers must not assume it is set.
     */
    public static ShareContentEventBus shareContentEventBus = null;

    private ShareContentEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Creates the instance on first use under the class lock, after repeating the null check.
     * Later calls return the stored instance without locking.
     */
    public static ShareContentEventBus getBusInstance() {
        if (shareContentEventBus == null) {
            synchronized (ShareContentEventBus.class) {
                if (shareContentEventBus == null) {
                    shareContentEventBus = new ShareContentEventBus();
                }
            }
        }
        return shareContentEventBus;
    }


    public void sendEvent(ShareContentEvent event) {
        bus.onNext(event);
    }

    /**
     * Hands out the subject as an Observable. A subscriber receives only events sent after it
     * subscribes.
     */
    public Observable<ShareContentEvent> toObservable() {
        return bus;
    }
}
