/*
 * One shared PublishSubject of FollowUnfollowEvent is created with the singleton on the first
 * getBusInstance call. sendEvent forwards each event to current observers from toObservable, and
 * these subscribers are independent of those on the sibling follow/unfollow buses.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PeopleFollowUnfollowEventBus {

    private static PeopleFollowUnfollowEventBus followUnfollowEventBus;

    private PublishSubject<FollowUnfollowEvent> bus;

    private PeopleFollowUnfollowEventBus() {
        bus = PublishSubject.create();
    }

    public static PeopleFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (PeopleFollowUnfollowEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new PeopleFollowUnfollowEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    /**
     * Delivery happens on the caller's thread before this method returns; no scheduler is applied
     * here.
     */
    public void sendEvent(FollowUnfollowEvent object) {
        bus.onNext(object);
    }

    public Observable<FollowUnfollowEvent> toObservable() {
        return bus;
    }
}
