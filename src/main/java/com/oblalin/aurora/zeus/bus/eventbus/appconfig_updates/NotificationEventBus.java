/*
 * Carries NotificationEvent objects through one PublishSubject in a lazily created holder.
 * sendEvent emits into the subject and logs any exception that occurs, and toObservable lets
 * listeners subscribe.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.NotificationEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class NotificationEventBus {
	private PublishSubject<NotificationEvent> bus;
	private static NotificationEventBus notificationEventBus = null;

	private NotificationEventBus() {
		bus = PublishSubject.create();
	}

	/**
	 * The double null check, split around the class lock, creates the instance on the first call.
	 * Every later call returns that same instance.
	 */
	public static NotificationEventBus getBusInstance() {
		if (notificationEventBus == null) {
			synchronized (NotificationEventBus.class) {
				if (notificationEventBus == null) {
					notificationEventBus = new NotificationEventBus();
				}
			}
		}
		return notificationEventBus;
	}


	/**
	 * Delivery runs synchronously on the caller's thread. A failure in onNext, such as a null
	 * event, is caught, printed and logged instead of thrown.
	 */
	public void sendEvent(NotificationEvent event) {
		try {
			bus.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();

			BugFenderUtil.logErrorModule(e);
		}
	}

	/**
	 * Subscribers receive only notifications emitted after they subscribe. Earlier ones are gone.
	 */
	public Observable<NotificationEvent> toObservable() {
		return bus;
	}
}
