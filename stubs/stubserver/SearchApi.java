package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.Resp;
import static stubserver.Store.s;

/**
 * Search of both flavours: sfcore's apex targets (ExternalSearchDataServer autocomplete and
 * externalSearch by searchForType, GlobalSearchDataServer, AtlassianDataServer, the popular-search
 * list; zeus's legacy file-provider searches come here too) and zeus's {@code v1/search} routes.
 * A term matches people, sites, content, files, links and apps whose text holds it (case
 * ignored). The connected providers (cloud drives, CRM, the wiki) cannot be had: their plain
 * stand-in answers from the store's own files. Each full search counts its term towards the
 * popular searches, which start from the seed's "popularSearches". The feed search is FeedApi's.
 */
final class SearchApi {
    private final Store st;
    private final Map<String, Integer> popular = new LinkedHashMap<>();

    SearchApi(Store st, JsonObject seed) {
        this.st = st;
        JsonObject p = seed.has("popularSearches") ? seed.getAsJsonObject("popularSearches") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) popular.put(e.getKey(), e.getValue().getAsInt());
    }

    private static String term(Req q) {
        String t = q.any("term", "q", "searchTerm", "query");
        return t == null ? "" : t.replace("\\", "").replace("\"", "").trim();
    }

    private static boolean has(String text, String term) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    private void count(String term) {
        if (!term.isEmpty()) popular.merge(term.toLowerCase(Locale.ROOT), 1, Integer::sum);
    }

    // ---------------------------------------------------------------- what a term matches

    private List<JsonObject> people(String term, String user, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.peopleList(term, null)) out.add(st.person(u, user, base));
        return out;
    }

    private List<JsonObject> sites(String term, String user, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.sites.values()) if (has(s(x, "name") + " " + s(x, "description"), term)) out.add(st.site(x, user, base));
        return out;
    }

    private List<JsonObject> contents(String term, String user, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.contentList(user, null, null, false, false)) if (has(s(c, "title") + " " + s(c, "summary"), term)) out.add(st.content(c, user, base));
        return out;
    }

    /** Files whose title or text holds the term: videos (native_video) or the other files. */
    private List<JsonObject> files(String term, boolean videos, String user, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.files.values()) {
            if (videos != "native_video".equals(s(f, "context")) || !has(s(f, "title") + " " + s(f, "text"), term)) continue;
            JsonObject o = st.file(f, user, base);
            o.addProperty("fileId", s(f, "fileId"));
            o.addProperty("thumbnailImg", base + "/files/thumb-" + s(f, "fileId") + ".png");
            o.addProperty("isImage", false);
            o.add("listOfSite", siteList(s(f, "siteId"), base));
            if (videos && !f.has("url")) o.addProperty("url", base + "/files/" + s(f, "fileId") + "?fileId=" + s(f, "fileId"));
            out.add(o);
        }
        return out;
    }

    private JsonArray siteList(String siteId, String base) {
        JsonArray a = new JsonArray();
        JsonObject ref = st.siteRef(siteId, base);
        if (ref != null) a.add(ref);
        return a;
    }

    private List<JsonObject> links(String term) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.links) if (has(s(l, "name"), term)) out.add(l.deepCopy());
        return out;
    }

    private static JsonObject wrap(String type, JsonObject item) {
        JsonObject o = new JsonObject();
        o.addProperty("itemType", type);
        o.add("item", item);
        o.addProperty("relevancyScore", 1.0);
        return o;
    }

    private static JsonObject page(String type, List<JsonObject> items, boolean wrapped) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(wrapped ? wrap(type, i) : i);
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.addProperty("totalRecords", items.size());
        r.add("nextPageToken", null);
        return r;
    }

    /** The page of the matches at the request's offset and size (past the end: none); totalRecords counts them all. */
    private static JsonObject paged(String type, List<JsonObject> all, Req q) {
        JsonObject r = page(type, Store.page(all, q.num("offset", 0), q.num("size", 0)), true);
        r.addProperty("totalRecords", all.size());
        r.addProperty("nextPageToken", 0);
        return r;
    }

    // ---------------------------------------------------------------- sfcore (and zeus's apex calls)

    /** The answer of an apex search target, or null when target/action is not a search. */
    Resp sfcore(Req q, String target, String action, String user) {
        String term = term(q), base = q.base;
        switch (target + "/" + action) {
            case "mobileutilitydataserver/getpopularsearchlist": {
                List<Map.Entry<String, Integer>> top = new ArrayList<>(popular.entrySet());
                top.sort((a, b) -> b.getValue() - a.getValue());
                JsonArray a = new JsonArray();
                for (Map.Entry<String, Integer> e : top) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", e.getKey());
                    o.addProperty("count", e.getValue());
                    o.add("url", null);
                    a.add(o);
                }
                return ok(a);
            }
            case "externalsearchdataserver/externalautocomplete":
            case "globalsearchdataserver/searchautocomplete": return ok(autoComplete(term, user, base));
            case "atlassiandataserver/searchconfluence": {
                List<JsonObject> pages = new ArrayList<>();
                for (JsonObject f : files(term, false, user, base)) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "url", "title", "modifiedAt"}) o.add(k, f.get(k));
                    o.addProperty("space", "Northwind wiki");
                    o.addProperty("description", s(st.files.get(s(f, "id")), "text"));
                    pages.add(o);
                }
                JsonObject r = page("confluence", pages, true);
                r.addProperty("nextPageToken", "");
                return ok(r);
            }
            case "globalsearchdataserver/search": return ok(page("file", provider(q, term, user, base), false));
            case "externalsearchdataserver/externalsearch": break;
            default: return null;
        }
        String type = q.p("searchForType") == null ? "" : q.p("searchForType");
        switch (type) {
            case "Top": return ok(top(term, user, base));
            case "Content": return ok(page("content", contents(term, user, base), true));
            case "Site": return ok(page("site", sites(term, user, base), true));
            case "User": return ok(page("user", people(term, user, base), true));
            case "Links": return ok(page("link", links(term), true));
            case "File": return ok(page("file", files(term, false, user, base), true));
            case "NativeVideo": return ok(page("native_video", files(term, true, user, base), true));
            default: return ok(page(type, provider(q, term, user, base), true));
        }
    }

    /** A connected provider's files (its stand-in: the store's own files, tagged with the provider). */
    private List<JsonObject> provider(Req q, String term, String user, String base) {
        List<JsonObject> out = files(term, false, user, base);
        for (JsonObject f : out) {
            f.addProperty("provider", q.p("searchForType"));
            f.addProperty("context", q.p("searchForType"));
        }
        return out;
    }

    private JsonArray autoComplete(String term, String user, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject p : people(term, user, base)) a.add(suggestion(p, "person", s(p, "peopleId"), s(p, "name")));
        for (JsonObject x : sites(term, user, base)) a.add(suggestion(x, "site", s(x, "siteId"), s(x, "name")));
        for (JsonObject c : contents(term, user, base)) {
            JsonObject o = suggestion(c, "content", s(c, "contentId"), s(c, "title"));
            o.addProperty("type", s(c, "type"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject suggestion(JsonObject from, String resourceType, String id, String name) {
        JsonObject o = from.deepCopy();
        o.addProperty("resourceType", resourceType);
        o.addProperty("type", resourceType);
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("title", name);
        return o;
    }

    private JsonObject top(String term, String user, String base) {
        count(term);
        List<JsonObject> people = people(term, user, base), sites = sites(term, user, base), contents = contents(term, user, base), links = links(term);
        JsonArray a = new JsonArray();
        for (JsonObject c : contents) a.add(wrap("content", c));
        for (JsonObject x : sites) a.add(wrap("site", x));
        for (JsonObject p : people) a.add(wrap("user", p));
        for (JsonObject l : links) a.add(wrap("link", l));
        JsonObject counts = new JsonObject();
        counts.addProperty("Content", contents.size());
        counts.addProperty("Site", sites.size());
        counts.addProperty("User", people.size());
        counts.addProperty("Links", links.size());
        counts.addProperty("Tiles", 0);
        JsonObject r = new JsonObject();
        r.addProperty("totalRecords", a.size());
        r.add("nextPageToken", null);
        r.add("suggestedTerm", null);
        r.add("sectionCounts", counts);
        r.add("listOfItems", a);
        return r;
    }

    private static Resp ok(JsonElement result) { return Resp.json(200, StubServer.sfEnvelope(result)); }

    // ---------------------------------------------------------------- zeus v1/search

    /** The answer of a zeus v1/search route, or null for any other path. */
    Resp zeus(Req q, String path, String user) {
        String term = term(q), base = q.base;
        JsonObject r;
        switch (path) {
            case "/v1/search": {
                JsonArray a = new JsonArray();
                for (JsonObject p : people(term, user, base)) a.add(wrap("people", p));
                for (JsonObject x : sites(term, user, base)) a.add(wrap("site", x));
                for (JsonObject c : contents(term, user, base)) a.add(wrap(s(c, "type"), c));
                r = new JsonObject();
                r.add("listOfItems", a);
                r.addProperty("totalRecords", a.size());
                break;
            }
            case "/v1/search/people": r = page("people", people(term, user, base), true); break;
            case "/v1/search/sites": count(term); r = paged("site", sites(term, user, base), q); break;
            case "/v1/search/content": r = paged("content", contents(term, user, base), q); break;
            case "/v1/search/intranet-file": {
                JsonObject p = paged("file", files(term, false, user, base), q);
                r = new JsonObject();
                r.add("files", p.get("listOfItems"));
                r.addProperty("totalrecords", p.get("totalRecords").getAsInt());
                break;
            }
            default: return null;
        }
        JsonObject env = StubServer.zeusEnvelope(r);
        env.addProperty("message", "success");
        return Resp.json(200, env);
    }
}
