package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.sfcore.bus.event.FollowUnfollowEvent;

import fb.a_2;

import la.g_2;

/**
 * Blog-specific singleton bus; it shares the FollowUnfollowEvent type with other buses but not
 * their subscribers.
 */
public class BlogFollowUnfollowEventBus {

    private static BlogFollowUnfollowEventBus followUnfollowEventBus;

    private a_2<FollowUnfollowEvent> bus;

    private BlogFollowUnfollowEventBus() {
        bus = a_2.K();
    }

    public static BlogFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (BlogFollowUnfollowEventBus.class) {
                // The inner null check keeps a second thread from overwriting the stored bus.
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new BlogFollowUnfollowEventBus();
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
