/*
 * Loads a person's profile by firing five repository requests (custom field definitions, profile
 * details, expertise, org chart and published content) and zipping their results into one
 * MergedUserInfoResult, which is posted to profieMergedResult. Each request's outcome is wrapped
 * in Response, so one failure does not cancel the zip. The zip runs on the io scheduler and is
 * delivered on the ui scheduler. Separately, fetchValueFromRepository turns each NetworkRequest
 * pushed into loadListInput into the LiveData of the repository chosen by its request type.
 */
package com.oblalin.aurora.zeus.viewmodels.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldInfoResponse
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.UserEndrosement
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.Profile.ProfileFavoriteRepository
import com.oblalin.aurora.zeus.repository.Profile.ProfileFollowRepository
import com.oblalin.aurora.zeus.repository.ProfileRedesign.ProfileRedesignRepository
import com.oblalin.aurora.zeus.sitelisting.viewmodel.Response
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

import io.reactivex.Observable

class ProfileRedesignViewModel(private val profileRepository: ProfileRedesignRepository, val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(profileRepository) {

    /**
     * Each new value here triggers the switchMap in fetchValueFromRepository.
     */
    private val loadListInput: MutableLiveData<NetworkRequest> =
        MutableLiveData()
    /**
     * Holds either the merged profile or a result whose status is "error" when every request
     * failed.
     */
    var profieMergedResult = MutableLiveData<MergedUserInfoResult>()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>?> {
        // switchMap observes only the LiveData of the latest request, so an earlier response that
        // arrives late is dropped.
        return Transformations.switchMap(loadListInput){
            getData(it)
        }
    }

    fun getData(input:NetworkRequest): LiveData<NetworkResponse<*>?> {
        // Picks a repository singleton by request type, and any unknown type falls back to the
        // profile repository; `!!` throws if that singleton has not been created.
        val repo: BaseRepository = when(input.requestType){
            APICallType.ProfileAPI.PROFILE_FETCH -> ProfileRedesignRepository.instance!!
            APICallType.ProfileAPI.PROFILE_FAVORITE -> ProfileFavoriteRepository.instance!!
            APICallType.ProfileAPI.PROFILE_FOLLOW -> ProfileFollowRepository.instance!!
            else -> ProfileRedesignRepository.instance!!
        }
        return repo.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart)
    }

    fun getProfileData(peopleId:String){
        val request = RequestModel()
        request.includeSites = false
        request.size = 16

        // onErrorReturn turns a failure into a Response.Error item, so zip still gets one value
        // from every source and can emit.
        val g_ = profileRepository.getCustomFieldData().map<Response> {
            Response.Success(
                it
            )
        }.onErrorReturn {
            Response.Error(
                it
            )
        }

        val g_1 = profileRepository.getProfiledetail(peopleId).map<Response> {
            Response.Success(
                it
            )
        }.onErrorReturn {
            Response.Error(
                it
            )
        }
        val g_3 = profileRepository.getProfileExpertise(peopleId).map<Response> {
            Response.Success(
                it
            )
        }.onErrorReturn {
            Response.Error(
                it
            )
        }
        // Asks for the person's children, parent and grandparent in the org chart.
        val orgChartModel = RequestModel()
        orgChartModel.includeChildren = true
        orgChartModel.includeParent = true
        orgChartModel.includeGrandparent = true
        orgChartModel.peopleId = peopleId

        val g_4 = profileRepository.getOrgChart(orgChartModel).map<Response> {
            Response.Success(
                it
            )
        }.onErrorReturn {
            Response.Error(
                it
            )
        }

        // Requests up to 16 published items authored by this person, newest first.
        val publishedModelContent : RequestModel = RequestModel()
        publishedModelContent.status = "published"
        publishedModelContent.size = 16
        publishedModelContent.filter = "author"
        publishedModelContent.sortBy = "publishedNewest"
        publishedModelContent.peopleId = peopleId

        val g_5 = profileRepository.getPublishedContent(publishedModelContent).map<Response> {
            Response.Success(it)
        }.onErrorReturn {
            Response.Error(it)
        }

        // Merge all profile sections; if every request failed, emit the first error instead
        addToDisposable(Observable.zip(g_1, g_3, g_4, g_5, g_){ p1,p2,p3,p4,p5 ->
            val temp = MergedUserInfoResult()
            // In zip order, p1 is profile details, p2 expertise, p3 org chart, p4 published
            // content and p5 custom fields. result1 starts as temp, so any mix of successes yields
            // a partial merged result.
            var result1: Any = temp
            if(p1 is Response.Success){
                val userInfo = p1.data as UserInfo
                if(p5 is Response.Success){
                    val customFields = (p5.data as CustomFieldInfoResponse).customFields
                    if(customFields!=null && customFields.isNotEmpty()) {
                        // Enriches each custom field on the user with the definition whose
                        // mapping_key matches. Without a match the label becomes "", isHtml
                        // becomes false and id becomes the string "null". This runs only when both
                        // details and definitions succeeded and the definitions list is not empty.
                        userInfo.result.listOfCustomFields?.forEach { item ->
                            run {
                                val customfields = customFields.find { it.mapping_key == item.mappingKey }
                                item.label = customfields?.label?:""
                                item.isHtml = customfields?.is_html?:false
                                item.id = customfields?.id.toString()
                            }
                        }
                        val aboutField = customFields.find { it.mapping_key == "about" }
                        // If no "about" definition exists, both the display flag and the edit flag
                        // are stored as false.
                        SharedPreferencesManager.getInstance().setisAboutMeDisplayOn(aboutField?.is_displayable?:false)
                        SharedPreferencesManager.getInstance().setisAboutEditible(aboutField?.is_editable?:false)
                    }
                }
                temp.userInfoResult = p1.data as UserInfo
                result1 = temp
            }
            if(p2 is Response.Success){
                temp.userEndrosementResult = p2.data as UserEndrosement
                result1 = temp
            }
            if(p3 is Response.Success){
                temp.orgChartResult = p3.data as OrgChart
                result1 = temp
            }
            if(p4 is Response.Success){
                temp.contentResult = p4.data as ContentListing
                result1 = temp
            }
            // Only when all five requests fail is the result replaced by the details request's
            // throwable.
            if(p1 is Response.Error && p2 is Response.Error && p3 is Response.Error && p4 is Response.Error && p5 is Response.Error)
                result1 = p1.t
            result1
        }.subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe{
            result ->
            if(result is MergedUserInfoResult) {
                profieMergedResult.value = result
            }else if(result is Throwable) {
                // The error is wrapped in an empty result with status "error", so observers handle
                // one type.
                val errorData = MergedUserInfoResult().also { it.status= "error"; it.throwable= result as Throwable }
                profieMergedResult.value= errorData
            }
        })
    }
}
