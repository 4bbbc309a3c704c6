package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.sfcore.bus.event.FollowUnfollowEvent;

import fb.a_2;

import la.g_2;

/**
 * Page-specific singleton bus for FollowUnfollowEvent; subscribers must obtain it through
 * getBusInstance to receive its events.
 */
public class PageFollowUnfollowEventBus {

    private static PageFollowUnfollowEventBus followUnfollowEventBus;

    private a_2<FollowUnfollowEvent> bus;

    private PageFollowUnfollowEventBus() {
        bus = a_2.K();
    }

    public static PageFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (PageFollowUnfollowEventBus.class) {
                // Rechecked under the class lock so only one bus is stored.
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new PageFollowUnfollowEventBus();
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
