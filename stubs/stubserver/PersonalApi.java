package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.s;

/**
 * The signed-in user's own lists, shared by both flavours' routes: the launchpad's apps and links,
 * must-read content, favourites by kind, and the content-type lookup that notifications and pushes
 * make. Each method returns the "result" object; the caller wraps it in its flavour's envelope.
 */
final class PersonalApi {
    private PersonalApi() { }

    /** LaunchpadData.result / LaunchPadResult: the seeded apps (icons on this server) and links. */
    static JsonObject launchpad(Store st, String base) {
        JsonArray apps = new JsonArray();
        for (JsonObject a : st.apps) apps.add(Store.fill(a, base));
        JsonObject r = new JsonObject();
        r.add("listOfApps", apps);
        r.add("listOfLinks", StubServer.array(st.links));
        return r;
    }

    /** sfcore's content types as its models spell them (Page, Event, Album, BlogPost). */
    static String sfType(String type) {
        if (type == null || type.isEmpty()) return type;
        return "blog_post".equals(type) ? "BlogPost" : Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }

    /** getCacheContentById: {content: the item, its type as sfcore spells it}. */
    static JsonObject contentType(Store st, String user, String id, String base) {
        JsonObject c = id == null ? null : st.contents.get(id);
        if (c == null) return null;
        JsonObject item = st.content(c, user, base);
        item.addProperty("type", sfType(s(c, "type")));
        JsonObject r = new JsonObject();
        r.add("content", item);
        return r;
    }

    /** The content listing models' result: must-read items, or what a person authored; paged by nextPageToken. */
    static JsonObject contents(Store st, Req q, String user, String base) {
        boolean mustRead = q.flag("isMustRead", false);
        String author = mustRead ? null : q.p("peopleId");
        List<JsonObject> items = st.contentList(user, q.p("siteId"), q.any("type", "contentType"), false, mustRead);
        if (author != null) items.removeIf(c -> !author.equals(s(c, "authorId")) || !Store.published(c));
        int size = q.num("size", 16), offset = q.num("nextPageToken", 0);
        JsonArray a = new JsonArray();
        for (JsonObject c : Store.page(items, offset, size)) a.add(st.content(c, user, base));
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.addProperty("totalRecords", items.size());
        r.addProperty("nextPageToken", offset + size < items.size() ? String.valueOf(offset + size) : null);
        return r;
    }

    /** sfcore's getFavorite (FavoriteListingResult): the user's favourite people, content or sites, by filter. */
    static JsonObject favourites(Store st, Req q, String user, String base) {
        String filter = q.p("filter") == null ? "" : q.p("filter").toLowerCase();
        JsonArray people = new JsonArray(), contents = new JsonArray(), sites = new JsonArray();
        for (JsonElement e : Store.arr(st.favorites, user)) {
            String id = e.getAsString();
            if (st.users.containsKey(id)) people.add(st.person(st.users.get(id), user, base));
            if (st.contents.containsKey(id)) contents.add(st.content(st.contents.get(id), user, base));
            if (st.sites.containsKey(id)) sites.add(st.site(st.sites.get(id), user, base));
        }
        JsonObject r = new JsonObject();
        if (filter.isEmpty() || filter.startsWith("people")) r.add("people", people);
        if (filter.isEmpty() || filter.startsWith("content")) r.add("contents", contents);
        if (filter.isEmpty() || filter.startsWith("site")) r.add("sites", sites);
        r.addProperty("totalrecords", people.size() + contents.size() + sites.size());
        return r;
    }

    /** FileDataServer's favourites: files (FavoriteListingResult.files), or with provider native_video the videos (FavoriteVidoeResult). */
    static JsonObject favouriteFiles(Store st, Req q, String user, String base) {
        boolean videos = "native_video".equalsIgnoreCase(q.p("provider"));
        JsonArray a = new JsonArray();
        for (JsonObject f : st.files.values()) {
            if (!st.isFavorite(user, s(f, "fileId")) || Store.b(f, "isVideo") != videos) continue;
            JsonObject o = st.file(f, user, base);
            o.add("listOfSite", new JsonArray());
            if (videos) {
                o.addProperty("videoStatus", 2);
                o.addProperty("thumbnailImg", base + "/files/video-" + s(f, "fileId") + ".png");
                o.addProperty("img", base + "/files/video-" + s(f, "fileId") + ".png");
                o.addProperty("externalFileId", "");
                o.addProperty("description", "");
                o.addProperty("createdAt", s(f, "modifiedAt"));
                o.addProperty("canEdit", false);
                o.addProperty("canDelete", false);
            }
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add(videos ? "listOfItems" : "files", a);
        r.addProperty("totalRecords", a.size());
        return r;
    }

    /** The attachment picker's intranet files (FileDataServer search): the org's own files, the viewer's for owner=owned_by_me, by term and site; "all" also lists the viewer's sites. */
    static JsonObject attachableFiles(Store st, Req q, String user, String base) {
        String term = q.p("term") == null ? "" : q.p("term").toLowerCase(java.util.Locale.ROOT);
        JsonArray a = new JsonArray();
        // Above the files of "all", the viewer's sites as folders (FolderActivity opens a site's folders and files).
        if ("all".equalsIgnoreCase(q.p("owner")) && term.isEmpty() && q.p("siteId") == null) for (JsonObject site : st.sites.values()) {
            if (!Store.has(Store.arr(site, "members"), user)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(site, "siteId"));
            o.addProperty("title", s(site, "name"));
            o.addProperty("type", "site");
            o.addProperty("isFolder", 1);
            o.addProperty("isDir", true);
            a.add(o);
        }
        for (JsonObject f : st.files.values()) {
            if (s(f, "provider") != null || Store.b(f, "isVideo") || !s(f, "title").toLowerCase(java.util.Locale.ROOT).contains(term)) continue;
            if ("owned_by_me".equalsIgnoreCase(q.p("owner")) && !user.equals(s(f, "ownerId"))) continue;
            if (q.p("siteId") != null && !q.p("siteId").equals(s(f, "siteId"))) continue;
            a.add(st.file(f, user, base));
        }
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.addProperty("totalRecords", a.size());
        r.add("nextPageToken", null);
        return r;
    }
}
