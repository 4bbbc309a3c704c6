/*
 * Has its own singleton PublishSubject of FollowUnfollowEvent: call getBusInstance, then sendEvent
 * to publish or toObservable to listen. Nothing is buffered, and subscribers here are separate
 * from those of the sibling follow/unfollow buses.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class EventFollowUnfollowEventBus {

    private static EventFollowUnfollowEventBus followUnfollowEventBus;

    private PublishSubject<FollowUnfollowEvent> bus;

    private EventFollowUnfollowEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Double-checked lazy creation keeps the instance, and with it the subscriber list, single
     * even when first calls race.
     */
    public static EventFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (EventFollowUnfollowEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new EventFollowUnfollowEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    public void sendEvent(FollowUnfollowEvent object) {
        bus.onNext(object);
    }

    public Observable<FollowUnfollowEvent> toObservable() {
        return bus;
    }
}
