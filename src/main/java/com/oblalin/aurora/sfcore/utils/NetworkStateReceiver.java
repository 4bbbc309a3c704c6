package com.oblalin.aurora.sfcore.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblalin.aurora.commons.eventbus.NetworkState;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;

/**
 * Registered at run time by ApplicationUtil for CONNECTIVITY_ACTION. On every connectivity change
 * it tells sfcore's screens through sfcore's NetworkChangedEventBus whether a network is now
 * connected (zeus's receiver feeds zeus's bus).
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkEvent event = new NetworkEvent();
        event.setNetworkState(MyUtility.isConnected() ? NetworkState.NETWORK_STATE_CONNECTED : NetworkState.NETWORK_STATE_NOT_CONNECTED);
        NetworkChangedEventBus.getBusInstance().sendEvent(event);
    }
}
