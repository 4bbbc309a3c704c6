/*
 * Turns each connectivity broadcast into a NetworkEvent. onReceive asks isConnected for the
 * current state through ConnectivityManager and posts a connected or not-connected event on the
 * shared NetworkChangedEventBus instance. Nothing is kept between broadcasts, and each event is
 * built fresh.
 */
package com.oblalin.aurora.zeus.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.oblalin.aurora.commons.eventbus.NetworkState;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;

/**
 * Registered at run time by ApplicationUtil for CONNECTIVITY_ACTION. On every connectivity change
 * it tells zeus's screens through NetworkChangedEventBus whether a network is now connected.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkEvent event = new NetworkEvent();
        // The intent's extras are not read. The state is queried anew on each broadcast, so the
        // event reflects the network as it is now.
        event.setNetworkState(isConnected(context) ? NetworkState.NETWORK_STATE_CONNECTED : NetworkState.NETWORK_STATE_NOT_CONNECTED);
        NetworkChangedEventBus.getBusInstance().sendEvent(event);
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, the receiver reports not connected instead of throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, and that counts as
        // not connected.
        return info != null && info.isConnected();
    }
}
