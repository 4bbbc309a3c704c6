/*
 * Wraps one NetworkState value; until setNetworkState is called, getNetworkState returns null.
 */
package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.commons.eventbus.NetworkState;

public class NetworkEvent {
    private NetworkState networkState;

    public NetworkState getNetworkState() {
        return networkState;
    }

    public void setNetworkState(NetworkState networkState) {
        this.networkState = networkState;
    }
}
