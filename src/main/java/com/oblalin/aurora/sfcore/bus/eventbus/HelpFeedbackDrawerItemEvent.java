package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.sfcore.bus.event.HelpFeedbackEvent;

import fb.a_2;

import la.g_2;

public class HelpFeedbackDrawerItemEvent {
    private static HelpFeedbackDrawerItemEvent readUnreadEventBus;
    private a_2<HelpFeedbackEvent> bus;

    private HelpFeedbackDrawerItemEvent() {
        bus = a_2.K();
    }

    /**
     * Despite the Event suffix, this class is the bus itself. It is created once on first call and
     * shared afterwards.
     */
    public static HelpFeedbackDrawerItemEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HelpFeedbackDrawerItemEvent.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new HelpFeedbackDrawerItemEvent();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(HelpFeedbackEvent object) {
        bus.onNext(object);
    }

    /**
     * Returns the same object that sendEvent writes to, typed as g_2.
     */
    public g_2<HelpFeedbackEvent> toObservable() {
        return bus;
    }
}
