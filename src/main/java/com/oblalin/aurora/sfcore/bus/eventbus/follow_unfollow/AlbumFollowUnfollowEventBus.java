/*
 * A singleton bus carries FollowUnfollowEvent through its own PublishSubject, and sendEvent emits
 * to observers subscribed via toObservable. Several sibling classes carry the same event type, but
 * each has a separate subject, so events sent here reach only this class's subscribers.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AlbumFollowUnfollowEventBus {

    private static AlbumFollowUnfollowEventBus followUnfollowEventBus;

    private PublishSubject<FollowUnfollowEvent> bus;

    private AlbumFollowUnfollowEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * The first call constructs the instance; the null check repeated under the class lock keeps
     * racing first calls from creating two subjects.
     */
    public static AlbumFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (AlbumFollowUnfollowEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new AlbumFollowUnfollowEventBus();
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
