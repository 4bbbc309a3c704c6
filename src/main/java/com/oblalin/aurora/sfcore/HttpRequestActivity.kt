/*
 * Turns a failed Retrofit call or an error HTTP response into a Throwable whose message is a fixed
 * code: ERROR_TIMEOUT, ERROR_INTERNETCONNECTION, ERROR_SERVICE_NOT_AVAILABLE, a status number as
 * text, or Genric. getThrowable handles exceptions raised before any reply arrived, while
 * handleError handles a reply the server did send. Neither method keeps state, so subclasses may
 * call them in any order.
 */
package com.oblalin.aurora.sfcore

import android.system.ErrnoException
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.MyUtility
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.Response

/**
 * Base of the activities that make their own server calls: it turns a failed call or an error
 * response into the Throwable whose message the error screens read.
 */
open class HttpRequestActivity : NavigationDrawerActivity() {

    /**
     * A timeout is checked first and wins over every other test. Otherwise the current
     * connectivity decides: offline always gives ERROR_INTERNETCONNECTION, and only online is the
     * cause chain inspected.
     */
    fun getThrowable(t: Throwable?): Throwable {
        return when {
            t is SocketTimeoutException -> {
                Throwable("ERROR_TIMEOUT")
            }
            // Only a ConnectException is searched for an ErrnoException two causes deep. Any other
            // type, or null, skips to the text matches below.
            MyUtility.isConnected() -> {
                val lThrowable = if (t is ConnectException) {
                    t
                } else {
                    null
                }
                // errno 101 is ENETUNREACH
                if (lThrowable?.cause?.cause is ErrnoException &&
                    (((lThrowable.cause?.cause) as ErrnoException).errno == 101)) {
                    return Throwable("ERROR_INTERNETCONNECTION")
                }
                when {
                    t?.cause?.cause.toString().contains("Network is unreachable") -> {
                        Throwable("ERROR_INTERNETCONNECTION")
                    }
                    // An unknown host is reported as a timeout, not as a connection error. The
                    // match is on toString text, of the exception itself or of its cause's cause.
                    t.toString().contains("UnknownHostException") || t?.cause?.cause.toString().contains("UnknownHostException") -> {
                        Throwable("ERROR_TIMEOUT")
                    }
                    else -> {
                        Throwable("Genric")
                    }
                }
            }
            else -> {
                Throwable("ERROR_INTERNETCONNECTION")
            }
        }
    }

    fun handleError(response: Response<out Any?>): Throwable {
        return when (response.code()) {
            400 -> {
                Throwable("400")
            }
            403 -> {
                Throwable("403")
            }
            404 -> {
                Throwable("404")
            }
            // All four server-side statuses collapse to one code. Any status not listed, 401 for
            // example, becomes Genric.
            500, 502, 503, 504 -> {
                Throwable("ERROR_SERVICE_NOT_AVAILABLE")
            }
            else -> {
                Throwable("Genric")
            }
        }

    }
}
