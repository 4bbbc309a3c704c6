/*
 * Broadcasts NetworkEvent objects through a single lazily created PublishSubject. Listeners
 * subscribe via toObservable, and sendEvent emits while catching and logging any exception it
 * causes.
 */
package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class NetworkChangedEventBus {
	private PublishSubject<NetworkEvent> bus;
	private static NetworkChangedEventBus networkChangeEventBus;

	private NetworkChangedEventBus() {
		bus = PublishSubject.create();
	}

	/**
	 * Lazily creates the shared bus. The second null check inside the synchronized block stops a
	 * thread that waited for the lock from overwriting the instance made before it.
	 */
	public static NetworkChangedEventBus getBusInstance() {
		if (networkChangeEventBus == null) {
			synchronized (NetworkChangedEventBus.class) {
				if (networkChangeEventBus == null) {
					networkChangeEventBus = new NetworkChangedEventBus();
				}
			}
		}
		return networkChangeEventBus;
	}


	/**
	 * Errors raised during emission, including the NullPointerException RxJava 2 throws for a null
	 * event, are printed and logged through BugFenderUtil.logErrorModule. The caller continues
	 * normally.
	 */
	public void sendEvent(NetworkEvent event) {
		try {
			bus.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();

			BugFenderUtil.logErrorModule(e);
		}
	}

	/**
	 * A PublishSubject has no replay, so a subscriber learns only of network changes sent after it
	 * subscribes.
	 */
	public Observable<NetworkEvent> toObservable() {
		return bus;
	}
}
