/*
 * Passes NotificationBadgeEvent objects from sendEvent to subscribers of toObservable through one
 * shared PublishSubject. Emission is wrapped so that exceptions are logged rather than thrown to
 * the sender.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.NotificationBadgeEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class NotificationUpdateBadgeEventBus {
	private PublishSubject<NotificationBadgeEvent> bus;
	/**
	 * Starts null and is set once by getBusInstance. After that, every call returns the same bus.
	 */
	private static NotificationUpdateBadgeEventBus notificationUpdateBadgeEventBus = null;

	private NotificationUpdateBadgeEventBus() {
		bus = PublishSubject.create();
	}

	/**
	 * Skips the lock once the bus exists. Inside the lock, the null test is repeated, so only the
	 * first thread to get there constructs it.
	 */
	public static NotificationUpdateBadgeEventBus getBusInstance() {
		if (notificationUpdateBadgeEventBus == null) {
			synchronized (NotificationUpdateBadgeEventBus.class) {
				if (notificationUpdateBadgeEventBus == null) {
					notificationUpdateBadgeEventBus = new NotificationUpdateBadgeEventBus();
				}
			}
		}
		return notificationUpdateBadgeEventBus;
	}


	/**
	 * If no subscriber exists, the badge event is dropped. If onNext throws, for example on a null
	 * event, the exception is printed and sent to BugFenderUtil.logErrorModule, and this method
	 * returns normally.
	 */
	public void sendEvent(NotificationBadgeEvent event) {
		try {
			bus.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();

			BugFenderUtil.logErrorModule(e);
		}
	}

	/**
	 * Exposes the subject for subscribing. There is no replay of earlier badge events.
	 */
	public Observable<NotificationBadgeEvent> toObservable() {
		return bus;
	}
}
