/*
 * Rewrites, decorates and logs HTTP calls passed through this OkHttp interceptor, and reacts to
 * redirects and expired sessions. Request URLs are re-pointed at base URLs stored in
 * SharedPreferencesManager, then User-Agent, Accept and an optional bearer token are added before
 * the call proceeds. Log text for one exchange builds up in a per-thread string that intercept
 * starts with threadLogs.set and then extends through appendLogs, and it goes to the Logger in a
 * single call. After the response arrives, a 307 from a backend host or a 401 or HTML reply can
 * persist a new base URL, retry the call, refresh the token or log the user out.
 */
package com.oblalin.aurora.sfcore.restclient;

import android.content.Context;
import android.content.pm.PackageManager;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import java.io.EOFException;
import java.io.IOException;
import java.net.URL;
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
 * The log level is held in a volatile field, and log text is kept per thread, so one instance can
 * serve calls on several threads.
 */
public final class HttpLoggingInterceptor implements Interceptor {
  private static final Charset UTF8 = Charset.forName("UTF-8");
  /**
   * Only the two-argument constructor sets this, and intercept skips headers and logging entirely
   * while it is null.
   */
  Context context;

  public interface Logger {
    void log(String message);

    /**
     * Each finished exchange reaches this logger as one multi-line message under the NETWORKDATA
     * module.
     */
    Logger DEFAULT =
        new Logger() {
          @Override
          public void log(String message) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.NETWORKDATA, message);
          }
        };
  }

  /**
   * Turns on the Authorization and OS headers, with requestWithAccesstoken excluding one
   * media-lookup URL.
   */
  boolean requestWithAccesstoekn;

  public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
  }

  private final Logger logger;
  /**
   * Holds the log text of the exchange in progress on the current thread, and intercept resets it
   * for each request.
   */
  private final ThreadLocal<String> threadLogs = new ThreadLocal<>();

    /**
     * Leaves context null, so requests are still URL-rewritten but get no added headers and are
     * not logged.
     */
    public HttpLoggingInterceptor(){
      this(Logger.DEFAULT);
    }

  /**
   * The context argument is not stored; the application singleton's context is used instead, which
   * intercept needs to read the app version.
   */
  public HttpLoggingInterceptor(Context context, boolean requestWithAccesstoekn) {
    this(Logger.DEFAULT);
    this.context = simpplr.getInstance().getApplicationContext();
    this.requestWithAccesstoekn = requestWithAccesstoekn;
  }

  public HttpLoggingInterceptor(Logger logger) {
    this.logger = logger;
  }


  /**
   * A body counts as encoded when Content-Encoding is present and is anything but identity (gzip,
   * for example), so its bytes are not logged as text.
   */
  private boolean bodyEncoded(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }

  /**
   * Plain string concatenation, so calling this before threadLogs.set on a thread makes the text
   * start with "null".
   */
  private void appendLogs(String log) {
    try {
      threadLogs.set(threadLogs.get() + System.getProperty("line.separator") + log);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Defaults to BODY, so full request and response bodies are logged unless setLevel lowers it.
   */
  private volatile Level level = Level.BODY;

  /**
   * Null is rejected so the level comparisons in intercept never see it; returns this for
   * chaining.
   */
  public HttpLoggingInterceptor setLevel(Level level) {
    if (level == null)
      throw new NullPointerException(
          "level == null. Use Level.NONE instead.");
    this.level = level;
    return this;
  }

  public Level getLevel() {
    return level;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // The volatile field is read once into a local, so one call uses one level even if setLevel
    // runs at the same time.
    Level level = this.level;

    Request request = chain.request();
    String userAgent;

    // Falls back to a User-Agent without a version when the package info lookup fails, for example
    // while context is null.
    try {
      userAgent = "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android v" +
              (context).getPackageManager().getPackageInfo((context).getPackageName(), 0).versionName + ")";
    } catch (Exception ex) {
      BugFenderUtil.logErrorModule(ex);
      ex.printStackTrace();
      userAgent =
          "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android) ";
    }
    MyUtility.print("logintest" + " url " + request.url());
    // A request is rewritten only while an org instance URL is stored and its URL matches none of
    // these excluded hosts, login domains, token endpoints and media endpoints.
    if(request.url()!=null && MyUtility.isValidString(SharedPreferencesManager.getOrgSfInstanceUrl()) &&
            !request.url().toString().contains(SharedPreferencesManager.getOrgSfInstanceUrl()) &&
            !request.url().toString().contains(MyUtility.getVerifyDomainUrl())
            && !request.url().toString().contains(MyUtility.getVerifyLoginDomainUrl())
            && !request.url().toString().contains(MyUtility.getExternalLinkUrl())
            && !request.url().toString().toLowerCase().contains(MyUtility.getVbrickBaseUrl())
            && !request.url().toString().toLowerCase().contains(MyUtility.getMSStreamBaseUrl())
            && !request.url().toString().equalsIgnoreCase(SharedPreferencesManager.getInstance().getSplashImageURL())
            && !request.url().toString().contains(AppConstants.linkedinAccesstokenUrl)
            && !request.url().toString().contains(AppConstants.twitterAccesstokenUrl)
            && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/get")
            && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success")
            && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/add")
            && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/addContent")
            && !request.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/add")
    ) {
      String baseURl = "";
      // Picks the host to use: the REST services base or the plain base URL, depending on isApex,
      // unless no base URL is stored or the path holds services/data, in which case the instance
      // URL is used.
      if(!SharedPreferencesManager.getBaseUrl().equalsIgnoreCase("")
              && !request.url().toString().contains("services/data")) {
        if (!SharedPreferencesManager.isApex())
            baseURl = SharedPreferencesManager.getSimpplrRestServicesBaseUrl();
        else
            baseURl = SharedPreferencesManager.getBaseUrl();
      }
      else {
        baseURl = SharedPreferencesManager.getInstance_url();
      }
      // An exact match with this fixed default host string starts a domain re-check with an empty
      // base, which saves nothing but may run email verification.
      if(baseURl.equals("https://acme.example")){
        getFreshDomainInfo("");
      }
      HttpUrl baseUrl = HttpUrl.parse(baseURl);
      String newurlstring = request.url().toString();
      // Outside apex mode the first matching apex page path becomes its services/apexrest
      // equivalent, so apex/DataServerRO?x ends up as services/apexrest/Acme/DataServerRO?x.
      if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/DataServerRO")) {
        newurlstring = request.url().toString().replace("apex/DataServerRO", "services/apexrest/Acme/DataServerRO");
      } else if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/DataServerRW")) {
        newurlstring = request.url().toString().replace("apex/DataServerRW", "services/apexrest/Acme/DataServerRW");
      } else if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/RestAPIDataConsumer")) {
        newurlstring = request.url().toString().replace("apex/RestAPIDataConsumer", "services/apexrest/Acme/RestAPIDataConsumer");
      }
      // Only scheme and host are swapped; path, query and port come from the request URL as it
      // stands.
      HttpUrl url = HttpUrl.parse(newurlstring).newBuilder()
              .scheme(baseUrl.scheme()) //http or https
              .host(baseUrl.host())
              .build();
      request = request.newBuilder().url(url).build();

    }else if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/")) {
      // Excluded or unmatched URLs that still hold apex/ are moved onto the REST services host
      // outside apex mode, and this branch also maps BrandingCSS.
      HttpUrl baseUrl = HttpUrl.parse(SharedPreferencesManager.getSimpplrRestServicesBaseUrl());
      String newurlstring = request.url().toString();
      if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/DataServerRO")) {
        newurlstring = request.url().toString().replace("apex/DataServerRO", "services/apexrest/Acme/DataServerRO");
      } else if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/DataServerRW")) {
        newurlstring = request.url().toString().replace("apex/DataServerRW", "services/apexrest/Acme/DataServerRW");
      } else if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/RestAPIDataConsumer")) {
        newurlstring = request.url().toString().replace("apex/RestAPIDataConsumer", "services/apexrest/Acme/RestAPIDataConsumer");
      } else if (!SharedPreferencesManager.isApex() && request.url().toString().contains("apex/BrandingCSS")) {
        newurlstring = request.url().toString().replace("apex/BrandingCSS", "services/apexrest/Acme/BrandingCSS");
      }
      HttpUrl url = HttpUrl.parse(newurlstring).newBuilder()
              .scheme(baseUrl.scheme()) //http or https
              .host(baseUrl.host())
              .build();
      request = request.newBuilder().url(url).build();
    }

    // Level NONE and a missing context both forward the rewritten request as it is, with no added
    // headers and no log output.
    if (level == Level.NONE) {
      return chain.proceed(request);
    }
    if (context == null) {
      return chain.proceed(request);
    }


    Request.Builder requestBuilder = request.newBuilder();


    // header() replaces any value already set for these names, so the caller's own User-Agent and
    // Accept are overwritten.
    requestBuilder.header("User-Agent", userAgent);
    requestBuilder.header("Accept", "application/json");
    // The token is read from preferences on each call, so a refreshed token is picked up by the
    // next request.
    if (requestWithAccesstoken(request.url().toString())) {
      requestBuilder.header("Authorization",
              String.format("Bearer %s", SharedPreferencesManager.getAccessToken()));
      requestBuilder.header("OS", "Android");
    }

      request = requestBuilder.build();
    // BODY implies HEADERS, and BASIC logs only the start and end lines.
    boolean logBody = level == Level.BODY;
    boolean logHeaders = logBody || level == Level.HEADERS;

    RequestBody requestBody = request.body();
    boolean hasRequestBody = requestBody != null;

    Connection connection = chain.connection();
    // Application interceptors get no connection, so the start line then labels the protocol
    // HTTP/1.1.
    Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
    String requestStartMessage =
    "--> " + request.method() + ' ' + request.url() + ' ' + protocol;

    // At BASIC level the body size goes on the start line, because the header section that would
    // show it is skipped.
    if (!logHeaders && hasRequestBody) {
      requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
    }
    // Starts this thread's log fresh; each later appendLogs call builds on this value.
    threadLogs.set(requestStartMessage);
      try { appendLogs("App Version code: "+(context).getPackageManager().getPackageInfo((context).getPackageName(), 0).versionCode); } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
      }


    // Content-Type and Content-Length come from the body object, since they are not request
    // headers for an application interceptor.
    if (logHeaders) {
      if (hasRequestBody) {
        // Request body headers are only present when installed as a network interceptor. Force
        // them to be included (when available) so there values are known.
        if (requestBody.contentType() != null) {
            appendLogs("Content-Type: " + requestBody.contentType());
          if (requestBody.contentType().toString().contains("text/html")) {

          }

        }
        if (requestBody.contentLength() != -1) {
            appendLogs("Content-Length: " + requestBody.contentLength());
        }
      }
    }

    // Header names and values go to the log, but an Authorization value is always written as
    // [redacted].
    Headers headers = request.headers();
    for (int i = 0, count = headers.size(); i < count; i++) {
      String name = headers.name(i);
      // Skip headers from the request body as they are explicitly logged above.
      if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
          // Never write the bearer token to the logs
          appendLogs(" - H " + name + ": " + ("Authorization".equalsIgnoreCase(name) ? "[redacted]" : headers.value(i)));
      }
    }

    // The request body is copied into a buffer for logging only at BODY level, and only when it
    // has no Content-Encoding.
    if (!logBody || !hasRequestBody) {
        appendLogs("--> END " + request.method());
    } else if (bodyEncoded(request.headers())) {
        appendLogs("--> END " + request.method() + " (encoded body omitted)");
    } else {
      // writeTo copies the body into a local buffer, and that copy is what gets logged.
      Buffer buffer = new Buffer();
      requestBody.writeTo(buffer);

      Charset charset = UTF8;
      MediaType contentType = requestBody.contentType();
      if (contentType != null) {
        charset = contentType.charset(UTF8);
      }
      // Text is logged with the charset from Content-Type, UTF-8 by default; bytes that look
      // binary are summarised by length.
      if (isPlaintext(buffer)) {
          appendLogs(buffer.readString(charset));
          appendLogs("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
      } else {
          appendLogs("--> END " + request.method() + " (binary "
              + requestBody.contentLength() + "-byte body omitted)");
      }
    }

    // The timer covers this call and any retries below, so tookMs includes redirects and token
    // refreshes.
    long startNs = System.nanoTime();
    Response response = chain.proceed(request);
      String contentType = "";
      if(response.headers() != null){
          contentType = response.headers().get("Content-Type");

      }

    // A 307 is handled here only when the request host matches a stored backend URL or the request
    // is the OAuth code-for-token exchange.
    if (response.code() == 307
            && (isBackendHost(request.url()) || request.url().toString().contains("services/oauth2/token?code"))){
      BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "domain redirection 307");
      BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "domain redirection data "+response.toString());
      BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "domain redirection header data "+response.headers().toString());
      String baseUrl = "";
      if(MyUtility.isValidString(response.header("Location"))){
        String redUrl = response.header("Location");
        URL domainUrl = new URL(redUrl);
        baseUrl = domainUrl.getProtocol() + "://" + domainUrl.getHost()+"/";

        // The token exchange is retried on the new host without saving it as the app's base URL.
        if(!request.url().toString().contains("services/oauth2/token?code")){
          SharedPreferencesManager.getInstance().saveBaseUrl(baseUrl);
        }

        HttpUrl baseUrl1 = HttpUrl.parse(baseUrl);
        HttpUrl url = request.url().newBuilder()
                .scheme(baseUrl1.scheme()) //http or https
                .host(baseUrl1.host())
                .build();
        // Only the rebuilt request is sent again; the earlier response is closed first so its
        // connection is released.
        request = request.newBuilder().url(url).build();
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("Authorization",
                String.format("Bearer %s", SharedPreferencesManager.getAccessToken()));
        response.close();
        response = chain.proceed(request);
      }

      // Runs even without a Location header, then with an empty base, which only triggers email
      // verification.
      if(!request.url().toString().contains("services/oauth2/token?code")) {
        getFreshDomainInfo(baseUrl);
      }

    } else if(response.code() == 401 || contentType != null && contentType.contains("text/html") ) {
      // Entered for a 401 or any response whose Content-Type includes text/html.
      MyUtility.print("url change html respose "  );

      // A 500 with HTML clears stored app data and logs a logout, except for the org-info call,
      // whose body is stored as the error message.
      if(response.code() == 500){
        String orgurl = (SharedPreferencesManager.isApex() ? "apex" : "services/apexrest/Acme")
                + "/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile";
        if(!request.url().toString().contains(orgurl)) {
          ApplicationUtil.INSTANCE.clearApplicationDataSharedPrefAtpermissionremoved();
          BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "logging out from HttploggingInterceptor");
          BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "url "+request.url());
          response.peekBody(1000);

        }else {
          SharedPreferencesManager.getInstance().setErrorMessage(response.peekBody(Long.MAX_VALUE).string());
        }
      }else {
        String baseUrl = SharedPreferencesManager.getBaseUrl();
        String simpplrRestServicesBaseUrl = SharedPreferencesManager.getSimpplrRestServicesBaseUrl();
        // A 302 that OkHttp already followed shows up as priorResponse; the host of that earlier
        // request becomes the new base URL.
        if (response.priorResponse() != null && response.priorResponse().code() == 302) {
          appendLogs("<-- " + "302" + " Redirection 00 " + response.toString());
          appendLogs("<-- " + "302" + " Redirection 01 " + response.priorResponse().request().url().toString());
          BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "domain redirection 302 data "+response.toString());

          // Saving the base URL goes together with writing back the REST services base URL
          // captured before saveBaseUrl.
          if (response.priorResponse().request() != null && MyUtility.isValidString(response.priorResponse().request().url().toString())) {
            String redUrl = response.priorResponse().request().url().toString();
            URL domainUrl = new URL(redUrl);
            baseUrl = domainUrl.getProtocol() + "://" + domainUrl.getHost()+"/";
            appendLogs("<-- " + "302" + " Redirection 02 " + baseUrl);
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "domain redirection request new BaseUrl " + baseUrl);
            SharedPreferencesManager.getInstance().saveBaseUrl(baseUrl);
            SharedPreferencesManager.getInstance().saveSimpplrRestServicesBaseUrl(simpplrRestServicesBaseUrl);
            try {
              response.body().close(); // close the body
            } catch (Exception e) {
              BugFenderUtil.logErrorModule(e);
            }

            // The retried request takes the scheme and host that were just saved to preferences.
            HttpUrl baseUrl1 = HttpUrl.parse(SharedPreferencesManager.getBaseUrl());
            HttpUrl url = request.url().newBuilder()
                    .scheme(baseUrl1.scheme()) //http or https
                    .host(baseUrl1.host())
                    .build();
            request = request.newBuilder().url(url).build();
            MyUtility.print("request url final "+request.url());
            requestBuilder.header("Accept", "application/json");
            requestBuilder.header("Authorization",
                    String.format("Bearer %s", SharedPreferencesManager.getAccessToken()));
            // The redirected call is sent once, and its result replaces the response that will be
            // logged and returned.
            response = chain.proceed(request);
          }
          getFreshDomainInfo(baseUrl);


        } else {
          // Refresh the access token and retry; log out after repeated HTML responses
          if(MyUtility.isValidString(SharedPreferencesManager.getInstance().getOrgSfInstanceUrl()) &&
                  MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode()) ) {
            // loopBreaker starts at 1 and rises by 2 for each HTML reply after a refresh, giving
            // 1, 3, 5, so the third such reply is above 4 and logs the user out.
            int loopBreaker = 1;
            boolean retrying = false;
            try{
              while (true) {
                appendLogs("Token Expired");
                // Refreshes synchronously with the stored refresh token, and a null or empty
                // result ends the loop, keeping the current response.
                String tnp = SyncServerOperations.getInstance().getSynchronisedRefreshAccessToken(SharedPreferencesManager.getRefreshToken());
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "new  token " + (tnp != null && !tnp.equals("") ? "received" : "missing"));
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "url "+request.url());
                // The old body is closed before retrying so its connection can be reused.
                if (tnp != null && !tnp.equals("")) {
                  try {
                    response.body().close(); // close the body
                  } catch (Exception ex) {
                    BugFenderUtil.logErrorModule(ex);
                  }
                  requestBuilder.header("Accept", "application/json");
                  requestBuilder.header("Authorization",
                          String.format("Bearer %s", tnp));
                  //  Here we have to update our request with success request builder
                  request = requestBuilder.build();
                  retrying = true;
                  response = chain.proceed(request);
                  retrying = false;
                  if(response != null && response.headers() != null){
                    contentType = response.headers().get("Content-Type");

                  }
                  // Another refresh round follows only while the new reply is still HTML and the
                  // instance URL and code are still stored; any other reply ends the loop.
                  if (response != null && contentType != null && contentType.contains("text/html")
                          && MyUtility.isValidString(SharedPreferencesManager.getOrgSfInstanceUrl()) &&
                          MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())) {
                    if(loopBreaker>4){
                      ApplicationUtil.INSTANCE.logoutUser(false, false);
                      break;
                    }else {
                      loopBreaker = loopBreaker+2;
                    }
                  }else {
                    break;
                  }
                }else {
                  break;
                }
              }
            }catch (Exception e){
              BugFenderUtil.logErrorModule(e);
              // Only an IOException from the retried call is rethrown to the caller; refresh
              // failures and other errors are logged, and the last response is returned.
              if (retrying && e instanceof IOException) {
                throw (IOException) e;
              }
            }
          }
        }


      }


    }


    // Elapsed milliseconds from just before the first send to now.
    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

    ResponseBody responseBody = null;
    if (response != null) {
      responseBody = response.body();
    }
    if (responseBody != null) {
      long contentLength = responseBody.contentLength();
      String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        appendLogs("<-- " + response.code() + ' ' + response.message() + ' '
              + response.request().url() + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');
    }
      long responseBodySize = responseBody.contentLength();
    // Headers and body go to the log only for bodies of at most 2500 bytes; an unknown length of
    // -1 also passes this check.
    if (responseBodySize <= 2500) {
      // Set-Cookie values are logged as <redacted>.
      Headers responseHeaders = response.headers();
      for (int i = 0, count = responseHeaders.size(); i < count; i++) {
          appendLogs(responseHeaders.name(i) + ": " + ("Set-Cookie".equalsIgnoreCase(responseHeaders.name(i)) ? "<redacted>" : responseHeaders.value(i)));
      }

      // Bodies from token-bearing URLs, as matched by carriesTokens, are never logged, whatever
      // the level.
      if (!logBody || !HttpHeaders.hasBody(response) || carriesTokens(request.url().toString())) {
          appendLogs("<-- END HTTP");
        writeLogsToBugfender();
      } else if (bodyEncoded(response.headers())) {
          appendLogs("<-- END HTTP (encoded body omitted)");
        writeLogsToBugfender();
      } else {
        try {
          BufferedSource source = responseBody.source();
          // Buffers the whole body in the source, so logging it does not consume what the caller
          // later reads.
          source.request(Long.MAX_VALUE); // Buffer the entire body.
          Buffer buffer = source.getBuffer();

          Charset charset = UTF8;
          MediaType contentType1 = responseBody.contentType();
          if (contentType1 != null) {
            // An unsupported charset ends logging early and returns the response unread.
            try {
              charset = contentType1.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                appendLogs("Couldn't decode the response body; charset is likely malformed.");
                appendLogs("<-- END HTTP");
              writeLogsToBugfender();
              BugFenderUtil.logErrorModule(e);
              return response;
            }
          }

          // Binary-looking bodies are summarised by size, and the log is still flushed before
          // returning.
          if (!isPlaintext(buffer)) {
              appendLogs("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
            writeLogsToBugfender();
            return response;
          }

          if (responseBodySize != 0) {
              // Reading a clone keeps the buffered bytes for the caller.
              appendLogs(buffer.clone().readString(charset));
          }


            appendLogs("<-- END HTTP (" + buffer.size() + "-byte body)");

          writeLogsToBugfender();
        }catch (Exception ex){
          ex.printStackTrace();
          writeLogsToBugfender();
        }
      }
    } else {
      writeLogsToBugfender();
    }

    return response;
  }

  /**
   * True only when the instance was built with the token flag and the URL is not the media get
   * endpoint.
   */
  private boolean requestWithAccesstoken(String string) {
    return (this.requestWithAccesstoekn && !string.toString().contains("https://www.kaltura.com/api_v3/service/media/action/get"));
  }

  /**
   * Sends the whole per-thread log as one message, so it must run once the exchange is fully
   * appended.
   */
  private void writeLogsToBugfender() {
    logger.log(threadLogs.get());
  }

  /**
   * Substring checks, so any URL holding AccessToken anywhere, path or query, counts as
   * token-bearing.
   */
  private boolean carriesTokens(String url) {
    return url.contains("services/oauth2/token") || url.contains("AccessToken") || url.contains("getListenerSuiteJwt") || url.contains(AppConstants.linkedinAccesstokenUrl) || url.contains(AppConstants.twitterAccesstokenUrl);
  }

  /**
   * Compares only hosts, ignoring case, scheme, port and path, against four stored base URLs; null
   * or unparsable entries are skipped.
   */
  private static boolean isBackendHost(HttpUrl url) {
    if (url == null) {
      return false;
    }
    String[] bases = {SharedPreferencesManager.getBaseUrl(),
            SharedPreferencesManager.getSimpplrRestServicesBaseUrl(),
            SharedPreferencesManager.getInstance_url(),
            SharedPreferencesManager.getOrgSfInstanceUrl()};
    for (String base : bases) {
      HttpUrl parsed = base != null ? HttpUrl.parse(base) : null;
      if (parsed != null && parsed.host().equalsIgnoreCase(url.host())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks at most 16 code points from the first 64 bytes, and any control character other than
   * whitespace marks the buffer binary.
   */
  static boolean isPlaintext(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      // The prefix is copied, so the caller's buffer keeps all its bytes.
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
      // A multi-byte character cut off at the 64-byte edge makes readUtf8CodePoint throw, and the
      // buffer is then treated as binary.
      BugFenderUtil.logErrorModule(e);
      return false; // Truncated UTF-8 sequence.
    }
  }

  /**
   * Saves a non-empty base URL unless it is the fixed default host string, then verifies the
   * user's email against it.
   */
  private void getFreshDomainInfo(String baseUrl){
    if(MyUtility.isValidString(baseUrl) && !baseUrl.equals("https://acme.example")){
      SharedPreferencesManager.getInstance().saveBaseUrl(baseUrl);
    }
    // Verification runs only after database setup succeeded and while a user is logged in, using
    // the stored email first and the database email otherwise.
    if (SharedPreferencesManager.getDbInitSuccess() && SharedPreferencesManager.getUserLoggedIn()) {
      String userEmail = "";
      if (MyUtility.isValidString(SharedPreferencesManager.getUserEmail()))
        userEmail = SharedPreferencesManager.getUserEmail();
      else
        userEmail = DatabaseManager_room.getInstance().getUserEmail();

      if (MyUtility.isValidString(userEmail)) {
        SyncServerOperations.getInstance().verifyEmail(baseUrl, userEmail.trim(), false, String.valueOf(MyUtility.getUniqueInt()));
      }
    }
  }
}
