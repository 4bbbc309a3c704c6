/*
 * Routes zeus-style v1 requests: handle() first offers the path to the people handler, then to
 * search for /v1/search paths, then to the sites handler, then matches exact paths in a switch,
 * then regex patterns whose (ID) and (SITE) placeholders match id segments, and answers 404 when
 * nothing matches. All reads and writes go through the shared Store, and most results are wrapped
 * by ok() in zeusEnvelope. The constructor installs socketMessage as the web socket hub's
 * onMessage, so notification state updates sent by the app mark that user's notifications seen or
 * read, and addReply pushes a notification to a post's author.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.Resp;
import static stubserver.StubServer.array;
import static stubserver.StubServer.zeusEnvelope;
import static stubserver.Store.s;

/**
 * zeus's org API of the stub server: the {@code v1/...} REST routes (JSON bodies, path ids), in
 * zeus's envelope {@code {status:200, result, message, responseTimeStamp}}. The body decides what
 * a shared route returns (e.g. {@code v1/content/sites/content/list} serves home, events, albums,
 * favourites and must-read by {@code type}, {@code filter} and {@code siteId}).
 */
final class ZeusApi {
    private final StubServer srv;
    private final Store st;
    private final PeopleApi people;
    private final SitesApi sites;

    ZeusApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        this.people = new PeopleApi(st);
        this.sites = new SitesApi(srv.store);
        srv.sockets.onMessage = this::socketMessage;
    }

    private static final Pattern ID = Pattern.compile("[^/]+");

    Resp handle(Req q, String user) {
        String p = q.path.replaceAll("/+$", "");
        String base = q.base;
        String[] seg = p.substring(1).split("/");
        Resp peopleCall = people.zeus(q, user, p);
        if (peopleCall != null) return peopleCall;
        Resp found = p.startsWith("/v1/search") ? srv.search.zeus(q, p, user) : null;
        if (found != null) return found;
        Resp area = sites.zeus(p, q, user, base);
        if (area != null) return area;
        switch (p) {
            case "/v1/identity/appConfig": return ok(SfcoreApi.orgConfig(st, user, base));
            case "/v1/identity/accounts/users/profile": return Resp.json(200, userDetails(user, base));
            case "/v1/identity/configure-fields": {
                JsonObject o = zeusEnvelope(Store.arr(st.org, "customFields").deepCopy());
                return Resp.json(200, o);
            }
            case "/v1/notification/device/tokens": {
                JsonObject t = new JsonObject();
                t.addProperty("user", user);
                t.addProperty("token", q.any("deviceToken", "token"));
                t.addProperty("deviceType", q.p("deviceType"));
                t.addProperty("bundleId", q.p("bundleId"));
                st.deviceTokens.add(t);
                return ok(st.person(st.users.get(user), user, base));
            }
            case "/v1/identity/people": return people(q, user, base);
            case "/v1/content/sites/list": return sites(q, user, base);
            case "/v1/content/sites/content/list": return contentList(q, user, base);
            case "/v1/content/carousel/items/list": return ok(SfcoreApi.carouselResult(st, user, q.p("siteId"), q.p("siteId") == null, base));
            case "/v1/notification/list": return ok(SfcoreApi.notificationResult(st, user, q.num("size", 20), q.num("nextPageToken", 0), base));
            case "/v1/notification/wsEndpoint": {
                JsonObject r = new JsonObject();
                r.addProperty("url", srv.wsUrl(user));
                return ok(r);
            }
            case "/v1/account/launchpad/apps/list": return ok(PersonalApi.launchpad(st, base));
            case "/v1/content/topics/list": { JsonArray t = st.topics(q.any("term", "q"), base); return list(t, t.size(), null); }
            case "/v1/content/feed/list": case "/v1/content/feed/list/self": return FeedApi.zeusList(st, q, user, false);
            case "/v1/search/feed": return FeedApi.zeusList(st, q, user, true);
            case "/v1/content/files/list":
                if ("favorites".equalsIgnoreCase(q.p("filter"))) return ok(PersonalApi.favouriteFiles(st, q, user, base));
                if ("intranet".equals(q.p("provider"))) return ok(sites.intranetFiles(q.p("directory"), q.p("owner"), user, base));
                break;
            case "/v1/content/sites/content/favorite": return favourite(user, q.any("contentId", "id"), q);
            case "/v1/content/files/favourite": return favourite(user, q.any("fileId", "id"), q);
            case "/v1/content/feed/favorite": return favourite(user, q.any("feedId", "postId", "id"), q);
            case "/v1/content/feed/like": case "/v1/content/files/like": return like(user, q.any("feedId", "postId", "commentId", "fileId", "id"), q);
            case "/v1/content/feed": return post(q, user, base);
            default: break;
        }
        if (p.startsWith("/v1/socialcampaigns/") || p.startsWith("/v1/account/integrations/") || p.startsWith("/v1/account/oauth/callback/mobile/")) {
            Resp social = new CampaignApi(st).zeus(q, p, user);
            return social == null ? StubServer.error(404, "404") : social;
        }
        Matcher m;
        if ((m = match(p, "/v1/identity/favourites/(ID)")).matches()) return favourite(user, m.group(1), q);
        if ((m = match(p, "/v1/content/sites/(ID)/favorite")).matches()) return favourite(user, m.group(1), q);
        if ((m = match(p, "/v1/content/sites/(SITE)/content/like")).matches()) return like(user, q.any("contentId", "id"), q);
        if ((m = match(p, "/v1/content/sites/(ID)/follow")).matches()) return follow(user, m.group(1), q);
        if ((m = match(p, "/v1/content/feed/(ID)/comments/list")).matches()) return replies(m.group(1), user, base);
        if ((m = match(p, "/v1/content/feed/(ID)/comments/(ID)")).matches() && "DELETE".equals(q.method)) {
            JsonObject reply = FeedApi.replyOf(st, m.group(2));
            if (reply == null || !user.equals(s(reply, "authorId"))) return StubServer.error(404, "404");
            Store.arr(st.feed.get(m.group(1)), "replies").remove(reply);
            return ok(new JsonObject());
        }
        if ((m = match(p, "/v1/content/feed/(ID)/comments")).matches()) {
            JsonObject post = st.feed.get(m.group(1));
            if (post == null) return StubServer.error(404, "404");
            JsonObject r = addReply(st, srv, post, user, q.p("data") != null ? FeedApi.docText(q.p("data")) : q.any("textBody", "body", "text", "message"), base);
            if (q.p("data") != null) r.add("mentions", FeedApi.docMentions(q.p("data")));
            return ok(FeedApi.asWritten(st.reply(r, user, base), q));
        }
        if ((m = match(p, "/v1/content/sites/content/(ID)/rsvp/list")).matches()) {
            JsonObject c = st.contents.get(m.group(1));
            if (c == null) return StubServer.error(404, "404");
            JsonArray a = ContentApi.attendees(st, c, user, base);
            return list(a, a.size(), null);
        }
        if ((m = match(p, "/v1/content/sites/content/(ID)/rsvp")).matches()) {
            JsonObject c = st.contents.get(m.group(1));
            if (c == null) return StubServer.error(404, "404");
            setRsvp(c, user, q.any("rsvpResponse", "response", "rsvp", "status", "choice"), q.p("note"));
            return ok(st.content(c, user, base));
        }
        if ((m = match(p, "/v1/content/sites/content/(ID)/mediaFiles")).matches()) {
            JsonObject c = st.contents.get(m.group(1));
            return c == null ? StubServer.error(404, "404") : ok(ContentApi.detail(st, c, user, base));
        }
        if ((m = match(p, "/v1/content/(ID)/getMessage")).matches()) {
            JsonObject c = st.contents.get(m.group(1));
            if (c == null || !Store.b(c, "isMustRead") || !java.util.Objects.equals(q.p("messageId"), s(c, "mustReadMessageId"))) return StubServer.error(404, "404");
            return ok(mustReadMessage(c, base));
        }
        if ((m = match(p, "/v1/content/sites/content/(ID)/mustRead/markConfirm")).matches()) {
            JsonObject c = st.contents.get(m.group(1));
            if (c == null) return StubServer.error(404, "404");
            Store.set(Store.arr(c, "readBy"), user, true);
            return ok(st.content(c, user, base));
        }
        if ((m = match(p, "/v1/content/sites/(SITE)/content/(ID)/manage")).matches()) {
            JsonObject c = st.contents.get(m.group(2));
            if (c == null) return StubServer.error(404, "404");
            return ok(ContentApi.moderate(st, c, "approve".equalsIgnoreCase(q.p("action")), q.p("rejectionComment"), user, base));
        }
        if ((m = match(p, "/v1/content/sites/(SITE)/content/(ID)")).matches()) {
            JsonObject c = st.contents.get(m.group(2));
            if (c == null) return StubServer.error(404, "404");
            return ok(ContentApi.detail(st, c, user, base));
        }
        if ((m = match(p, "/v1/content/files/(ID)")).matches() && st.files.containsKey(m.group(1))) return ok(SfcoreApi.fileResult(st, st.files.get(m.group(1)), user, base));
        if ((m = match(p, "/v1/content/sites/(ID)")).matches() && st.sites.containsKey(m.group(1))) return ok(st.site(st.sites.get(m.group(1)), user, base));
        if ((m = match(p, "/v1/identity/people/profile/(ID)")).matches() && st.users.containsKey(m.group(1))) return ok(st.person(st.users.get(m.group(1)), user, base));
        if ((m = match(p, "/v1/content/feed/(ID)")).matches() && "DELETE".equals(q.method)) {
            JsonObject f = st.feed.get(m.group(1));
            if (f != null && user.equals(s(f, "authorId"))) st.feed.remove(m.group(1));
            return ok(new JsonObject());
        }
        return StubServer.error(404, "404");
    }

    private static Matcher match(String path, String pattern) {
        // (SITE): a site id, or none for a blog post, which lies in no site
        return Pattern.compile(pattern.replace("(ID)", "(" + ID.pattern() + ")").replace("(SITE)", "([^/]*)")).matcher(path);
    }

    private static Resp ok(JsonElement result) { return Resp.json(200, zeusEnvelope(result)); }

    private static Resp list(JsonArray items, int total, Integer next) {
        JsonObject r = new JsonObject();
        r.add("listOfItems", items);
        r.addProperty("totalRecords", total);
        r.addProperty("nextPageToken", next);
        r.addProperty("requestTimeStamp", String.valueOf(System.currentTimeMillis()));
        return ok(r);
    }

    /** The signed-in user's profile in UserDetails' field names (a bare object, no envelope). */
    private JsonObject userDetails(String user, String base) {
        JsonObject u = st.users.get(user);
        JsonObject o = new JsonObject();
        o.addProperty("uid", user);
        o.addProperty("first_name", s(u, "firstName"));
        o.addProperty("last_name", s(u, "lastName"));
        o.addProperty("about", s(u, "about"));
        o.addProperty("birthday", s(u, "birthday"));
        o.addProperty("mobile", s(u, "mobile"));
        o.addProperty("phone", s(u, "phone"));
        o.addProperty("profileImageUrlOriginal", st.photo(base, user));
        o.addProperty("coverImageUrlOriginal", base + "/files/cover-" + user + ".png");
        o.addProperty("timezone", s(u, "timezoneIso"));
        o.addProperty("timezoneIso", s(u, "timezoneIso"));
        o.addProperty("timezoneName", s(u, "timezoneName"));
        o.addProperty("timezoneOffset", u.get("timezoneOffset").getAsInt());
        o.addProperty("locale", u.has("locale") ? s(u, "locale") : "en_US");
        o.addProperty("language", 1);
        o.addProperty("isAppManager", Store.b(u, "isAppManager"));
        o.addProperty("isSiteManager", false);
        o.addProperty("hasConnectedGoogleDriveAccount", false);
        o.addProperty("hasConnectedLinkedInAccount", Store.has(Store.arr(u, "connectedAccounts"), "linkedin"));
        o.addProperty("hasConnectedTwitterAccount", Store.has(Store.arr(u, "connectedAccounts"), "twitter"));
        o.addProperty("ext_idp", false);
        o.addProperty("showSecQuestions", false);
        o.addProperty("idle_timeout", "0");
        o.addProperty("feedFilter", "all");
        o.addProperty("feedSort", "activity");
        o.addProperty("homeDashboardLayout", "standard");
        o.add("dismissedFlags", new JsonArray());
        JsonArray perms = new JsonArray();
        if (Store.b(u, "isAppManager")) perms.add("APP_MANAGER");
        o.add("permissions", perms);
        return o;
    }

    private Resp people(Req q, String user, String base) {
        boolean fav = q.flag("isFavorite", false) || q.flag("favorite", false) || "favorites".equalsIgnoreCase(q.p("filter")) || "favourites".equalsIgnoreCase(q.p("filter"));
        boolean follow = "following".equalsIgnoreCase(q.p("filter"));
        String dep = q.p("department"), loc = q.p("location");
        List<JsonObject> all = st.peopleList(q.any("term", "searchTerm", "q", "name"), u -> (!fav || st.isFavorite(user, s(u, "peopleId"))) && (!follow || st.isFollowing(user, s(u, "peopleId")))
                && (dep == null || dep.equals(s(u, "department"))) && (loc == null || loc.equals(s(u, "location"))));
        int size = q.num("size", 1000), offset = q.num("nextPageToken", 0);
        JsonArray a = new JsonArray();
        for (JsonObject u : Store.page(all, offset, size)) a.add(st.person(u, user, base));
        return list(a, all.size(), offset + size < all.size() ? offset + size : null);
    }

    private Resp sites(Req q, String user, String base) {
        String filter = q.p("filter") == null ? "" : q.p("filter").toLowerCase(Locale.ROOT);
        String term = q.any("term", "searchTerm", "q");
        JsonArray a = new JsonArray();
        for (JsonObject s1 : st.sites.values()) {
            JsonObject v = st.site(s1, user, base);
            if (term != null && !s(v, "name").toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) continue;
            if (q.any("categoryId", "category") != null && !q.any("categoryId", "category").equals(s(v, "categoryId"))) continue;
            if (filter.contains("favo") && !v.get("isFavorited").getAsBoolean()) continue;
            if ((filter.equals("mysites") || filter.equals("member") || filter.equals("my_sites")) && !v.get("isMember").getAsBoolean()) continue;
            if (filter.equals("following") && !v.get("isFollowing").getAsBoolean()) continue;
            if (filter.equals("featured") && !v.get("isFeatured").getAsBoolean()) continue;
            a.add(v);
        }
        return list(a, a.size(), null);
    }

    private Resp contentList(Req q, String user, String base) {
        String filter = q.p("filter") == null ? "" : q.p("filter").toLowerCase(Locale.ROOT);
        List<JsonObject> items = st.contentList(user, q.p("siteId"), q.any("type", "contentType"),
                filter.contains("favo") || q.flag("isFavorited", false), filter.contains("must") || q.flag("isMustRead", false));
        String cat = q.any("categoryId", "category", "pageCategoryId");
        if (cat != null) items.removeIf(c -> !cat.equals(s(c, "categoryId")));
        if ("author".equals(filter)) items.removeIf(c -> !s(c, "authorId").equals(q.p("peopleId")) || !Store.published(c));
        int size = q.num("size", 16), offset = q.num("nextPageToken", 0);
        JsonArray a = new JsonArray();
        for (JsonObject c : Store.page(items, offset, size)) a.add(st.content(c, user, base));
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.add("listOfAllItems", a.deepCopy());
        r.addProperty("totalRecords", items.size());
        r.addProperty("nextPageToken", offset + size < items.size() ? offset + size : 0);
        r.addProperty("nextPageTokenAll", offset + size < items.size() ? offset + size : 0);
        String siteId = q.p("siteId");
        if (siteId != null && st.sites.containsKey(siteId)) {
            r.addProperty("siteId", siteId);
            r.addProperty("name", s(st.sites.get(siteId), "name"));
            r.addProperty("isFeatured", Store.b(st.sites.get(siteId), "isFeatured"));
            r.addProperty("isAccessRequested", false);
        }
        return ok(r);
    }

    private Resp replies(String feedId, String user, String base) {
        JsonObject f = st.feed.get(feedId);
        if (f == null) return StubServer.error(404, "404");
        JsonArray a = new JsonArray();
        for (JsonElement r : Store.arr(f, "replies")) a.add(st.reply(r.getAsJsonObject(), user, base));
        return list(a, a.size(), null);
    }

    private Resp post(Req q, String user, String base) {
        String text = q.p("data") != null ? FeedApi.docText(q.p("data")) : q.any("textBody", "body", "text", "message");
        if (text == null) return StubServer.error(400, "empty post");
        JsonObject f = FeedApi.newPost(st, user, q.any("siteId", "site_id"), q.any("contentId", "content_id"), text);
        if (q.p("data") != null) f.add("mentions", FeedApi.docMentions(q.p("data")));
        if (q.json.has("listOfAttachedFileId")) for (JsonElement e : q.json.getAsJsonArray("listOfAttachedFileId")) Store.arr(f, "files").add(s(e.getAsJsonObject(), "file_id"));
        return ok(FeedApi.asWritten(st.post(f, user, base), q));
    }

    private Resp favourite(String user, String id, Req q) {
        if (id == null) return StubServer.error(400, "no id");
        boolean on = q.p("isFavorite") != null ? q.flag("isFavorite", true)
                : q.p("favorite") != null ? q.flag("favorite", true)
                : q.p("action") != null ? !q.p("action").toLowerCase(Locale.ROOT).startsWith("un") && !"remove".equalsIgnoreCase(q.p("action"))
                : !st.isFavorite(user, id);
        if ("DELETE".equals(q.method)) on = false;
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("isFavorited", st.setFavorite(user, id, on));
        JsonObject env = zeusEnvelope(r);
        env.addProperty("status", "success"); // the favourite calls' Favrioute.status, read as "success"
        return Resp.json(200, env);
    }

    private Resp follow(String user, String id, Req q) {
        boolean on = q.p("isFollowing") != null ? q.flag("isFollowing", true) : q.p("follow") != null ? q.flag("follow", true) : !st.isFollowing(user, id);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("isFollowing", st.setFollowing(user, id, on));
        r.addProperty("followerCount", st.countFollowers(id));
        st.touch("site");
        return ok(r);
    }

    private Resp like(String user, String id, Req q) {
        if (id == null) return StubServer.error(400, "no id");
        JsonObject target = st.contents.containsKey(id) ? st.contents.get(id) : st.files.containsKey(id) ? st.files.get(id) : st.feed.get(id);
        if (target == null) target = ContentApi.media(st, id);
        if (target == null) {
            for (JsonObject f : st.feed.values()) for (JsonElement r : Store.arr(f, "replies")) if (id.equals(s(r.getAsJsonObject(), "replyId"))) target = r.getAsJsonObject();
        }
        if (target == null) return StubServer.error(404, "404");
        JsonArray likes = Store.arr(target, "likedBy");
        String a = q.any("action", "isLiked", "like");
        boolean on = a == null ? !Store.has(likes, user) : a.equalsIgnoreCase("like") || a.equalsIgnoreCase("true");
        Store.set(likes, user, on);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("isLiked", on);
        r.addProperty("likeCount", likes.size());
        return ok(r);
    }

    /** Adds a reply to a post and notifies the post's author (pushed on the web socket). */
    static JsonObject addReply(Store st, StubServer srv, JsonObject post, String user, String text, String base) {
        JsonObject r = new JsonObject();
        r.addProperty("replyId", st.nextId("r"));
        r.addProperty("authorId", user);
        JsonArray mentions = new JsonArray();
        r.addProperty("body", text == null ? "" : FeedApi.resolveMentions(st, text, mentions));
        if (mentions.size() > 0) r.add("mentions", mentions);
        r.addProperty("createdAt", Store.now());
        r.add("likedBy", new JsonArray());
        Store.arr(post, "replies").add(r);
        String author = s(post, "authorId");
        if (author != null && !author.equals(user)) {
            JsonObject n = st.notify(author, user, st.fullName(st.users.get(user)) + " replied to your post", "Reply", s(post, "feedId"), null);
            // a feed notification: the post's feed and the type its thread opens as
            n.addProperty("type", s(post, "siteId") == null ? "home_feed" : "content_feed");
            n.addProperty("contentType", "FeedItem");
            n.addProperty("siteId", s(post, "siteId"));
            srv.push(n, base);
        }
        return r;
    }

    /** The message a must-read was sent with, its text as the editor's document (one paragraph). */
    private JsonObject mustReadMessage(JsonObject c, String base) {
        JsonObject text = new JsonObject(), para = new JsonObject(), doc = new JsonObject();
        text.addProperty("type", "text");
        text.addProperty("text", s(c, "mustReadMessage"));
        para.addProperty("type", "paragraph");
        para.add("content", new JsonArray());
        para.getAsJsonArray("content").add(text);
        doc.addProperty("type", "doc");
        doc.add("content", new JsonArray());
        doc.getAsJsonArray("content").add(para);
        JsonObject r = new JsonObject();
        r.addProperty("message", doc.toString());
        r.addProperty("created_on", s(c, "publishAt"));
        r.add("created_by", st.author(s(c, "authorId"), base));
        return r;
    }

    /** Keeps the user's answer and, with a yes, the note to the event's question (another answer drops it). */
    static void setRsvp(JsonObject content, String user, String answer, String note) {
        if (!content.has("rsvp")) content.add("rsvp", new JsonObject());
        if (!content.has("rsvpNotes")) content.add("rsvpNotes", new JsonObject());
        String a = answer == null ? "Yes" : answer;
        a = a.equalsIgnoreCase("yes") || a.equalsIgnoreCase("y") || a.equalsIgnoreCase("attending") || a.equalsIgnoreCase("true") ? "Yes"
                : a.equalsIgnoreCase("maybe") || a.equalsIgnoreCase("m") ? "Maybe" : "No";
        content.getAsJsonObject("rsvp").addProperty(user, a);
        if ("Yes".equals(a) && note != null) content.getAsJsonObject("rsvpNotes").addProperty(user, note);
        else content.getAsJsonObject("rsvpNotes").remove(user);
    }

    /**
     * The client's socket messages: "Connection opened", or a notification state update
     * {message:{category:'Update_Activity_Notification_State', details:{state, notification_id}}},
     * which marks the notification and is echoed back with status 200, as the app expects.
     */
    private String socketMessage(String user, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text.replaceAll(",\\s*}", "}")).getAsJsonObject(); // the app sends a trailing comma
        } catch (RuntimeException e) {
            return null;
        }
        JsonObject m = msg.has("message") && msg.get("message").isJsonObject() ? msg.getAsJsonObject("message") : msg;
        if (!"Update_Activity_Notification_State".equals(s(m, "category"))) return null;
        JsonObject d = m.has("details") ? m.getAsJsonObject("details") : new JsonObject();
        String id = s(d, "notification_id");
        String state = s(d, "state");
        synchronized (st) {
            for (JsonObject n : st.notificationsOf(user)) {
                if (id != null && !id.equals(s(n, "id"))) continue;
                n.addProperty("isSeen", true);
                if ("read".equals(state)) n.addProperty("isRead", true);
            }
        }
        m.addProperty("status", "200");
        return StubServer.GSON.toJson(m);
    }
}
