/*
 * Publishes RatingEvent objects to current subscribers through a single lazily created holder of
 * one PublishSubject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.RatingEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class RatingEventBus {

    private static RatingEventBus readUnreadEventBus;
    private PublishSubject<RatingEvent> bus;

    private RatingEventBus() {
        bus = PublishSubject.create();
    }

    public static RatingEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (RatingEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new RatingEventBus();
            }
        }
        return readUnreadEventBus;
    }

    /**
     * The argument is emitted unchanged. A null argument makes onNext throw NullPointerException,
     * which goes straight to the caller since nothing here catches it.
     */
    public void sendEvent(RatingEvent feedBackGivenEvent) {
        bus.onNext(feedBackGivenEvent);
    }

    /**
     * Returns the subject itself as an Observable.
     */
    public Observable<RatingEvent> toObservable() {
        return bus;
    }
}
