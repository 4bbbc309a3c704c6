/*
 * Broadcasts AppConfigEvent objects through one lazily created PublishSubject. Unlike the plain
 * buses, sendEvent catches any exception raised while emitting and reports it instead of passing
 * it to the caller.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AppConfigUpdatesEventBus {
	private PublishSubject<AppConfigEvent> bus;
	private static AppConfigUpdatesEventBus readUnreadEventBus;

	/**
	 * Private, so the single shared subject can only be reached through getBusInstance.
	 */
	private AppConfigUpdatesEventBus() {
		bus = PublishSubject.create();
	}

	public static AppConfigUpdatesEventBus getBusInstance() {
		if (readUnreadEventBus == null) {
			synchronized (AppConfigUpdatesEventBus.class) {
				if (readUnreadEventBus == null) {
					readUnreadEventBus = new AppConfigUpdatesEventBus();
				}
			}
		}
		return readUnreadEventBus;
	}


	/**
	 * RxJava 2 rejects a null event with a NullPointerException. That exception, or any other
	 * thrown from onNext, is printed and passed to BugFenderUtil.logErrorModule, so the caller
	 * never sees it.
	 */
	public void sendEvent(AppConfigEvent event) {
		try {
			bus.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();

			BugFenderUtil.logErrorModule(e);
		}
	}

	/**
	 * Subscribers get only configuration events emitted after they subscribe, so they must
	 * subscribe before the update they expect.
	 */
	public Observable<AppConfigEvent> toObservable() {
		return bus;
	}
}
