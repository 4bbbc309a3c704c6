/*
 * A single shared PublishSubject relays android.util.Pair values of a String and a Boolean from
 * sendEvent to every observer subscribed through toObservable at that moment.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import android.util.Pair;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedDeleteUpdate {
    private static FeedDeleteUpdate feedDeleteUpdate;

    private PublishSubject<Pair<String, Boolean>> bus;

    private FeedDeleteUpdate() {
        bus = PublishSubject.create();
    }

    public static FeedDeleteUpdate getBusInstance() {
        if (feedDeleteUpdate == null) {
            synchronized (FeedDeleteUpdate.class) {
                if (feedDeleteUpdate == null)
                    feedDeleteUpdate = new FeedDeleteUpdate();
            }
        }
        return feedDeleteUpdate;
    }

    public void sendEvent(Pair<String, Boolean> object) {
        // There is no try/catch here, so an exception thrown during onNext, such as RxJava's
        // NullPointerException for a null pair, reaches the caller.
        bus.onNext(object);
    }

    public Observable<Pair<String, Boolean>> toObservable() {
        return bus;
    }
}
