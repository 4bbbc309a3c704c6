/*
 * Broadcasts CloseKeyboardEvents through a process-wide PublishSubject reached through
 * getBusInstance(). Listeners subscribe to toObservable() and receive only events sent after they
 * subscribe. Unlike the plain buses, sendEvent() catches any exception raised while emitting, so a
 * failure never propagates to the sender.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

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
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FeedCloseKeyboardEvent();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(CloseKeyboardEvent connectionStatusEvent) {
        // Any exception thrown during emission, such as RxJava 2's NullPointerException for a null
        // event, is printed and passed to BugFenderUtil.logErrorModule instead of reaching the
        // caller.
        try {
            bus.onNext(connectionStatusEvent);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public Observable<CloseKeyboardEvent> toObservable() {
        return bus;
    }
}
