/*
 * Passes ReadUnreadEvent objects to current subscribers through one process-wide PublishSubject
 * instance that is created on first use.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.ReadUnreadEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ContentSeenEventBus {

    private static ContentSeenEventBus readUnreadEventBus;
    private PublishSubject<ReadUnreadEvent> bus;

    private ContentSeenEventBus() {
        bus = PublishSubject.create();
    }

    public static ContentSeenEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (ContentSeenEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new ContentSeenEventBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(ReadUnreadEvent readUnreadEvent) {
        // Nothing here catches exceptions, so the NullPointerException that onNext throws for a
        // null event propagates to the caller.
        bus.onNext(readUnreadEvent);
    }

    /**
     * A subscriber receives only events sent after it subscribes, because a PublishSubject keeps
     * no history.
     */
    public Observable<ReadUnreadEvent> toObservable() {
        return bus;
    }
}
