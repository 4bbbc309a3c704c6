/*
 * Sends NotificationEvent objects to all subscribers currently attached to one shared
 * PublishSubject, reached through a lazily created singleton.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.NotificationEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class NotificationEventBus {

    private static NotificationEventBus notificationEventBus;
    private PublishSubject<NotificationEvent> bus;

    private NotificationEventBus() {
        // Created once in the constructor; getBusInstance hands out the same instance, so
        // publishers and subscribers meet on this one subject.
        bus = PublishSubject.create();
    }

    public static NotificationEventBus getBusInstance() {
        if (notificationEventBus == null) {
            synchronized (NotificationEventBus.class) {
                if (notificationEventBus == null)
                    notificationEventBus = new NotificationEventBus();
            }
        }
        return notificationEventBus;
    }

    public void sendEvent(NotificationEvent notificationEvent) {
        try {
            bus.onNext(notificationEvent);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    /**
     * Late subscribers miss earlier events because a PublishSubject replays nothing; subscribe
     * before events are sent.
     */
    public Observable<NotificationEvent> toObservable() {
        return bus;
    }
}
