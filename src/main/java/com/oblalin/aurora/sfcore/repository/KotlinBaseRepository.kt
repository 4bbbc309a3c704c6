/*
 * Provides shared networking plumbing for repositories. Three service interfaces are injected
 * through Dagger at construction. Transport failures and HTTP outcomes become Throwables whose
 * message is a short token: 404, 403, ERROR_TIMEOUT, ERROR_INTERNETCONNECTION,
 * ERROR_SERVICE_NOT_AVAILABLE or Genric. getError maps those tokens to user-facing strings, so a
 * new token needs a branch there or it falls to the generic message. parseResponse and
 * parseResponseWithoutStatus wrap Retrofit responses in Resource.Success or Resource.Error,
 * attaching such a Throwable on error.
 */
package com.oblalin.aurora.sfcore.repository

import android.system.ErrnoException
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent
import com.oblalin.aurora.sfcore.di.modules.NetworkModule
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import com.oblalin.aurora.sfcore.network.IRestExternalApiService
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import io.reactivex.ObservableEmitter
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Matched as a substring of a throwable's toString, which begins with the exception class name, so
 * any class name containing this text matches.
 */
const val UNKNOWN_HOST_EXCEPTION = "UnknownHostException"

open class KotlinBaseRepository {

    @Inject
    lateinit var restService: IRestApiService

    @Inject
    lateinit var externalRestService: IRestExternalApiService

    @Inject
    lateinit var externalRestServiceAws: IRestAwsEnvService


    /**
     * Runs before any subclass initializer, so the lateinit services are set before subclass code
     * can use them; each instance builds its own network component.
     */
    init {
        val networkComponent = DaggerNetworkComponent.builder()
                .networkModule(NetworkModule()).build()
        networkComponent.inject(this)
    }

    /**
     * Compares the whole message, not a prefix; a null message or any unlisted token, Genric
     * included, falls to error_something_went_wrong. Example: Throwable("ERROR_TIMEOUT") gives
     * internet_fail_pull_down.
     */
    fun getError(throwable: Throwable): String {
        return if (throwable.message.equals("403") || throwable.message.equals("404")) {
            simpplr.getInstance().getString(R.string.error_content_detail_not_found)
        } else if (throwable.message.equals("ERROR_TIMEOUT") || throwable.message.equals(
                        "ERROR_INTERNETCONNECTION"
                )
        ) {
            simpplr.getInstance().getString(R.string.internet_fail_pull_down)
        } else if (throwable.message.equals("ERROR_SERVICE_NOT_AVAILABLE")) {
            simpplr.getInstance().getString(R.string.connection_failed_unable_to_connect)
        } else {
            simpplr.getInstance().getString(R.string.error_something_went_wrong)
        }
    }


