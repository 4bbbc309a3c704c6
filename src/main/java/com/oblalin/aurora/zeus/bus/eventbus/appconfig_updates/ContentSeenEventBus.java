/*
 * Routes ReadUnreadEvent objects from sendEvent to toObservable subscribers through one shared
 * PublishSubject, which getBusInstance creates on first use.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ContentSeenEventBus {
	private PublishSubject<ReadUnreadEvent> bus;
	private static ContentSeenEventBus readUnreadEventBus;

	private ContentSeenEventBus() {
		bus = PublishSubject.create();
	}

	/**
	 * The outer null test skips locking after creation. The inner one, under the class lock, keeps
	 * racing first callers from building two instances.
	 */
	public static ContentSeenEventBus getBusInstance() {
		if (readUnreadEventBus == null) {
			synchronized (ContentSeenEventBus.class) {
				if (readUnreadEventBus == null) {
					readUnreadEventBus = new ContentSeenEventBus();
				}
			}
		}
		return readUnreadEventBus;
	}


	/**
	 * Any exception from onNext reaches the caller here, because this bus does not catch it.
	 */
	public void sendEvent(ReadUnreadEvent event) {
		bus.onNext(event);
	}

	public Observable<ReadUnreadEvent> toObservable() {
		return bus;
	}
}
