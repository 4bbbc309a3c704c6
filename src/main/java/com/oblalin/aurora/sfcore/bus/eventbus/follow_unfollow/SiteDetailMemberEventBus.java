/*
 * A singleton relay for SiteDetailMemberEvent, not FollowUnfollowEvent, built on a lazily created
 * PublishSubject. sendEvent emits to observers subscribed through toObservable at that time, with
 * no replay for later ones.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow;

import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SiteDetailMemberEventBus {

    private static SiteDetailMemberEventBus followUnfollowEventBus;

    private PublishSubject<SiteDetailMemberEvent> bus;

    private SiteDetailMemberEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * The synchronized second null check keeps concurrent first calls from building two instances,
     * which would split senders and subscribers across different subjects.
     */
    public static SiteDetailMemberEventBus getBusInstance() {
        if (followUnfollowEventBus == null) {
            synchronized (SiteDetailMemberEventBus.class) {
                if (followUnfollowEventBus == null)
                    followUnfollowEventBus = new SiteDetailMemberEventBus();
            }
        }
        return followUnfollowEventBus;
    }

    public void sendEvent(SiteDetailMemberEvent object) {
        bus.onNext(object);
    }

    public Observable<SiteDetailMemberEvent> toObservable() {
        return bus;
    }
}
