package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company's servers, which cannot be had here: the organisation's own server
 * (sfcore's {@code apex/DataServerRW|RO} dispatcher and zeus's {@code v1/...} REST routes), its
 * sign-in pages and token endpoints, and the central mobile services the app calls at fixed hosts
 * (verify-domain with the encrypted {@code org_info}, the install log, update-manager, the CSS/JS
 * asset download, the deep-link parser). It is a small working replacement for tests and the
 * start command, not a copy of the real thing: it listens on this machine's loopback address,
 * keeps its data in memory (seeded from seed.json) and computes every answer from the request and
 * that data, so what a request changes (a favourite, a like, a reply, an RSVP) shows in later
 * answers. Routing looks at the path only, so every host the app names can be pointed here.
 * A web socket for zeus notifications runs beside it on a second loopback port.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject seed;
    final Store store;
    private HttpServer http;
    private ExecutorService pool;
    final WebSocketHub sockets = new WebSocketHub();
    private final SfcoreApi sfcore;
    private final ZeusApi zeus;
    final SearchApi search;
    private final SecureRandom random = new SecureRandom();

    /** Sign-in state: one-time codes, access tokens and refresh tokens, each mapped to a user. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private volatile String lastVerifiedEmail;
    private volatile long tokenLifetimeMillis = Long.getLong("stubserver.tokenLifetimeSeconds", 3600L) * 1000L;

    private record Session(String user, long expiresAt) { }

    /** A reply: status, content type, body and any extra headers. */
    record Resp(int code, String type, byte[] body, Map<String, String> headers) {
        static Resp json(int code, JsonElement body) {
            return new Resp(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), Map.of());
        }
        static Resp text(int code, String type, String body) {
            return new Resp(code, type, body.getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    public StubServer() throws IOException {
        this(Store.loadSeed(Path.of("stubs/stubserver/seed.json")));
    }

    public StubServer(JsonObject seed) {
        this.seed = seed;
        this.store = new Store(seed.deepCopy());
        this.search = new SearchApi(store, seed);
        this.sfcore = new SfcoreApi(this);
        this.zeus = new ZeusApi(this);
    }

    /** Starts listening on the loopback address; port 0 takes any free port. Returns this. */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        sockets.start();
        return this;
    }

    public int getPort() { return http.getAddress().getPort(); }

    /** The origin to point the app's hosts at, e.g. http://localhost:PORT (no trailing slash). */
    public String baseUrl() { return "http://localhost:" + getPort(); }

    public int getWebSocketPort() { return sockets.port(); }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        sockets.stop();
        http = null;
    }

    /** Access tokens handed out for the connected cloud drives. */
    final Set<String> driveTokens = ConcurrentHashMap.newKeySet();

    /** Makes every access token handed out so far invalid, so the app's next call runs its refresh. */
    public void expireAccessTokens() { accessTokens.clear(); }

    /** While false, requests are dropped unanswered, as when the device's connection to the server is lost (for tests). */
    private volatile boolean reachable = true;

    public void setReachable(boolean reachable) { this.reachable = reachable; }

    /** Replies a test sets for a path (e.g. an error envelope), given instead of the computed answer while set (set by Admin). */
    final Map<String, Resp> fixedReplies = new ConcurrentHashMap<>();

    /** Lifetime of new access tokens (default one hour, or -Dstubserver.tokenLifetimeSeconds). */
    public void setTokenLifetimeMillis(long millis) { tokenLifetimeMillis = millis; }

    /** A copy of a stored list ("campaigns", or a record list such as "feedback"), for tests. */
    public JsonArray stored(String name) {
        synchronized (store) { return "campaigns".equals(name) ? array(store.campaigns).deepCopy() : Store.arr(store.records, name).deepCopy(); }
    }

    /** The device tokens registered so far, oldest first (for tests). */
    public java.util.List<String> deviceTokens() {
        synchronized (store) { return store.deviceTokens.stream().map(t -> Store.s(t, "token")).toList(); }
    }

    /** The seed this server started from (a copy). */
    public JsonObject seed() { return seed.deepCopy(); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = new StubServer().start(port);
        System.out.println("stub server listening at " + s.baseUrl() + " (web socket port " + s.getWebSocketPort() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        if (!reachable) {
            ex.close();
            return;
        }
        Resp r;
        try {
            Req req = new Req(ex);
            synchronized (store) {
                r = route(req);
            }
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("status", "error");
            err.addProperty("message", String.valueOf(e));
            r = Resp.json(500, err);
        }
        if (Boolean.getBoolean("stubserver.trace")) System.out.println("stub " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code());
        for (Map.Entry<String, String> h : r.headers().entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", r.type());
        boolean noBody = "HEAD".equals(ex.getRequestMethod()) || r.code() == 204 || r.body().length == 0;
        ex.sendResponseHeaders(r.code(), noBody ? -1 : r.body().length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) { os.write(r.body()); }
        ex.close();
    }

    private Resp route(Req q) {
        String path = q.path;
        String lower = path.toLowerCase(Locale.ROOT);
        if (fixedReplies.containsKey(lower)) return fixedReplies.get(lower);
        // central services at fixed hosts
        if (lower.endsWith("/verify-domain")) return verifyDomain(q);
        if (lower.endsWith("/link-preview")) return FeedApi.linkPreview(q);
        // the device's internet check: an empty 204
        if (lower.equals("/generate_204")) return new Resp(204, "text/plain", new byte[0], Map.of("Content-Length", "0"));
        if (lower.endsWith("/native-login-log.php")) return installLog(q);
        if (lower.endsWith("/update-manager")) return updateManager(q);
        if (lower.endsWith("/asset-download.php")) return asset(q.p("file_type"));
        if (lower.endsWith("/mobilecontent.min.css")) return asset("css");
        if (lower.endsWith("/mobilecontent.min.js")) return asset("js");
        if (lower.endsWith("/mobile-deeplink.php")) return deepLink(q, false);
        // the connectivity check's host (a third party): an empty 204, as it answers
        if (lower.equals("/generate_204")) return new Resp(204, "text/plain", new byte[0], Map.of("Content-Length", "0"));
        // sign-in
        if (lower.endsWith("/oauth2/token") || lower.endsWith("/oauth/token") && !lower.contains("/v1/")) return sfToken(q);
        if (lower.endsWith("/v1/identity/oauth/token")) return zeusToken(q);
        if (lower.contains("authorize")) return authorizePage(q);
        if (lower.endsWith("/oauth2/revoke") || lower.endsWith("/v1/identity/oauth/invalidate")) return revoke(q);
        if (lower.endsWith("/oauth/callback")) return Resp.text(200, "text/html; charset=utf-8", "<html><body><p>Signed in.</p></body></html>");
        if (lower.endsWith("/secur/frontdoor.jsp")) return frontdoor(q);
        if (lower.startsWith("/files/")) return file(q, path.substring("/files/".length()));
        // third parties' stand-ins: social networks' login and token, the video host's media status
        if (lower.startsWith("/social/")) return CampaignApi.socialLoginPage(q);
        if (lower.equals("/oauth/v2/accesstoken")) return CampaignApi.socialToken(q);
        if (lower.endsWith("/api_v3/service/media/action/get")) return CampaignApi.videoHostStatus(q);
        // the translation service's stand-in
        if (lower.equals("/language/translate/v2/detect")) return TranslationApi.detectCall(q);
        if (lower.equals("/language/translate/v2")) return TranslationApi.translateCall(q);
        // the listening (sentiment) service's stand-in, at the org's listenerSuiteAPIURL
        if (lower.startsWith("/listening/v1/sentiment/")) return SentimentApi.call(q, userOf(q), store);
        if (lower.startsWith("/v1/account/oauth/callback/mobile/") && q.p("code") != null) {
            CampaignApi social = new CampaignApi(store);
            social.connected(social.userOfCode(q.p("code")), path.substring(path.lastIndexOf('/') + 1), q.p("code"));
            return Resp.text(200, "text/html; charset=utf-8", "<html><body><p>Connected.</p></body></html>");
        }
        if (lower.endsWith("/connect/user-profiles/me/photo") && userOf(q) != null) return Resp.json(200, new PeopleApi(store).photoUploaded(q, userOf(q)));
        if (lower.endsWith("/connect/files/users/me") && userOf(q) != null) return Resp.json(200, new PeopleApi(store).fileUploaded(q, userOf(q)));
        if (lower.startsWith("/upload/") && "PUT".equals(q.method)) return new PeopleApi(store).uploaded(path.substring("/upload/".length()));
        if (lower.startsWith("/services/data/")) return file(q, path.replaceAll(".*/(ContentVersion|files)/([^/]+)/.*", "$2"));
        // a connected cloud drive's file API (a third party): its files are the seed's files of that provider
        if (lower.startsWith("/drive/v3/files/")) return q.bearer() == null || !driveTokens.contains(q.bearer()) ? error(401, "401") : file(q, path.split("/")[4]);
        // the org's APIs
        boolean apex = lower.startsWith("/apex/") || lower.startsWith("/services/apexrest/");
        boolean v1 = lower.startsWith("/v1/");
        if (apex || v1) {
            String user = userOf(q);
            if (user == null) return unauthorized(v1);
            if (v1 && lower.equals("/v1/deeplink")) return deepLink(q, true);
            return apex ? sfcore.handle(q, user) : zeus.handle(q, user);
        }
        if (lower.equals("/") || lower.isEmpty()) return Resp.text(200, "text/html; charset=utf-8", "<html><body><h1>" + esc(orgName()) + "</h1></body></html>");
        JsonObject nf = new JsonObject();
        nf.addProperty("status", "error");
        nf.addProperty("message", "404");
        return Resp.json(404, nf);
    }

    String orgName() { return Store.s(store.org, "orgName"); }

    // ---------------------------------------------------------------- envelopes

    /** sfcore's envelope (BaseResponse and the older Call-based models). */
    static JsonObject sfEnvelope(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("result", result);
        o.add("message", null);
        o.add("i18nmessage", null);
        o.add("redirectUrl", null);
        o.addProperty("responseTimeStamp", System.currentTimeMillis());
        o.add("debugLogs", new JsonArray());
        return o;
    }

    /** zeus's envelope: status 200 as a number reads into both its Integer and String status fields. */
    static JsonObject zeusEnvelope(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.add("result", result);
        o.addProperty("message", "");
        o.addProperty("responseTimeStamp", System.currentTimeMillis());
        return o;
    }

    static Resp error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.add("result", null);
        o.addProperty("message", message);
        o.addProperty("error_code", code);
        o.addProperty("responseTimeStamp", System.currentTimeMillis());
        return Resp.json(code, o);
    }

    private static Resp unauthorized(boolean zeus) {
        JsonObject o = new JsonObject();
        o.addProperty("status", zeus ? "401" : "error");
        o.addProperty("message", "Session expired or invalid");
        o.addProperty("error_code", 401);
        o.addProperty("errorCode", "INVALID_SESSION_ID");
        return Resp.json(401, o);
    }

    // ---------------------------------------------------------------- central services

    /**
     * verify-domain: finds the org by the e-mail's domain and returns {org_id, org_info}, where
     * org_info is the org's settings JSON encrypted the way the app's EncryptionUtil decrypts it:
     * hex of 16 skipped bytes, the 16-byte IV and the AES/CBC/NoPadding ciphertext of the JSON
     * padded with spaces; key = the ASCII of the first 32 hex digits of SHA-256(auth key header +
     * the last six characters of org_id).
     */
    private Resp verifyDomain(Req q) {
        String email = q.p("email");
        String authKey = null, brand = "";
        for (Map.Entry<String, String> h : q.headers.entrySet()) {
            if (h.getKey().startsWith("x-") && h.getKey().endsWith("-auth-key")) {
                authKey = h.getValue();
                brand = h.getKey().substring(2, h.getKey().length() - "-auth-key".length());
            }
        }
        if (email == null || !email.contains("@")) return error(400, "Please enter a valid email address");
        if (authKey == null) return error(401, "Missing auth key");
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT);
        boolean known = false, zeus = false;
        for (JsonElement d : Store.arr(store.org, "domains")) known |= d.getAsString().equalsIgnoreCase(domain);
        // The same org answers as a zeus org for the e-mail domains listed under zeusDomains.
        for (JsonElement d : Store.arr(store.org, "zeusDomains")) zeus |= d.getAsString().equalsIgnoreCase(domain);
        known |= zeus;
        if (!known) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.add("result", null);
            o.addProperty("message", "No organisation is registered for " + domain);
            o.addProperty("error_code", 1001);
            return Resp.json(200, o);
        }
        lastVerifiedEmail = email.toLowerCase(Locale.ROOT);
        JsonObject info = new JsonObject();
        // The brand-named keys take the brand from the auth-key header's name.
        for (Map.Entry<String, JsonElement> e : Store.fill(store.org.getAsJsonObject("orgInfo"), q.base).entrySet()) {
            info.add(e.getKey().replace("{brand}", brand), e.getValue());
        }
        info.addProperty("app_type", zeus ? "aws" : "sf");
        String orgId = Store.s(info, "org_id");
        JsonObject result = new JsonObject();
        result.addProperty("org_id", orgId);
        result.addProperty("org_info", encryptOrgInfo(GSON.toJson(info), authKey, orgId));
        return Resp.json(200, sfEnvelope(result));
    }

    String encryptOrgInfo(String json, String authKey, String orgId) {
        try {
            String keyBase = authKey + (orgId.length() >= 6 ? orgId.substring(orgId.length() - 6) : orgId);
            String key = hex(MessageDigest.getInstance("SHA-256").digest(keyBase.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
            byte[] plain = json.getBytes(StandardCharsets.UTF_8);
            int padded = (plain.length + 15) / 16 * 16;
            byte[] buf = new byte[padded];
            java.util.Arrays.fill(buf, (byte) ' ');
            System.arraycopy(plain, 0, buf, 0, plain.length);
            byte[] iv = new byte[16];
            byte[] skipped = new byte[16];
            random.nextBytes(iv);
            random.nextBytes(skipped);
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            return hex(skipped) + hex(iv) + hex(c.doFinal(buf));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    private Resp installLog(Req q) {
        JsonObject log = new JsonObject();
        q.params.forEach((k, v) -> { if (!q.headers.containsKey(k)) log.addProperty(k, v); });
        log.addProperty("receivedAt", Store.now());
        store.installLogs.add(log);
        JsonObject result = new JsonObject();
        result.addProperty("logged", true);
        return Resp.json(200, sfEnvelope(result));
    }

    /** update-manager: updateType 0 means nothing to do; the seed's org.appUpdate can change it. */
    private Resp updateManager(Req q) {
        JsonObject result = store.org.has("appUpdate") ? store.org.getAsJsonObject("appUpdate").deepCopy() : new JsonObject();
        if (!result.has("updateType")) result.addProperty("updateType", 0);
        if (!result.has("latestAppVersion")) result.addProperty("latestAppVersion", Store.s(store.org, "releaseVersion"));
        if (!result.has("latestBuildVersion")) result.addProperty("latestBuildVersion", q.any("build_number", "buildNumber") == null ? "42010" : q.any("build_number", "buildNumber"));
        return Resp.json(200, sfEnvelope(result));
    }

    private Resp asset(String type) {
        if ("js".equalsIgnoreCase(type)) {
            return Resp.text(200, "application/javascript; charset=utf-8", "/* stub mobile content script */\nwindow.stubContentReady = true;\n");
        }
        return Resp.text(200, "text/css; charset=utf-8", "/* stub mobile content style */\nbody{font-family:sans-serif;margin:0 12px;color:#212121}\nimg{max-width:100%}\n");
    }

    /**
     * The deep-link parser: reads a link of this server or of the org's link hosts (seed linkHosts)
     * (…/site/{id}, …/content/{id}, …/people/{id}, …/feed/{id}, …/files/{id}) into the LinkJson
     * fields; any other link is external.
     */
    private Resp deepLink(Req q, boolean zeus) {
        String url = q.any("url", "link", "deepLink");
        JsonObject l = new JsonObject();
        l.addProperty("LinkUrl", url);
        l.addProperty("LinkType", "External");
        l.addProperty("RedirectURL", url);
        String path = "", host = "";
        try { URI u = new URI(url.trim()); path = u.getPath(); host = u.getHost(); } catch (Exception ignored) { }
        String[] seg = path == null ? new String[0] : path.replaceAll("^/+", "").split("/");
        boolean ours = url != null && (url.startsWith(q.base) || url.contains("localhost") || host != null && host.matches(Store.s(store.org, "linkHosts")));
        if (ours && seg.length >= 2) {
            String id = seg[1];
            switch (seg[0]) {
                case "site" -> { l.addProperty("LinkType", "Internal"); l.addProperty("SiteID", id); l.addProperty("LandingView", "SiteDetail"); l.addProperty("SubNavigation", "Dashboard"); }
                case "content" -> {
                    JsonObject c = store.contents.get(id);
                    l.addProperty("LinkType", "Internal");
                    l.addProperty("LandingView", "ContentDetail");
                    l.addProperty("ContentID", id);
                    l.addProperty("ContentType", c == null ? null : Store.s(c, "type"));
                    l.addProperty("SiteID", c == null ? null : Store.s(c, "siteId"));
                }
                case "people" -> { l.addProperty("LinkType", "Internal"); l.addProperty("LandingView", "ProfileDetail"); l.addProperty("PeopleID", id); l.addProperty("UserID", id); }
                case "feed" -> { l.addProperty("LinkType", "Internal"); l.addProperty("LandingView", "FeedDetail"); l.addProperty("FeedID", id); l.addProperty("feedId", id); }
                case "newsletter" -> {
                    l.addProperty("LinkType", "Internal");
                    l.addProperty("LandingView", "Newsletter");
                    l.addProperty("NewsLetterID", id);
                    l.addProperty("BlockID", url.replaceAll(".*[?&]blockId=([^&]*).*|.*", "$1"));
                }
                case "files" -> {
                    l.addProperty("LinkType", "Internal");
                    l.addProperty("FileID", id);
                    l.addProperty("LandingView", "FileDetail");
                    if (store.files.containsKey(id)) l.addProperty("Provider", Store.s(store.files.get(id), "provider"));
                }
                default -> { }
            }
            if (!"External".equals(Store.s(l, "LinkType"))) l.add("RedirectURL", null);
        }
        if (!l.has("NewsLetterID")) l.addProperty("NewsLetterID", "");
        if (!l.has("BlockID")) l.addProperty("BlockID", "");
        return Resp.json(200, zeus ? zeusEnvelope(l) : sfEnvelope(l));
    }

    // ---------------------------------------------------------------- sign-in

    /**
     * The authorize page: plain HTML that sends the browser to redirect_uri with a new code (and
     * the state it was given). The user is login_hint/email when given, else the last e-mail that
     * verify-domain accepted, else the seed's default user.
     */
    private Resp authorizePage(Req q) {
        String redirect = q.any("redirect_uri", "redirect_url");
        if (redirect == null) redirect = Store.fill(Store.s(store.org, "redirectUrl"), q.base);
        String email = q.any("login_hint", "email", "username");
        if (email == null) email = lastVerifiedEmail;
        String user = userByEmail(email);
        String code = "code-" + UUID.randomUUID();
        codes.put(code, user);
        String target = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                + (q.p("state") == null ? "" : "&state=" + enc(q.p("state")));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title>"
                + "<meta http-equiv=\"refresh\" content=\"0;url=" + esc(target) + "\"></head><body>"
                + "<h1>" + esc(orgName()) + "</h1><p>Signing in as " + esc(Store.s(store.users.get(user), "email")) + "</p>"
                + "<input id=\"username\" type=\"email\" value=\"" + esc(Store.s(store.users.get(user), "email")) + "\">"
                + "<a id=\"continue\" href=\"" + esc(target) + "\">Continue</a>"
                + "<script>window.location.replace(" + GSON.toJson(target) + ");</script></body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of("X-Stub-Redirect", target));
    }

    String userByEmail(String email) {
        if (email != null) {
            for (JsonObject u : store.users.values()) if (email.equalsIgnoreCase(Store.s(u, "email"))) return Store.s(u, "peopleId");
        }
        return Store.s(store.org, "defaultUser");
    }

    /** sfcore's token endpoint: grant_type authorization_code (code) or refresh_token. */
    private Resp sfToken(Req q) {
        String grant = q.p("grant_type");
        String user;
        String refresh = null;
        if ("refresh_token".equals(grant) || grant == null && q.p("refresh_token") != null) {
            refresh = q.p("refresh_token");
            user = refresh == null ? null : refreshTokens.get(refresh);
        } else {
            String code = q.p("code");
            user = code == null ? null : codes.remove(code);
        }
        if (user == null) return tokenError();
        return Resp.json(200, tokenReply(user, refresh, q.base));
    }

    /**
     * zeus's token endpoint: {auth_code, grant_type:"authorization_code", code_verifier} at sign-in;
     * with ?afterloginrefresh the refresh token is the bearer token.
     */
    private Resp zeusToken(Req q) {
        String user;
        String refresh = null;
        if (q.query.containsKey("afterloginrefresh") || "refresh_token".equals(q.p("grant_type"))) {
            refresh = q.query.containsKey("afterloginrefresh") ? q.bearer() : q.any("refresh_token");
            if (refresh == null) refresh = q.p("refresh_token");
            user = refresh == null ? null : refreshTokens.get(refresh);
        } else {
            String code = q.any("auth_code", "code");
            user = code == null ? null : codes.remove(code);
        }
        if (user == null) return tokenError();
        return Resp.json(200, tokenReply(user, refresh, q.base));
    }

    private JsonObject tokenReply(String user, String refresh, String base) {
        String access = "at-" + UUID.randomUUID();
        accessTokens.put(access, new Session(user, System.currentTimeMillis() + tokenLifetimeMillis));
        if (refresh == null) {
            refresh = "rt-" + UUID.randomUUID();
            refreshTokens.put(refresh, user);
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("instance_url", base);
        o.addProperty("id", base + "/id/" + Store.s(store.org, "orgId") + "/" + Store.s(store.users.get(user), "sfUserId"));
        o.addProperty("token_type", "Bearer");
        o.addProperty("issued_at", String.valueOf(System.currentTimeMillis()));
        o.addProperty("signature", Base64.getEncoder().encodeToString(access.getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    /** A wrong code or refresh token: 400, which the app takes as "sign in again". */
    private static Resp tokenError() {
        JsonObject o = new JsonObject();
        o.addProperty("error", "invalid_grant");
        o.addProperty("error_description", "expired access/refresh token");
        return Resp.json(400, o);
    }

    private Resp revoke(Req q) {
        String t = q.any("token");
        if (t == null) t = q.bearer();
        if (t != null) {
            // A revoked refresh token takes its user's access tokens with it; zeus's invalidate also drops the user's push tokens.
            Session s = accessTokens.remove(t);
            String user = s != null ? s.user() : refreshTokens.remove(t);
            if (user != null && s == null) accessTokens.values().removeIf(a -> a.user().equals(user));
            if (user != null && q.path.endsWith("/invalidate")) store.deviceTokens.removeIf(d -> user.equals(Store.s(d, "user")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "");
        return Resp.json(200, o);
    }

    private Resp frontdoor(Req q) {
        String sid = q.any("sid");
        Session s = sid == null ? null : accessTokens.get(sid);
        String who = s == null ? "guest" : Store.s(store.users.get(s.user()), "email");
        return Resp.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><p>Session bridge for " + esc(who) + "</p></body></html>");
    }

    /** The user of a valid bearer token, or null (the caller answers 401). */
    String userOf(Req q) {
        String t = q.bearer();
        Session s = t == null ? null : accessTokens.get(t);
        if (s == null) return null;
        if (s.expiresAt() < System.currentTimeMillis()) { accessTokens.remove(t); return null; }
        return s.user();
    }

    // ---------------------------------------------------------------- files and images

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private Resp file(Req q, String name) {
        JsonObject f = store.files.get(name);
        if (f != null && "png".equals(Store.s(f, "fileExtension"))) return new Resp(200, "image/png", PNG, Map.of());
        if (f != null) {
            // a PDF, or any file's PDF rendition
            boolean pdf = "pdf".equals(Store.s(f, "fileExtension")) || "PDF".equals(q.p("type"));
            byte[] body = pdf ? pdf(Store.s(f, "text"), Store.s(f, "password")) : Store.s(f, "text").getBytes(StandardCharsets.UTF_8);
            return new Resp(200, pdf ? "application/pdf" : "text/plain; charset=utf-8", body,
                    Map.of("Content-Disposition", "attachment; filename=\"" + Store.s(f, "title") + "\""));
        }
        if (name.endsWith(".png")) return new Resp(200, "image/png", PNG, Map.of());
        return error(404, "404");
    }

    /** A one-page PDF of the file's text, locked with its password when it has one. */
    private static byte[] pdf(String text, String password) {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                content.newLineAtOffset(72, 770);
                content.showText(text);
                content.endText();
            }
            if (password != null) {
                StandardProtectionPolicy lock = new StandardProtectionPolicy("owner-" + password, password, new AccessPermission());
                lock.setEncryptionKeyLength(128);
                doc.protect(lock);
            }
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- shared helpers

    /** Tells the user's web sockets about a new notification, as the zeus socket would. */
    void push(JsonObject notification, String base) {
        sockets.send(Store.s(notification, "to"), GSON.toJson(store.notification(notification, base)));
    }

    String wsUrl(String user) {
        String t = UUID.randomUUID().toString();
        sockets.allow(t, user);
        return "ws://localhost:" + sockets.port() + "/ws?ticket=" + t;
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
