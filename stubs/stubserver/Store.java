package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stub server's data, in memory: the seed (seed.json) plus everything requests change. The
 * JSON it hands out is shaped after the app's model classes; one shape serves both flavours where
 * their models agree (extra fields are ignored by Gson), and the two APIs wrap it in their own
 * envelopes. Callers hold the lock on this object while they read or change it.
 */
final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);

    final JsonObject org;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> sites = new LinkedHashMap<>();
    final Map<String, JsonObject> contents = new LinkedHashMap<>();
    final Map<String, JsonObject> feed = new LinkedHashMap<>();
    final Map<String, JsonObject> files = new LinkedHashMap<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> alerts = new ArrayList<>();
    final List<JsonObject> campaigns = new ArrayList<>();
    final List<JsonObject> apps = new ArrayList<>();
    final List<JsonObject> links = new ArrayList<>();
    final List<JsonObject> topics = new ArrayList<>();
    final JsonObject favorites;   // userId -> [ids]
    final JsonObject following;   // userId -> [ids]
    final JsonObject expertise;   // peopleId -> [{id, name, endorsedBy}]
    final JsonObject dismissedAlerts = new JsonObject();
    final List<JsonObject> deviceTokens = new ArrayList<>();
    final List<JsonObject> installLogs = new ArrayList<>();
    /** What the app reports that nothing else reads back: "feedback" mails, "videoStatus" updates. */
    final JsonObject records = new JsonObject();
    /** The org's sent newsletters by id, and the reading sessions' heartbeats the app reported. */
    final Map<String, JsonObject> newsletters = new LinkedHashMap<>();
    final JsonArray newsletterSessions = new JsonArray();
    /** Time of the last change per kind ("people", "content", "site", "appConfig"), epoch ms. */
    final Map<String, Long> changedAt = new LinkedHashMap<>();
    /** The content item sfcore's home feed lists first with the posts made on it (set by Admin), or null. */
    String groupedContent;
    /** Posts without replies go out without recentComments (set by Admin). */
    boolean omitEmptyRecentComments;
    private int seq = 100;

    Store(JsonObject seed) {
        org = seed.getAsJsonObject("org");
        for (JsonElement e : seed.getAsJsonArray("users")) put(users, e, "peopleId");
        for (JsonElement e : seed.getAsJsonArray("sites")) put(sites, e, "siteId");
        for (JsonElement e : seed.getAsJsonArray("contents")) put(contents, e, "contentId");
        for (JsonElement e : seed.getAsJsonArray("feed")) put(feed, e, "feedId");
        for (JsonElement e : seed.getAsJsonArray("files")) put(files, e, "fileId");
        if (seed.has("newsletters")) for (JsonElement e : seed.getAsJsonArray("newsletters")) put(newsletters, e, "newsletterId");
        seed.getAsJsonArray("notifications").forEach(e -> notifications.add(e.getAsJsonObject()));
        seed.getAsJsonArray("alerts").forEach(e -> alerts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("campaigns").forEach(e -> campaigns.add(e.getAsJsonObject()));
        seed.getAsJsonArray("apps").forEach(e -> apps.add(e.getAsJsonObject()));
        seed.getAsJsonArray("links").forEach(e -> links.add(e.getAsJsonObject()));
        seed.getAsJsonArray("topics").forEach(e -> topics.add(e.getAsJsonObject()));
        favorites = seed.getAsJsonObject("favorites");
        following = seed.getAsJsonObject("following");
        expertise = seed.has("expertise") ? seed.getAsJsonObject("expertise") : new JsonObject();
        long now = System.currentTimeMillis();
        for (String k : new String[]{"people", "content", "site", "appConfig"}) changedAt.put(k, now);
    }

    /** Reads seed.json from the class path next to this class, else from the given file. */
    static JsonObject loadSeed(Path fallback) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return JsonParser.parseString(Files.readString(fallback)).getAsJsonObject();
    }

    private static void put(Map<String, JsonObject> m, JsonElement e, String key) {
        m.put(e.getAsJsonObject().get(key).getAsString(), e.getAsJsonObject());
    }

    // ---------- small helpers ----------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Published content: no status, or "published" (not a pending or rejected draft). */
    static boolean published(JsonObject c) {
        return !c.has("status") || "published".equals(s(c, "status"));
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    /** Adds or removes v; returns whether v is in the array afterwards. */
    static boolean set(JsonArray a, String v, boolean on) {
        boolean had = has(a, v);
        if (on && !had) a.add(v);
        if (!on && had) {
            for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(v)) a.remove(i);
        }
        return on;
    }

    static String now() { return TS.format(Instant.now()); }

    synchronized String nextId(String prefix) { return prefix + (++seq); }

    void touch(String kind) { changedAt.put(kind, System.currentTimeMillis()); }

    /** When each person's record last changed (the people poll sends only those changed since the app's last one). */
    final Map<String, Long> personChangedAt = new HashMap<>();

    void touchPeople(String... peopleIds) {
        for (String id : peopleIds) personChangedAt.put(id, System.currentTimeMillis());
        touch("people");
    }

    static String fill(String v, String base) { return v == null ? null : v.replace("{base}", base); }

    /** A deep copy of o with every "{base}" in its strings replaced. */
    static JsonObject fill(JsonObject o, String base) {
        return JsonParser.parseString(o.toString().replace("{base}", base)).getAsJsonObject();
    }

    static <T> List<T> page(List<T> all, int offset, int size) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        return all.subList(from, to);
    }

    // ---------- relations of the signed-in user ----------

    boolean isFavorite(String user, String id) { return user != null && has(arr(favorites, user), id); }

    boolean isFollowing(String user, String id) { return user != null && has(arr(following, user), id); }

    boolean setFavorite(String user, String id, boolean on) { return set(arr(favorites, user), id, on); }

    boolean setFollowing(String user, String id, boolean on) { return set(arr(following, user), id, on); }

    // ---------- shapes ----------

    String fullName(JsonObject u) { return u == null ? "" : s(u, "firstName") + " " + s(u, "lastName"); }

    /** A person's photo; each upload of a new one (PeopleApi.photoUploaded) gives it a new name. */
    String photo(String base, String id) {
        JsonObject u = users.get(id);
        return base + "/files/photo-" + id + (u != null && u.has("photoVersion") ? "-v" + u.get("photoVersion").getAsInt() : "") + ".png";
    }

    /** A person, in the field names of the people models (People, PeopleTabModel, ProfilResult). */
    JsonObject person(JsonObject u, String viewer, String base) {
        JsonObject o = u.deepCopy();
        String id = s(u, "peopleId");
        o.addProperty("id", id);
        o.addProperty("userId", s(u, "sfUserId"));
        o.addProperty("name", fullName(u));
        o.addProperty("nickname", s(u, "firstName"));
        String img = photo(base, id);
        for (String k : new String[]{"img", "smallPhotoUrl", "mediumPhotoUrl", "fullPhotoUrl", "profileImageUrlOriginal"}) o.addProperty(k, img);
        o.addProperty("url", base + "/people/" + id);
        o.addProperty("extension", s(u, "phoneExtension"));
        o.addProperty("aboutMe", s(u, "about"));
        o.addProperty("timeZone", s(u, "timezoneName"));
        o.addProperty("isActive", true);
        o.addProperty("isActivated", true);
        o.addProperty("isDeleted", false);
        o.addProperty("isFavorited", isFavorite(viewer, id));
        o.addProperty("isFollowing", isFollowing(viewer, id));
        o.addProperty("canFollow", !id.equals(viewer));
        o.addProperty("canFavorite", !id.equals(viewer));
        o.addProperty("isUnlistedManager", false);
        o.addProperty("is_app_mgr", b(u, "isAppManager"));
        o.addProperty("isSystemAdmin", b(u, "isSysAdmin"));
        o.addProperty("userType", "Standard");
        o.addProperty("segmentID", "");
        o.addProperty("videoCallProvider", "");
        o.addProperty("videoCallUsername", "");
        o.addProperty("hasConnectedDropboxAccount", false);
        o.addProperty("hasConnectedGoogleDriveAccount", false);
        o.addProperty("hasConnectedOneDriveAccount", false);
        o.addProperty("hasConnectedSharePointAccount", false);
        return o;
    }

    /** The small person object of authoredBy / createdBy / actionedBy fields. */
    JsonObject author(String userId, String base) {
        JsonObject u = users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("peopleId", userId);
        o.addProperty("id", userId);
        o.addProperty("userId", u == null ? null : s(u, "sfUserId"));
        o.addProperty("sfUserId", u == null ? null : s(u, "sfUserId"));
        o.addProperty("name", fullName(u));
        o.addProperty("firstLetterOfName", fullName(u).isEmpty() ? "" : fullName(u).substring(0, 1));
        o.addProperty("img", photo(base, userId));
        o.addProperty("mediumPhotoUrl", photo(base, userId));
        o.addProperty("url", base + "/people/" + userId);
        if (u != null) {
            for (String k : new String[]{"title", "department", "email", "location", "city", "state", "country", "phone", "mobile", "phoneExtension"}) o.addProperty(k, s(u, k));
        }
        return o;
    }

    /** The small site object that content items carry in "site". */
    /** The topics whose name holds the term (all for none), each with its page's URL. */
    JsonArray topics(String term, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject t : topics) {
            if (term != null && !s(t, "name").toLowerCase().contains(term.toLowerCase())) continue;
            JsonObject o = t.deepCopy();
            o.addProperty("url", base + "/topic/" + s(t, "id"));
            a.add(o);
        }
        return a;
    }

    JsonObject siteRef(String siteId, String base) {
        JsonObject st = siteId == null ? null : sites.get(siteId);
        if (st == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("siteId", siteId);
        o.addProperty("id", siteId);
        o.addProperty("name", s(st, "name"));
        o.addProperty("title", s(st, "title"));
        o.addProperty("url", base + "/site/" + siteId);
        o.addProperty("img", base + "/files/site-" + siteId + ".png");
        o.addProperty("imgThumbnail", base + "/files/site-" + siteId + ".png");
        o.addProperty("imgTHUMB", base + "/files/site-" + siteId + ".png");
        o.addProperty("chatterGroupId", "0F9" + siteId);
        boolean priv = "private".equals(s(st, "access"));
        o.addProperty("isPrivate", priv);
        o.addProperty("isPublic", !priv);
        o.addProperty("isListed", true);
        o.addProperty("access", s(st, "access"));
        return o;
    }

    /** A site in the field names of the site listing models. */
    JsonObject site(JsonObject st, String viewer, String base) {
        String id = s(st, "siteId");
        JsonObject o = siteRef(id, base);
        o.addProperty("description", s(st, "description"));
        o.addProperty("categoryId", s(st, "categoryId"));
        o.addProperty("categoryName", s(st, "categoryName"));
        JsonObject category = new JsonObject();
        category.addProperty("id", s(st, "categoryId"));
        category.addProperty("name", s(st, "categoryName"));
        o.add("category", category);
        JsonArray members = arr(st, "members");
        JsonArray managers = arr(st, "managers");
        o.addProperty("memberCount", members.size());
        o.addProperty("members", members.size());
        o.addProperty("followerCount", countFollowers(id));
        o.addProperty("isMember", viewer != null && has(members, viewer));
        o.addProperty("isManager", viewer != null && has(managers, viewer));
        o.addProperty("isOwner", viewer != null && has(managers, viewer));
        o.addProperty("isFollower", isFollowing(viewer, id));
        o.addProperty("isFollowing", isFollowing(viewer, id));
        o.addProperty("isFavorited", isFavorite(viewer, id));
        o.addProperty("isFeatured", b(st, "isFeatured"));
        o.addProperty("isMandatory", b(st, "isMandatory"));
        o.addProperty("isActive", true);
        boolean requested = false;
        for (JsonElement r : arr(st, "requests")) requested |= s(r.getAsJsonObject(), "peopleId").equals(viewer) && "pending".equals(s(r.getAsJsonObject(), "status"));
        o.addProperty("isAccessRequested", requested);
        o.addProperty("isMembershipAutoApproved", !o.get("isPrivate").getAsBoolean());
        for (String t : new String[]{"page", "event", "album"}) o.addProperty("has" + Character.toUpperCase(t.charAt(0)) + t.substring(1) + "s", !contentList(viewer, id, t, false, false).isEmpty());
        return o;
    }

    int countFollowers(String id) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : following.entrySet()) if (has(e.getValue().getAsJsonArray(), id)) n++;
        return n;
    }

    /** A content item (page, event, album, blog post) in the field names of the listing models. */
    JsonObject content(JsonObject c, String viewer, String base) {
        String id = s(c, "contentId");
        JsonObject o = new JsonObject();
        o.addProperty("contentId", id);
        o.addProperty("id", id);
        o.addProperty("title", s(c, "title"));
        o.addProperty("type", s(c, "type"));
        o.addProperty("status", "published");
        o.addProperty("siteId", s(c, "siteId"));
        JsonObject site = siteRef(s(c, "siteId"), base);
        if (site == null) {
            // a blog post lies in no site, yet the apps read its site's id, name and access: an unlisted one without id
            site = new JsonObject();
            for (String k : new String[]{"siteId", "id", "name", "title"}) site.addProperty(k, "");
            site.addProperty("access", "unlisted");
            for (String k : new String[]{"isPrivate", "isPublic", "isListed", "isMember", "isFollower"}) site.addProperty(k, false);
        }
        o.add("site", site);
        String pub = s(c, "publishAt");
        o.addProperty("createdAt", pub);
        o.addProperty("modifiedAt", c.has("modifiedAt") ? s(c, "modifiedAt") : pub);
        o.addProperty("publishAt", pub);
        o.addProperty("authorId", s(c, "authorId"));
        o.addProperty("authorName", fullName(users.get(s(c, "authorId"))));
        o.add("authoredBy", author(s(c, "authorId"), base));
        o.addProperty("categoryId", s(c, "categoryId"));
        o.addProperty("categoryName", s(c, "categoryName"));
        o.addProperty("summary", s(c, "summary"));
        o.addProperty("excerpt", s(c, "summary"));
        o.addProperty("description", s(c, "body"));
        o.addProperty("url", base + "/content/" + id);
        String img = base + "/files/content-" + id + ".png";
        for (String k : new String[]{"img", "imgUrl", "imgLandscape", "imgLandscapeUrl"}) o.addProperty(k, img);
        boolean event = "event".equals(s(c, "type"));
        o.addProperty("startsAt", event ? s(c, "startsAt") : null);
        o.addProperty("endsAt", event ? s(c, "endsAt") : null);
        o.addProperty("isAllDay", false);
        o.addProperty("isMultiDay", false);
        if (event) o.addProperty("location", s(c, "location"));
        o.addProperty("timezoneIso", "UTC");
        o.addProperty("timezoneName", "Coordinated Universal Time");
        o.addProperty("timezoneOffset", 0);
        JsonArray read = arr(c, "readBy");
        o.addProperty("isMustRead", b(c, "isMustRead"));
        o.addProperty("hasRead", viewer != null && has(read, viewer));
        o.addProperty("hasSeen", viewer != null && has(read, viewer));
        o.addProperty("isDeleted", false);
        o.addProperty("isPublished", true);
        o.addProperty("isFavorited", isFavorite(viewer, id));
        JsonArray likes = arr(c, "likedBy");
        o.addProperty("likeCount", likes.size());
        o.addProperty("isLiked", viewer != null && has(likes, viewer));
        o.addProperty("commentCount", 0);
        o.addProperty("isActivatedByFeature", false);
        if (event) {
            JsonObject rsvp = c.has("rsvp") ? c.getAsJsonObject("rsvp") : new JsonObject();
            int yes = 0;
            for (Map.Entry<String, JsonElement> e : rsvp.entrySet()) if ("Yes".equalsIgnoreCase(e.getValue().getAsString())) yes++;
            o.addProperty("rsvpEnabled", true);
            o.addProperty("attendingCount", yes);
            o.addProperty("rsvpResponse", viewer != null && rsvp.has(viewer) ? rsvp.get(viewer).getAsString() : null);
        }
        return o;
    }

    /** A notification in the field names of NotificationBaseModel. */
    JsonObject notification(JsonObject n, String base) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "text", "type", "category", "contentType", "contentId", "feedId", "siteId", "privateSiteRequestId", "stamp", "createdAt"}) o.addProperty(k, s(n, k));
        o.addProperty("isRead", b(n, "isRead"));
        o.addProperty("isSeen", b(n, "isSeen"));
        o.addProperty("isActionable", b(n, "isActionable"));
        o.addProperty("isMustRead", false);
        o.addProperty("isClickable", true);
        o.addProperty("url", base + "/notifications/" + s(n, "id"));
        JsonArray lu = new JsonArray();
        if (s(n, "fromId") == null) {
            // from no one (a notice of the org itself): no actor, no user, an empty user list
            o.add("actionedBy", JsonNull.INSTANCE);
            o.add("user", JsonNull.INSTANCE);
        } else {
            JsonObject by = new JsonObject();
            by.addProperty("id", s(n, "fromId"));
            by.addProperty("name", fullName(users.get(s(n, "fromId"))));
            by.addProperty("img", photo(base, s(n, "fromId")));
            o.add("actionedBy", by);
            JsonObject user = author(s(n, "fromId"), base);
            o.add("user", user);
            lu.add(user.deepCopy());
        }
        o.add("listOfUser", lu);
        JsonObject d = new JsonObject();
        d.addProperty("siteId", s(n, "siteId"));
        d.addProperty("contentId", s(n, "contentId"));
        d.addProperty("contentType", s(n, "contentType"));
        d.addProperty("postId", s(n, "feedId"));
        d.addProperty("siteMbrshpReqId", s(n, "privateSiteRequestId"));
        o.add("details", d);
        return o;
    }

    List<JsonObject> notificationsOf(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) if (user != null && user.equals(s(notifications.get(i), "to"))) out.add(notifications.get(i));
        return out;
    }

    int unseen(String user) {
        int n = 0;
        for (JsonObject x : notificationsOf(user)) if (!b(x, "isSeen")) n++;
        return n;
    }

    /** Records a notification for a user; the server pushes it to the user's web sockets. */
    JsonObject notify(String to, String from, String text, String category, String feedId, String contentId) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId("n"));
        n.addProperty("to", to);
        n.addProperty("fromId", from);
        n.addProperty("text", text);
        n.addProperty("category", category);
        n.addProperty("type", "activity");
        n.addProperty("feedId", feedId);
        n.addProperty("contentId", contentId);
        n.addProperty("createdAt", now());
        n.addProperty("isRead", false);
        n.addProperty("isSeen", false);
        n.addProperty("isActionable", false);
        notifications.add(n);
        return n;
    }

    /** A post's or reply's body with its mentions and topics linked, and their lists, as the apps read them. */
    private static void mentions(JsonObject f, JsonObject o, String base) {
        String body = s(f, "body");
        JsonArray mentions = new JsonArray(), topicsOf = new JsonArray();
        for (JsonElement e : arr(f, "mentions")) {
            JsonObject m = e.getAsJsonObject(), v = new JsonObject();
            boolean topic = "topic".equals(s(m, "type"));
            String sign = topic ? "#" : "@", url = base + (topic ? "/topic/" : "site".equals(s(m, "type")) ? "/site/" : "/people/") + s(m, "id");
            v.addProperty(topic ? "topic_id" : "id", s(m, "id"));
            v.addProperty("name", s(m, "label"));
            v.addProperty("type", topic ? "topic" : "site".equals(s(m, "type")) ? "Site" : "People");
            v.addProperty("url", url);
            (topic ? topicsOf : mentions).add(v);
            body = body.replace(sign + s(m, "label"), "<a href='" + url + "'>" + sign + s(m, "label") + "</a>");
        }
        o.addProperty("body", body);
        o.add("listOfMentions", mentions);
        o.add("listOfTopics", topicsOf);
    }

    /** A feed post with its replies. */
    JsonObject post(JsonObject f, String viewer, String base) {
        JsonObject o = new JsonObject();
        String id = s(f, "feedId");
        o.addProperty("id", id);
        o.addProperty("feedId", id);
        o.addProperty("postId", id);
        mentions(f, o, base);
        o.addProperty("text", s(f, "body"));
        o.addProperty("createdAt", s(f, "createdAt"));
        o.addProperty("modifiedAt", s(f, "createdAt"));
        o.addProperty("siteId", s(f, "siteId"));
        JsonObject site = siteRef(s(f, "siteId"), base);
        if (site != null) o.add("site", site);
        o.add("authoredBy", author(s(f, "authorId"), base));
        JsonArray likes = arr(f, "likedBy");
        o.addProperty("likeCount", likes.size());
        o.addProperty("isLiked", viewer != null && has(likes, viewer));
        o.addProperty("isFavorited", isFavorite(viewer, id));
        o.addProperty("canDelete", id != null && s(f, "authorId").equals(viewer));
        JsonArray replies = new JsonArray();
        for (JsonElement r : arr(f, "replies")) replies.add(reply(r.getAsJsonObject(), viewer, base));
        o.addProperty("replyCount", replies.size());
        o.addProperty("commentCount", replies.size());
        o.addProperty("postType", f.has("poll") ? "poll" : "timeline");
        if (f.has("poll")) o.add("poll", poll(f.getAsJsonObject("poll"), viewer));
        JsonArray files = new JsonArray();
        if (f.has("files")) for (JsonElement e : arr(f, "files")) if (this.files.containsKey(e.getAsString())) files.add(file(this.files.get(e.getAsString()), viewer, base));
        if (files.size() > 0) o.add("listOfFiles", files);
        JsonObject shared = contents.get(s(f, "sharedContentId"));
        if (shared != null) {
            o.addProperty("postType", "link");
            o.add("link", content(shared, viewer, base));
        }
        JsonArray links = new JsonArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("https?://[^\\s<\"]+").matcher(s(f, "body"));
        while (m.find()) links.add(m.group());
        o.add("listOfLinks", links);
        JsonObject recent = new JsonObject();
        recent.add("listOfRecentComments", replies.deepCopy());
        recent.addProperty("total", replies.size());
        if (replies.size() > 0 || !omitEmptyRecentComments) o.add("recentComments", recent);
        JsonObject rp = new JsonObject();
        rp.add("listOfItems", replies);
        rp.addProperty("total", replies.size());
        rp.add("nextPageToken", null);
        o.add("replies", rp);
        return o;
    }

    /** A poll's answers with their votes counted and the viewer's choice. */
    static JsonObject poll(JsonObject p, String viewer) {
        int total = 0;
        for (JsonElement a : arr(p, "answers")) total += arr(a.getAsJsonObject(), "votedBy").size();
        JsonObject o = new JsonObject();
        o.addProperty("title", s(p, "title"));
        o.addProperty("totalVotes", total);
        o.addProperty("hasVoted", false);
        JsonArray answers = new JsonArray();
        for (JsonElement e : arr(p, "answers")) {
            JsonObject a = e.getAsJsonObject(), v = new JsonObject();
            int votes = arr(a, "votedBy").size();
            v.addProperty("id", s(a, "id"));
            v.addProperty("title", s(a, "title"));
            v.addProperty("voteCount", votes);
            v.addProperty("percentage", total == 0 ? 0 : votes * 100 / total);
            if (has(arr(a, "votedBy"), viewer)) { o.addProperty("hasVoted", true); o.addProperty("myChoiceId", s(a, "id")); }
            answers.add(v);
        }
        o.add("listOfAnswers", answers);
        return o;
    }

    JsonObject reply(JsonObject r, String viewer, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(r, "replyId"));
        o.addProperty("replyId", s(r, "replyId"));
        mentions(r, o, base);
        o.addProperty("text", s(r, "body"));
        o.addProperty("createdAt", s(r, "createdAt"));
        o.add("authoredBy", author(s(r, "authorId"), base));
        JsonArray likes = arr(r, "likedBy");
        o.addProperty("likeCount", likes.size());
        o.addProperty("isLiked", viewer != null && has(likes, viewer));
        o.addProperty("canDelete", s(r, "authorId").equals(viewer));
        return o;
    }

    JsonObject file(JsonObject f, String viewer, String base) {
        JsonObject o = f.deepCopy();
        o.remove("text");
        String id = s(f, "fileId");
        o.addProperty("id", id);
        o.addProperty("name", s(f, "title"));
        o.addProperty("type", s(f, "fileType"));
        o.addProperty("downloadUrl", base + "/files/" + id);
        o.addProperty("url", base + "/files/" + id);
        o.addProperty("isFavorited", isFavorite(viewer, id));
        JsonArray likes = arr(f, "likedBy");
        o.addProperty("likeCount", likes.size());
        o.addProperty("isLiked", viewer != null && has(likes, viewer));
        o.add("owner", author(s(f, "ownerId"), base));
        o.add("site", siteRef(s(f, "siteId"), base));
        o.remove("likedBy");
        return o;
    }

    /** Content visible to a listing request: site, type and favourite filters; newest first. */
    List<JsonObject> contentList(String viewer, String siteId, String type, boolean favouritesOnly, boolean mustReadOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contents.values()) {
            if (siteId != null && !siteId.equals(s(c, "siteId"))) continue;
            if (type != null && !typeMatches(type, s(c, "type"))) continue;
            if (favouritesOnly && !isFavorite(viewer, s(c, "contentId"))) continue;
            if (mustReadOnly && !b(c, "isMustRead")) continue;
            out.add(c);
        }
        out.sort((a, b2) -> s(b2, "publishAt").compareTo(s(a, "publishAt")));
        return out;
    }

    private static boolean typeMatches(String wanted, String type) {
        for (String w : wanted.toLowerCase().replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            w = w.trim();
            if (w.isEmpty() || w.equals("all") || w.equals(type) || (w.startsWith("blog") && type.startsWith("blog"))) return true;
        }
        return false;
    }

    /** The names of the person's expertise, each after a space: a search for an expertise finds who lists it. */
    String expertiseNames(String peopleId) {
        StringBuilder names = new StringBuilder();
        if (expertise.has(peopleId)) for (JsonElement e : expertise.getAsJsonArray(peopleId)) names.append(' ').append(s(e.getAsJsonObject(), "name"));
        return names.toString();
    }

    List<JsonObject> peopleList(String term, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (term != null && !(fullName(u) + " " + s(u, "email") + " " + s(u, "title") + " " + s(u, "department") + expertiseNames(s(u, "peopleId"))).toLowerCase().contains(term.toLowerCase())) continue;
            if (keep != null && !keep.test(u)) continue;
            out.add(u);
        }
        return out;
    }
}
