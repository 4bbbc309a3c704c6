/*
 * Broadcasts Android Pair<String, Boolean> values through a singleton PublishSubject. The bus
 * passes each pair through unchanged and gives no meaning to either part, so senders and
 * subscribers must agree on it.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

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
                if (feedDeleteUpdate == null) {
                    feedDeleteUpdate = new FeedDeleteUpdate();
                }
            }
        }
        return feedDeleteUpdate;
    }

    /**
     * The same Pair object the sender built reaches every subscriber, synchronously on the
     * sender's thread.
     */
    public void sendEvent(Pair<String, Boolean> pair) {
        bus.onNext(pair);
    }

    public Observable<Pair<String, Boolean>> toObservable() {
        return bus;
    }
}
