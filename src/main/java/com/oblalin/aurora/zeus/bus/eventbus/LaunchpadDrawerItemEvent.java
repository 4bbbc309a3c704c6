package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.LaunchPadEvent;

import fb.a_2;

import la.g_2;

public class LaunchpadDrawerItemEvent {
    private a_2<LaunchPadEvent> bus;
    private static LaunchpadDrawerItemEvent launchpadDrawerItemEvent;

    private LaunchpadDrawerItemEvent() {
        bus = a_2.K();
    }

    /**
     * Named getInstance here rather than getBusInstance, with the same lazy, locked creation of
     * one shared instance.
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


    public void sendEvent(LaunchPadEvent event) {
        bus.onNext(event);
    }

    /**
     * Returns the same object on every call, the one sendEvent feeds.
     */
    public g_2<LaunchPadEvent> toObservable() {
        return bus;
    }
}
