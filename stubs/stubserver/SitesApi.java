package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.Resp;
import static stubserver.Store.s;

/**
 * The sites and events part of the stub server, for both flavours: site categories, a site's
 * about data, members, pages by category, events and albums, joining, leaving and requesting
 * membership, and the managers' answer to a membership request. Each method returns null for a
 * request that is not its own, so the flavour's API goes on with its other handlers.
 */
final class SitesApi {
    private final Store st;

    SitesApi(Store st) {
        this.st = st;
    }

    private static Resp sf(JsonElement result) { return Resp.json(200, StubServer.sfEnvelope(result)); }

    /** sfcore's dispatcher calls, by target and action (case-folded). */
    Resp sfcore(String target, String action, Req q, String user, String base) {
        switch (target + "/" + action) {
            case "categorydataserver/searchsitecategory": {
                JsonObject r = new JsonObject();
                r.add("category", categories());
                r.add("nextPageToken", null);
                return sf(r);
            }
            case "activitydataserver/getactivity": return privateSite(q.p("siteId"), user, base);
            case "mobilesitedataserver/getsitedetaildata": case "sitedataserver/getsitedetaildata": {
                JsonObject site = st.sites.get(q.any("siteId", "data"));
                return site == null ? StubServer.error(404, "404") : sf(about(site, user, base));
            }
            case "mobilecontentdataserver/getpagecategories": return sf(pageCategories(q.p("siteId")));
            case "mobilecontentdataserver/getpages": return sf(contents(q.p("siteId"), "page", q.any("categoryId", "category"), user, base));
            case "mobilecontentdataserver/getalbums": return sf(contents(q.p("siteId"), "album", null, user, base));
            case "mobilecontentdataserver/getevents": { // the drawer calendar shows its lists only with a message that is no error
                JsonObject o = StubServer.sfEnvelope(events(q.p("siteId"), user, base));
                o.addProperty("message", "success");
                return Resp.json(200, o);
            }
            case "sitedataserver/request": return sf(request(q.any("siteId", "data"), user));
            case "managesitedataserver/addpeople": case "managesitedataserver/join": case "managesitedataserver/becomemember":
            case "managesitedataserver/setpeoplepermission": // a follower made a member
                return sf(membership(q.any("siteId", "data"), user, true));
            case "managesitedataserver/removepeople": return sf(membership(q.any("siteId", "data"), user, false));
            case "peopledataserver/search": {
                JsonObject site = q.p("siteId") == null ? null : st.sites.get(q.p("siteId"));
                if (site == null) return null;
                JsonObject r = new JsonObject();
                r.add("listOfItems", about(site, user, base).get("followers".equalsIgnoreCase(q.p("type")) ? "followerList" : "memberList"));
                r.add("nextPageToken", null);
                return sf(r);
            }
            case "filedataserver/search": return q.p("siteId") == null || "favorites".equalsIgnoreCase(q.p("filter")) ? null : sf(siteFiles(q.p("siteId"), q.p("directory"), user, base));
            case "mobilesitedataserver/getprivatesitestatus": {
                JsonObject[] found = request(q.any("privateSiteRequestId", "requestId"));
                return found == null ? StubServer.error(404, "404") : sf(requestView(found[0], found[1], base));
            }
            case "sitedataserver/approve": case "sitedataserver/reject": case "sitedataserver/approvemembershiprequest": case "sitedataserver/rejectmembershiprequest":
                return answer(q.p("requestId"), action.startsWith("approve"), user);
            default: return null;
        }
    }

    private static Resp zs(JsonElement result) { return Resp.json(200, StubServer.zeusEnvelope(result)); }

    /** zeus's envelope with the word status that the site about screen reads. */
    private static Resp success(JsonElement result) {
        JsonObject o = StubServer.zeusEnvelope(result);
        o.addProperty("status", "success");
        return Resp.json(200, o);
    }

