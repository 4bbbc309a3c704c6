package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;

import fb.a_2;

import la.g_2;

public class NetworkChangedEventBus {
	private a_2<NetworkEvent> bus;
	private static NetworkChangedEventBus networkChangeEventBus;

	private NetworkChangedEventBus() {
		bus = a_2.K();
	}

	public static NetworkChangedEventBus getBusInstance() {
		if (networkChangeEventBus == null) {
			synchronized (NetworkChangedEventBus.class) {
				// The second null check under the lock keeps construction to one instance.
				if (networkChangeEventBus == null) {
					networkChangeEventBus = new NetworkChangedEventBus();
				}
			}
		}
		return networkChangeEventBus;
	}


	/**
	 * Catches Exception around onNext, prints it to stderr, logs it through BugFenderUtil and
	 * drops it, so the sender keeps running.
	 */
	public void sendEvent(NetworkEvent event) {
		try {
			bus.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();

			BugFenderUtil.logErrorModule(e);
		}
	}

	public g_2<NetworkEvent> toObservable() {
		return bus;
	}
}
