/*
 * Wraps the callback-based delete-reply call in an RxJava Observable, so callers choose schedulers
 * and dispose the work like any other stream. The request is enqueued only when something
 * subscribes. getInstance hands out one shared instance.
 */
package com.oblalin.aurora.zeus.viewmodels.reply.reprository

import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ReplyRepository : BaseRepository() {

    /**
     * Each subscription enqueues a new call. On success it emits one onNext, and on failure it
     * emits onError. It never calls onComplete.
     */
    fun deletePostFeed(feedElementId:String?,commentId:String): Observable<LikeUnlikeFeed> = Observable.create { subscriber ->
        restInterface.deleteReplyListItem(feedElementId,commentId).enqueue(object : Callback<LikeUnlikeFeed> {
            override fun onFailure(call: Call<LikeUnlikeFeed>, t: Throwable) {
                subscriber.onError(t)
            }

            override fun onResponse(
                call: Call<LikeUnlikeFeed>,
                response: Response<LikeUnlikeFeed>
            ) {
                // A successful HTTP response still counts as a failure when the body is missing or
                // the body's status is "error". In that case the Throwable carries the HTTP status
                // message.
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.status != "error") {
                        subscriber.onNext(response.body()!!)
                    } else {
                        subscriber.onError(Throwable(response.message() ?: "Genric"))
                    }
                } else {
                    subscriber.onError(Throwable(response.message() ?: "Genric"))
                }
            }

        })
    }


    companion object {
        private var replyRepository: ReplyRepository? = null
        /**
         * Creates the instance on the first call. It checks again inside the lock, so a thread
         * that waited there does not replace an instance another thread just built.
         */
        fun getInstance(): ReplyRepository? {
            if (replyRepository == null) {
                synchronized(ReplyRepository::class.java) {
                    if (replyRepository == null) {
                        replyRepository =
                            ReplyRepository()
                    }
                }
            }
            return replyRepository
        }
    }
}
