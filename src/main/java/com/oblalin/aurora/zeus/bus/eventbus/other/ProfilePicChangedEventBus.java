/*
 * Relays ProfilePicEvent notifications through one shared PublishSubject: getBusInstance creates
 * the instance on first call, sendEvent emits, and toObservable hands out the stream to subscribe
 * to.
 */
package com.oblalin.aurora.zeus.bus.eventbus.other;

import com.oblalin.aurora.zeus.bus.event.ProfilePicEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ProfilePicChangedEventBus {
    private static ProfilePicChangedEventBus profilePicChangedBus;

    private PublishSubject<ProfilePicEvent> bus;

    private ProfilePicChangedEventBus(){
        bus = PublishSubject.create();
    }

    public static ProfilePicChangedEventBus getBusInstance(){
        if(profilePicChangedBus == null){
            synchronized (ProfilePicChangedEventBus.class){
                if(profilePicChangedBus == null){
                    profilePicChangedBus = new ProfilePicChangedEventBus();
                }
            }
        }
        return  profilePicChangedBus;
    }

    /**
     * Subscribers added after this call never receive this event, since the subject does not
     * replay.
     */
    public void sendEvent(ProfilePicEvent readUnreadEvent){
        bus.onNext(readUnreadEvent);
    }

    /**
     * Every call returns the same subject object.
     */
    public Observable<ProfilePicEvent> toObservable(){
        return bus;
    }
}
