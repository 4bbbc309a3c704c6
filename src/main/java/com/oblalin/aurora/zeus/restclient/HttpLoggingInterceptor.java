/*
 * The request is first given its new host. Unless the level is NONE or the context is null, it
 * then gets its headers, and its request line, headers and body are gathered into one per-thread
 * text entry. After the call, and a possible single retry with a refreshed token, the response
 * line, headers and body are appended to that entry. Each exchange ends with exactly one
 * writeLogsToBugfender call, so the Logger gets the whole exchange as a single message.
 * Authorization and Set-Cookie values and the bodies of token responses are kept out of that
 * message.
 */
package com.oblalin.aurora.zeus.restclient;

import android.content.Context;
import android.content.pm.PackageManager;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.DeltaCreation;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * An OkHttp interceptor that points requests at the org's base host, adds the app's headers and bearer token,
 * retries once after refreshing an expired token, and logs the exchange to BugFender.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    /**
     * Charset used when a body's content type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Only NONE fully bypasses logging: request headers are logged at every other level. BASIC
     * adds body sizes to the request and response lines. Only BODY logs the bodies themselves.
     */
    public enum Level {
        /**
         * No logs.
         */
        NONE,
        BASIC, /**
         * Logs request and response lines and their respective headers.
         */
        HEADERS, /**
         * Logs request and response lines and their respective headers and bodies (if present).
         */
        BODY
    }

    /**
     * Receives each exchange's complete log text in one call.
     */
    public interface Logger {
        void log(String message);

        /**
         * Sends all output to BugFender as network data.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.NETWORKDATA, message);
            }
        };

    }

    private final Logger logger;
    /**
     * Only the two-argument constructor sets this. With the other constructors it stays null, so
     * intercept sends requests without the added headers and without logging.
     */
    Context context;
    /**
     * When false, no access token is attached. URLs containing "afterloginrefresh" then get the
     * refresh token instead.
     */
    boolean requestWithAccesstoekn;

    /**
     * Kept per thread so that concurrent calls through one shared interceptor build separate
     * entries. intercept resets it at the start of each request.
     */
    private final ThreadLocal<String> threadLogs = new ThreadLocal<>();

    /**
     * Joins the text with the platform line separator. This relies on intercept having already set
     * the start line on this thread; otherwise the entry would begin with "null".
     */
    private void appendLogs(String logs) {
        try {
            threadLogs.set(threadLogs.get() + System.getProperty("line.separator") + logs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context argument is ignored, and the application context from the singleton is used
     * instead.
     */
    public HttpLoggingInterceptor(Context context, boolean requestWithAccesstoekn) {
        this(Logger.DEFAULT);
        this.context = simpplr.getInstance().getApplicationContext();
        this.requestWithAccesstoekn = requestWithAccesstoekn;

    }

    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;

    }

    /**
     * volatile, so a setLevel on another thread is seen by later calls.
     */
    private volatile Level level = Level.BODY;

    /**
     * Change the level at which this interceptor logs.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once so that a concurrent setLevel cannot change the level halfway through one
        // exchange.
        Level level = this.level;
        Request request = chain.request();
        String userAgent;
        try {
            // Any failure here, including a null context, falls back to a user agent without the
            // version name.
            userAgent = "Mozilla/5.0 Chrome/13.0.766.0 (Simpplr Native Mobile App - Android v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + ")";
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
            userAgent = "Mozilla/5.0 Chrome/13.0.766.0 (Simpplr Native Mobile App - Android) ";
        }
        MyUtility.print("http intercepter " + request.url());

        if (request.url() != null) {
            // The host is rewritten only when a stored org instance URL exists and the URL matches
            // none of the excluded endpoints. For the upload URL the test is reversed: the stored
            // upload URL must not contain the request URL.
            if (!request.url().toString().contains("apex/") && !request.url().toString().contains(SharedPreferencesManager.getBaseUrlInternalLink()) && !request.url().toString().equals(AppConstants.contentFileDownloadUrl) && MyUtility.isValidString(SharedPreferencesManager.getOrgSfInstanceUrl()) && !DeltaCreation.INSTANCE.getUploadUrl().contains(request.url().toString()) && !request.url().toString().contains(SharedPreferencesManager.getOrgSfInstanceUrl()) && !request.url().toString().contains(MyUtility.getVerifyDomainUrl()) && !request.url().toString().contains(MyUtility.getVerifyLoginDomainUrl()) && !request.url().toString().contains(MyUtility.getExternalLinkUrl()) && !request.url().toString().toLowerCase().contains(MyUtility.getVbrickBaseUrl()) && !request.url().toString().toLowerCase().contains(MyUtility.getMSStreamBaseUrl()) && !request.url().toString().equalsIgnoreCase(SharedPreferencesManager.getInstance().getSplashImageURL()) && !request.url().toString().contains(AppConstants.linkedinAccesstokenUrl) && !request.url().toString().contains(AppConstants.twitterAccesstokenUrl) && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/get") && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success") && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/add") && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/addContent") && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/add")) {
                HttpUrl mainUrl = HttpUrl.parse(!SharedPreferencesManager.getInstance().getBaseUrl().equalsIgnoreCase("") && !request.url().toString().contains("services/data") ? SharedPreferencesManager.getBaseUrl() : SharedPreferencesManager.getInstance_url());
                request = request.newBuilder().url(request.url().newBuilder().scheme(mainUrl.scheme()).host(mainUrl.host()).build()).build();
            }
        }

        // Returning here also skips the Authorization header, so at NONE requests go out without a
        // token.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
		
        if(context == null)
        {
            return  chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("User-Agent", userAgent);
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("OS", "Android");
        // The access token takes priority. The refresh token is sent only when that branch is not
        // taken and the URL contains "afterloginrefresh".
        if (requestWithAccesstoken(request.url().toString())) {
            requestBuilder.header("Authorization", String.format("Bearer %s", SharedPreferencesManager.getAccessToken()));
        } else if (request.url().toString().contains("afterloginrefresh")) {
            requestBuilder.header("Authorization", String.format("Bearer %s", SharedPreferencesManager.getRefreshToken()));
        }

        request = requestBuilder.build();

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // chain.connection() can be null for application interceptors, so HTTP/1.1 is shown in
        // that case.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;


        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        // Overwrites this thread's previous entry, which starts a new log for this exchange.
        threadLogs.set(requestStartMessage);
        if (!logHeaders && hasRequestBody) {
            threadLogs.set(threadLogs.get() + " (" + requestBody.contentLength() + "-byte body)");
        }

        // Read packageInfo object to know the versionCode
        try {
            String versionCodeMessage = "App Version code: " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            appendLogs(versionCodeMessage);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip the headers that describe the request body.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                // Authorization is masked so that tokens never reach the log.
                String headerValue = "Authorization".equalsIgnoreCase(name) ? "<redacted>" : headers.value(i);
                String logLine = " -H " + name + ": " + headerValue;
                appendLogs(logLine);

            }
        }

        // The request body is logged only at BODY, and only when a body exists and has no content
        // encoding.
        if (!(logBody && hasRequestBody)) {
            String endLogLine = "--> END " + request.method();
            appendLogs(endLogLine);

        } else if (bodyEncoded(request.headers())) {
            String endLogLine = "--> END " + request.method() + " (encoded body omitted)";
            appendLogs(endLogLine);

        } else {
            Buffer buffer = new Buffer();
            // The body is copied into a separate buffer so it can be inspected before it is sent.
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            // Bodies that look binary are logged only by their size.
            if (isPlaintext(buffer)) {
                String message = buffer.readString(charset);
                appendLogs(message);
                String endLogLine = "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)";
                appendLogs(endLogLine);
            } else {
                String endLogLine = "--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)";
                appendLogs(endLogLine);
            }
        }

        // The measured time covers the original call and any retry.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);

        // The token endpoint and "apex/" URLs are excluded, so a 401 from the token refresh itself
        // never triggers another refresh.
        if (response !=null && response.code()==401 && !request.url().toString().contains("apex/") && !request.url().toString().contains("identity/oauth/token")) {

            // A refresh is attempted only when both a base URL and a stored code exist; otherwise
            // the 401 response is returned unchanged.
            if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getBaseUrl()) && MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())){
                boolean retrying = false;
                try {
                    MyUtility.print("after login token refresh call 1 " + request.url());
                    appendLogs("Token Expired for request " + request.url().toString());
                    String token = SyncServerOperations.getInstance().getSynchronisedRefreshAccessToken();
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "new  token " + (token != null && !token.equals("") ? "received" : "missing"));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "url " + request.url());
                    if (token != null && !token.equals("")) {
                        try {
                            // The first response must be closed before proceed is called again on
                            // the same chain.
                            response.body().close();
                        } catch (Exception e) {
                            BugFenderUtil.logErrorModule(e);
                        }
                        // requestBuilder still holds all the earlier headers, and header()
                        // replaces only the Authorization value.
                        requestBuilder.header("Accept", "application/json");
                        requestBuilder.header("Authorization", String.format("Bearer %s", token));
                        // Marks that the failure came from the retry itself. IOExceptions from the
                        // retry propagate to the caller, while a failed refresh is only logged and
                        // the original 401 is returned.
                        retrying = true;
                        response = chain.proceed(requestBuilder.build());

                    }
                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);
                    if (retrying && e instanceof IOException) {
                        throw (IOException) e;
                    }
                }
            }
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response != null ? response.body() : null;
        if (responseBody != null) {
            String responseLog;
            long contentLength = responseBody.contentLength();
            String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
            // response.request().url() is the URL of the final request, which may differ from the
            // request sent here after redirects.
            responseLog = "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')';
            appendLogs(responseLog);
        }
        long contentLength = responseBody.contentLength();

        // Headers and body are logged only when the declared length is at most 2500 bytes. An
        // unknown length (-1) also passes, so a chunked body is still logged. A longer body writes
        // only the lines collected so far.
        if (contentLength <= 2500) {


            Headers responseHeaders = response.headers();
            for (int i = 0, count = responseHeaders.size(); i < count; i++) {
                String logLine = responseHeaders.name(i) + ": " + ("Set-Cookie".equalsIgnoreCase(responseHeaders.name(i)) ? "<redacted>" : responseHeaders.value(i));
                appendLogs(logLine);
            }

            // Responses from token URLs end here, so the tokens in their bodies are never logged.
            if (!logBody || !HttpHeaders.hasBody(response) || carriesTokens(request.url().toString())) {
                String endLogLine = "<-- END HTTP";
                appendLogs(endLogLine);
                writeLogsToBugfender();
            } else if (bodyEncoded(response.headers())) {
                String endLogLine = "<-- END HTTP (encoded body omitted)";
                appendLogs(endLogLine);
                writeLogsToBugfender();

            } else {
                try {

                    BufferedSource source = responseBody.source();
                    // source.buffer() is the body's own buffer, so the clone below reads the text
                    // without consuming it, and the caller still gets the full body.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();


                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        try {
                            charset = contentType.charset(UTF8);
                        } catch (UnsupportedCharsetException e) {
                            appendLogs("Couldn't decode the response body; charset is likely malformed.");
                            String endLogLine = "<-- END HTTP";
                            appendLogs(endLogLine);
                            BugFenderUtil.logErrorModule(e);
                            writeLogsToBugfender();
                            // This early return still writes the entry, and the response body is
                            // left unread for the caller.
                            return response;
                        }
                    }
                    if (!isPlaintext(buffer)) {
                        String endLogLine = "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)";
                        appendLogs(endLogLine);
                        writeLogsToBugfender();
                        return response;
                    }
                    // A declared length of 0 skips the body text, but an unknown length (-1) is
                    // still read and logged.
                    if (contentLength != 0) {
                        String responseBodyLog = buffer.clone().readString(charset);
                        appendLogs(responseBodyLog);
                    }


                    String endLogLine = "<-- END HTTP (" + buffer.size() + "-byte body)";
                    appendLogs(endLogLine);

                    writeLogsToBugfender();


                } catch (Exception e) {
                    // Whatever was collected before the failure is still written.
                    e.printStackTrace();
                    writeLogsToBugfender();
                }
            }
        } else {
            writeLogsToBugfender();
        }

        return response;
    }

    /**
     * Any Content-Encoding other than "identity", such as gzip, counts as encoded, so its bytes
     * are not logged as text.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Decodes up to 16 code points from the first 64 bytes. Any control character that is not
     * whitespace marks the data as binary, so "{\n" passes and a 0x00 byte fails. A multibyte
     * character cut off at byte 64 throws EOFException.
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
            return false; // Truncated UTF-8 sequence.
        }
    }

    private boolean requestWithAccesstoken(String url) {
        // A request gets the access token only when the flag is set and the URL is neither the
        // excluded media lookup nor the OAuth token endpoint.
        return requestWithAccesstoekn && !(url.toString().contains("https://www.kaltura.com/api_v3/service/media/action/get")) && !url.contains("identity/oauth/token");
    }

    private void writeLogsToBugfender() {
        // Sends this thread's whole entry to the logger in one call.
        logger.log(threadLogs.get());
    }

    /**
     * URLs whose responses may contain tokens; for these URLs intercept never logs the response
     * body.
     */
    private boolean carriesTokens(String url) {
        return url.contains("identity/oauth/token") || url.contains("afterloginrefresh") || url.contains("AccessToken") || url.contains(AppConstants.linkedinAccesstokenUrl) || url.contains(AppConstants.twitterAccesstokenUrl);
    }
}
