package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.VerifyEmailResponseEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import fb.a_2;

import la.g_2;

/**
 * One shared bus for VerifyEmailResponseEvent, reached only through getBusInstance because the
 * constructor is private.
 */
public class VerifyEmailEventBus {

    private static VerifyEmailEventBus readUnreadEventBus;
    private a_2<VerifyEmailResponseEvent> bus;

    private VerifyEmailEventBus() {
        bus = a_2.K();
    }

    public static VerifyEmailEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (VerifyEmailEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new VerifyEmailEventBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(VerifyEmailResponseEvent verifyEmailResponseEvent) {
        try {
            bus.onNext(verifyEmailResponseEvent);
        } catch (Exception e) {
            // Any Exception is printed and logged to BugFenderUtil, and sendEvent returns
            // normally.
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    public g_2<VerifyEmailResponseEvent> toObservable() {
        return bus;
    }
}
