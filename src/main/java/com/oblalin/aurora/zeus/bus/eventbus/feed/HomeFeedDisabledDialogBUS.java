/*
 * Broadcasts FeedDisabledDialog values on one shared PublishSubject reached through
 * getBusInstance(). Subscribers to toObservable() receive each value sent after they subscribe.
 * Values sent before any subscription are not stored.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class HomeFeedDisabledDialogBUS {

    private static HomeFeedDisabledDialogBUS readUnreadEventBus;
    private PublishSubject<FeedDisabledDialog> bus;

    private HomeFeedDisabledDialogBUS() {
        bus = PublishSubject.create();
    }

    public static HomeFeedDisabledDialogBUS getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HomeFeedDisabledDialogBUS.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new HomeFeedDisabledDialogBUS();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Emits to all current subscribers at once, so several screens listening at the same time each
     * receive the same FeedDisabledDialog object.
     */
    public void sendEvent(FeedDisabledDialog connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<FeedDisabledDialog> toObservable() {
        return bus;
    }


}
