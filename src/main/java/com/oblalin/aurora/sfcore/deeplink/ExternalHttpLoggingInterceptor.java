/*
 * Intercepts each HTTP call. When the level is not NONE and a context exists, it builds a
 * per-thread log text of the request line and headers, then proceeds. A 401 or text/html response
 * leads either to 500 error handling or to a token refresh and one retry that reuses the same
 * request builder. It then appends a response line with the elapsed time and returns the last
 * response.
 */
package com.oblalin.aurora.sfcore.deeplink;

import android.content.Context;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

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

/**
 * An OkHttp interceptor which collects request and response information, forces a JSON Accept
 * header and retries a 401 response once with a refreshed access token.
 */
public class ExternalHttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final HttpLoggingInterceptor.Logger logger;

    public ExternalHttpLoggingInterceptor() {
        this(HttpLoggingInterceptor.Logger.DEFAULT);
    }

    public ExternalHttpLoggingInterceptor(HttpLoggingInterceptor.Logger logger) {
        this.logger = logger;
    }

    /**
     * Volatile so a setLevel call from another thread is seen by the next intercept; the default,
     * BODY, also implies header logging.
     */
    private volatile HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

    /**
     * Change the level at which this interceptor logs.
     */
    public ExternalHttpLoggingInterceptor setLevel(HttpLoggingInterceptor.Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    /**
     * Set only by the Context constructor; with the other constructors it stays null, and
     * intercept then forwards requests without the Accept header or logging.
     */
    Context context;

    public ExternalHttpLoggingInterceptor(Context context) {
        this(HttpLoggingInterceptor.Logger.DEFAULT);
        // The argument is ignored, and the application context from simpplr.getInstance() is
        // stored instead.
        this.context = simpplr.getInstance().getApplicationContext();
    }

    /**
     * Each thread builds its own text, so concurrent calls never mix their lines.
     */
    private final ThreadLocal<String> threadLogs = new ThreadLocal<>();

    private void appendLogs(String message) {
        try {
            threadLogs.set(threadLogs.get() + System.getProperty("line.separator") + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Any encoding other than identity counts: gzip gives true, and a missing header gives
        // false.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes through copyTo, which leaves the caller's buffer
            // unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Decodes up to 16 code points; a single control character that is not whitespace,
            // such as NUL, marks the body as binary.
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

    private void writeLogsToBugfender() {
        logger.log(threadLogs.get());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once, so the whole call uses a single level even if setLevel runs meanwhile.
        HttpLoggingInterceptor.Level level = this.level;
        Request request = chain.request();

        String appVersionCode = null;
        try {
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
        request=  request.newBuilder()
                .url(request.url())
                .build();
        // Both early exits skip the Accept header, the logging and the 401 retry.
        if (level == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        }
        if (context == null) {
            return chain.proceed(request);
        }
        // This builder is kept for the retry, so the second request repeats the method, URL, body
        // and headers, Accept included.
        Request.Builder requestBuilder =  request.newBuilder();
         requestBuilder.header("Accept", "application/json");
         request = requestBuilder.build();
        boolean logBody = level == HttpLoggingInterceptor.Level.BODY;
        boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        // Without header logging, the size joins the start line, such as " (42-byte body)", or
        // shows -1 when the length is unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        threadLogs.set(requestStartMessage);
        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    appendLogs("Content-Type: " + requestBody.contentType());
                    if (requestBody.contentType().toString().contains("text/html")) {
                    }
                }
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
        // Taken before the first proceed, so the elapsed time includes any refresh and retry.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = 0L;
           String contentType = "";
           if (response.headers() != null) {
               contentType = response.headers().get("Content-Type");
           }
           // Entered for 401 and for any response whose Content-Type contains text/html, such as a
           // 200 HTML page; a non-401 response without a Content-Type skips it.
           if (response.code() == 401 || contentType != null && contentType.contains("text/html")) {
              // Because 500 is not 401, this branch only sees 500 responses that carry text/html.
              if(response.code() == 500){
                  String strUrl = request.url().toString();
                  if(strUrl.contains("apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")){
                      // peekBody copies the body without consuming it, so the caller can still
                      // read the response.
                      SharedPreferencesManager.getInstance().setErrorMessage(response.peekBody(Long.MAX_VALUE).string());
                  }
                  else {
                      ApplicationUtil.INSTANCE.clearApplicationDataSharedPrefAtpermissionremoved();
                      BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "logging out from ExternalHttpLoggingInterceptor");
                      response.peekBody(1 * 1000L);
                  }
               } else{
                    long it = response.sentRequestAtMillis();
                    boolean retrying = false;
                    try {
                        // A refresh is tried only when an org instance URL is stored.
                        if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getOrgSfInstanceUrl())) {
                            String token = SyncServerOperations.getInstance().getSynchronisedRefreshAccessToken(SharedPreferencesManager.getRefreshToken());
                            long receivedEnd = response.receivedResponseAtMillis();
                            // A null or empty token skips the retry, and the original response is
                            // returned.
                            if (token != null && !token.equals("")) {
                                try {
                                    // Closing the first body releases its connection before the
                                    // chain is called a second time.
                                    response.body().close();
                                }catch (Exception ex){
                                    BugFenderUtil.logErrorModule(ex);
                                }
                                requestBuilder.header("Accept",  "application/json");
                                requestBuilder.header("Authorization",  String.format("Bearer %s", token));Request newRequestWithAccessToken = requestBuilder.build();
                                // Set before the call, so that only an IOException from the retry
                                // itself is rethrown.
                                retrying = true;
                                response = chain.proceed(newRequestWithAccessToken);
                            }
                        }
                    }
                    catch (Exception e){
                        BugFenderUtil.logErrorModule(e);
                        // Other failures, including those from the refresh, are logged, and the
                        // current response is returned.
                        if (retrying && e instanceof IOException) {
                            throw (IOException) e;
                        }
                    }
              }
            }
        tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = null;
        if (response != null) {
            responseBody = response.body();
        }
        if (responseBody != null) {


            long contentLength = responseBody.contentLength();
            String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
            appendLogs("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');
        }
        responseBody.contentLength();
        return response;
    }
}
