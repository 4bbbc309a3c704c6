/*
 * Wraps four REST calls in RxJava Observables served by one shared repository instance. Each
 * Observable.create block enqueues its Retrofit call only when subscribed, so each new
 * subscription starts a fresh request. A successful body whose status is not "error" (in any case)
 * is emitted once with onNext, and no completion event follows. Error statuses, non-2xx codes and
 * transport failures go to the inherited handleError or handleResponseError helpers, except in
 * callNotificationAsRead, which drops them. Callers reach the instance through getInstance because
 * the constructor is private.
 */
package com.oblalin.aurora.zeus.notification.viewmodel

import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.notification.model.Notification
import com.oblalin.aurora.zeus.notification.model.WSEndpointResponse
import com.oblalin.aurora.zeus.repository.BaseRepository

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationRepository private constructor() : BaseRepository() {

   companion object {
      /**
       * Volatile makes the instance written inside the lock visible to threads that read it in the
       * unlocked first check.
       */
      @Volatile
      private var notificationRepository: NotificationRepository? = null

      // Lazily creates the shared instance with double-checked locking.
      fun getInstance():NotificationRepository?{
         if (notificationRepository == null){
            synchronized(NotificationRepository::class.java){
               // The second check inside the lock stops two threads that both passed the outer
               // check from each creating an instance.
               if (notificationRepository == null){
                  notificationRepository = NotificationRepository()
               }

            }
         }
         // The return type is nullable, but once the block has run the field holds an instance, so
         // callers get a non-null value in practice.
         return notificationRepository
      }
   }


   /**
    * The mapData is passed unchanged to getNotificationListRx, and at most one notification
    * payload is emitted per subscription.
    */
   fun getNotificationList(mapData: Map<String, Any>): Observable<SimpplrModel> {
      return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
         restInterface.getNotificationListRx(mapData)?.enqueue(object : Callback<Notification> {
            override fun onResponse(
               call: Call<Notification>,
               response: Response<Notification>
            ) {
               // A 2xx response with a null body is reported as a generic error.
               if (response.isSuccessful()) {
                  val notificationList: Notification? = response.body()
                  if (notificationList != null) {
                     // The status match ignores case, so "Error" or "ERROR" also route to
                     // handleError.
                     if (!notificationList.status.equals(
                           "error",
                           ignoreCase = true
                        )
                     ) {
                        subscriber.onNext(notificationList)
                     } else {
                        // A null message falls back to the fixed "Genric" text.
                        handleError(
                           subscriber,
                           notificationList.message ?: "Genric"
                        )
                     }
                  } else {
                     handleError(subscriber, "Genric")
                  }
               } else {
                  // The HTTP code is passed as text, so a 404 reply becomes "404".
                  handleResponseError(subscriber, response.code().toString())
               }
            }

            // Network or conversion failures hand the Throwable itself to handleError rather than
            // a message string.
            override fun onFailure(call: Call<Notification>, t: Throwable) {
               handleError(subscriber, t)
            }
         })
      }
   }

   fun getContentType(hashMap: Map<String, String>): Observable<SimpplrModel> {
      return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
          restInterface.getContentType(hashMap)?.enqueue(object : Callback<CheckContentType> {

           override fun onResponse(call: Call<CheckContentType>, response: Response<CheckContentType>) {
             if (response.isSuccessful()) {
                val checkContentType: CheckContentType? = response.body()
                // Unlike getNotificationList, a 2xx reply with a null body emits nothing here and
                // calls no error handler.
                if (checkContentType != null) {
                  if (!checkContentType!!.status.equals("error", ignoreCase = true)) {
                     subscriber.onNext(checkContentType)
                  } else {
                     handleError(
                        subscriber,
                         checkContentType!!.message ?: "Genric"
                     )
                  }
                }
             } else {
               // Non-2xx codes are reported the same way as in getNotificationList, as the code's
               // text.
               handleResponseError(subscriber, response.code().toString())
             }
           }

           override fun onFailure(call: Call<CheckContentType>, t: Throwable) {
              handleError(subscriber, t)
           }
        })
      }
   }

   /**
    * This method takes no parameters, so every subscription issues an identical request.
    */
   fun getWSEndpoint(): Observable<SimpplrModel> {
      return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
         restInterface.getWsEndpoint()?.enqueue(object : Callback<WSEndpointResponse> {
            override fun onResponse(
                call: Call<WSEndpointResponse>,
                response: Response<WSEndpointResponse>
            ) {
               if (response.isSuccessful()) {
                  val wsEndpointResponse: WSEndpointResponse? = response.body()
                  // As in getContentType, a null body on a 2xx reply produces no event.
                  if (wsEndpointResponse != null) {
                     if (!wsEndpointResponse.status.equals(
                           "error",
                           ignoreCase = true
                        )
                     ) {
                        subscriber.onNext(wsEndpointResponse)
                     } else {
                        handleError(
                           subscriber,
                           wsEndpointResponse.message ?: "Genric"
                        )
                     }
                  }
               } else {
                  handleResponseError(subscriber, response.code().toString())
               }
            }

            override fun onFailure(call: Call<WSEndpointResponse>, t: Throwable) {
               handleError(subscriber, t)
            }
         })
      }
   }

   fun callNotificationAsRead(notificationId: String?): Observable<SimpplrModel> {
      // The map is built when the method is called, not on subscription, so a null notificationId
      // is placed in the map as a null value.
      val map = mapOf(
         "notificationId" to notificationId
      )
      return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
         restInterface.markActivityNotification_AsRead(map)?.enqueue(object : Callback<NotificationAsRead> {
            override fun onResponse(
               call: Call<NotificationAsRead>,
               response: Response<NotificationAsRead>
            ) {
               // Only a successful, non-error body produces an event; non-2xx replies and error
               // statuses emit nothing and call no error handler.
               if (response.isSuccessful()) {
                  val simpplrModel: NotificationAsRead? = response.body()
                  if (simpplrModel != null) {
                     if (!simpplrModel.status.equals("error", ignoreCase = true)) {
                        subscriber.onNext(simpplrModel)
                     }
                  }
               }
            }

            // Failures are ignored, so subscribers get neither onNext nor onError when the request
            // cannot complete.
            override fun onFailure(call: Call<NotificationAsRead>, t: Throwable) {}
         })
      }
   }
}
