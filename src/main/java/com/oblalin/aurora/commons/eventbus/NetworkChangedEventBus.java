/*
 * A process-wide bus for network state changes, built on an RxJava PublishSubject. Producers call
 * sendEvent, and consumers subscribe through toObservable. Consumers receive only events sent
 * after they subscribe, with no replay of earlier ones.
 */
package com.oblalin.aurora.commons.eventbus;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class NetworkChangedEventBus {

    private static NetworkChangedEventBus networkChangeEventBus;
    private final PublishSubject<NetworkEvent> bus;

    private NetworkChangedEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Creates the single instance lazily; it locks on the class only when the instance is still
     * null and checks again inside the lock, so two callers racing on first use do not build two
     * buses.
     */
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
     * Any exception that escapes onNext is printed and not rethrown, so the sender carries on.
     */
    public void sendEvent(final NetworkEvent event) {
        try {
            bus.onNext(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Observable<NetworkEvent> toObservable() {
        return bus;
    }
}
