package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.Resp;
import static stubserver.Store.s;

/**
 * The feed of both flavours: which posts a listing holds (home, a site, a content item's comments,
 * favourites, a search, one post), and sfcore's feed actions of ConnectAPIInteractionDataServer
 * (the {@code action} of the {@code data} JSON). zeus's single-post actions stay in ZeusApi.
 */
final class FeedApi {
    private FeedApi() { }

    /**
     * The posts of a listing, latest activity first: one post (postId, or a post id as subject), the viewer's favourites, a search
     * (term), a content item's comments (subject = content id), a site's feed (subject = site id
     * or its chatter group id) or else the home feed (posts not made on a content item).
     */
    static List<JsonObject> posts(Store st, String user, String subject, String postId, boolean favourites, String term) {
        List<JsonObject> out = new ArrayList<>();
        if (postId == null && subject != null && st.feed.containsKey(subject)) postId = subject;
        for (JsonObject f : st.feed.values()) {
            String id = s(f, "feedId"), site = s(f, "siteId"), content = s(f, "contentId");
            if (postId != null) { if (postId.equals(id)) out.add(f); continue; }
            if (favourites) { if (st.isFavorite(user, id)) out.add(f); continue; }
            if (term != null) { if (s(f, "body").toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) out.add(f); continue; }
            if (subject != null && st.contents.containsKey(subject)) { if (subject.equals(content)) out.add(f); continue; }
            if (subject != null && !"me".equalsIgnoreCase(subject)) { if (subject.equals(site) || ("0F9" + site).equals(subject)) out.add(f); continue; }
            if (content == null) out.add(f);
        }
        out.sort((x, y) -> activity(y).compareTo(activity(x)));
        return out;
    }

    /** The time of a post's latest activity: the post or its newest reply. */
    static String activity(JsonObject f) {
        String t = s(f, "createdAt");
        for (JsonElement r : Store.arr(f, "replies")) if (s(r.getAsJsonObject(), "createdAt").compareTo(t) > 0) t = s(r.getAsJsonObject(), "createdAt");
        return t;
    }

