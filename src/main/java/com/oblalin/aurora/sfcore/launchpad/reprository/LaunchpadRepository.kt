/*
 * Fetches launchpad data in two forms: an RxJava Observable over an enqueued Retrofit call, and a
 * coroutine Flow of Resource values. One shared instance is created lazily through getInstance.
 * The Observable emits the body unless its status says error, and otherwise reports the failure
 * through handleError or a service-unavailable error. The Flow wraps the service result with
 * parseResponse and turns exceptions into Resource.Error.
 */
package com.oblalin.aurora.sfcore.launchpad.reprository

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.launchpad.model.LaunchpadData
import com.oblalin.aurora.sfcore.navigation_drawer.apps.model.Apps
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LaunchpadRepository private constructor() : BaseRepository() {
    companion object {
        var launchpadRepository: LaunchpadRepository? = null
        /**
         * Creates the instance on first use; the second null check inside the lock stops two
         * threads that both passed the first check from each creating one.
         */
        fun getInstance(): LaunchpadRepository {
            if (launchpadRepository == null) {
                synchronized(LaunchpadRepository::class.java) {
                    if (launchpadRepository == null) {
                        launchpadRepository =
                            LaunchpadRepository()
                    }
                }
            }
            return launchpadRepository!!
        }
    }


    fun getLaunchPadApiResult(): Observable<SimpplrModel> {
        // Each subscription runs this block, so each subscriber enqueues its own request; if
        // restInterface is null, no request is made.
        return Observable.create { subscriber ->
            restInterface?.launchpadData
                ?.enqueue(object : Callback<LaunchpadData> {
                    override fun onFailure(call: Call<LaunchpadData>, t: Throwable) {
                        handleError(subscriber, t)
                    }

                    override fun onResponse(call: Call<LaunchpadData>, response: Response<LaunchpadData>) {
                        when {
                            response.isSuccessful -> {
                                // A successful response with no body raises a generic error.
                                response.body()?.let {
                                    // A null status is not equal to "error", so such a body is
                                    // still emitted; "Error" and "ERROR" count as errors.
                                    if (!it.status.equals("error", ignoreCase = true)) {
                                        subscriber.onNext(it)
                                    } else {
                                        // Uses the server's message when there is one, otherwise
                                        // the fixed "Genric" text.
                                        handleError(subscriber, it.message ?: "Genric")
                                    }
                                } ?: handleError(subscriber, "Genric")
                            }
                            // 500, 502, 503 and 504 report the service as unavailable. Other failing
                            // codes, such as 404, raise a generic error.
                            response.code() == 500 -> subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                            response.code() == 502 -> subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                            response.code() == 503 -> subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                            response.code() == 504 -> subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                            else -> handleError(subscriber, "Genric")
                        }
                    }
                })
        }
    }

    fun getLaunchpadData(): Flow<Resource<BaseResponse<Apps>>> = flow {
        val service = restService
        // This call runs only when the flow is collected, so each collector makes its own request.
        val launchpadData = service.getLaunchpadData()
        emit(parseResponse(launchpadData))
    }.catch {
        emit(
            Resource.Error(
                null,
                "error",
                getThrowable(it)
            )
        )
    }

}
