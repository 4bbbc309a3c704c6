/*
 * Acts as a bus rather than an event value: it fans out FileUploadEvents through one lazily
 * created PublishSubject. Callers push with sendEvent() and listen through toObservable(). Late
 * subscribers miss earlier uploads.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FileUploadEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FileUploadSuccessEvent {
    private static FileUploadSuccessEvent readUnreadEventBus;
    private PublishSubject<FileUploadEvent> bus;

    private FileUploadSuccessEvent() {
        bus = PublishSubject.create();
    }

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
     * The argument is forwarded as-is. RxJava 2 rejects a null event with a NullPointerException
     * that reaches the caller.
     */
    public void sendEvent(FileUploadEvent viewPagerPostion) {
        bus.onNext(viewPagerPostion);
    }

    public Observable<FileUploadEvent> toObservable() {
        return bus;
    }
}
