/*
 * Wraps a Retrofit call made through the base repository's rest interface in an RxJava Observable,
 * and keeps one shared instance of the repository. In deletePostFeed, each subscription enqueues a
 * call. A usable body is emitted through onNext, and every other outcome goes to onError. The
 * instance getter creates the repository once and returns that same object afterwards.
 */
package com.oblalin.aurora.sfcore.viewmodels.reply.reprository

import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ReplyRepository : BaseRepository() {

    fun deletePostFeed(feedId: String): Observable<LikeUnlikeFeed> {
        return Observable.create<LikeUnlikeFeed> { subscriber ->
            val call = restInterface.interactWithFeed(feedId)
            call.enqueue(object : Callback<LikeUnlikeFeed> {
                override fun onResponse(call: Call<LikeUnlikeFeed?>, response: Response<LikeUnlikeFeed?>) {
                    // A non-successful response or null body becomes an error with the HTTP message.
                    if (response.isSuccessful && response.body() != null) {
                        // A successful HTTP response still counts as a failure when the body's
                        // status is exactly "error".
                        if (response.body()!!.status !=
                            "error"
                        ) {
                            subscriber.onNext(response.body()!!)
                        } else {
                            // The HTTP message is used as the error text, with a fixed fallback
                            // string if it is null.
                            subscriber.onError(Throwable(response.message() ?: "Genric"))
                        }
                    } else {
                        subscriber.onError(Throwable(response.message() ?: "Genric"))
                    }
                }

                override fun onFailure(call: Call<LikeUnlikeFeed?>, t: Throwable) {
                    // Network or conversion failures pass the Retrofit throwable through
                    // unchanged.
                    subscriber.onError(t)
                }
            })
        }
    }

    companion object {
        private var replyRepository: ReplyRepository? = null
        val instance: ReplyRepository
            get() {
                // The outer check skips locking once the instance exists. The inner check stops
                // two threads that both saw null from creating two instances.
                if (replyRepository == null) {
                    synchronized(ReplyRepository::class.java) {
                        if (replyRepository == null) replyRepository = ReplyRepository()
                    }
                }
                return replyRepository!!
            }
    }
}
