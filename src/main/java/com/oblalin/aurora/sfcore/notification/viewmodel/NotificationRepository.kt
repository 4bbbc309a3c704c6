/*
 * Exposes notification-related REST calls as RxJava Observables through a single lazily created
 * instance of this repository. Each method wraps a Retrofit call from restInterface, which comes
 * from BaseRepository, in Observable.create. The request is enqueued asynchronously only when a
 * subscriber arrives. A response body whose status is not "error" is pushed to the subscriber with
 * onNext. Each method routes error responses differently, through handleError or onError.
 */
package com.oblalin.aurora.sfcore.notification.viewmodel

import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.notification.model.Notification
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The private constructor means callers can only obtain the shared instance through getInstance.
 */
class NotificationRepository private constructor() : BaseRepository() {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that check it
         * outside the lock.
         */
        @Volatile
        private var notificationRepository: NotificationRepository? = null
        /**
         * Double-checked locking: the outer null check avoids locking once the instance exists.
         * The inner check stops two threads that both saw null from each creating an instance. The
         * result is non-null after the block despite the nullable return type.
         */
        fun getInstance(): NotificationRepository? {
            if (notificationRepository == null) {
                synchronized(NotificationRepository::class.java) {
                    if (notificationRepository == null) {
                        notificationRepository = NotificationRepository()
                    }
                }
            }
            return notificationRepository
        }
    }

    /**
     * Sends the id under the key "notificationId". A null id is still placed in the map as a null
     * value.
     */
    fun callNotificationAsRead(notificationId: String?): Observable<SimpplrModel> {
        val map = mapOf("notificationId" to notificationId)
        // The lambda runs per subscription, so every subscribe enqueues a fresh request.
        return Observable.create<SimpplrModel> { subscriber ->
            val call = restInterface.markActivityNotification_AsRead(map)
            // The safe call means that if the interface returns no Call, nothing is enqueued and
            // the Observable emits nothing.
            call?.enqueue(object : Callback<NotificationAsRead?> {
                override fun onResponse(call: Call<NotificationAsRead?>, response: Response<NotificationAsRead?>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            // The comparison ignores case, so "ERROR" or "Error" is treated as an
                            // error too. If status is a nullable String holding null, equals
                            // returns false and the body is emitted.
                            if (!responseBody.status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(responseBody)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<NotificationAsRead?>, t: Throwable) {}
            })
        }
    }

    /**
     * The map is handed to the REST interface unchanged.
     */
    fun getContentType(hashMap: Map<String, String>): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            val call = restInterface.getContentType(hashMap)
            call?.enqueue(object : Callback<CheckContentType?> {
                override fun onResponse(call: Call<CheckContentType?>, response: Response<CheckContentType?>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (!responseBody.status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(responseBody)
                            } else {
                                // The server's message is forwarded when present; otherwise the
                                // fixed text "Genric" is used.
                                handleError(subscriber, if (responseBody.message != null) responseBody.message else "Genric")
                            }
                        }
                    } else if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        // Server-side failures are reported as the service being unavailable
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    }
                }

                override fun onFailure(call: Call<CheckContentType?>, t: Throwable) {
                    handleError(subscriber, t)
                }
            })
        }
    }
    /**
     * The parameters are serialized into one JSON string, so mapData must hold values JSONObject
     * can encode. For example, mapOf("size" to 16) becomes {"size":16}. The cast matches the
     * Map<*, *> type that JSONObject's constructor takes.
     */
    fun getNotificationList(mapData: Map<String, Any?>): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            val call = restInterface.getNotificationListRx(JSONObject(mapData as Map<*, *>?).toString())
            call?.enqueue(object : Callback<Notification?> {
                override fun onResponse(call: Call<Notification?>, response: Response<Notification?>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (!responseBody.status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(responseBody)
                            } else {
                                handleError(subscriber, if (responseBody.message != null) responseBody.message else "Genric")
                            }
                        } else {
                            // A successful code with an empty body, such as a 204, is treated as
                            // an error rather than emitting nothing.
                            handleError(subscriber, "Genric")
                        }
                    } else if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        // Server-side failures are reported as the service being unavailable
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        // Any other unsuccessful code, for example 401 or 404, becomes a
                        // handleError with "Genric". Only 500, 502, 503 and 504 map to
                        // ERROR_SERVICE_NOT_AVAILABLE.
                        handleError(subscriber, "Genric")
                    }
                }

                // Transport failures, such as no connectivity or a timeout, arrive here and are
                // passed on with their Throwable.
                override fun onFailure(call: Call<Notification?>, t: Throwable) {
                    handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Takes no arguments and emits the parsed body only when the call succeeds and its status is
     * not "error".
     */
    fun markActivityNotificationAsSeen(): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            val call = restInterface.markActivityNotification_AsSeenRx()
            call?.enqueue(object : Callback<Notification?> {
                override fun onResponse(call: Call<Notification?>, response: Response<Notification?>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            if (!body.status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(body)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Notification?>, t: Throwable) {}
            })
        }
    }
}
