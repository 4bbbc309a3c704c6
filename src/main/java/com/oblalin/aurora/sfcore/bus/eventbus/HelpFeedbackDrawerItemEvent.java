/*
 * Lazily created singleton bus carrying HelpFeedbackEvent objects. getBusInstance returns the one
 * instance, sendEvent emits into its PublishSubject, and toObservable gives subscribers that same
 * stream, so every publisher and listener shares it.
 */
package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.HelpFeedbackEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class HelpFeedbackDrawerItemEvent {
    private static HelpFeedbackDrawerItemEvent readUnreadEventBus;
    private PublishSubject<HelpFeedbackEvent> bus;

    private HelpFeedbackDrawerItemEvent() {
        bus = PublishSubject.create();
    }

    public static HelpFeedbackDrawerItemEvent getBusInstance() {
        // Without this outer check, every call would take the class lock even after the bus
        // already exists.
        if (readUnreadEventBus == null) {
            synchronized (HelpFeedbackDrawerItemEvent.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new HelpFeedbackDrawerItemEvent();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(HelpFeedbackEvent object) {
        // Delivery reaches only observers subscribed when this runs; an event sent with no
        // subscribers is simply dropped.
        bus.onNext(object);
    }

    /**
     * Returns the same object that sendEvent writes to, typed as Observable.
     */
    public Observable<HelpFeedbackEvent> toObservable() {
        return bus;
    }
}
