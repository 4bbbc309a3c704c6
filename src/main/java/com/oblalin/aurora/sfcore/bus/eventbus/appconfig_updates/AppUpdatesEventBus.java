/*
 * Broadcasts AppUpdateEvent objects to whatever subscribers are attached, using one shared
 * instance that wraps a PublishSubject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.AppUpdateEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AppUpdatesEventBus {

    private static AppUpdatesEventBus appUpdatesEventBus;
    private PublishSubject<AppUpdateEvent> bus;

    private AppUpdatesEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Double-checked creation: the outer null test avoids locking on later calls, and the inner
     * test under the class lock stops two first callers from each building an instance.
     */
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

    /**
     * Every call returns the same subject, so all subscribers share one stream.
     */
    public Observable<AppUpdateEvent> toObservable() {
        return bus;
    }
}
