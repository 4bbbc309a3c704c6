/*
 * Broadcasts VerifyEmailResponseEvent objects through one lazily created PublishSubject. Senders
 * use sendEvent, which catches and logs emission errors, and receivers subscribe through
 * toObservable.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.VerifyEmailResponseEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class VerifyEmailEventBus {
	private PublishSubject<VerifyEmailResponseEvent> bus;
	private static VerifyEmailEventBus readUnreadEventBus;

	private VerifyEmailEventBus() {
		bus = PublishSubject.create();
	}

	/**
	 * Returns the single shared bus. It is created under the class lock, and only if the null
	 * check made inside the lock still finds no instance.
	 */
	public static VerifyEmailEventBus getBusInstance() {
		if (readUnreadEventBus == null) {
			synchronized (VerifyEmailEventBus.class) {
				if (readUnreadEventBus == null) {
					readUnreadEventBus = new VerifyEmailEventBus();
				}
			}
		}
		return readUnreadEventBus;
	}


	/**
	 * Any exception raised by onNext, including RxJava 2's NullPointerException for a null event,
	 * is printed and logged via BugFenderUtil.logErrorModule rather than thrown to the caller.
	 */
	public void sendEvent(VerifyEmailResponseEvent event) {
		try {
			bus.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();

			BugFenderUtil.logErrorModule(e);
		}
	}

	/**
	 * A listener must subscribe before the response event is sent. Otherwise it misses the event,
	 * since a PublishSubject keeps no history.
	 */
	public Observable<VerifyEmailResponseEvent> toObservable() {
		return bus;
	}
}