    /** zeus's v1 routes, by path. */
    Resp zeus(String p, Req q, String user, String base) {
        if (p.equals("/v1/content/siteCategories/list")) {
            JsonObject r = new JsonObject();
            r.add("category", categories());
            r.add("listOfItems", categories());
            r.add("nextPageToken", null);
            return zs(r);
        }
        String[] seg = p.substring(1).split("/");
        if (p.startsWith("/v1/content/sites/membership/request/")) {
            JsonObject[] found = request(seg[seg.length - 1]);
            return found == null ? StubServer.error(404, "404") : zs(requestView(found[0], found[1], base));
        }
        if (seg.length == 4 && p.startsWith("/v1/content/sites/") && st.sites.containsKey(seg[3]) && "GET".equals(q.method)) {
            JsonObject v = st.site(st.sites.get(seg[3]), user, base);
            v.addProperty("managerCount", Store.arr(st.sites.get(seg[3]), "managers").size());
            return success(v);
        }
        if (seg.length < 5 || !p.startsWith("/v1/content/sites/") || !st.sites.containsKey(seg[3])) return null;
        String siteId = seg[3], rest = p.substring(("/v1/content/sites/" + siteId).length());
        JsonObject site = st.sites.get(siteId);
        switch (rest) {
            case "/membership/request": return zs(request(siteId, user));
            case "/membership/approval": {
                Resp r = answer(q.any("request_id", "requestId"), "approve".equalsIgnoreCase(q.p("action")), user);
                JsonObject done = new JsonObject();
                done.addProperty("status", "success");
                done.addProperty("message", "approve".equalsIgnoreCase(q.p("action")) ? "approved" : "rejected");
                return r.code() != 200 ? r : zs(done);
            }
            case "/membership/relinquish": return zs(membership(siteId, user, false));
            case "/membership/join": case "/members/join": return zs(membership(siteId, user, true));
            case "/pageCategories/list": return zs(pageCategories(siteId));
            case "/members/stats": {
                JsonObject r = new JsonObject();
                r.addProperty("memberCount", Store.arr(site, "members").size());
                r.addProperty("followerCount", st.countFollowers(siteId));
                r.addProperty("managerCount", Store.arr(site, "managers").size());
                return zs(r);
            }
            case "/members/list": {
                JsonObject about = about(site, user, base);
                String type = String.valueOf(q.any("type", "filter", "role")).toLowerCase(Locale.ROOT);
                JsonArray list = about.getAsJsonArray(type.startsWith("follow") ? "followerList" : type.startsWith("manag") ? "managerList" : "memberList");
                JsonObject r = new JsonObject();
                r.add("listOfItems", list);
                r.addProperty("totalRecords", list.size());
                r.add("nextPageToken", null);
                return success(r);
            }
            default: return null;
        }
    }

    /** A private site the user is not in answers the site status call with 403 and the site's card; else null. */
    private Resp privateSite(String siteId, String user, String base) {
        JsonObject site = siteId == null ? null : st.sites.get(siteId);
        if (site == null || !"private".equals(s(site, "access")) || Store.has(Store.arr(site, "members"), user)) return null;
        JsonObject o = StubServer.sfEnvelope(st.site(site, user, base));
        o.addProperty("status", "error");
        o.addProperty("message", "You don't have access to this content");
        return Resp.json(200, o);
    }

    /** A site's about data: the site with its managers, members and followers as people. */
    JsonObject about(JsonObject site, String user, String base) {
        JsonObject o = st.site(site, user, base);
        String id = s(site, "siteId");
        JsonArray followers = new JsonArray();
        for (Map.Entry<String, JsonElement> e : st.following.entrySet()) if (Store.has(e.getValue().getAsJsonArray(), id)) followers.add(e.getKey());
        o.add("managerList", people(Store.arr(site, "managers"), user, base));
        o.add("memberList", people(Store.arr(site, "members"), user, base));
        o.add("followerList", people(followers, user, base));
        JsonArray managers = o.getAsJsonArray("managerList");
        if (managers.size() > 0) o.add("owner", managers.get(0).deepCopy());
        return o;
    }

    private JsonArray people(JsonArray ids, String user, String base) {
        JsonArray a = new JsonArray();
        for (JsonElement e : ids) if (st.users.containsKey(e.getAsString())) a.add(st.person(st.users.get(e.getAsString()), user, base));
        return a;
    }