    /**
     * Only an exact 404 or 403 keeps its own token; any other string, null included, becomes
     * Genric. parseResponse passes the body's message here.
     */
    fun handleError(status: String?): Throwable {
        return if (status == "404") {
            Throwable("404")
        } else if (status == "403") {
            Throwable("403")
        } else {
            Throwable("Genric")
        }

    }
    fun handleError(response: Response<*>): Throwable {
        // Only the codes 500, 502, 503 and 504 are singled out. An HTTP 404 becomes Genric in this
        // overload, unlike a "404" string passed to the status overload.
        return if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
            Throwable("ERROR_SERVICE_NOT_AVAILABLE")
        } else {
            Throwable("Genric")
        }
    }

    fun handleError(h: ObservableEmitter<*>?, status: String?) {
        // Emits nothing when the emitter is null or already disposed, so an error arriving after
        // the subscriber has left is dropped instead of reaching RxJava's global error handler.
        if (h != null && !h.isDisposed) {
            if (status == "404") {
                h.onError(Throwable("404"))
            } else if (status == "403") {
                h.onError(Throwable("403"))
            } else {
                h.onError(Throwable("Genric"))
            }
        }
    }


    fun handleError(h: ObservableEmitter<*>?, e: Throwable?) {
        if (h != null && !h.isDisposed) {
            // Unlike getThrowable, this treats UnknownHostException as a timeout before
            // connectivity is checked, so an unresolvable host reports ERROR_TIMEOUT even when
            // offline.
            if (e is SocketTimeoutException || e is UnknownHostException) {
                h.onError(Throwable("ERROR_TIMEOUT"))
            } else if (!MyUtility.isConnected()) {
                h.onError(Throwable("ERROR_INTERNETCONNECTION"))
            } else if (e is ConnectException &&
                    e.cause?.cause is ErrnoException &&
                    // 101 is ENETUNREACH
                    (e.cause?.cause as ErrnoException).errno == 101
            ) {
                h.onError(Throwable("ERROR_INTERNETCONNECTION"))
            } else if (e?.cause?.cause.toString().contains("Network is unreachable")) {
                h.onError(Throwable("ERROR_INTERNETCONNECTION"))
            } else if (e?.cause?.cause.toString().contains(UNKNOWN_HOST_EXCEPTION)) {
                h.onError(Throwable("ERROR_TIMEOUT"))
            } else {
                h.onError(Throwable("Genric"))
            }
        }
    }

    fun getThrowable(e: Throwable?): Throwable {
        // Order matters. A SocketTimeoutException reports ERROR_TIMEOUT even when
        // MyUtility.isConnected() is false. The connectivity check comes before any cause
        // inspection, so an UnknownHostException while offline reports ERROR_INTERNETCONNECTION.
        return if (e is SocketTimeoutException) {
            Throwable("ERROR_TIMEOUT")
        } else if (!MyUtility.isConnected()) {
            Throwable("ERROR_INTERNETCONNECTION")
        } else if (e is ConnectException &&
            e.cause?.cause is ErrnoException &&
            // 101 is ENETUNREACH
            (e.cause?.cause as ErrnoException).errno == 101) {
            Throwable("ERROR_INTERNETCONNECTION")
        } else {
            when {
                e?.cause?.cause.toString().contains("Network is unreachable") -> {
                    Throwable("ERROR_INTERNETCONNECTION")
                }
                // Checks both the exception itself and its cause's cause. With a null e, both
                // strings are "null", so a null input while connected yields Genric.
                e.toString().contains(UNKNOWN_HOST_EXCEPTION) || e?.cause?.cause.toString().contains(
                    UNKNOWN_HOST_EXCEPTION
                ) -> {
                    Throwable("ERROR_TIMEOUT")
                }
                else -> Throwable(
                    "Genric"
                )
            }
        }
    }


    /**
     * Success needs a 2xx code, a body, and a non-null status other than error in any letter case;
     * a null status counts as failure.
     */
    fun <T> parseResponse(response: Response<out BaseResponse<T>?>): Resource<BaseResponse<T>> {
        return if (response.isSuccessful && response.body() != null) {
            val status = response.body()!!.status
            if (status != null && !status.equals("error", true)) {
                Resource.Success(
                    response.body(),
                    null
                );
            }else{

                // The body's message is treated as a status by handleError, so only a message of
                // exactly 404 or 403 yields a specific token; the HTTP code is kept alongside.
                Resource.Error(
                    response.body(),
                    response.body()?.message,
                    handleError(response.body()?.message),
                    response.code()
                )
            }
        } else {
            // For a non-2xx code or an empty body, no body, message or code is carried, and the
            // token comes only from the HTTP code. For example, 503 gives
            // ERROR_SERVICE_NOT_AVAILABLE, which getError shows as
            // connection_failed_unable_to_connect.
            Resource.Error(null, "error", handleError(response))
        }
    }

    /**
     * Works like parseResponse but reads no status field, so any 2xx response with a body is a
     * success whatever its content.
     */
    fun <T> parseResponseWithoutStatus(response: Response<out T?>): Resource<T> {
        return if (response.isSuccessful && response.body() != null) {
            Resource.Success(
                response.body(),
                null
            )

        } else {
            Resource.Error(null, "error", handleError(response))
        }
    }


}
