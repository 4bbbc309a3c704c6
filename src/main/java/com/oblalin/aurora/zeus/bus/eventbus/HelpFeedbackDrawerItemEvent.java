/*
 * Holds a single PublishSubject of HelpFeedbackEvent. Callers obtain the shared holder via
 * getBusInstance, then push events with sendEvent or listen through toObservable.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.HelpFeedbackEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class HelpFeedbackDrawerItemEvent {
    private PublishSubject<HelpFeedbackEvent> bus;
    private static HelpFeedbackDrawerItemEvent readUnreadEventBus;

    /**
     * Private, so getBusInstance is the only way to obtain an instance and therefore the subject.
     */
    private HelpFeedbackDrawerItemEvent() {
        bus = PublishSubject.create();
    }

    public static HelpFeedbackDrawerItemEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HelpFeedbackDrawerItemEvent.class) {
                if (readUnreadEventBus == null) {
                    // Created inside the class lock after a second null check, so a thread that
                    // waited on the lock returns the instance made by the thread ahead of it.
                    readUnreadEventBus = new HelpFeedbackDrawerItemEvent();
                }
            }
        }
        return readUnreadEventBus;
    }


    public void sendEvent(HelpFeedbackEvent event) {
        bus.onNext(event);
    }

    /**
     * Events sent before a subscription are not replayed to it, so a listener only sees
     * help-feedback events emitted after it subscribes.
     */
    public Observable<HelpFeedbackEvent> toObservable() {
        return bus;
    }
}
