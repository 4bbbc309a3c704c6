package com.oblalin.aurora.commons.eventbus;

import subjects.BroadcastSubject;

import streams.EventStream;

public class NetworkChangedEventBus {

    private static NetworkChangedEventBus networkChangeEventBus;
    private final BroadcastSubject<NetworkEvent> bus;

    private NetworkChangedEventBus() {
        bus = BroadcastSubject.create();
    }

    /**
     * Lazy singleton. The second null check inside the lock keeps two racing first callers from
     * creating two buses.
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

    public void sendEvent(final NetworkEvent event) {
        try {
            // Exceptions from onNext are printed and swallowed; the sender never sees them.
            bus.onNext(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EventStream<NetworkEvent> toObservable() {
        // Hands out the subject itself, typed as a read-only stream.
        return bus;
    }
}
