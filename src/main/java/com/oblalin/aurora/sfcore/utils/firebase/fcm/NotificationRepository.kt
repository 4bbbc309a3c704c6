/*
 * Builds cold Flows that call restService only when collected and wrap the HTTP result in a
 * Resource. A response counts as success only when it is successful and has a body; otherwise
 * Resource.Error carries the body, the response message and handleError's throwable. Exceptions
 * thrown while the request runs are caught and emitted as Resource.Error with null data.
 */
package com.oblalin.aurora.sfcore.utils.firebase.fcm

import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class NotificationRepository: KotlinBaseRepository() {

    suspend fun getContentType(contentId:String):Flow<Resource<CheckContentType>>{

        val map: MutableMap<String, String> = WeakHashMap()

        map["ContentId"]= contentId

        return flow{

            var response = restService.getContentType(map)

            // A successful response with a null body still falls to the Error branch.
            if (response.isSuccessful&&response.body()!=null){


                emit(Resource.Success(response.body(),null))
            }
            else{

                emit(Resource.Error(response.body(), message = response.message(), throwable = handleError(response)))

            }


        }.catch {

            // After this emission the flow completes normally, so collectors see the failure as a
            // value, not an exception.
            emit(Resource.Error(null, message = it.message, throwable = getThrowable(it)))


        }


    }


    suspend fun getSiteAboutSiteDashboard(siteId:String):Flow<Resource<SiteAbout>>{



        val map: MutableMap<String, String> = WeakHashMap()

        map["siteId"] = siteId

        // For siteId "42" this yields {"siteId":"42","term":""}, an empty search term.
        var searchObj =
            "{"+
                    "\"siteId\":"+ "\""+siteId + "\"," + "\"term\":\"\"" +
                    "}"

        return flow {
            val response = restService.getSiteAboutSiteDashboard(map,searchObj)
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.Success(response.body(),null))
            } else {
                emit(Resource.Error(response.body(), message = response.message(), throwable = handleError(response)))

            }
        }.catch {
            emit(Resource.Error(null, message = it.message, throwable = getThrowable(it)))
        }
    }

}
