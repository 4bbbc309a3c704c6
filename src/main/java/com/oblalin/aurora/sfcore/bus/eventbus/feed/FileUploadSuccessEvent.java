/*
 * Shares FileUploadEvent notifications across the app through a single lazily built
 * PublishSubject. sendEvent pushes into it and toObservable exposes it, so every holder of
 * getBusInstance talks over the same stream.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FileUploadEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FileUploadSuccessEvent {

    private static FileUploadSuccessEvent readUnreadEventBus;

    /**
     * The subject is assigned once in the private constructor and never replaced, so subscriptions
     * taken from toObservable stay attached for the life of the instance.
     */
    private PublishSubject<FileUploadEvent> bus;

    private FileUploadSuccessEvent() {
        bus = PublishSubject.create();
    }

    public static FileUploadSuccessEvent getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FileUploadSuccessEvent.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FileUploadSuccessEvent();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FileUploadEvent object) {
        bus.onNext(object);
    }

    public Observable<FileUploadEvent> toObservable() {
        return bus;
    }
}
