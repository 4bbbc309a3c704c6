/*
 * Lazily created singleton bus for LaunchPadEvent objects. Unlike the other buses, its accessor is
 * named getInstance. sendEvent feeds a PublishSubject that toObservable hands to subscribers.
 */
package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.LaunchPadEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class LaunchpadDrawerItemEvent {
    private static LaunchpadDrawerItemEvent launchpadDrawerItemEvent;
    private PublishSubject<LaunchPadEvent> bus;

    private LaunchpadDrawerItemEvent() {
        bus = PublishSubject.create();
    }

    public static LaunchpadDrawerItemEvent getInstance() {
        if (launchpadDrawerItemEvent == null) {
            synchronized (LaunchpadDrawerItemEvent.class) {
                // Checking again while holding the lock means a caller that waited for it reuses
                // the bus another caller just created.
                if (launchpadDrawerItemEvent == null) {
                    launchpadDrawerItemEvent = new LaunchpadDrawerItemEvent();
                }
            }
        }
        return launchpadDrawerItemEvent;
    }

    public void sendEvent(LaunchPadEvent object) {
        // Emission is synchronous and not replayed, so a screen must subscribe before this is
        // called to see the event.
        bus.onNext(object);
    }

    /**
     * Hands back the same bus that sendEvent feeds, typed as Observable.
     */
    public Observable<LaunchPadEvent> toObservable() {
        return bus;
    }
}
