package com.oblalin.aurora.commons.eventbus;

/**
 * Whether the device has a network connection, as carried by a NetworkEvent.
 */
public enum NetworkState {
    NETWORK_STATE_CONNECTED,
    NETWORK_STATE_NOT_CONNECTED
}
