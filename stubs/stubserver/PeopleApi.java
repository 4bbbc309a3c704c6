/*
 * Serves people-directory calls of two API flavours from the Store held in st. sfcore switches on
 * target/action and zeus matches the request path; each returns null for requests it does not
 * handle. Ids given as sfUserId are mapped to peopleId by userIdOf before lookup. The org chart is
 * derived by scanning every user's managerId link. A zeus upload is held in the records'
 * pendingUploads list until uploaded receives its bytes and moves it into files.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.Resp;
import static stubserver.Store.s;

/**
 * The people directory and profile calls of both flavours, beside the two APIs: filter values
 * (departments, locations), a profile with its manager and custom fields, expertise and its
 * endorsements, the org chart from the seed's manager links, a person's published content, the
 * About text and the cover image. Each returns null when the request is not one of these.
 */
final class PeopleApi {
    private final Store st;

    PeopleApi(Store st) { this.st = st; }

    /** sfcore's apex dispatcher, by target/action (case-folded). */
    Resp sfcore(Req q, String user, String target, String action) {
        String base = q.base;
        switch (target + "/" + action) {
            case "peopledataserver/searchdepartment": return sf(filterValues("department", q.p("term")));
            case "peopledataserver/searchlocation": return sf(filterValues("location", q.p("term")));
            case "peopledataserver/getuser": {
                JsonObject u = st.users.get(userIdOf(q.any("peopleId", "sfUserId")));
                return u == null ? StubServer.error(404, "404") : sf(profile(u, user, base));
            }
            case "peopledataserver/getendorsements": {
                JsonArray a = new JsonArray();
                for (JsonElement e : expertiseItems(userIdOf(q.any("peopleId", "sfUserId")), user)) a.add(e);
                return sf(a);
            }
            case "peopledataserver/getorgchart": return Resp.json(200, StubServer.zeusEnvelope(orgChart(q.p("peopleId"), base)));
            case "peopledataserver/addendorsement": case "peopledataserver/removeendorsement":
                return endorse(userIdOf(q.p("sfUserId")), q.any("expertiseId", "topicId"), user, action.startsWith("add")) ? sf(new JsonObject()) : StubServer.error(404, "404");
            case "peopledataserver/saveaboutme": {
                st.users.get(user).addProperty("about", q.p("aboutMe") == null ? "" : q.p("aboutMe"));
                st.touchPeople(user);
                return sf(new com.google.gson.JsonPrimitive(true)); // sfcore's About reply: result is whether it was saved
            }
            case "allcontentdataserver/search": return sf(authored(q, user, base));
            case "peopledataserver/setcoverimage": {
                String file = Req.parseObject(q.p("file")).has("contentVersionId") ? s(Req.parseObject(q.p("file")), "contentVersionId") : null;
                if (file == null || !st.files.containsKey(file)) return StubServer.error(404, "404");
                st.users.get(user).addProperty("coverImageUrl", base + "/files/" + file);
                st.users.get(user).addProperty("coverImageFile", file);
                st.touchPeople(user);
                return sf(new com.google.gson.JsonPrimitive(true));
            }
            case "mobilepeopledataserver/renewexternalphotourl": {
                JsonObject r = new JsonObject();
                r.addProperty("mediumPhotoUrl", st.photo(base, user));
                return sf(r);
            }
            default: return null;
        }
    }