    /** The page categories of a site's pages, with their counts. */
    private JsonObject pageCategories(String siteId) {
        Map<String, JsonObject> cats = new LinkedHashMap<>();
        for (JsonObject c : st.contents.values()) {
            if (!"page".equals(s(c, "type")) || siteId != null && !siteId.equals(s(c, "siteId")) || s(c, "categoryId") == null || s(c, "categoryId").isEmpty()) continue;
            JsonObject o = cats.computeIfAbsent(s(c, "categoryId"), id -> {
                JsonObject x = new JsonObject();
                x.addProperty("categoryId", id);
                x.addProperty("id", id);
                x.addProperty("categoryName", s(c, "categoryName"));
                x.addProperty("name", s(c, "categoryName"));
                x.addProperty("pageCount", 0);
                x.addProperty("publishedPageCount", 0);
                return x;
            });
            o.addProperty("pageCount", o.get("pageCount").getAsInt() + 1);
            o.addProperty("publishedPageCount", o.get("pageCount").getAsInt());
        }
        JsonObject r = new JsonObject();
        JsonArray a = new JsonArray();
        cats.values().forEach(a::add);
        r.add("listOfItems", a);
        r.add("nextPageToken", null);
        return r;
    }

    /** A site's content of one type (and page category), newest first. */
    JsonObject contents(String siteId, String type, String categoryId, String user, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.contentList(user, siteId, type, false, false)) {
            if (categoryId != null && !categoryId.equals(s(c, "categoryId"))) continue;
            a.add(st.content(c, user, base));
        }
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.add("nextPageToken", null);
        r.addProperty("totalRecords", a.size());
        return r;
    }

    /** Events of a site (or all sites) for sfcore's calendar: this week, this month and later, by start. */
    private JsonObject events(String siteId, String user, String base) {
        JsonArray week = new JsonArray(), month = new JsonArray(), later = new JsonArray();
        String now = Store.now();
        String weekEnd = Store.TS.format(java.time.Instant.now().plus(java.time.Duration.ofDays(7)));
        String monthEnd = Store.TS.format(java.time.Instant.now().plus(java.time.Duration.ofDays(31)));
        for (JsonObject c : st.contentList(user, siteId, "event", false, false)) {
            String start = s(c, "startsAt");
            (start.compareTo(weekEnd) < 0 && start.compareTo(now) >= 0 ? week : start.compareTo(monthEnd) < 0 && start.compareTo(now) >= 0 ? month : later).add(st.content(c, user, base));
        }
        JsonObject r = new JsonObject();
        r.add("listOfThisWeekEvents", week);
        r.add("listOfThisMonthEvents", month);
        r.add("listOfLaterEvents", later);
        r.add("listOfItems", later.deepCopy());
        for (JsonElement e : month) r.getAsJsonArray("listOfItems").add(e.deepCopy());
        for (JsonElement e : week) r.getAsJsonArray("listOfItems").add(e.deepCopy());
        for (String k : new String[]{"nextPageTokenThisWeek", "nextPageTokenThisMonth", "nextPageTokenLater", "nextPageToken"}) r.add(k, null);
        return r;
    }

    /** zeus's intranet file picker: every site's folders and loose files, or one folder's (directory); owned_by_me keeps the user's own. */
    JsonObject intranetFiles(String directory, String owner, String user, String base) {
        JsonArray a = new JsonArray();
        for (String siteId : st.sites.keySet()) for (JsonElement e : siteFiles(siteId, directory, user, base).getAsJsonArray("listOfItems")) {
            if (!"owned_by_me".equalsIgnoreCase(owner) || user.equals(s(e.getAsJsonObject(), "ownerId"))) a.add(e);
        }
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.addProperty("totalRecords", a.size());
        r.add("nextPageToken", null);
        return r;
    }

    /** A site's files: at its top its folders and the files in none; in a folder (directory) that folder's files. */
    private JsonObject siteFiles(String siteId, String directory, String user, String base) {
        JsonObject site = st.sites.get(siteId);
        JsonArray a = new JsonArray();
        if (site != null && directory == null) for (JsonElement e : Store.arr(site, "folders")) {
            JsonObject folder = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", s(folder, "folderId"));
            o.addProperty("title", s(folder, "title"));
            o.addProperty("type", "System Folder");
            o.addProperty("isDir", true);
            o.addProperty("isFolder", 1);
            o.addProperty("provider", "intranet");
            o.addProperty("postType", "folder");
            a.add(o);
        }
        for (JsonObject f : st.files.values()) {
            if (site == null || !siteId.equals(s(f, "siteId")) || Store.b(f, "isVideo") || !java.util.Objects.equals(directory, f.has("folderId") ? s(f, "folderId") : null)) continue;
            JsonObject o = st.file(f, user, base);
            o.addProperty("isDir", false);
            o.addProperty("isFolder", 0);
            o.addProperty("postType", "file");
            o.addProperty("context", f.has("provider") ? s(f, "provider") : "intranet");
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.add("listOfParents", new JsonArray());
        r.addProperty("canUpload", false);
        r.addProperty("canCreateFolder", false);
        r.add("nextPageToken", null);
        return r;
    }

    /** A membership request for a private site; a public site is joined at once. */
    JsonObject request(String siteId, String user) {
        JsonObject site = siteId == null ? null : st.sites.get(siteId);
        JsonObject r = new JsonObject();
        if (site == null) return r;
        if (!"private".equals(s(site, "access"))) return membership(siteId, user, true);
        JsonArray requests = Store.arr(site, "requests");
        boolean pending = false;
        for (JsonElement e : requests) pending |= user.equals(s(e.getAsJsonObject(), "peopleId")) && "pending".equals(s(e.getAsJsonObject(), "status"));
        if (!pending) {
            JsonObject rq = new JsonObject();
            rq.addProperty("requestId", st.nextId("rq"));
            rq.addProperty("peopleId", user);
            rq.addProperty("status", "pending");
            rq.addProperty("createdAt", Store.now());
            requests.add(rq);
        }
        st.touch("site");
        r.addProperty("siteId", siteId);
        r.addProperty("isAccessRequested", true);
        r.addProperty("isMember", false);
        return r;
    }

    /** Joins (or leaves) a site: the user is added to (or taken from) its members (and followers). */
    JsonObject membership(String siteId, String user, boolean join) {
        JsonObject site = siteId == null ? null : st.sites.get(siteId);
        JsonObject r = new JsonObject();
        if (site == null) return r;
        Store.set(Store.arr(site, "members"), user, join);
        if (!join) st.setFollowing(user, siteId, false); // who leaves a site no longer follows it
        st.touch("site");
        r.addProperty("siteId", siteId);
        r.addProperty("isMember", join);
        r.addProperty("memberCount", Store.arr(site, "members").size());
        return r;
    }

    /** The site and request of a request id, or null. */
    JsonObject[] request(String requestId) {
        for (JsonObject site : st.sites.values())
            for (JsonElement e : Store.arr(site, "requests"))
                if (e.getAsJsonObject().has("requestId") && s(e.getAsJsonObject(), "requestId").equals(requestId)) return new JsonObject[]{site, e.getAsJsonObject()};
        return null;
    }

    /** A request as the manager's screen shows it: its status, the site and the person asking. */
    JsonObject requestView(JsonObject site, JsonObject rq, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("requestId", s(rq, "requestId"));
        o.addProperty("status", s(rq, "status"));
        o.addProperty("modifiedAt", rq.has("modifiedAt") ? s(rq, "modifiedAt") : s(rq, "createdAt"));
        o.add("site", st.site(site, null, base));
        o.add("people", st.person(st.users.get(s(rq, "peopleId")), null, base));
        o.add("user", o.get("people").deepCopy()); // zeus reads the person asking as "user"
        return o;
    }

    /** A site manager or an app manager approves (the person joins) or rejects a pending request. */
    Resp answer(String requestId, boolean approve, String user) {
        JsonObject[] found = requestId == null ? null : request(requestId);
        if (found == null) return StubServer.error(404, "404");
        if (!Store.has(Store.arr(found[0], "managers"), user) && !Store.b(st.users.get(user), "isAppManager")) return StubServer.error(403, "403");
        found[1].addProperty("status", approve ? "approved" : "rejected");
        found[1].addProperty("modifiedAt", Store.now());
        if (approve) Store.set(Store.arr(found[0], "members"), s(found[1], "peopleId"), true);
        st.touch("site");
        return Resp.json(200, StubServer.sfEnvelope(new com.google.gson.JsonPrimitive(true)));
    }

    /** The site categories with their site counts, in the order of the sites. */
    private JsonArray categories() {
        Map<String, JsonObject> cats = new LinkedHashMap<>();
        for (JsonObject site : st.sites.values()) {
            JsonObject c = cats.computeIfAbsent(s(site, "categoryId"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", id);
                o.addProperty("id", id);
                o.addProperty("name", s(site, "categoryName"));
                o.addProperty("siteCount", 0);
                o.addProperty("isUncategorized", false);
                return o;
            });
            c.addProperty("siteCount", c.get("siteCount").getAsInt() + 1);
        }
        JsonArray a = new JsonArray();
        cats.values().forEach(a::add);
        return a;
    }
}
