/*
 * Mutable holder that carries a NetworkState through NetworkChangedEventBus; the state stays null
 * until setNetworkState is called.
 */
package com.oblalin.aurora.commons.eventbus;

public class NetworkEvent {

    private NetworkState networkState;

    public NetworkState getNetworkState() {
        return networkState;
    }

    public void setNetworkState(NetworkState networkState) {
        this.networkState = networkState;
    }
}
