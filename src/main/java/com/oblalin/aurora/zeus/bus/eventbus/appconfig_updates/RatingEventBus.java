/*
 * Relays RatingEvent objects from sendEvent to toObservable subscribers through a single
 * PublishSubject, which getBusInstance creates on first use.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.RatingEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class RatingEventBus {
	private PublishSubject<RatingEvent> bus;
	private static RatingEventBus readUnreadEventBus;

	private RatingEventBus() {
		bus = PublishSubject.create();
	}

	/**
	 * Lock-free once created. The inner check under the class lock keeps two early callers from
	 * each building a bus.
	 */
	public static RatingEventBus getBusInstance() {
		if (readUnreadEventBus == null) {
			synchronized (RatingEventBus.class) {
				if (readUnreadEventBus == null) {
					readUnreadEventBus = new RatingEventBus();
				}
			}
		}
		return readUnreadEventBus;
	}

	/**
	 * Not wrapped in try/catch, so any exception thrown by onNext goes straight back to the
	 * caller.
	 */
	public void sendEvent(RatingEvent event) {
		bus.onNext(event);
	}

	public Observable<RatingEvent> toObservable() {
		return bus;
	}
}
