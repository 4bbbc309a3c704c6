package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.NotificationBadgeEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import fb.a_2;

import la.g_2;

public class NotificationUpdateBadgeEventBus {

    private static NotificationUpdateBadgeEventBus notificationUpdateBadgeEventBus;
    private a_2<NotificationBadgeEvent> bus;

    private NotificationUpdateBadgeEventBus() {
        bus = a_2.K();
    }

    public static NotificationUpdateBadgeEventBus getBusInstance() {
        if (notificationUpdateBadgeEventBus == null) {
            synchronized (NotificationUpdateBadgeEventBus.class) {
                // The inner check runs under the class lock, so only one instance is constructed
                // even when callers race.
                if (notificationUpdateBadgeEventBus == null)
                    notificationUpdateBadgeEventBus = new NotificationUpdateBadgeEventBus();
            }
        }
        return notificationUpdateBadgeEventBus;
    }

    public void sendEvent(NotificationBadgeEvent notificationBadgeEvent) {
        try {
            bus.onNext(notificationBadgeEvent);
        } catch (Exception e) {
            // Exceptions are printed and handed to BugFenderUtil; the caller gets no signal that
            // sending failed.
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public g_2<NotificationBadgeEvent> toObservable() {
        return bus;
    }
}
