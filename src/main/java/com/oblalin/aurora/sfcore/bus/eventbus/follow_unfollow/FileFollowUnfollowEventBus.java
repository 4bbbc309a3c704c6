/*
 * A lazily built singleton whose PublishSubject carries FollowUnfollowEvent from sendEvent to
 * observers obtained through toObservable. It is separate from the other classes carrying this
 * type, so only its own subscribers see its events.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FileFollowUnfollowEventBus {

    private static FileFollowUnfollowEventBus followUnfollowEventBus;

    /**
     * The subject is assigned once in the private constructor, so all callers of getBusInstance
     * share it.
     */
    private PublishSubject<FollowUnfollowEvent> bus;

    private FileFollowUnfollowEventBus() {
        bus = PublishSubject.create();
    }

    public static FileFollowUnfollowEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (FileFollowUnfollowEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new FileFollowUnfollowEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    public void sendEvent(FollowUnfollowEvent object) {
        // A null event makes RxJava throw NullPointerException, which propagates to the caller.
        bus.onNext(object);
    }

    public Observable<FollowUnfollowEvent> toObservable() {
        return bus;
    }
}
