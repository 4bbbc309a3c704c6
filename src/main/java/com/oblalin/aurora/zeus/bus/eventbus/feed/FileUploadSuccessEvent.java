package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FileUploadEvent;

import fb.a_2;

import la.g_2;

public class FileUploadSuccessEvent {
    private static FileUploadSuccessEvent readUnreadEventBus;
    private a_2<FileUploadEvent> bus;

    private FileUploadSuccessEvent() {
        bus = a_2.K();
    }

    /**
     * The outer null test avoids synchronizing on every call, and the inner test guards creation.
     */
    public static FileUploadSuccessEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FileUploadSuccessEvent.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FileUploadSuccessEvent();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Exceptions from bus.onNext are not caught and reach the caller.
     */
    public void sendEvent(FileUploadEvent viewPagerPostion) {
        bus.onNext(viewPagerPostion);
    }

    public g_2<FileUploadEvent> toObservable() {
        return bus;
    }
}
