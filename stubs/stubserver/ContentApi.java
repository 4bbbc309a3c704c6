/*
 * Answers content-detail calls of the stubbed sfcore dispatcher from the in-memory Store. sfcore
 * looks the item up by the contentId, id or eventId parameter, switches on the call name, and
 * returns null for any other call. detail builds the item's view on top of Store.content, adding
 * body, site, category, files, inline videos, must-read, album media and, for events, RSVP data.
 * moderate sets the item's status and appends an entry to its moderation history, which
 * getmoderationhistory returns newest first. Errors come back with HTTP 200, with status "error"
 * set in the envelope.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.Resp;
import static stubserver.StubServer.sfEnvelope;
import static stubserver.Store.s;

/**
 * Content detail of sfcore's dispatcher (pages, blog posts, events, albums): the detail, related
 * content, must-read, moderation and its history, and an event's attendees and organisers.
 */
final class ContentApi {
    private ContentApi() { }

    /** The answer for target/action, or null when it is not a content detail call. */
    static Resp sfcore(Store st, String call, Req q, String user, String base) {
        String id = q.any("contentId", "id", "eventId");
        JsonObject c = id == null ? null : st.contents.get(id);
        switch (call) {
            case "siteaddpagedataserver/get": case "siteaddeventdataserver/get": case "siteaddalbumdataserver/get":
                return c == null ? error("404") : ok(detail(st, c, user, base));
            case "allcontentdataserver/getrelated": {
                JsonArray items = new JsonArray();
                for (JsonObject o : st.contentList(user, null, null, false, false)) {
                    if (c != null && o != c && (s(o, "siteId") == null || s(o, "siteId").equals(s(c, "siteId")))) items.add(st.content(o, user, base));
                }
                JsonObject r = new JsonObject();
                r.add("listOfItems", items);
                r.addProperty("totalRecords", items.size());
                return ok(r);
            }
            case "allcontentdataserver/approve": case "allcontentdataserver/reject":
                return c == null ? error("404") : ok(moderate(st, c, call.endsWith("approve"), q.p("rejectionComment"), user, base));
            case "allcontentdataserver/getmoderationhistory": {
                if (c == null) return error("404");
                JsonArray items = new JsonArray();
                JsonArray all = Store.arr(c, "moderationHistory");
                for (int i = all.size() - 1; i >= 0; i--) items.add(all.get(i));
                JsonObject r = new JsonObject();
                r.add("listOfItems", items);
                return ok(r);
            }
            case "siteaddeventdataserver/getattending": case "mobilecontentdataserver/geteventorganizers": {
                if (c == null) return error("404");
                JsonArray items;
                if (call.endsWith("getattending")) {
                    items = attendees(st, c, user, base);
                } else {
                    items = new JsonArray();
                    items.add(st.person(st.users.get(s(c, "authorId")), user, base));
                }
                JsonObject r = new JsonObject();
                r.add("listOfItems", items);
                r.addProperty("totalRecords", items.size());
                return ok(r);
            }
            default: return null;
        }
    }

    /** Approves (publishes) or rejects a content item, and adds the action to its moderation history. */
    static JsonObject moderate(Store st, JsonObject c, boolean approve, String reason, String user, String base) {
        c.addProperty("status", approve ? "published" : "rejected");
        JsonObject h = new JsonObject();
        h.addProperty("moderationHistoryId", st.nextId("mh"));
        h.addProperty("action", approve ? "approved" : "rejected");
        h.addProperty("reason", reason);
        h.addProperty("createdAt", Store.now());
        h.add("user", st.author(user, base));
        Store.arr(c, "moderationHistory").add(h);
        return detail(st, c, user, base);
    }

