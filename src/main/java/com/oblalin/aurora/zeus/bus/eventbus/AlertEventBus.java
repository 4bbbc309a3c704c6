/*
 * Keeps one PublishSubject of AlertEvent for the whole process. Senders push events into it with
 * sendEvent, and listeners subscribe to it through toObservable. Both sides reach the same subject
 * through getBusInstance.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.AlertEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AlertEventBus {
    private PublishSubject<AlertEvent> bus;
    private static AlertEventBus readUnreadEventBus;

    private AlertEventBus() {
        bus = PublishSubject.create();
    }

    public static AlertEventBus getBusInstance() {
        // The first check skips the lock once the instance exists. The second check, made while
        // holding the class lock, stops a thread that also passed the first check from replacing
        // an instance that another thread has just created.
        if (readUnreadEventBus == null) {
            synchronized (AlertEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new AlertEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }


    public void sendEvent(AlertEvent event) {
        bus.onNext(event);
    }

    public Observable<AlertEvent> toObservable() {
        return bus;
    }
}
