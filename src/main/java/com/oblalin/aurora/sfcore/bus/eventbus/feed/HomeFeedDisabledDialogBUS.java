/*
 * One process-wide PublishSubject of FeedDisabledDialog objects is reached through getBusInstance.
 * sendEvent broadcasts to whoever has subscribed through toObservable at that time; later
 * subscribers miss earlier events.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class HomeFeedDisabledDialogBUS {

    private static HomeFeedDisabledDialogBUS readUnreadEventBus;

    private PublishSubject<FeedDisabledDialog> bus;

    private HomeFeedDisabledDialogBUS() {
        bus = PublishSubject.create();
    }

    /**
     * The instance is built on first request; the repeated null check inside the synchronized
     * block stops two first callers from creating separate buses with separate subscribers.
     */
    public static HomeFeedDisabledDialogBUS getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HomeFeedDisabledDialogBUS.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new HomeFeedDisabledDialogBUS();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FeedDisabledDialog object) {
        bus.onNext(object);
    }

    public Observable<FeedDisabledDialog> toObservable() {
        return bus;
    }
}
