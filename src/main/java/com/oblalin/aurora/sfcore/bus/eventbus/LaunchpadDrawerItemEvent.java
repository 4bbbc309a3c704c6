package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.sfcore.bus.event.LaunchPadEvent;

import fb.a_2;

import la.g_2;

public class LaunchpadDrawerItemEvent {
    private static LaunchpadDrawerItemEvent launchpadDrawerItemEvent;
    private a_2<LaunchPadEvent> bus;

    private LaunchpadDrawerItemEvent() {
        bus = a_2.K();
    }

    /**
     * Named getInstance, unlike the other buses' getBusInstance. It creates the single instance
     * once and then reuses it.
     */
    public static LaunchpadDrawerItemEvent getInstance() {
        if (launchpadDrawerItemEvent == null) {
            synchronized (LaunchpadDrawerItemEvent.class) {
                if (launchpadDrawerItemEvent == null) {
                    launchpadDrawerItemEvent = new LaunchpadDrawerItemEvent();
                }
            }
        }
        return launchpadDrawerItemEvent;
    }

    public void sendEvent(LaunchPadEvent object) {
        bus.onNext(object);
    }

    /**
     * Hands back the same bus that sendEvent feeds, typed as g_2.
     */
    public g_2<LaunchPadEvent> toObservable() {
        return bus;
    }
}
