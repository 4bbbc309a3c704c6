package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.sfcore.bus.event.FollowUnfollowEvent;

import fb.a_2;

import la.g_2;

/**
 * Separate from the other follow/unfollow buses: a FollowUnfollowEvent sent here reaches only
 * subscribers of this class's toObservable.
 */
public class AlbumFollowUnfollowEventBus {

    private static AlbumFollowUnfollowEventBus followUnfollowEventBus;

    private a_2<FollowUnfollowEvent> bus;

    private AlbumFollowUnfollowEventBus() {
        bus = a_2.K();
    }

    public static AlbumFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (AlbumFollowUnfollowEventBus.class) {
                // Rechecked under the lock so only one bus is created.
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new AlbumFollowUnfollowEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    public void sendEvent(FollowUnfollowEvent object) {
        bus.onNext(object);
    }

    public g_2<FollowUnfollowEvent> toObservable() {
        return bus;
    }
}
