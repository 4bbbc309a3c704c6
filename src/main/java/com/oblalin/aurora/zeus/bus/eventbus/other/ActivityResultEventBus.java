/*
 * Shared PublishSubject channel for ActivityResultEvent: producers call sendEvent on the single
 * lazily built instance and consumers subscribe through toObservable.
 */
package com.oblalin.aurora.zeus.bus.eventbus.other;

import com.oblalin.aurora.sfcore.bus.event.ActivityResultEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ActivityResultEventBus {

    private static ActivityResultEventBus readUnreadEventBus;

    private PublishSubject<ActivityResultEvent> bus;

    private ActivityResultEventBus() {
        bus = PublishSubject.create();
    }

    public static ActivityResultEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (ActivityResultEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new ActivityResultEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Delivers only to observers subscribed right now; an event posted while nobody is subscribed
     * is dropped rather than queued.
     */
    public void sendEvent(ActivityResultEvent readUnreadEvent) {
        bus.onNext(readUnreadEvent);
    }

    /**
     * Returns the subject typed as Observable, so holders of this reference subscribe rather than
     * emit.
     */
    public Observable<ActivityResultEvent> toObservable() {
        return bus;
    }
}
