/*
 * Keeps one lazily created PublishSubject of FollowUnfollowEvent for the whole process: producers
 * call sendEvent and consumers subscribe to toObservable. Its subject is distinct from the other
 * follow/unfollow buses, so senders must pick the matching class.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class BlogFollowUnfollowEventBus {

    private static BlogFollowUnfollowEventBus followUnfollowEventBus;

    private PublishSubject<FollowUnfollowEvent> bus;

    private BlogFollowUnfollowEventBus() {
        bus = PublishSubject.create();
    }

    public static BlogFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (BlogFollowUnfollowEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new BlogFollowUnfollowEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    public void sendEvent(FollowUnfollowEvent object) {
        // Emits synchronously to current subscribers only, so an event sent before anyone
        // subscribes is dropped.
        bus.onNext(object);
    }

    public Observable<FollowUnfollowEvent> toObservable() {
        return bus;
    }
}
