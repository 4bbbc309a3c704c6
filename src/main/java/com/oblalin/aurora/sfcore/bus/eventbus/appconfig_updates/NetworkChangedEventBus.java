package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import fb.a_2;

import la.g_2;

public class NetworkChangedEventBus {

    private static NetworkChangedEventBus networkChangeEventBus;
    private a_2<NetworkEvent> bus;

    private NetworkChangedEventBus() {
        bus = a_2.K();
    }

    public static NetworkChangedEventBus getBusInstance() {
        if (networkChangeEventBus == null) {
            synchronized (NetworkChangedEventBus.class) {
                // Repeated inside the synchronized block so a thread that waited on the lock
                // reuses the instance another thread built.
                if (networkChangeEventBus == null)
                    networkChangeEventBus = new NetworkChangedEventBus();
            }
        }
        return networkChangeEventBus;
    }

    public void sendEvent(NetworkEvent networkEvent) {
        try {
            bus.onNext(networkEvent);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public g_2<NetworkEvent> toObservable() {
        return bus;
    }
}
