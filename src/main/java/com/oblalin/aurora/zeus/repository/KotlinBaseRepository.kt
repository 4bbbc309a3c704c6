/*
 * Turns network failures and HTTP responses into Throwables whose messages are fixed codes:
 * "ERROR_TIMEOUT", "ERROR_INTERNETCONNECTION", "ERROR_SERVICE_NOT_AVAILABLE", a status code string
 * or "Genric". Some methods return the Throwable, while the emitter overloads push it into an
 * RxJava ObservableEmitter and do nothing when the emitter is null or disposed. parseResponse and
 * parseResponseWithoutStatus wrap a Retrofit Response in Resource.Success or Resource.Error,
 * taking the Throwable from a handleError overload.
 */
package com.oblalin.aurora.zeus.repository

import android.system.ErrnoException

import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.utils.MyUtility

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import io.reactivex.ObservableEmitter

import retrofit2.Response

open class KotlinBaseRepository {


    /**
     * The order of the branches decides the result: a SocketTimeoutException is reported as a
     * timeout even when offline, but an UnknownHostException is tested only after the connectivity
     * checks. A null t falls through to "Genric" while connected, because the null-safe calls turn
     * into the string "null".
     */
    fun getThrowable(t: Throwable?): Throwable {
        return when {
            t is SocketTimeoutException -> {
                Throwable("ERROR_TIMEOUT")
            }
            MyUtility.isConnected().not() -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            // Matches only when the cause of the cause is an ErrnoException with errno equal to
            // 101.
            t is ConnectException &&
                    (t.cause?.cause is ErrnoException) &&
                    (t.cause?.cause as ErrnoException).errno == 101 -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            t?.cause?.cause.toString().contains("Network is unreachable") -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
            t.toString().contains("UnknownHostException") || t?.cause?.cause.toString().contains("UnknownHostException") -> {
                Throwable("ERROR_TIMEOUT")
            }
            else -> {
                Throwable("Genric")
            }
        }
    }

    /**
     *
     * @param emitter root network emitter to publish exceptions on
     */
    fun handleError(emitter: ObservableEmitter<SimpplrModel>?, message: String?) {
        // When the emitter is null or already disposed, the error is dropped and nothing is
        // signalled.
        if (emitter != null && !emitter.isDisposed) {
            when (message) {
                "404" -> {
                    emitter.onError(Throwable("404"))
                }
                "403" -> {
                    emitter.onError(Throwable("403"))
                }
                else -> emitter.onError(Throwable("Genric"))
            }
        }
    }

    /**
     * A response counts as success only when the body exists and its status is non-null and not
     * "error" in any case. For example, status "ERROR" with message "404" gives Resource.Error
     * carrying the body and Throwable("404"), while a non-2xx response maps its HTTP code instead.
     */
    fun <T> parseResponse(response: Response<BaseResponse<T>>): Resource<BaseResponse<T>> {
        if (response.isSuccessful && response.body() != null)
            return if ((response.body() != null && (response.body()!!.status == null || response.body()!!.status.equals("error",ignoreCase = true))).not()) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(response.body(), response.body()?.message, handleError(response.body()?.message))
            }
        else
            return Resource.Error(null, "error", handleError(response))
    }

    fun <T> parseResponseWithoutStatus(response: Response<out T>): Resource<T> {
        // Unlike parseResponse, any non-null body on a 2xx response is a success, whatever it
        // contains.
        if (response.isSuccessful && response.body() != null)
            return  Resource.Success(response.body()!!)
        else
            return Resource.Error(response.body(), response.message(), handleError(response))
    }

    /**
     * Unlike getThrowable, UnknownHostException is caught in the first branch, so it reports
     * "ERROR_TIMEOUT" even when the device is offline.
     */
    fun handleError(emitter: ObservableEmitter<SimpplrModel>?, t: Throwable?) {
        if (emitter != null && !emitter.isDisposed) {
            when {
                t is SocketTimeoutException || t is UnknownHostException -> {
                    emitter.onError(Throwable("ERROR_TIMEOUT"))
                }
                MyUtility.isConnected().not() -> {
                    emitter.onError(Throwable("ERROR_INTERNETCONNECTION"))
                }
                t is ConnectException &&
                        (t.cause?.cause is ErrnoException) &&
                        (t.cause?.cause as ErrnoException).errno == 101 -> {
                    emitter.onError(Throwable("ERROR_INTERNETCONNECTION"))
                }
                t?.cause?.cause.toString().contains("Network is unreachable") -> {
                    emitter.onError(Throwable("ERROR_INTERNETCONNECTION"))
                }
                t?.cause?.cause.toString().contains("UnknownHostException") -> {
                    emitter.onError(Throwable("ERROR_TIMEOUT"))
                }
                else -> {
                    emitter.onError(Throwable("Genric"))
                }
            }
        }
    }

    /**
     * Any message other than "404" or "403", including null, maps to "Genric".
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
     * Maps the HTTP status code. For example, 502 gives "ERROR_SERVICE_NOT_AVAILABLE", 400 gives
     * "400", and 401 falls to "Genric".
     */
    fun handleError(response: Response<*>): Throwable {
        return when (response.code()) {
            503,502,504,500 -> {
                Throwable("ERROR_SERVICE_NOT_AVAILABLE")
            }
            404 -> {
                Throwable("404")
            }
            403 -> {
                Throwable("403")
            }
            400 -> {
                Throwable("400")
            }
            else -> {
                Throwable("Genric")
            }
        }
    }

    /**
     * Same mapping as the Response overload, but keyed on the code as a string and sent to the
     * emitter. Unlike the emitter overload that takes a message, it also covers "400" and the 5xx
     * codes.
     */
    fun handleResponseError(emitter: ObservableEmitter<SimpplrModel>?, message: String?) {
        if (emitter != null && !emitter.isDisposed) {
            when (message) {
                "503","502","504","500" -> {
                    emitter.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                }
                "400" -> {
                    emitter.onError(Throwable("400"))
                }
                "404" -> {
                    emitter.onError(Throwable("404"))
                }
                "403" -> {
                    emitter.onError(Throwable("403"))
                }
                else -> emitter.onError(Throwable("Genric"))
            }
        }
    }


}
