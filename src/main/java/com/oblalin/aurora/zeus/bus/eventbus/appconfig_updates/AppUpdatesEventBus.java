/*
 * Sends AppUpdateEvent objects through a single PublishSubject held by a lazily created instance.
 * Emission errors are caught inside sendEvent and logged instead of being thrown.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.AppUpdateEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AppUpdatesEventBus {
	private PublishSubject<AppUpdateEvent> bus;
	private static AppUpdatesEventBus appUpdatesEventBus = null;

	private AppUpdatesEventBus() {
		bus = PublishSubject.create();
	}

	/**
	 * Returns the one shared holder. The lock is only taken while it has not been created, and the
	 * inner null check stops a second creation.
	 */
	public static AppUpdatesEventBus getBusInstance() {
		if (appUpdatesEventBus == null) {
			synchronized (AppUpdatesEventBus.class) {
				if (appUpdatesEventBus == null) {
					appUpdatesEventBus = new AppUpdatesEventBus();
				}
			}
		}
		return appUpdatesEventBus;
	}


	/**
	 * Wraps onNext so a failure while emitting, such as the NullPointerException RxJava 2 raises
	 * for a null event, is printed and logged rather than propagated.
	 */
	public void sendEvent(AppUpdateEvent event) {
		try {
			bus.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();

			BugFenderUtil.logErrorModule(e);
		}
	}

	/**
	 * Events are not replayed, so a late subscriber misses any update event already sent.
	 */
	public Observable<AppUpdateEvent> toObservable() {
		return bus;
	}
}
