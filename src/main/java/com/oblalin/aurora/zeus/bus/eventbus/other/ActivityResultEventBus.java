package com.oblalin.aurora.zeus.bus.eventbus.other;

import com.oblalin.aurora.zeus.bus.event.ActivityResultEvent;

import subject.EventSubject;

import stream.EventStream;

/**
 * Single shared bus for ActivityResultEvent; every caller of getBusInstance gets the same subject.
 */
public class ActivityResultEventBus {

    private static ActivityResultEventBus readUnreadEventBus;

    private EventSubject<ActivityResultEvent> bus;

    private ActivityResultEventBus() {
        bus = EventSubject.create();
    }

    public static ActivityResultEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (ActivityResultEventBus.class) {
                // Second check inside the lock stops a racing thread from replacing the first
                // instance.
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new ActivityResultEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(ActivityResultEvent readUnreadEvent) {
        bus.onNext(readUnreadEvent);
    }

    public EventStream<ActivityResultEvent> toObservable() {
        return bus;
    }
}
