/*
 * Routes VerifyEmailResponseEvent objects from publishers to subscribers through one shared
 * instance holding a PublishSubject, created on first request.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.VerifyEmailResponseEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class VerifyEmailEventBus {

    private static VerifyEmailEventBus readUnreadEventBus;
    private PublishSubject<VerifyEmailResponseEvent> bus;

    private VerifyEmailEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * The constructor is private, so this is the only way to obtain the bus. The first call
     * creates it inside a lock on the class, and later calls return the stored one.
     */
    public static VerifyEmailEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (VerifyEmailEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new VerifyEmailEventBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(VerifyEmailResponseEvent verifyEmailResponseEvent) {
        try {
            bus.onNext(verifyEmailResponseEvent);
        } catch (Exception e) {
            // Prints the failure locally and also hands it to BugFenderUtil.logErrorModule, after
            // which sendEvent returns normally.
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public Observable<VerifyEmailResponseEvent> toObservable() {
        return bus;
    }
}
