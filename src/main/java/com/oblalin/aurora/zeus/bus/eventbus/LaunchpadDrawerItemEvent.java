/*
 * Carries LaunchPadEvent objects from sendEvent to toObservable subscribers through one shared
 * PublishSubject. Unlike most buses here, its accessor is named getInstance.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.LaunchPadEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class LaunchpadDrawerItemEvent {
    private PublishSubject<LaunchPadEvent> bus;
    /**
     * Lazily filled by getInstance. Until the first call, it stays null.
     */
    private static LaunchpadDrawerItemEvent launchpadDrawerItemEvent;

    private LaunchpadDrawerItemEvent() {
        bus = PublishSubject.create();
    }

    /**
     * Named getInstance rather than getBusInstance, so callers of this bus must use this name. It
     * uses the same two-stage null check around the class lock before creating the single
     * instance.
     */
    public static LaunchpadDrawerItemEvent getInstance() {
        if (launchpadDrawerItemEvent == null) {
            synchronized (LaunchpadDrawerItemEvent.class) {
                if (launchpadDrawerItemEvent == null) {
                    launchpadDrawerItemEvent = new LaunchpadDrawerItemEvent();
                }
            }
        }
        return launchpadDrawerItemEvent;
    }


    /**
     * Emits synchronously to every current subscriber on the calling thread. With none subscribed,
     * the event is simply discarded.
     */
    public void sendEvent(LaunchPadEvent event) {
        bus.onNext(event);
    }

    public Observable<LaunchPadEvent> toObservable() {
        return bus;
    }
}
