/*
 * Turns org chart parameters into a network request and exposes the repository's response as
 * LiveData. getOrganizationChartData builds the request and pushes it into loadOrgChart, and
 * fetchValueFromRepository maps each pushed request through switchMap to a repository call.
 * Callers must observe the returned LiveData for the mapping to run, and a newer request replaces
 * the earlier response source. The same NetworkRequest object is reused and overwritten on every
 * call.
 */
package com.oblalin.aurora.sfcore.viewmodels.orgChart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.network.orgchart.OrgChartRequest
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class OrganizationChartViewModel(private val baseRepository: BaseRepository): BaseViewModel(baseRepository){

    private val loadOrgChart = MutableLiveData<NetworkRequest>()

    //baseRepository networkRequest for this viewModel
    private val networkRequest = NetworkRequest()
    private val orgChartRequestMapKey = "orgChartKey"


    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadOrgChart) { request ->
            baseRepository.fectchValueFromRepository(
                request.json,
                request.hashMap as Map<String, Any>?,
                request.multiPart
            )
        }
    }

     fun getOrganizationChartData(peopleId:String, includeReportees:Boolean, includeSkip:Boolean, telecommute:Boolean){
         // OrgChartRequest takes telecommute before includeSkip, the reverse of this method's
         // parameter order.
         val orgChartRequest = OrgChartRequest(peopleId,includeReportees,telecommute,includeSkip)
         val orgChartRequestMap = WeakHashMap<String, Any?>()
         orgChartRequestMap[orgChartRequestMapKey] = orgChartRequest
         networkRequest.json = Gson().toJson(orgChartRequest)
         networkRequest.hashMap = orgChartRequestMap
         // setValue must run on the main thread; the new value triggers the switchMap in
         // fetchValueFromRepository.
         loadOrgChart.value = networkRequest
     }

}
