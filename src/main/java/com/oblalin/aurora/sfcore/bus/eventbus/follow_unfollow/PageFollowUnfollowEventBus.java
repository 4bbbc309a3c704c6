/*
 * Routes FollowUnfollowEvent values through a single app-wide PublishSubject reached via
 * getBusInstance. sendEvent publishes and toObservable subscribes; observers receive only events
 * sent after they subscribe.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PageFollowUnfollowEventBus {

    private static PageFollowUnfollowEventBus followUnfollowEventBus;

    private PublishSubject<FollowUnfollowEvent> bus;

    private PageFollowUnfollowEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * The outer null check skips the lock after creation; the inner check under the class lock
     * ensures one instance when first calls race.
     */
    public static PageFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (PageFollowUnfollowEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new PageFollowUnfollowEventBus();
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
