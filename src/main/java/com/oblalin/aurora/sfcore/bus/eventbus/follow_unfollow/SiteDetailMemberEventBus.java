package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent;

import fb.a_2;

import la.g_2;

/**
 * Carries SiteDetailMemberEvent, not FollowUnfollowEvent, despite its package and field name; one
 * shared instance.
 */
public class SiteDetailMemberEventBus {

    private static SiteDetailMemberEventBus followUnfollowEventBus;

    private a_2<SiteDetailMemberEvent> bus;

    private SiteDetailMemberEventBus() {
        bus = a_2.K();
    }

    public static SiteDetailMemberEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (SiteDetailMemberEventBus.class) {
                // Rechecked under the lock so racing first callers share one bus.
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new SiteDetailMemberEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    public void sendEvent(SiteDetailMemberEvent object) {
        bus.onNext(object);
    }

    public g_2<SiteDetailMemberEvent> toObservable() {
        return bus;
    }
}
