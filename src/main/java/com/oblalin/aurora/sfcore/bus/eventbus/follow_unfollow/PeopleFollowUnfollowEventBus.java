package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.sfcore.bus.event.FollowUnfollowEvent;

import fb.a_2;

import la.g_2;

/**
 * People-specific FollowUnfollowEvent bus; it is separate from the other follow buses, so senders
 * must pick the matching class.
 */
public class PeopleFollowUnfollowEventBus {

    private static PeopleFollowUnfollowEventBus followUnfollowEventBus;

    private a_2<FollowUnfollowEvent> bus;

    private PeopleFollowUnfollowEventBus() {
        bus = a_2.K();
    }

    public static PeopleFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (PeopleFollowUnfollowEventBus.class) {
                // The inner check keeps a racing thread from replacing the bus that existing
                // subscribers hold.
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new PeopleFollowUnfollowEventBus();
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
