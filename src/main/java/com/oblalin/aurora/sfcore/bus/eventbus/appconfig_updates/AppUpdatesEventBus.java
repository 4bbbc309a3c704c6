package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.AppUpdateEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import fb.a_2;

import la.g_2;

/**
 * Single shared bus for AppUpdateEvent; the private constructor leaves getBusInstance as the only
 * way to get one.
 */
public class AppUpdatesEventBus {

    private static AppUpdatesEventBus appUpdatesEventBus;
    private a_2<AppUpdateEvent> bus;

    private AppUpdatesEventBus() {
        bus = a_2.K();
    }

    public static AppUpdatesEventBus getBusInstance() {
        if (appUpdatesEventBus == null) {
            synchronized (AppUpdatesEventBus.class) {
                if (appUpdatesEventBus == null)
                    appUpdatesEventBus = new AppUpdatesEventBus();
            }
        }
        return appUpdatesEventBus;
    }

    public void sendEvent(AppUpdateEvent appUpdateEvent) {
        try {
            bus.onNext(appUpdateEvent);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public g_2<AppUpdateEvent> toObservable() {
        return bus;
    }
}