    /** sfcore's photo upload (a multipart image): the user's photo becomes a new file, counted by upload. */
    JsonObject photoUploaded(Req q, String user) {
        JsonObject u = st.users.get(user);
        u.addProperty("photoVersion", u.has("photoVersion") ? u.get("photoVersion").getAsInt() + 1 : 1);
        st.touchPeople(user);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"smallPhotoUrl", "mediumPhotoUrl", "largePhotoUrl", "fullEmailPhotoUrl", "standardEmailPhotoUrl"}) r.addProperty(k, st.photo(q.base, user));
        r.addProperty("photoVersionId", "v" + s(u, "photoVersion"));
        return r;
    }

    /** sfcore's file upload (a multipart file, e.g. a cover photo): a new file of the user's, named as uploaded. */
    JsonObject fileUploaded(Req q, String user) {
        String id = "069UP" + (st.files.size() + 1);
        Matcher name = Pattern.compile("filename=\"([^\"]+)\"").matcher(q.body == null ? "" : q.body);
        String title = name.find() ? name.group(1) : id;
        JsonObject f = new JsonObject();
        f.addProperty("fileId", id);
        f.addProperty("title", title);
        f.addProperty("fileExtension", title.substring(title.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        f.addProperty("ownerId", user);
        f.addProperty("text", "");
        st.files.put(id, f);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", title);
        r.addProperty("title", title);
        r.addProperty("url", q.base + "/files/" + id);
        r.addProperty("fileExtension", s(f, "fileExtension"));
        return r;
    }

    /** The bytes of a pending zeus upload, PUT to its signed URL: the file is stored. */
    Resp uploaded(String id) {
        JsonArray pending = Store.arr(st.records, "pendingUploads");
        for (int i = 0; i < pending.size(); i++) {
            if (!id.equals(s(pending.get(i).getAsJsonObject(), "fileId"))) continue;
            st.files.put(id, pending.remove(i).getAsJsonObject());
            return Resp.text(200, "text/plain", "");
        }
        return StubServer.error(404, "404");
    }

    private static final Pattern PROFILE = Pattern.compile("/v1/identity/people/profile/([^/]+)(?:/([^/]+))?");

    /** zeus's v1 routes. */
    Resp zeus(Req q, String user, String path) {
        String base = q.base;
        Matcher m;
        if ((m = Pattern.compile("/v1/identity/people/attribute/([^/]+)").matcher(path)).matches()) {
            JsonObject r = filterValues(m.group(1), q.p("q"));
            r.remove("nextPageToken");
            return zeus(r);
        }
        if (path.equals("/v1/identity/org-chart")) return Resp.json(200, StubServer.zeusEnvelope(orgChart(q.p("peopleId"), base)));
        if (path.equals("/v1/identity/people/editself")) {
            if (q.p("about") != null) st.users.get(user).addProperty("about", q.p("about"));
            st.touchPeople(user);
            // the edited fields, under result.body as the app reads them
            JsonObject r = new JsonObject(), body = new JsonObject();
            body.addProperty("about", s(st.users.get(user), "about"));
            r.add("body", body);
            return zeus(r);
        }
        if ((m = Pattern.compile("/v1/identity/people/files/cover/([^/]+)").matcher(path)).matches()) {
            st.users.get(user).addProperty("coverImageUrl", base + "/files/" + m.group(1));
            return zeus(profile(st.users.get(user), user, base));
        }
        if (path.equals("/v1/content/static/signedurl/upload")) {
            // a new file, kept pending until its bytes are PUT to the signed URL (on this server)
            JsonArray pending = Store.arr(st.records, "pendingUploads");
            String id = "FUP" + (st.files.size() + pending.size() + 1), name = q.p("file_name") == null ? id : q.p("file_name");
            JsonObject f = new JsonObject(), r = new JsonObject();
            f.addProperty("fileId", id);
            f.addProperty("title", name);
            f.addProperty("fileExtension", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            f.addProperty("ownerId", user);
            f.addProperty("text", "");
            pending.add(f);
            r.addProperty("file_id", id);
            r.addProperty("upload_url", base + "/upload/" + id);
            return zeus(r);
        }
        if ((m = Pattern.compile("/v1/identity/people/files/profile/([^/]+)").matcher(path)).matches()) {
            if (!st.files.containsKey(m.group(1))) return StubServer.error(404, "404");
            JsonObject u = st.users.get(user), r = new JsonObject();
            u.addProperty("photoVersion", u.has("photoVersion") ? u.get("photoVersion").getAsInt() + 1 : 1);
            st.touchPeople(user);
            r.addProperty("url", st.photo(base, user));
            return zeus(r);
        }
        if ((m = PROFILE.matcher(path)).matches()) {
            String id = userIdOf(m.group(1));
            if (!st.users.containsKey(id)) return StubServer.error(404, "404");
            if (m.group(2) == null) return zeus(profile(st.users.get(id), user, base));
            if (m.group(2).equals("expertises")) {
                JsonArray items = expertiseItems(id, user);
                JsonObject r = new JsonObject();
                r.add("listOfItems", items);
                r.addProperty("totalRecords", items.size());
                r.addProperty("nextPageToken", 0);
                return zeus(r);
            }
            if (m.group(2).equals("endorse") || m.group(2).equals("unendorse")) {
                return endorse(id, q.p("expertiseId"), user, m.group(2).equals("endorse")) ? zeus(new JsonObject()) : StubServer.error(404, "404");
            }
        }
        return null;
    }

    private static Resp sf(JsonElement r) { return Resp.json(200, StubServer.sfEnvelope(r)); }

    private static Resp zeus(JsonElement r) { return Resp.json(200, StubServer.zeusEnvelope(r)); }

    private String userIdOf(String id) {
        if (id == null) return null;
        for (JsonObject u : st.users.values()) if (id.equals(s(u, "sfUserId"))) return s(u, "peopleId");
        return id;
    }

    /** The distinct values of a people field, as filter rows {id, name}; a term narrows them. */
    private JsonObject filterValues(String field, String term) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject u : st.users.values()) {
            String v = s(u, field);
            if (v != null && !v.isEmpty() && (term == null || v.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT)))) values.add(v);
        }
        JsonArray a = new JsonArray();
        for (String v : values) {
            JsonObject o = new JsonObject();
            o.addProperty("id", v);
            o.addProperty("name", v);
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.addProperty("nextPageToken", 0);
        return r;
    }

    /** A person with the manager, the org's displayable fields and the cover image. */
    JsonObject profile(JsonObject u, String viewer, String base) {
        JsonObject o = st.person(u, viewer, base);
        String managerId = s(u, "managerId");
        if (managerId != null && st.users.containsKey(managerId)) o.add("manager", st.author(managerId, base));
        for (String k : new String[]{"videoCallProvider", "videoCallUsername"}) if (u.has(k)) o.add(k, u.get(k));
        JsonArray fields = new JsonArray();
        for (JsonElement e : Store.arr(st.org, "customFields")) {
            JsonObject f = e.getAsJsonObject(), c = new JsonObject();
            if (!Store.b(f, "is_displayable") || "about".equals(s(f, "mapping_key"))) continue;
            c.addProperty("id", s(f, "id"));
            c.addProperty("label", s(f, "label"));
            c.addProperty("value", s(u, s(f, "mapping_key")));
            c.addProperty("isHtml", Store.b(f, "is_html"));
            c.addProperty("mappingKey", s(f, "mapping_key"));
            fields.add(c);
        }
        o.add("customFields", fields);
        JsonObject tz = new JsonObject(), language = new JsonObject();
        tz.addProperty("id", s(u, "timezoneIso"));
        tz.addProperty("name", s(u, "timezoneName"));
        tz.addProperty("offset", s(u, "timezoneOffset"));
        o.add("timezoneDetails", tz);
        language.addProperty("id", "1");
        language.addProperty("name", "English (US)");
        o.add("language", language);
        JsonObject permissions = new JsonObject();
        permissions.addProperty("isAppManager", Store.b(u, "isAppManager"));
        o.add("permissions", permissions);
        String cover = u.has("coverImageUrl") ? s(u, "coverImageUrl") : base + "/files/cover-" + s(u, "peopleId") + ".png";
        for (String k : new String[]{"coverImageUrl", "coverImageUrlOriginal", "coverImageUrlOptimized"}) o.addProperty(k, cover);
        if (u.has("coverImageFile")) { // the uploaded file set as the cover (sfcore reads its id)
            JsonObject file = new JsonObject();
            file.addProperty("id", s(u, "coverImageFile"));
            o.add("coverImageFile", file);
        }
        return o;
    }

    /** A person's expertise with its endorsement counts: {expertise, topic, count, isEndorsed}. */
    private JsonArray expertiseItems(String peopleId, String viewer) {
        JsonArray a = new JsonArray();
        for (JsonElement e : Store.arr(st.expertise, peopleId == null ? "" : peopleId)) {
            JsonObject x = e.getAsJsonObject(), topic = new JsonObject(), item = new JsonObject();
            topic.addProperty("id", s(x, "id"));
            topic.addProperty("name", s(x, "name"));
            JsonArray by = Store.arr(x, "endorsedBy");
            item.add("expertise", topic);
            item.add("topic", topic.deepCopy());
            item.addProperty("count", by.size());
            item.addProperty("isEndorsed", Store.has(by, viewer));
            a.add(item);
        }
        return a;
    }

    private boolean endorse(String peopleId, String expertiseId, String viewer, boolean on) {
        for (JsonElement e : Store.arr(st.expertise, peopleId == null ? "" : peopleId)) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "id").equals(expertiseId)) {
                Store.set(Store.arr(x, "endorsedBy"), viewer, on);
                return true;
            }
        }
        return false;
    }

    /** The org chart of a person from the seed's managerId links: manager, the person and siblings, the reports. */
    private JsonObject orgChart(String peopleId, String base) {
        String id = userIdOf(peopleId);
        JsonObject r = new JsonObject();
        r.add("userNode", node(id, base));
        String parent = st.users.containsKey(id) ? s(st.users.get(id), "managerId") : null;
        if (parent != null) r.add("parent", node(parent, base));
        String grand = parent == null ? null : s(st.users.get(parent), "managerId");
        if (grand != null) r.add("grandparent", node(grand, base));
        r.add("children", reportsOf(id, base));
        return r;
    }

    private JsonObject node(String id, String base) {
        JsonObject n = new JsonObject();
        n.add("person", child(id, base));
        String manager = s(st.users.get(id), "managerId");
        JsonArray siblings = new JsonArray();
        if (manager != null) for (JsonElement c : reportsOf(manager, base)) if (!id.equals(s(c.getAsJsonObject().getAsJsonObject("user"), "peopleId"))) siblings.add(c);
        n.add("siblings", siblings);
        return n;
    }

    private JsonObject child(String id, String base) {
        JsonObject c = new JsonObject();
        c.add("user", st.author(id, base));
        c.addProperty("childCount", reportsOf(id, base).size());
        return c;
    }

    private JsonArray reportsOf(String id, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject u : st.users.values()) {
            if (id != null && id.equals(s(u, "managerId"))) {
                JsonObject c = new JsonObject();
                c.add("user", st.author(s(u, "peopleId"), base));
                int n = 0;
                for (JsonObject v : st.users.values()) if (s(u, "peopleId").equals(s(v, "managerId"))) n++;
                c.addProperty("childCount", n);
                a.add(c);
            }
        }
        return a;
    }

    /** sfcore's content search: with filter=author, the person's published content, newest first. */
    private JsonObject authored(Req q, String user, String base) {
        String author = "author".equalsIgnoreCase(q.p("filter")) ? userIdOf(q.any("peopleId", "sfUserId")) : null;
        JsonArray a = new JsonArray();
        for (JsonObject c : st.contentList(user, q.p("siteId"), q.any("type", "contentType"), false, q.flag("isMustRead", false))) {
            if (author == null || author.equals(s(c, "authorId")) && Store.published(c)) a.add(st.content(c, user, base));
        }
        JsonObject r = new JsonObject();
        r.add("listOfItems", a);
        r.addProperty("totalRecords", a.size());
        r.addProperty("nextPageToken", (String) null);
        return r;
    }
}
