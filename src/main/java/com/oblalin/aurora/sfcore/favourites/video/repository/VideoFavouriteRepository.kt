/*
 * Wraps two video-favourite REST calls as cold flows that each emit one Resource, and keeps one
 * lazily created shared repository. The fetch passes the response to the base class's
 * parseResponse, while the update judges the body's status field itself. In both, anything thrown
 * while the flow runs is caught and emitted as Resource.Error with null data. No request is sent
 * until the flow is collected.
 */
package com.oblalin.aurora.sfcore.favourites.video.repository

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The private constructor leaves getInstance as the way to obtain an instance.
 */
class VideoFavouriteRepository private constructor() : BaseRepository() {
    suspend fun getFavrioutData(data:String): Flow<Resource<BaseResponse<FavoriteVidoeResult>>> {
        return flow {
            var retrofitResponse = restService.getVideoFavourite(data)
            emit(parseResponse(retrofitResponse))
        }.catch { ex ->
            emit(Resource.Error(null, ex.message, getThrowable(ex)))
        }
    }
    suspend fun updateFavrioute(hashMap: Map<String, String>): Flow<Resource<BaseResponse<Any>>> {
        return flow {
            var retrofitResponse = restService.updateFavrioute(hashMap)
            retrofitResponse.isSuccessful
            // Success needs a non-null status that is not "error" in any letter case; "ERROR" or a
            // null body goes to the Error branch.
            if (retrofitResponse.body()?.status != null &&
                !(retrofitResponse.body()!!.status).equals("error", ignoreCase = true)
            )
                emit(Resource.Success(retrofitResponse.body(), null))
            else emit(
                Resource.Error(
                    retrofitResponse.body(), retrofitResponse.message(),
                    handleError(retrofitResponse)
                )
            )
        }.catch { ex ->
            emit(Resource.Error(null, ex.message, getThrowable(ex)))
        }
    }
    companion object {
        private var videoFavouriteRepository : VideoFavouriteRepository? = null

        /**
         * This is static function, Using this function insted of constructor
         */
        fun getInstance(): VideoFavouriteRepository {
            if(videoFavouriteRepository == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                synchronized(VideoFavouriteRepository::class.java) {
                    if(videoFavouriteRepository == null)
                        videoFavouriteRepository  = VideoFavouriteRepository()
                }
            }
            return videoFavouriteRepository!!
        }
    }
}
