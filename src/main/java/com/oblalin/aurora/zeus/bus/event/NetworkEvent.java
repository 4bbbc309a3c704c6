/*
 * Wraps one NetworkState value from the commons eventbus package; it stays null until
 * setNetworkState is called.
 */
package com.oblalin.aurora.zeus.bus.event;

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
