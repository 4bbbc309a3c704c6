package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import android.util.Pair;

import fb.a_2;

import la.g_2;

/**
 * Shared bus of Pair<String, Boolean> values; the private constructor leaves getBusInstance as the
 * only way in.
 */
public class FeedDeleteUpdate {
    private static FeedDeleteUpdate feedDeleteUpdate;

    private a_2<Pair<String, Boolean>> bus;

    private FeedDeleteUpdate() {
        bus = a_2.K();
    }

    public static FeedDeleteUpdate getBusInstance() {
        if (feedDeleteUpdate == null) {
            synchronized (FeedDeleteUpdate.class) {
                // Rechecked under the lock so racing first callers share one instance.
                if (feedDeleteUpdate == null)
                    feedDeleteUpdate = new FeedDeleteUpdate();
            }
        }
        return feedDeleteUpdate;
    }

    public void sendEvent(Pair<String, Boolean> object) {
        bus.onNext(object);
    }

    public g_2<Pair<String, Boolean>> toObservable() {
        return bus;
    }
}
