/*
 * Carries NotificationBadgeEvent objects from senders to subscribers through one process-wide
 * instance wrapping a PublishSubject, built on the first getBusInstance call.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.NotificationBadgeEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class NotificationUpdateBadgeEventBus {

    private static NotificationUpdateBadgeEventBus notificationUpdateBadgeEventBus;
    private PublishSubject<NotificationBadgeEvent> bus;

    private NotificationUpdateBadgeEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Locks on the class object only while the instance is still null. The repeated null check
     * inside the block means a thread that waited on the lock reuses the instance the first thread
     * built.
     */
    public static NotificationUpdateBadgeEventBus getBusInstance() {
        if (notificationUpdateBadgeEventBus == null) {
            synchronized (NotificationUpdateBadgeEventBus.class) {
                if (notificationUpdateBadgeEventBus == null)
                    notificationUpdateBadgeEventBus = new NotificationUpdateBadgeEventBus();
            }
        }
        return notificationUpdateBadgeEventBus;
    }

    public void sendEvent(NotificationBadgeEvent notificationBadgeEvent) {
        try {
            // Hands the event to each current subscriber on the calling thread before returning.
            bus.onNext(notificationBadgeEvent);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public Observable<NotificationBadgeEvent> toObservable() {
        return bus;
    }
}
