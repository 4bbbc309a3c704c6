/*
 * Fetches organization chart data through one LiveData trigger: getOrganizationChartData stores
 * query parameters on a shared request and posts it, and the LiveData from
 * fetchValueFromRepository maps each posted request to the repository's response while it is
 * observed.
 */
package com.oblalin.aurora.zeus.viewmodels.orgChart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel
import java.util.WeakHashMap

class OrganizationChartViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {

    private val loadOrgChart = MutableLiveData<NetworkRequest>()
    private val orgChartRequestMapKey = "orgChartKey"
    /**
     * Shared across calls; each call overwrites its hashMap and reposts this same instance.
     */
    private val networkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        // Each new request replaces the previous repository LiveData, so only the latest response
        // is delivered.
        return loadOrgChart.switchMap { request ->
            baseRepository.fectchValueFromRepository(request.json, request.hashMap as Map<String, Any>?, request.multiPart)
        }
    }

    fun getOrganizationChartData(
        peopleId: String,
        includeParent: Boolean,
        includeChild: Boolean,
        includeGrandParent: Boolean
    ) {
        val hashmap = WeakHashMap<String, Any>()
        hashmap.put("peopleId", peopleId)
        hashmap.put("includeParent", includeParent)
        hashmap.put("includeChild", includeChild)
        hashmap.put("includeGrandParent", includeGrandParent)
        networkRequest.hashMap = hashmap
        // Must run on the main thread; this triggers the switchMap in fetchValueFromRepository.
        loadOrgChart.value = networkRequest
    }
}
