/*
 * OkHttp interceptor that rebuilds each request with a JSON Accept header, records its start line
 * and headers into a StringBuilder, and sends it down the chain. When the response is 401 or has
 * an HTML content type, it does one of three things: it clears stored app data (HTML 500), it
 * saves the body as an error message (org-info URL), or it fetches a new access token and retries
 * once with a Bearer header. The logs buffer is an instance field replaced at the start of each
 * recorded call and appended to until the response line. The level, set through setLevel, decides
 * whether headers are recorded, and NONE skips all of it.
 */
package com.oblalin.aurora.zeus.deeplink;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor.Level;
import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor.Logger;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class ExternalHttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Logger logger;
    /**
     * Defaults to BODY; volatile so a setLevel made on another thread is seen by the next
     * intercept, which reads it once into a local.
     */
    private volatile Level level = Level.BODY;
    /**
     * Accumulated text for the current call; intercept creates it before any appendLogs, which
     * would throw on a null buffer.
     */
    private StringBuilder logs;
    /**
     * Application context used for package info; it stays null with the Logger constructors, and
     * then intercept passes requests through without the Accept header or any recording.
     */
    Context context;

    /**
     * Ignores its argument, delegates to the default logger, then takes the application context
     * from the simpplr singleton.
     */
    public ExternalHttpLoggingInterceptor(Context context){
        this(Logger.DEFAULT);
        this.context = simpplr.getInstance().getApplicationContext();
    }
    private void appendLogs(String log){
        // Each entry is prefixed with the platform line separator, so the buffer's first line is
        // always the request start message.
        logs.append(System.getProperty("line.separator") + log);
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Heuristic text check: copies at most the first 64 bytes, so the source buffer is not
     * consumed, and decodes up to 16 code points; any ISO control character that is not
     * whitespace, such as a NUL byte, gives false, and an empty buffer gives true.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            BugFenderUtil.logErrorModule(e);
            return false;
        }
    }


    private void writeLogsToBugfender(){
        logger.log(logs.toString());
    }

    public ExternalHttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }
    public ExternalHttpLoggingInterceptor(Logger logger){
        this.logger = logger;
    }
    /**
     * Set the level of logging that should be recorded.
     */
    public ExternalHttpLoggingInterceptor setLevel(Level level) {
        // Null is rejected instead of being read as off; NONE is the way to disable recording.
        // Returning this allows chaining after the constructor.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        // Read once into a local so a concurrent setLevel cannot change the level part way through
        // a call.
        Level level = this.level;
        String versionName;
        try {
            PackageInfo pInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionName = pInfo.versionName;
        } catch (Exception e){
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
        Request originalRequest = chain.request();
        Request.Builder builder2 = originalRequest.newBuilder()
                .url(originalRequest.url());
        Request request = builder2.build();


        // NONE and a missing context both send the request as copied above, without the JSON
        // Accept header or any recording.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        if (context == null){
            return chain.proceed(request);
        }
        // header replaces any existing Accept value rather than adding a second one.
        request = request.newBuilder().header("Accept", "application/json").build();

        boolean logBody = level == Level.BODY;
        // Any level other than BODY and HEADERS records only the start and response lines.
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // Without a connection, as when run as an application interceptor, the protocol is
        // reported as HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> "
                + request.method()
                + ' ' + request.url()
                + ' ' + protocol;
        // Example: a POST with a 120-byte body at a non-header level gives "--> POST <url>
        // http/1.1 (120-byte body)"; an unknown length shows as -1.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        // A fresh buffer per call drops the previous call's text.
        logs = new StringBuilder(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    appendLogs("Content-Type: " + requestBody.contentType());
                    if (requestBody.contentType().toString().contains(("text/html"))){

                    }
                }
                // -1 means the length is not known in advance, so no Content-Length line is
                // written.
                if (requestBody.contentLength() != -1) {
                    appendLogs("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    appendLogs(name + ": " + headers.value(i));
                }
            }
        }

        // Timing starts just before proceed and so also covers any token refresh and retry below.
        long startNs = System.nanoTime();
        Response response=null;
        response = chain.proceed(request);
        // get returns null when the response has no Content-Type header, and the next condition
        // checks for that.
        String mimeType = (response.headers() != null) ? response.headers().get("Content-Type") : "";
        // Only 401 responses or HTML bodies enter this branch; since 401 and 500 exclude each
        // other, the 500 path is reached only by an HTML 500.
        if (response.code() == 401 || (mimeType != null && mimeType.contains("text/html") )) {
            if (response.code() == 500){
               // The org-info request does not clear app data. Its body is stored as the error
               // message instead, read from a peeked copy so the caller can still read it.
               if(!request.url().toString().contains("apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")) {
                   // Clears stored preference data and records a logout; peekBody(1000) reads up
                   // to 1000 bytes without consuming the body the caller receives.
                   ApplicationUtil.INSTANCE.clearApplicationDataSharedPrefAtpermissionremoved();
                   BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"logging out from ExternalHttpLoggingInterceptor");
                   response.peekBody(1000);
               }else{
                   SharedPreferencesManager.getInstance().setErrorMessage(response.peekBody(Long.MAX_VALUE).string());
               }

            } else {
                long tokenRefreshCallStart = response.sentRequestAtMillis();
                boolean retrying = false;
                try {
                    // A refresh is tried only when an org instance URL is stored; otherwise the
                    // 401 or HTML response is returned unchanged.
                    if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getOrgSfInstanceUrl())) {
                        MyUtility.print("after login token refresh call " + '0');
                        // Blocks this thread until the refresh completes; a null or empty token
                        // leaves the first response in place.
                        String refreshToken = SyncServerOperations.getInstance().getSynchronisedRefreshAccessToken();
                        long tokenRefreshCallEnd = response.receivedResponseAtMillis();
                        if (refreshToken != null && !refreshToken.equals("")) {
                            // refresh token successfully fetched
                            // make original request again
                            try {
                                // The first response body is closed to release its resources
                                // before the same chain is proceeded again; a failure while
                                // closing is only reported.
                                response.body().close();
                            } catch (Exception e) {
                                BugFenderUtil.logErrorModule(e);
                            }

                            // Built from the request that already has the JSON Accept header, so
                            // the retry keeps its other headers and sets Authorization to, for
                            // example, "Bearer abc".
                            request = request.newBuilder()
                                    .header("Accept", "application/json")
                                    .header("Authorization", String.format("Bearer %s", refreshToken))
                                    .build();
                            // Set just before the retry so the catch can tell a failed retry from
                            // a failed refresh.
                            retrying = true;
                            response = chain.proceed(request);
                        }
                    }
                } catch (Exception e){
                    BugFenderUtil.logErrorModule(e);
                    // I/O errors from the retry reach the caller; errors during the refresh are
                    // reported and the original response is returned.
                    if (retrying && e instanceof IOException) {
                        throw (IOException) e;
                    }
                }
            }
        }

        long endNs = System.nanoTime();
        // Example: 250,400,000 ns elapsed converts to 250 ms, with the fraction truncated.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs);

        ResponseBody responseBody = (response != null) ? response.body() : null;

        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            // Example: a 512-byte body gives "512-byte"; a length of -1, as with chunked
            // responses, gives "unknown-length".
            String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
            // response.request() gives the request actually sent, so a retried call shows its own
            // URL; the body size appears only when headers were not recorded.
            appendLogs("<-- "
                    + response.code()
                    + ' ' + response.message()
                    + ' ' + response.request().url()
                    + " (" + tookMs + "ms" + (!logHeaders ? (", " + bodySize + " body") : "") + ')');
        }
        responseBody.contentLength();
        return response;
    }

}
