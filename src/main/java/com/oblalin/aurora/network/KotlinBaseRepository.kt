/*
 * Turns network failures and Retrofit responses into a few fixed error strings and Resource
 * results for subclasses. A thrown exception goes either to an Rx SingleEmitter through
 * handleError or back to the caller as a Throwable from getThrowable. An HTTP response goes
 * through parseResponse or parseResponseWithoutStatus, which fall back to the status-code and
 * message mappers below. Each new Throwable holds only a message such as ERROR_TIMEOUT,
 * ERROR_INTERNETCONNECTION, 404 or 403, and has no cause attached, so that text is all that
 * reaches callers.
 */
package com.oblalin.aurora.network

import android.system.ErrnoException
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.utils.MyUtility
import io.reactivex.SingleEmitter
import retrofit2.Response
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * This is matched against the string form of an exception or of its nested cause, so it is the
 * class name inside that text that counts.
 */
const val UNKNOWN_HOST_EXCEPTION = "UnknownHostException"

open class KotlinBaseRepository {

    /**
     * As a lateinit property, it must be assigned before a subclass reads it, or Kotlin throws
     * UninitializedPropertyAccessException. Its type is the sfcore interface, not the one declared
     * in this package.
     */
    lateinit var restService: com.oblalin.aurora.sfcore.network.IRestApiService

    fun handleError(emitter: SingleEmitter<SimpplrModel>?, e: Throwable?) {
        // When the emitter is null or already disposed, nothing is emitted and the error is
        // dropped.
        if (emitter != null && !emitter.isDisposed) {
            // Timeouts and unknown hosts become ERROR_TIMEOUT before connectivity is checked, so
            // they keep that label even when the device is offline.
            if (e is SocketTimeoutException || e is UnknownHostException) {
                emitter.onError(Throwable("ERROR_TIMEOUT"))
            } else if (!MyUtility.isConnected()) {
                // Any other failure while the device reports no connection becomes
                // ERROR_INTERNETCONNECTION, whatever its type.
                emitter.onError(Throwable("ERROR_INTERNETCONNECTION"))
            } else if (e is ConnectException) {
                // errno 101: network is unreachable
                if (e.cause != null && e.cause!!.cause is ErrnoException && (e.cause!!.cause as ErrnoException).errno == 101) {
                    // This branch is reached only for a ConnectException whose second-level cause
                    // is an ErrnoException with errno 101.
                    emitter.onError(Throwable("ERROR_INTERNETCONNECTION"))
                } else if (e.cause?.cause.toString().contains("Network is unreachable")) {
                    // When either cause link is missing, e.cause?.cause.toString() yields the text
                    // "null", so these contains checks are then false.
                    emitter.onError(Throwable("ERROR_INTERNETCONNECTION"))
                } else if (e.cause?.cause.toString().contains(UNKNOWN_HOST_EXCEPTION)) {
                    emitter.onError(Throwable("ERROR_TIMEOUT"))
                } else {
                    emitter.onError(Throwable("Genric"))
                }
            } else if (e?.cause?.cause.toString().contains("Network is unreachable")) {
                // Exceptions other than ConnectException get the same text checks on their
                // second-level cause and end in the Genric fallback.
                emitter.onError(Throwable("ERROR_INTERNETCONNECTION"))
            } else if (e?.cause?.cause.toString().contains(UNKNOWN_HOST_EXCEPTION)) {
                emitter.onError(Throwable("ERROR_TIMEOUT"))
            } else {
                emitter.onError(Throwable("Genric"))
            }
        }
    }

