/*
 * Wraps each OkHttp call so that, when a context is set, the request gets a JSON Accept header and
 * a bearer token from SharedPreferencesManager, and a line-by-line trace of the request and
 * response is built up in a per-thread string. A 403 answer starts a loop that fetches a fresh
 * token from SyncServerOperations, rebuilds the request and retries it, logging the user out after
 * repeated HTML replies. The trace is reset at the start of each intercept call and extended
 * through appendLogs. It is handed to the logger once, as one block, after the response returns.
 * The level set through setLevel decides how much goes into that trace.
 */
package com.oblalin.aurora.sfcore.restclient

import android.content.Context
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.Application.ApplicationUtil
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okio.Buffer

class AWSHttpLoggingInterceptor : Interceptor {
    /**
     * Only when this is non-null does intercept add headers, retry or log; the Context constructor
     * fills it, and the other two constructors leave it null.
     */
    var context: Context? = null
    @Volatile
    private var level = HttpLoggingInterceptor.Level.BODY
    private val logger: HttpLoggingInterceptor.Logger
    /**
     * Each thread keeps its own trace, so concurrent calls through one interceptor do not mix
     * their lines; the logs property reads and writes this thread's value.
     */
    private val threadLogs = ThreadLocal<String?>()
    private var logs: String?
        get() = threadLogs.get()
        set(value) = threadLogs.set(value)

    constructor(logger: HttpLoggingInterceptor.Logger) {
        this.logger = logger
    }

    constructor() : this(HttpLoggingInterceptor.Logger.DEFAULT)

    /**
     * The passed context is not kept; the application context from simpplr is stored instead.
     */
    constructor(context: Context) {
        logger = HttpLoggingInterceptor.Logger.DEFAULT
        this.context = simpplr.getInstance().applicationContext
    }

