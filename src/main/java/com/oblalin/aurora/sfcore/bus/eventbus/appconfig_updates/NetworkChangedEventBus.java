/*
 * Distributes NetworkEvent objects from senders to subscribers through a lazily built singleton
 * that owns a PublishSubject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class NetworkChangedEventBus {

    /**
     * Shared across the process once assigned; getBusInstance assigns it only while it is null, so
     * it is never replaced after the first construction.
     */
    private static NetworkChangedEventBus networkChangeEventBus;
    private PublishSubject<NetworkEvent> bus;

    private NetworkChangedEventBus() {
        bus = PublishSubject.create();
    }

    public static NetworkChangedEventBus getBusInstance() {
        if (networkChangeEventBus == null) {
            synchronized (NetworkChangedEventBus.class) {
                if (networkChangeEventBus == null)
                    networkChangeEventBus = new NetworkChangedEventBus();
            }
        }
        return networkChangeEventBus;
    }

    /**
     * Exceptions raised while emitting, including the NullPointerException from a null event, are
     * caught, printed and passed to BugFenderUtil.logErrorModule. As a result sendEvent returns
     * normally instead of throwing them.
     */
    public void sendEvent(NetworkEvent networkEvent) {
        try {
            bus.onNext(networkEvent);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public Observable<NetworkEvent> toObservable() {
        return bus;
    }
}