    /** An album's photo or video with the given id, or null. */
    static JsonObject media(Store st, String id) {
        for (JsonObject c : st.contents.values()) {
            if (c.has("media")) for (JsonElement e : c.getAsJsonArray("media")) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The people who answered yes to an event. */
    static JsonArray attendees(Store st, JsonObject c, String user, String base) {
        JsonArray items = new JsonArray();
        JsonObject rsvp = c.has("rsvp") ? c.getAsJsonObject("rsvp") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : rsvp.entrySet()) {
            if ("Yes".equals(e.getValue().getAsString()) && st.users.containsKey(e.getKey())) items.add(st.person(st.users.get(e.getKey()), user, base));
        }
        return items;
    }

    /** A content item in the field names of sfcore's ContentDetail.Result. */
    static JsonObject detail(Store st, JsonObject c, String user, String base) {
        JsonObject o = st.content(c, user, base);
        o.addProperty("body", s(c, "body"));
        o.addProperty("status", c.has("status") ? s(c, "status") : "published");
        o.addProperty("language", TranslationApi.detect(s(c, "title") + " " + s(c, "body")));
        JsonObject site = st.sites.get(s(c, "siteId"));
        if (site != null) o.add("site", st.site(site, user, base));
        if (s(c, "categoryName") != null && !s(c, "categoryName").isEmpty()) {
            JsonObject cat = new JsonObject();
            cat.addProperty("categoryId", s(c, "categoryId"));
            cat.addProperty("id", s(c, "categoryId"));
            cat.addProperty("name", s(c, "categoryName"));
            o.add("category", cat);
        }
        JsonObject cover = new JsonObject();
        cover.addProperty("imgTHUMB720BY480URL", s(o, "img"));
        cover.addProperty("imgFullURL", s(o, "img"));
        o.add("imgLandscapeFile", cover);
        JsonArray files = new JsonArray();
        for (JsonElement f : Store.arr(c, "files")) {
            if (!st.files.containsKey(f.getAsString())) continue;
            JsonObject file = st.file(st.files.get(f.getAsString()), user, base);
            file.addProperty("context", "intranet");
            file.addProperty("type", s(file, "fileExtension"));
            files.add(file);
        }
        o.add("listOfFiles", files);
        for (String k : new String[]{"listOfInlineImages", "listOfTopics", "directions"}) o.add(k, new JsonArray());
        JsonArray videos = new JsonArray();
        java.util.regex.Matcher inline = java.util.regex.Pattern.compile("<video[^>]*data-entry-id=\"([^\"]+)\"").matcher(String.valueOf(s(c, "body")));
        while (inline.find()) {
            JsonObject v = new JsonObject();
            v.addProperty("id", inline.group(1));
            v.addProperty("status", 2); // ready: the video host's stand-in reports every seeded video ready
            videos.add(v);
        }
        o.add("listOfInlineVideos", videos);
        if (Store.b(c, "isMustRead")) {
            JsonObject mr = new JsonObject();
            mr.addProperty("message", s(c, "mustReadMessage"));
            mr.addProperty("audience", "everyone");
            mr.add("createdBy", st.author(s(c, "authorId"), base));
            mr.addProperty("createdAt", s(c, "publishAt")); // made a must-read when published
            mr.addProperty("readCount", Store.arr(c, "readBy").size());
            o.add("mustReadDetails", mr);
        }
        if (c.has("media")) {
            JsonArray media = new JsonArray();
            for (JsonElement e : Store.arr(c, "media")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                String img = base + "/files/media-" + s(m, "id") + ".png";
                m.addProperty("imgTHUMB240BY180URL", img);
                m.addProperty("imgTHUMB720BY480URL", img);
                m.addProperty("thumbnailImg", img);
                if (!m.has("videoStatus")) m.addProperty("videoStatus", 2);
                m.addProperty("isCover", false);
                JsonArray likes = Store.arr(e.getAsJsonObject(), "likedBy");
                m.addProperty("isLiked", Store.has(likes, user));
                m.addProperty("likeCount", likes.size());
                m.remove("likedBy");
                m.addProperty("createdAt", s(c, "publishAt"));
                m.add("authoredBy", st.author(s(c, "authorId"), base));
                media.add(m);
            }
            o.add("listOfMedia", media);
            o.add("listOfMediaFiles", media.deepCopy());
        }
        o.addProperty("isFeedEnabled", true);
        o.addProperty("postCount", 0);
        if ("event".equals(s(c, "type"))) {
            JsonObject answers = c.has("rsvp") ? c.getAsJsonObject("rsvp") : new JsonObject();
            JsonObject rsvp = new JsonObject();
            rsvp.addProperty("attendingCount", o.get("attendingCount").getAsInt());
            rsvp.addProperty("capacityCount", 0);
            rsvp.addProperty("noteLabel", s(c, "rsvpQuestion"));
            rsvp.addProperty("respondedWith", answers.has(user) ? answers.get(user).getAsString().substring(0, 1) : null);
            JsonObject notes = c.has("rsvpNotes") ? c.getAsJsonObject("rsvpNotes") : new JsonObject();
            rsvp.addProperty("noteValue", notes.has(user) ? notes.get(user).getAsString() : null);
            rsvp.addProperty("hasMaybeOption", true);
            rsvp.addProperty("expired", false);
            o.add("rsvp", rsvp);
            o.addProperty("hasRsvp", true);
            o.addProperty("mapUrl", "https://maps.northwind.example/?q=" + java.net.URLEncoder.encode(s(c, "location"), java.nio.charset.StandardCharsets.UTF_8));
            JsonArray organisers = new JsonArray();
            organisers.add(st.author(s(c, "authorId"), base));
            o.add("listOfOrganizers", organisers);
        }
        return o;
    }

    private static Resp ok(JsonElement result) { return Resp.json(200, sfEnvelope(result)); }

    private static Resp error(String message) {
        JsonObject e = sfEnvelope(null);
        e.addProperty("status", "error");
        e.addProperty("message", message);
        return Resp.json(200, e);
    }
}
