/*
 * Carries CloseKeyboardEvent objects over one lazily created, app-wide PublishSubject:
 * getBusInstance returns the shared instance, sendEvent emits and toObservable exposes the stream.
 * Events reach only the subscribers present at send time.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedCloseKeyboardEvent {

    private static FeedCloseKeyboardEvent readUnreadEventBus;

    private PublishSubject<CloseKeyboardEvent> bus;

    private FeedCloseKeyboardEvent() {
        bus = PublishSubject.create();
    }

    public static FeedCloseKeyboardEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedCloseKeyboardEvent.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FeedCloseKeyboardEvent();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(CloseKeyboardEvent object) {
        // Exceptions thrown during onNext, such as RxJava's NullPointerException for a null event,
        // are printed and logged here instead of reaching the caller.
        try {
            bus.onNext(object);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
    }

    public Observable<CloseKeyboardEvent> toObservable() {
        return bus;
    }
}
