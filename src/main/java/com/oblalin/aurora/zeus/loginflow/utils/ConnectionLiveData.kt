/*
 * Publishes whether the device has at least one network with internet capability, as a Boolean
 * LiveData. While an observer is active, a ConnectivityManager callback adds networks in
 * onAvailable and removes them in onLost. Each change posts validNetworks.size > 0.
 */
package com.oblalin.aurora.zeus.loginflow.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    val TAG = "C-Manager"
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * For example, with Wi-Fi and cellular both in the set, losing Wi-Fi still posts true. Losing
     * cellular then empties the set and posts false.
     */
    internal val validNetworks: MutableSet<Network> = HashSet()

    internal fun checkValidNetworks() {
        postValue(validNetworks.size > 0)
    }

    private lateinit var networkCallback : NetworkCallback

    private fun createNetworkCallback() = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            val networkCapabilities = cm.getNetworkCapabilities(network)
            // A null capabilities result gives null, which fails the == true check, so the network
            // is not counted.
            val hasNetworkConnection = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (hasNetworkConnection == true) {
                // The add runs on the callback thread, as onLost's remove does, so a network lost
                // before the posted check runs is gone from the set.
                validNetworks.add(network)
                CoroutineScope(IO).launch {
                    withContext(Main) {
                        checkValidNetworks()
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            validNetworks.remove(network)
            checkValidNetworks()
        }
    }

    override fun onActive() {
        // A new callback is created on each activation and registered until onInactive unregisters
        // it.
        networkCallback = createNetworkCallback()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        cm.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        // This relies on onActive having set the lateinit callback first, which LiveData's
        // active/inactive ordering provides.
        cm.unregisterNetworkCallback(networkCallback)
    }
}
