/*
 * Serves newsletter content and records newsletter ids arriving in a Bundle. getNewsLetterData
 * mirrors the repository flow into response; insertToDb saves a bundle's ids with the current
 * epoch milliseconds; newDeeplinkFlow sends the first saved row as a polling request, measuring
 * secondsOnApp against the polling used time in SharedPreferencesManager, then saves the incoming
 * bundle.
 */
package com.oblalin.aurora.sfcore.newsletter.viewModel

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.NewsletterPollingData
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.newsletter.models.NewsletterPolling
import com.oblalin.aurora.sfcore.newsletter.models.Result
import com.oblalin.aurora.sfcore.newsletter.repo.NewsLetterRepository
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

import java.util.Date
import java.util.UUID
import java.util.WeakHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NewsLetterViewModel(
    private val mNewsLetterRepo: NewsLetterRepository = NewsLetterRepository()
): BaseViewModel() {

    /**
     * Starts as Loading(true) until getNewsLetterData's collector publishes Success or Error.
     */
    var response = MutableStateFlow<Resource<BaseResponse<Result>>>(Resource.Loading(true))

    fun getNewsLetterData(id : String){
        viewModelScope.launch(Dispatchers.IO) {
            // Collects newsletter data from the repository into response
            mNewsLetterRepo.getNewsLetterData(id).collect { item->
                when(item){
                    is Resource.Success ->{
                        response.value = Resource.Success(item.data)
                    }
                    else->{
                        // Any other emission, including a Loading one, is published as a bare
                        // Error() without the item's details.
                        response.value = Resource.Error()
                    }
                }
            }
        }
    }

    /**
     * Whole seconds from createdAt (epoch milliseconds text, as insertToDb writes it) to the
     * stored polling used time: used time 1000065400 and createdAt "1000000000" give 65400 ms,
     * truncated to 65.
     */
    private fun getTimeDifference(createdAt: String): Long {
        val currentTime = SharedPreferencesManager.getInstance().getNewsletterPollingUsedTime()
        return ((currentTime - createdAt.toLong()) / 1000)
    }


     fun insertToDb(intentData: Bundle?){
        GlobalScope.launch(Dispatchers.IO) {
            // Rows are stored only when the bundle carries a newsletterId; blockId may be absent
            // and is then stored as null, and a non-String value under either key fails the cast.
            if(intentData != null && intentData!!.get("newsletterId") != null){
                val sessionID = UUID.randomUUID().toString()
                val newsletterPollingData = NewsletterPollingData(
                    intentData!!.get("blockId") as String?,
                    intentData!!.get("newsletterId") as String?,sessionID ,
                    Date().time.toString()
                )
                mNewsLetterRepo.addNewsletterDataToDb(newsletterPollingData)
            }
        }

    }

    var dataSynced = MutableStateFlow<Resource<BaseResponse<NewsletterPolling>>>(Resource.Loading(true))
     fun newDeeplinkFlow(intentData : Bundle?){
        GlobalScope.launch(Dispatchers.IO) {
            val response = mNewsLetterRepo.getNewsletterDataFromDb()
            if(response is Resource.Success){
                // Only the first stored row is reported. Null or empty data ends the coroutine
                // without a request.
                val newsletterPollingData = response.data?.firstOrNull() ?: return@launch
                // index is fixed at 0, and sessionId is freshly generated, not the one saved with
                // the row; secondsOnApp is null when the row has no createdAt.
                val map = WeakHashMap<String, Any?>().apply {
                    newsletterPollingData.apply {
                        put("index", 0)
                        put("blockId", blockId)
                        put("newsletterId", newsletterid)
                        put("sessionId", UUID.randomUUID().toString())
                        put("tenantId", SharedPreferencesManager.getOrgIdFromEmail())
                        put("userId", SharedPreferencesManager.getPeopleId())
                        put("secondsOnApp", createdAt?.let { getTimeDifference(it) })
                    }
                }
                // Every result of the polling call is collected and discarded, so failures leave
                // no state in this ViewModel.
                mNewsLetterRepo.newsLetterPolling(map as WeakHashMap<String, Any>).collect { item ->
                    when(item){
                        is Resource.Success<*>-> {
                        }
                        is Resource.Error ->{

                        }
                        else -> {}
                    }
                }
            }

        }
         // insertToDb launches its own coroutine, so nothing orders this insert against the
         // database read above.
         if(intentData != null && intentData!!.get("newsletterId") != null){
             insertToDb(intentData)
         }
    }

}
