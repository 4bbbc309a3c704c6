/*
 * Relays AppConfigEvent objects from publishers to all current subscribers through a single lazily
 * created instance holding one PublishSubject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AppConfigUpdatesEventBus {

    private static AppConfigUpdatesEventBus readUnreadEventBus;
    private PublishSubject<AppConfigEvent> bus;

    private AppConfigUpdatesEventBus() {
        bus = PublishSubject.create();
    }

    public static AppConfigUpdatesEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (AppConfigUpdatesEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new AppConfigUpdatesEventBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(AppConfigEvent appConfigEvent) {
        try {
            // Delivers the event on the calling thread to each observer subscribed at this moment.
            // A null event makes onNext throw NullPointerException, which the catch prints and
            // hands to BugFenderUtil.logErrorModule rather than letting it reach the caller.
            bus.onNext(appConfigEvent);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public Observable<AppConfigEvent> toObservable() {
        return bus;
    }
}
