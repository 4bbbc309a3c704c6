/*
 * A lazily created process-wide bus for FollowUnfollowEvent: getBusInstance returns the instance,
 * sendEvent pushes into its PublishSubject and toObservable exposes that subject. Its subscribers
 * are separate from those of the other follow/unfollow buses.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SiteFollowUnfollowEventBus {

    private static SiteFollowUnfollowEventBus followUnfollowEventBus;

    private PublishSubject<FollowUnfollowEvent> bus;

    private SiteFollowUnfollowEventBus() {
        bus = PublishSubject.create();
    }

    public static SiteFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (SiteFollowUnfollowEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new SiteFollowUnfollowEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    public void sendEvent(FollowUnfollowEvent object) {
        // onNext is not wrapped in a try/catch, so exceptions thrown during delivery, including
        // RxJava's NullPointerException for a null event, reach the caller.
        bus.onNext(object);
    }

    public Observable<FollowUnfollowEvent> toObservable() {
        return bus;
    }
}