    /** One page of posts in the fields of both flavours' feed Result; the next page is an offset. */
    static JsonObject page(Store st, String user, List<JsonObject> all, int offset, int size, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject f : Store.page(all, offset, size)) a.add(st.post(f, user, base));
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.addProperty("total", all.size());
        r.addProperty("totalRecords", all.size());
        boolean more = size > 0 && offset + size < all.size();
        r.addProperty("nextPageToken", more ? offset + size : null);
        r.addProperty("sortBy", "activity");
        r.addProperty("type", "");
        return r;
    }

    /** sfcore's FeedDataServer: subjectId, type (company|favorites|FilteredRecord|record), postId, term, size, nextPageToken. */
    static Resp sfList(Store st, Req q, String user) {
        String type = q.p("type") == null ? "" : q.p("type");
        String term = q.p("term");
        List<JsonObject> all = posts(st, user, q.p("subjectId"), "FilteredRecord".equalsIgnoreCase(type) ? q.p("postId") : null,
                "favorites".equalsIgnoreCase(type), term);
        JsonObject r = page(st, user, all, q.num("nextPageToken", 0), q.num("size", 16), q.base);
        String grouped = st.groupedContent;
        if (grouped != null && (q.p("subjectId") == null || "me".equalsIgnoreCase(q.p("subjectId"))) && term == null
                && !"favorites".equalsIgnoreCase(type) && !"FilteredRecord".equalsIgnoreCase(type) && q.num("nextPageToken", 0) == 0) {
            // the content item, first, with the posts made on it, newest first; a post whose author left the org has no authoredBy
            List<JsonObject> on = posts(st, user, grouped, null, false, null);
            JsonArray posts = new JsonArray(), items = new JsonArray();
            for (JsonObject f : on) { JsonObject p = st.post(f, user, q.base); if (!st.users.containsKey(s(f, "authorId"))) p.remove("authoredBy"); posts.add(p); }
            JsonObject item = new JsonObject(), postedOn = st.content(st.contents.get(grouped), user, q.base);
            postedOn.addProperty("postCount", posts.size());
            item.addProperty("id", grouped);
            item.addProperty("postType", "content");
            item.add("postedOn", postedOn);
            item.add("listOfPost", posts);
            items.add(item);
            items.addAll(r.getAsJsonArray("listOfItems"));
            r.add("listOfItems", items);
        }
        return Resp.json(200, StubServer.sfEnvelope(r));
    }

    /** zeus's feed lists: siteId, contentId, filter (favorites), feedId, q (search), size, nextPageToken / offset. */
    static Resp zeusList(Store st, Req q, String user, boolean search) {
        String subject = q.p("contentId") != null ? q.p("contentId") : q.p("siteId");
        List<JsonObject> all = posts(st, user, subject, q.any("feedId", "postId"), "favorites".equalsIgnoreCase(q.p("filter")), search ? q.p("q") : q.p("term"));
        JsonObject r = page(st, user, all, q.num(search ? "offset" : "nextPageToken", 0), q.num("size", 16), q.base);
        if (search) {
            JsonArray wrapped = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("listOfItems")) { JsonObject w = new JsonObject(); w.add("item", e); wrapped.add(w); }
            r.add("listOfItems", wrapped);
        }
        return Resp.json(200, StubServer.zeusEnvelope(r));
    }

    /** sfcore's ConnectAPIInteractionDataServer (zeus votes there too): like, favourite, delete, vote, reply and post by the data JSON's action. */
    static Resp sfInteract(StubServer srv, Req q, String user) {
        Store st = srv.store;
        String action = q.p("action") == null ? "" : q.p("action").toLowerCase(Locale.ROOT);
        String feedId = q.any("feedElementId", "feedId");
        JsonObject post = feedId == null ? null : st.feed.get(feedId);
        JsonObject reply = replyOf(st, q.any("commentId", "feedElementId"));
        JsonObject r = new JsonObject();
        switch (action) {
            case "likefeed": case "unlikefeed": case "likecomment": case "unlikecomment": {
                JsonObject target = action.endsWith("feed") ? post : reply;
                if (target == null) return StubServer.error(404, "404");
                Store.set(Store.arr(target, "likedBy"), user, action.startsWith("like"));
                return ok(action.startsWith("like") ? "like-" + user + "-" + q.any("feedElementId", "commentId") : "");
            }
            case "togglefavorite": {
                if (post == null) return StubServer.error(404, "404");
                st.setFavorite(user, feedId, q.flag("setBookmark", !st.isFavorite(user, feedId)));
                return ok(st.isFavorite(user, feedId));
            }
            case "deletefeed": {
                if (post == null || !user.equals(s(post, "authorId"))) return StubServer.error(404, "404");
                st.feed.remove(feedId);
                return ok(true);
            }
            case "deletecomment": {
                if (reply == null || !user.equals(s(reply, "authorId"))) return StubServer.error(404, "404");
                for (JsonObject f : st.feed.values()) Store.arr(f, "replies").remove(reply);
                return ok(true);
            }
            case "voteonpoll": {
                if (post == null || !post.has("poll")) return StubServer.error(404, "404");
                boolean known = false;
                for (JsonElement a : Store.arr(post.getAsJsonObject("poll"), "answers")) known |= s(a.getAsJsonObject(), "id").equals(q.p("myChoiceId"));
                if (!known) return StubServer.error(400, "no such choice");
                for (JsonElement a : Store.arr(post.getAsJsonObject("poll"), "answers")) Store.set(Store.arr(a.getAsJsonObject(), "votedBy"), user, s(a.getAsJsonObject(), "id").equals(q.p("myChoiceId")));
                return ok(true);
            }
            case "posttextpost": case "postfile": {
                String text = q.p("textBody");
                if (text == null || text.replaceAll("<[^>]*>", "").isBlank() && q.p("listOfAttachedFileId") == null) return StubServer.error(400, "empty post");
                String subject = q.p("subjectId");
                JsonObject f = newPost(st, user, null, st.contents.containsKey(subject) ? subject : null, text);
                String attached = q.p("listOfAttachedFileId");
                if (attached != null) for (String id : attached.replaceAll("[\\[\\]\" ]", "").split(",")) if (st.files.containsKey(id)) Store.arr(f, "files").add(id);
                return Resp.json(200, StubServer.sfEnvelope(st.post(f, user, q.base)));
            }
            default: break;
        }
        if (post != null) {
            JsonObject added = ZeusApi.addReply(st, srv, post, user, q.any("textBody", "body", "text"), q.base);
            return Resp.json(200, StubServer.sfEnvelope(st.reply(added, user, q.base)));
        }
        return StubServer.error(404, "No handler for ConnectAPIInteractionDataServer action=" + action);
    }

    /**
     * Stores a new post. A mention written @[id] (a person's sfUserId or peopleId, a site's chatter
     * group id) or a topic #[name] reads as the name and is kept as the post's mention, as zeus's
     * mention nodes are (id, type user, site or topic, label); a new topic is made.
     */
    static JsonObject newPost(Store st, String user, String siteId, String contentId, String body) {
        JsonArray mentions = new JsonArray();
        body = resolveMentions(st, body, mentions);
        JsonObject f = new JsonObject();
        String id = st.nextId("f");
        f.addProperty("feedId", id);
        f.addProperty("authorId", user);
        f.addProperty("siteId", siteId);
        f.addProperty("contentId", contentId);
        f.addProperty("body", body);
        f.addProperty("createdAt", Store.now());
        f.add("likedBy", new JsonArray());
        f.add("replies", new JsonArray());
        if (mentions.size() > 0) f.add("mentions", mentions);
        st.feed.put(id, f);
        return f;
    }

    /** The text with its mentions and topics read as their names (a post's or a reply's), each kept in mentions. */
    static String resolveMentions(Store st, String body, JsonArray mentions) {
        for (JsonObject u : st.users.values()) for (String id : new String[]{s(u, "sfUserId"), s(u, "peopleId")})
            body = mention(body, "@[" + id + "]", "@", s(u, "peopleId"), "user", st.fullName(u), mentions);
        for (JsonObject site : st.sites.values()) body = mention(body, "@[0F9" + s(site, "siteId") + "]", "@", "0F9" + s(site, "siteId"), "site", s(site, "name"), mentions);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("#\\[([^\\]]*)\\]").matcher(body);
        while (m.find()) { JsonObject t = topic(st, m.group(1)); body = mention(body, m.group(), "#", s(t, "id"), "topic", s(t, "name"), mentions); }
        return body;
    }

    private static String mention(String body, String written, String sign, String id, String type, String label, JsonArray into) {
        if (!body.contains(written)) return body;
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("type", type);
        m.addProperty("label", label);
        into.add(m);
        return body.replace(written, sign + label);
    }

    /** The topic of this name (any case), made when there is none yet. */
    static JsonObject topic(Store st, String name) {
        for (JsonObject t : st.topics) if (s(t, "name").equalsIgnoreCase(name.trim())) return t;
        JsonObject t = new JsonObject();
        t.addProperty("id", st.nextId("t"));
        t.addProperty("name", name.trim());
        st.topics.add(t);
        return t;
    }

    /** zeus's answer to a new post or reply carries the body as written (the rich-text document), which the app renders. */
    static JsonObject asWritten(JsonObject view, Req q) {
        if (q.p("data") != null) view.addProperty("body", q.p("data"));
        return view;
    }

    /** The plain text of zeus's rich-text body (the {@code data} JSON document): its text nodes and mention labels. */
    static String docText(String json) {
        StringBuilder sb = new StringBuilder();
        docText(Req.parseObject(json), sb);
        return sb.length() == 0 ? null : sb.toString().replaceAll("[ \\t]+", " ").trim();
    }

    /** The mention nodes of zeus's rich-text body: {id, type (user, site or topic), label} each. */
    static JsonArray docMentions(String json) {
        JsonArray out = new JsonArray();
        docMentions(Req.parseObject(json), out);
        return out;
    }

    private static void docMentions(JsonObject node, JsonArray out) {
        if ("mention".equals(s(node, "type")) && node.has("attrs") && node.get("attrs").isJsonObject()) out.add(node.getAsJsonObject("attrs").deepCopy());
        if (node.has("content") && node.get("content").isJsonArray()) for (JsonElement e : node.getAsJsonArray("content")) if (e.isJsonObject()) docMentions(e.getAsJsonObject(), out);
    }

    private static void docText(JsonObject node, StringBuilder sb) {
        if (node.has("text") && node.get("text").isJsonPrimitive()) sb.append(node.get("text").getAsString());
        if (node.has("attrs") && node.get("attrs").isJsonObject() && s(node.getAsJsonObject("attrs"), "label") != null) sb.append("topic".equals(s(node.getAsJsonObject("attrs"), "type")) ? "#" : "@").append(s(node.getAsJsonObject("attrs"), "label"));
        for (String k : new String[]{"content", "ops"}) {
            if (node.has(k) && node.get(k).isJsonArray()) for (JsonElement e : node.getAsJsonArray(k)) if (e.isJsonObject()) docText(e.getAsJsonObject(), sb);
        }
        if ("paragraph".equals(s(node, "type")) && sb.length() > 0) sb.append("\n");
        if (node.has("insert") && node.get("insert").isJsonPrimitive()) sb.append(node.get("insert").getAsString());
    }

    /**
     * The link-preview service (a third party, so a plain stand-in): the link's host as provider
     * and its last path segment as title; links of video hosts are videos.
     */
    static Resp linkPreview(Req q) {
        String url = q.p("url");
        if (url == null) return StubServer.error(400, "no url");
        java.net.URI u = java.net.URI.create(url.trim());
        String path = u.getPath() == null ? "" : u.getPath().replaceAll("/+$", "");
        JsonObject o = new JsonObject();
        boolean video = u.getHost() != null && u.getHost().matches("(.+\\.)?(video|videos|youtube|vimeo)\\..+");
        o.addProperty("type", video ? "video" : "link");
        o.addProperty("url", url);
        o.addProperty("provider_name", u.getHost());
        o.addProperty("provider_url", u.getScheme() + "://" + u.getHost());
        o.addProperty("title", path.isEmpty() ? u.getHost() : path.substring(path.lastIndexOf('/') + 1).replace('-', ' '));
        o.addProperty("description", "Preview of " + url);
        if (video) o.addProperty("html", "<iframe src=\"" + url + "\"></iframe>");
        return Resp.json(200, o);
    }

    static JsonObject replyOf(Store st, String id) {
        if (id == null) return null;
        for (JsonObject f : st.feed.values()) for (JsonElement r : Store.arr(f, "replies")) if (id.equals(s(r.getAsJsonObject(), "replyId"))) return r.getAsJsonObject();
        return null;
    }

    private static Resp ok(Object result) {
        JsonObject o = StubServer.sfEnvelope(null);
        if (result instanceof Boolean b) o.addProperty("result", b); else o.addProperty("result", String.valueOf(result));
        return Resp.json(200, o);
    }
}
