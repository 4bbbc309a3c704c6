package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.bus.event.FileUploadEvent;

import fb.a_2;

import la.g_2;

/**
 * A bus carrying FileUploadEvent objects, not an event itself; one shared instance.
 */
public class FileUploadSuccessEvent {

    private static FileUploadSuccessEvent readUnreadEventBus;

    private a_2<FileUploadEvent> bus;

    private FileUploadSuccessEvent() {
        bus = a_2.K();
    }

    public static FileUploadSuccessEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FileUploadSuccessEvent.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FileUploadSuccessEvent();
            }
        }
        // The same instance after the first call, so subscriptions made anywhere see every later
        // sendEvent.
        return readUnreadEventBus;
    }

    public void sendEvent(FileUploadEvent object) {
        bus.onNext(object);
    }

    public g_2<FileUploadEvent> toObservable() {
        return bus;
    }
}