    /**
     * Joins the message to this thread's trace with the platform line separator, so "--> GET url
     * h2" followed by "Accept: application/json" ends up as two lines.
     */
    private fun appendLogs(message: String?) {
        try {
            val sep = System.getProperty("line.separator")
            logs = "$logs$sep$message"
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    /** Change the level at which this interceptor logs. */
    fun setLevel(level: HttpLoggingInterceptor.Level): AWSHttpLoggingInterceptor {
        // Throws a NullPointerException on null; callers that want no output pass Level.NONE
        // instead.
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.")
        this@AWSHttpLoggingInterceptor.level = level
        return this
    }

    private fun writeLogsToBugfender(){
        logger.log(logs.toString())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once into a local so that a setLevel from another thread during the call cannot
        // change how this request is handled.
        val level = this.level
        val request = chain.request()
        val newRequest = request.newBuilder().url(request.url()).build()
        // Without a context, the request passes through unmodified, untimed and unlogged, whatever
        // the level.
        if (level == HttpLoggingInterceptor.Level.NONE && context == null) {
            return chain.proceed(newRequest)
        }

        if (context == null) {
            return chain.proceed(newRequest)
        }
        val modifiedRequest = newRequest.newBuilder()
        modifiedRequest.header("Accept", "application/json")
        // The token is read from preferences on every call, so a token stored by a refresh is
        // picked up by later requests.
        modifiedRequest.header("Authorization", "Bearer " + SharedPreferencesManager.getListenerSuiteToken())
        var compressedRequest = modifiedRequest.build()

        val logBody = level == HttpLoggingInterceptor.Level.BODY
        // BODY implies HEADERS, while BASIC and NONE log neither.
        val logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS

        val requestBody = compressedRequest.body()
        val hasRequestBody = requestBody != null

        val connection = chain.connection()
        val protocol = if (connection != null) connection.protocol() else Protocol.HTTP_1_1

        var requestStartMessage = "--> " + compressedRequest.method() + ' '.toString() + compressedRequest.url() + ' '.toString() + protocol
        // The size goes into the start line only when headers are not logged, because the headers
        // branch writes Content-Length separately; a length of -1 means unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " ("  + requestBody!!.contentLength() + "-byte body)"
        }
        // This resets this thread's log text for every request, so its earlier requests' lines
        // are dropped.
        logs = requestStartMessage
        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody!!.contentType() != null) {
                    appendLogs("Content-Type: " + requestBody.contentType())
                   if(requestBody.contentType().toString().contains("text/html")){
                   }
                }
                if (requestBody.contentLength() != -1L) {
                    appendLogs("Content-Length: " + requestBody.contentLength())
                }

            }
            val headers = compressedRequest.headers()
            var i = 0
            val count = headers.size()
            while (i < count) {
                val name = headers.name(i)
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equals(name, ignoreCase = true) && !"Content-Length".equals(name, ignoreCase = true)) {
                    // The bearer token never reaches the trace; all other headers are logged with
                    // their values.
                    val value = if ("Authorization".equals(name, ignoreCase = true)) "[redacted]" else headers.value(i)
                    appendLogs(name + ": " + value)
                }
                i++
            }
        }

        // Timing starts before the first proceed, so tookMs includes any token refresh and
        // retries.
        val startNs = System.nanoTime()
        var response = chain.proceed(compressedRequest)
        var contentType : String ?=""
        if(response.headers()!=null) {
            contentType = response.headers().get("Content-Type")
        }
        // At the first check totalRetries is 1 and becomes 3, at the second it is 3 and becomes 5,
        // and the third sees 5 > 4 and logs out. So logout follows three retried responses that
        // all came back as HTML.
        if(response.code() == 403) {
            var totalRetries = 1
            var retrying = false
            while (true){
                try {
                    appendLogs("Token Expired RefreshToken: [redacted] AccessToken: [redacted]")
                    val token = SyncServerOperations.getInstance().synchronisedListenerSuiltToken

                    BugFenderUtil.logData(BugFenderUtil.Modulelogout,"new  token ${if (MyUtility.isValidString(token)) "[redacted]" else "invalid"}")
                    BugFenderUtil.logData(BugFenderUtil.Modulelogout,"url "+compressedRequest.url())


                    // A token that is not a valid string ends the loop at once, and the current
                    // response, still the 403 on the first pass, is returned.
                    if(MyUtility.isValidString(token)){
                        try {
                            response.body()!!.close() // closing response to close the connection
                        }catch (ex : Exception){
                            BugFenderUtil.logErrorModule(ex)
                        }
                        //create a new modified request
                        modifiedRequest.header("Accept", "application/json")
                        // header() replaces the Authorization value already in the builder rather
                        // than adding a second one.
                        modifiedRequest.header("Authorization", String.format("Bearer %s", token))
                        //create a new build
                        compressedRequest = modifiedRequest.build()

                        //retry the proceed
                        retrying = true
                        response =  chain.proceed(compressedRequest)
                        retrying = false
                    } else {
                        break
                    } // if the retried response is not an HTML page, pass it on from here.

                    try {
                        if(response !=null && response.headers()!=null) {
                            contentType = response.headers().get("Content-Type")
                        }
                    }catch (ex : Exception){
                        BugFenderUtil.logErrorModule(ex)
                        break
                    }
                }catch (ex :Exception){
                    BugFenderUtil.logErrorModule(ex)
                    // An IOException from the retried proceed reaches the caller; any other
                    // failure, or one while getting the token, just ends the loop with the current
                    // response.
                    if (retrying && ex is IOException) throw ex
                    break
                }

                try {
                    // The loop continues only while the retried response is HTML and both an org
                    // instance URL and a code are stored; any other response leaves the loop and
                    // is returned.
                    if(response !=null && contentType !=null && contentType.contains("text/html") && MyUtility.isValidString(SharedPreferencesManager.getOrgSfInstanceUrl()) && MyUtility.isValidString(SharedPreferencesManager.getInstance().code)){
                        if(totalRetries>4 ){//logout on 3 retries
                            ApplicationUtil.logoutUser(false,false)
                            break
                        }
                        totalRetries+=2

                    }else{
                        break
                    }
                }catch (ex : Exception){
                    BugFenderUtil.logErrorModule(ex)
                    break
                }
            }
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body()
        val contentLength = responseBody!!.contentLength()
        // A content length of 512 gives "512-byte", and -1 gives "unknown-length"; this is added
        // to the closing line only when headers were not logged.
        val bodySize = if (contentLength != -1L) contentLength.toString() + "-byte" else "unknown-length"
        appendLogs("<-- " + response.code() + ' '.toString() + response.message() + ' '.toString() + response
                .request().url() + " ("  + tookMs + "ms" + (if (!logHeaders) ", $bodySize body" else "") + ')'.toString())

        responseBody.contentLength()
        // The whole trace goes to the logger as one message here; a call that throws before this
        // point sends nothing.
        if (level != HttpLoggingInterceptor.Level.NONE) writeLogsToBugfender()
        return response
    }


    /**
     * "gzip" gives true, while a missing header or "identity" in any case gives false.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers.get("Content-Encoding")
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    companion object {

        private val UTF8 = Charset.forName("UTF-8")

        /**
         * Returns true if the body in question probably contains human readable text. Uses a small sample
         * of code points to detect unicode control characters commonly used in binary file signatures.
         */
        fun isPlaintext(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                // At most 64 bytes are sampled, and at most 16 code points of them are checked, so
                // a body starting with a NUL byte returns false and "{\"a\":1}" returns true.
                val byteCount = if (buffer.size() < 64) buffer.size() else 64L
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                BugFenderUtil.logErrorModule(e)
                return false // Truncated UTF-8 sequence.
            }

        }
    }
}
