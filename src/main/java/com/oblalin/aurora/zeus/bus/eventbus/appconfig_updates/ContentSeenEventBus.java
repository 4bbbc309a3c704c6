package com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent;

import fb.a_2;

import la.g_2;

/**
 * Carries ReadUnreadEvent values despite the class name, through one shared instance from
 * getBusInstance.
 */
public class ContentSeenEventBus {
	private a_2<ReadUnreadEvent> bus;
	private static ContentSeenEventBus readUnreadEventBus;

	private ContentSeenEventBus() {
		bus = a_2.K();
	}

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
	 * There is no try here, so a failure in onNext propagates to the caller.
	 */
	public void sendEvent(ReadUnreadEvent event) {
		bus.onNext(event);
	}

	public g_2<ReadUnreadEvent> toObservable() {
		return bus;
	}
}