    /**
     * Uses the same mapping as handleError but returns the Throwable instead of emitting it. Here
     * only SocketTimeoutException skips the connectivity check, so an UnknownHostException while
     * offline gives ERROR_INTERNETCONNECTION. Example: an UnknownHostException with the network up
     * fails every earlier test, then its own toString contains UnknownHostException, giving
     * ERROR_TIMEOUT.
     */
    fun getThrowable(e: Throwable?): Throwable {
        return if (e is SocketTimeoutException) {
            Throwable("ERROR_TIMEOUT")
        } else if (!MyUtility.isConnected()) {
            Throwable("ERROR_INTERNETCONNECTION")
        } else if (e is ConnectException) {
            // errno 101: network is unreachable
            if (e.cause != null && e.cause!!.cause is ErrnoException && (e.cause!!.cause as ErrnoException).errno == 101) {
                Throwable("ERROR_INTERNETCONNECTION")
            } else if (e.cause?.cause.toString().contains("Network is unreachable")) {
                Throwable("ERROR_INTERNETCONNECTION")
            } else if (e.toString().contains(UNKNOWN_HOST_EXCEPTION) || e.cause?.cause.toString().contains(UNKNOWN_HOST_EXCEPTION)) {
                Throwable("ERROR_TIMEOUT")
            } else {
                Throwable("Genric")
            }
        } else if (e?.cause?.cause.toString().contains("Network is unreachable")) {
            Throwable("ERROR_INTERNETCONNECTION")
        } else if (e.toString().contains(UNKNOWN_HOST_EXCEPTION) || e?.cause?.cause.toString().contains(UNKNOWN_HOST_EXCEPTION)) {
            Throwable("ERROR_TIMEOUT")
        } else {
            Throwable("Genric")
        }
    }

    /**
     * Success needs a 2xx code, a non-null body, and a status that is present and is not "error"
     * in any letter case. A missing status counts as failure. For example, status "ERROR" gives a
     * Resource.Error holding the body, its message, handleError(message) and the HTTP code.
     */
    fun <T> parseResponse(response: Response<out BaseResponse<T>?>): Resource<BaseResponse<T>?> {
        return if (response.isSuccessful && response.body() != null) {
            val isSuccess = response.body()?.status != null && !response.body()?.status.equals(
                "error", true
            )
            if (isSuccess) {
                Resource.Success(response.body(), null)
            } else {
                Resource.Error(
                    response.body(),
                    response.body()?.message,
                    handleError(response.body()?.message),
                    response.code()
                )
            }
        } else {
            // For a non-2xx code or an empty body, no body is kept and the Throwable comes from
            // the status-code mapping.
            Resource.Error(null, "error", handleError(response))
        }
    }

    /**
     * Only 500, 502, 503 and 504 become ERROR_SERVICE_NOT_AVAILABLE. Every other code, 4xx
     * included, becomes Genric.
     */
    fun handleError(response: Response<*>): Throwable {
        return when (response.code()) {
            HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_UNAVAILABLE, HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Throwable(
                "ERROR_SERVICE_NOT_AVAILABLE"
            )
            else -> Throwable("Genric")
        }
    }

    /**
     * Matches only the exact strings "404" and "403"; any other message, null included, becomes
     * Genric.
     */
    fun handleError(message: String?): Throwable {
        return when (message) {
            "404" -> {
                Throwable("404")
            }
            "403" -> {
                Throwable("403")
            }
            else -> Throwable("Genric")
        }
    }

    /**
     * Works like parseResponse but skips the status-field check: any 2xx response with a non-null
     * body counts as a success.
     */
    fun <T> parseResponseWithoutStatus(response: Response<out T?>): Resource<T?> {
            return if (response.isSuccessful && response.body() != null) {
                    Resource.Success(response.body(), null)
            } else {
                    Resource.Error(null, "error", handleError(response))
            }
    }

    /**
     * Emitter counterpart of handleError(message), with the same 404/403/Genric mapping and the
     * same skip when the emitter is null or disposed.
     */
    fun handleError(emitter: SingleEmitter<SimpplrModel?>?, message: String?) {
        if (emitter != null && !emitter.isDisposed) {
            if (message == "404") {
                emitter.onError(Throwable("404"))
            } else if (message == "403") {
                emitter.onError(Throwable("403"))
            } else {
                emitter.onError(Throwable("Genric"))
            }
        }

    }
}
