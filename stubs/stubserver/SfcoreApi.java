package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.Resp;
import static stubserver.StubServer.array;
import static stubserver.StubServer.sfEnvelope;
import static stubserver.Store.s;

/**
 * sfcore's org API of the stub server: the {@code apex/DataServerRW|RO} dispatcher (also under
 * {@code services/apexrest/<namespace>/}), which picks its handler by {@code target} and
 * {@code action} (case-folded) from the query, form fields, headers or the {@code data} JSON, and
 * {@code apex/RestAPIDataConsumer}. Replies use sfcore's envelope.
 */
final class SfcoreApi {
    private final StubServer srv;
    private final Store st;
    private final PeopleApi people;
    private final SitesApi sites;

    SfcoreApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        this.people = new PeopleApi(st);
        this.sites = new SitesApi(srv.store);
    }

    Resp handle(Req q, String user) {
        String last = q.path.substring(q.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        if (last.equals("restapidataconsumer")) return restApiDataConsumer(q, user);
        if (!last.startsWith("dataserver")) return StubServer.error(404, "404");
        String target = lc(q.p("target"));
        String action = lc(q.p("action"));
        String base = q.base;
        Resp peopleCall = people.sfcore(q, user, target, action);
        if (peopleCall != null) return peopleCall;
        Resp found = srv.search.sfcore(q, target, action, user);
        if (found != null) return found;
        Resp area = sites.sfcore(target, action, q, user, base);
        if (area != null) return area;
        switch (target + "/" + action) {
            case "mobileutilitydataserver/getbasicorginfo": return ok(orgConfig(st, user, base));
            case "utilitydataserver/getlistenersuitejwt": {
                // the listening service's stand-in takes the caller's own access token
                JsonObject jwt = new JsonObject();
                jwt.addProperty("token", q.bearer());
                jwt.addProperty("expiry", System.currentTimeMillis() + 3_600_000L);
                return ok(jwt);
            }
            case "mobileutilitydataserver/getappconfigchangeinfo": return appConfigChange(q, user, base);
            case "mobileutilitydataserver/getorgchangeinfo": return orgChange(q, user);
            case "mobileutilitydataserver/getpeoplechangeinfo": return peopleChange(q, user, base);
            case "mobileutilitydataserver/getallpeople": return allPeople(q, user, base);
            case "mobileutilitydataserver/marknotificationread": return markRead(q, user);
            case "activitydataserver/getactivity": return activity(q, user, base);
            case "carouseldataserver/get": return carousel(q, user, base);
            case "alertdataserver/getactive": return alerts(user, base);
            case "alertdataserver/markasdismissed": {
                String id = q.any("alertId", "id", "data");
                if (id != null) Store.set(Store.arr(st.dismissedAlerts, user), id, true);
                return alerts(user, base);
            }
            case "notificationdataserver/search": return notifications(q, user, base);
            case "notificationdataserver/markalltypeasseen": {
                for (JsonObject n : st.notificationsOf(user)) n.addProperty("isSeen", true);
                return notifications(q, user, base);
            }
            case "launchpaddataserver/search": return ok(PersonalApi.launchpad(st, base));
            case "mobileutilitydataserver/getcachecontentbyid": {
                JsonObject r = PersonalApi.contentType(st, user, q.p("contentId"), base);
                return r == null ? StubServer.error(404, "404") : ok(r);
            }
            case "allcontentdataserver/search": return ok(PersonalApi.contents(st, q, user, base));
            case "favoritedataserver/getfavorite": return ok(PersonalApi.favourites(st, q, user, base));
            case "filedataserver/search":
                if ("favorites".equalsIgnoreCase(q.p("filter"))) return ok(PersonalApi.favouriteFiles(st, q, user, base));
                if ("intranet".equalsIgnoreCase(q.p("provider"))) return ok(PersonalApi.attachableFiles(st, q, user, base));
                break;
            case "peopledataserver/search": return list(array(people(q, user, base)), null);
            case "sitedataserver/search": return list(sites(q, user, base), null);
            case "topicdataserver/search": return list(st.topics(q.p("term"), base), null);
            case "rsvpdataserver/save": return rsvp(q, user, base);
            case "allcontentdataserver/markasread": return markContentRead(q, user);
            case "filedataserver/get": return fileDetail(q, user, base);
            case "videodataserver/get": { // a video file's detail, asked by its id
                JsonObject f = st.files.get(q.any("id", "fileId"));
                return f == null ? StubServer.error(404, "404") : ok(fileResult(st, f, user, base));
            }
            case "filedataserver/getgoogledriveaccesstoken": {
                String token = "drive-" + java.util.UUID.randomUUID();
                srv.driveTokens.add(token);
                return ok(new JsonPrimitive(token));
            }
            case "filedataserver/setdescription": {
                JsonObject f = st.files.get(q.p("fileId"));
                if (f == null) return StubServer.error(404, "404");
                if (q.p("title") != null) f.addProperty("title", q.p("title"));
                f.addProperty("description", q.p("description") == null ? "" : q.p("description"));
                return fileDetail(q, user, base);
            }
            default: break;
        }
        Resp social = new CampaignApi(st).sfcore(target, action, q, user);
        if (social != null) return social;
        Resp content = ContentApi.sfcore(st, target + "/" + action, q, user, base);
        if (content != null) return content;
        switch (target) {
            case "togglebookmarkdataserver": return favourite(q, user, base);
            case "togglefollowdataserver": return follow(q, user, base);
            case "newsletterv2dataserver": return newsletter(action, q, user);
            case "chatterinteractiondataserver": return "share".equalsIgnoreCase(q.p("action")) ? share(q, user) : like(q, user, base);
            case "connectapiinteractiondataserver": return FeedApi.sfInteract(srv, q, user);
            case "feeddataserver": return FeedApi.sfList(st, q, user);
            default: return StubServer.error(404, "No handler for target=" + target + " action=" + action);
        }
    }

    private static String lc(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }

    private static Resp ok(JsonElement result) { return Resp.json(200, sfEnvelope(result)); }

    private static Resp list(JsonArray items, String next) {
        JsonObject r = new JsonObject();
        r.add("listOfItems", items);
        r.addProperty("totalRecords", items.size());
        r.addProperty("nextPageToken", next);
        return ok(r);
    }

    /**
     * The org and current-user settings of getBasicOrgInfo (OrgInfoDeatil) and of zeus's
     * appConfig (BasicOrgInfo.Result): one object carrying the fields of both models.
     */
    static JsonObject orgConfig(Store st, String user, String base) {
        JsonObject org = st.org;
        JsonObject u = st.users.get(user);
        JsonObject o = new JsonObject();
        o.addProperty("appName", s(org, "appName"));
        o.addProperty("baseUrl", base);
        o.addProperty("logoUrl", Store.fill(s(org, "logoUrl"), base));
        for (String k : new String[]{"primaryColor", "backgroundColor", "headerBackgroundColor", "headerPreset", "alertBackgroundColor", "alertTextColor", "feedMode", "feedPlaceholder", "packageVersion", "releaseVersion"}) o.addProperty(k, s(org, k));
        o.addProperty("peopleCount", st.users.size());
        o.addProperty("notificationCount", st.unseen(user));
        o.addProperty("notificationRefreshInterval", 60);
        o.addProperty("department", s(u, "department"));
        o.addProperty("userName", st.fullName(u));
        o.addProperty("peopleId", user);
        o.addProperty("sfUserId", s(u, "sfUserId"));
        o.addProperty("mediumPhotoUrl", st.photo(base, user));
        o.addProperty("userTimezoneIso", s(u, "timezoneIso"));
        o.addProperty("userTimeZoneName", s(u, "timezoneName"));
        o.addProperty("userTimeZone", u == null ? 0 : u.get("timezoneOffset").getAsLong());
        o.addProperty("languageLocaleKey", u != null && u.has("locale") ? s(u, "locale") : "en_US");
        o.addProperty("isSysAdmin", Store.b(u, "isSysAdmin"));
        o.addProperty("isAppManager", Store.b(u, "isAppManager"));
        o.addProperty("isUnlistedManager", false);
        o.addProperty("size", 16);
        o.addProperty("listingLoadSize", 16);
        o.addProperty("loginTimeout", 0);
        o.addProperty("feedRefreshInterval", 60);
        o.addProperty("allowFileUpload", "true");
        o.addProperty("segmentID", "");
        o.addProperty("segmentName", "");
        o.addProperty("segmentColumnName", "");
        o.addProperty("segmentAttributeValue", "");
        o.addProperty("socialCampaignsFacebookAppId", "");
        o.addProperty("facebookIntegrationAppId", "");
        o.addProperty("listenerSuiteAPIURL", base + "/listening/");
        o.addProperty("popularSiteDashboardLayout", "standard");
        String[] on = {"launchpadEnabled", "isFeedEnabled", "feedEnabled", "isFeedbackEnabled", "nativeVideoEnabled", "isEmployeeAdvocacyEnabled",
                "isHomeCarouselEnabled", "isSiteCarouselEnabled", "isPageOn", "isEventOn", "isAlbumOn", "isFileOn", "feedOnContentEnabled", "feedRichTextEnabled",
                "contentSubmissionsEnabled", "isSiteMemberFollowersEnabled", "usageTrackingEnabled"};
        String[] off = {"mobileAppAdditionalSecurityEnabled", "isSharePointFullSearchEnabled", "isAutomatedTranslationEnabled", "isMaintenanceModeOn",
                "segmentationInProgress", "isSegmentsEnabled", "hasConnectedOneDriveAccount", "hasConnectedAtlassianAccount", "isCRMEnabled",
                "hasConnectedSharePointAccount", "hasConnectedGoogleDriveAccount", "hasConnectedDropboxAccount", "hasConnectedBoxAccount",
                "emailProductResearch", "isExpertiseAppManagerControlled", "isExpertiseCreateAppManagerControlled", "googleDriveEnabled", "isHomeAppManagerControlled", "isSiteAppManagerControlled", "isStreetDisplayOn",
                "slackIntegrationEnabled", "slackUnfurlAppInstalled"};
        for (String k : on) o.addProperty(k, true);
        for (String k : off) o.addProperty(k, false);
        o.addProperty("hasConnectedTwitterAccount", Store.has(Store.arr(u, "connectedAccounts"), "twitter"));
        o.addProperty("hasConnectedLinkedInAccount", Store.has(Store.arr(u, "connectedAccounts"), "linkedin"));
        o.addProperty("hasConnectedGoogleDriveAccount", Store.has(Store.arr(u, "connectedDrives"), "googledrive"));
        if (org.has("settings")) org.getAsJsonObject("settings").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        for (String k : new String[]{"availableContentTypes", "addToCalendar", "languages"}) o.add(k, new JsonArray());
        for (String t : new String[]{"page", "event", "album", "blog_post"}) o.getAsJsonArray("availableContentTypes").add(t);
        o.getAsJsonArray("languages").add("en_US");
        JsonObject social = new JsonObject();
        social.addProperty("facebookIntegrationEnabled", false);
        social.addProperty("linkedinIntegrationEnabled", true);
        social.addProperty("twitterIntegrationEnabled", true);
        o.add("socialCampaignsSettings", social);
        JsonObject branding = new JsonObject(), values = new JsonObject(), general = new JsonObject(), header = new JsonObject();
        general.addProperty("primaryColor", s(org, "primaryColor"));
        general.addProperty("backgroundColor", s(org, "backgroundColor"));
        header.addProperty("preset", s(org, "headerPreset"));
        header.addProperty("backgroundColor", s(org, "headerBackgroundColor"));
        header.addProperty("textColor", "#FFFFFF");
        header.addProperty("iconColor", "#FFFFFF");
        header.addProperty("notificationBubble", "#E53935");
        values.add("general", general);
        values.add("header", header);
        branding.add("values", values);
        if (!o.has("branding")) o.add("branding", branding); // an org setting "branding" stands instead
        JsonArray custom = new JsonArray();
        int order = 0;
        for (JsonElement e : Store.arr(org, "customFields")) {
            JsonObject f = e.getAsJsonObject(), c = new JsonObject();
            c.addProperty("fieldName", s(f, "field_name"));
            c.addProperty("columnName", s(f, "mapping_key"));
            c.addProperty("singular", s(f, "label"));
            c.addProperty("plural", s(f, "label_plural"));
            c.addProperty("syncSource", "");
            c.addProperty("onOff", true);
            c.addProperty("isEditable", f.get("is_editable").getAsBoolean());
            c.addProperty("displayPeopleFilter", f.get("is_filterable").getAsBoolean());
            c.addProperty("itemOrder", ++order);
            custom.add(c);
        }
        o.add("peopleCustomFieldList", custom);
        return o;
    }

    private Resp appConfigChange(Req q, String user, String base) {
        JsonObject cfg = orgConfig(st, user, base);
        for (String k : new String[]{"isAboutEditible", "isAboutMeDisplayOn", "isBirthDateDisplayOn", "isCategoryDisplayOn", "isCityDisplayOn", "isCountryDisplayOn",
                "isDepartmentDisplayOn", "isExtensionDisplayOn", "isFeedOn", "isFirstNameDisplayOn", "isJoiningDateDisplayOn", "isLastNameDisplayOn",
                "isManagerDisplayOn", "isMobileDisplayOn", "isOrgChartEnabled", "isPhoneDisplayOn", "isStateDisplayOn", "isTimeZoneDisplayOn", "isTitleDisplayOn"}) cfg.addProperty(k, true);
        cfg.addProperty("defaultPageSize", 16);
        cfg.addProperty("peopleCategorySingular", "Category");
        cfg.addProperty("peopleCategoryPlural", "Categories");
        JsonObject r = new JsonObject();
        r.addProperty("requestTimeStamp", String.valueOf(System.currentTimeMillis()));
        r.add("listOfItems", cfg);
        return ok(r);
    }

    private long since(Req q, String name) {
        try { return Long.parseLong(q.p(name)); } catch (RuntimeException e) { return 0; }
    }

    /** Polling: says which kinds changed since pollTimeStamp (people, content, sites, app config). */
    private Resp orgChange(Req q, String user) {
        long t = since(q, "pollTimeStamp"), tc = Math.max(t, since(q, "appConfigPollTimeStamp")), tp = Math.max(t, since(q, "peoplePollTimeStamp"));
        JsonObject r = orgConfig(st, user, q.base);
        r.addProperty("hasAppConfigUpdated", tc > 0 && st.changedAt.get("appConfig") > tc);
        r.addProperty("hasPeopleUpdated", tp > 0 && st.changedAt.get("people") > tp);
        r.addProperty("hasContentUpdated", t > 0 && st.changedAt.get("content") > t);
        r.addProperty("hasSiteUpdated", t > 0 && st.changedAt.get("site") > t);
        r.addProperty("pollTimeStamp", String.valueOf(System.currentTimeMillis()));
        r.addProperty("currentGMTTime", Store.now());
        r.add("addOns", new JsonArray());
        return ok(r);
    }

    private Resp peopleChange(Req q, String user, String base) {
        long t = since(q, "peoplePollTimeStamp");
        JsonArray upd = new JsonArray();
        for (JsonObject u : st.users.values()) {
            if (t == 0 || st.personChangedAt.getOrDefault(s(u, "peopleId"), 0L) > t) upd.add(st.person(u, user, base));
        }
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject inner = new JsonObject();
        inner.add("updateList", upd);
        inner.add("deleteList", new JsonArray());
        inner.addProperty("updateRecordCount", upd.size());
        inner.addProperty("requestTimeStamp", now);
        JsonObject r = new JsonObject();
        r.addProperty("requestTimeStamp", now);
        r.add("result", inner);
        JsonObject env = sfEnvelope(r);
        env.addProperty("peoplePollTimeStamp", now);
        return Resp.json(200, env);
    }

    private List<JsonObject> people(Req q, String user, String base) {
        List<JsonObject> out = new ArrayList<>();
        boolean fav = q.flag("isFavorite", false) || "favorites".equalsIgnoreCase(q.p("filter"));
        String dep = q.p("department"), loc = q.p("location");
        for (JsonObject u : st.peopleList(q.any("term", "searchTerm", "q"), x -> (!fav || st.isFavorite(user, s(x, "peopleId")))
                && (dep == null || dep.equals(s(x, "department"))) && (loc == null || loc.equals(s(x, "location"))))) out.add(st.person(u, user, base));
        return out;
    }

    private Resp allPeople(Req q, String user, String base) {
        List<JsonObject> all = people(q, user, base);
        int offset = q.num("offset", 0), size = q.num("size", 2000);
        JsonObject r = new JsonObject();
        r.add("listOfItems", array(Store.page(all, offset, size)));
        r.addProperty("totalRecords", all.size());
        r.addProperty("requestTimeStamp", String.valueOf(System.currentTimeMillis()));
        return ok(r);
    }

    private JsonArray sites(Req q, String user, String base) {
        JsonArray a = new JsonArray();
        String filter = lc(q.p("filter")), category = q.p("category"), term = lc(q.p("term"));
        for (JsonObject s1 : st.sites.values()) {
            JsonObject v = st.site(s1, user, base);
            if (category != null && !category.equals(s(v, "categoryId")) || !lc(s(v, "name")).contains(term)) continue;
            if (filter.contains("favorite") && !v.get("isFavorited").getAsBoolean()) continue;
            if ((filter.equals("mysites") || filter.equals("member")) && !v.get("isMember").getAsBoolean()) continue;
            if (filter.equals("featured") && !v.get("isFeatured").getAsBoolean()) continue;
            a.add(v);
        }
        return a;
    }

    /** Home or site dashboard: the content list, in every list field of ContentListing.Result. */
    private Resp activity(Req q, String user, String base) {
        String siteId = q.p("siteId");
        List<JsonObject> items = st.contentList(user, siteId, q.any("type", "contentType"), false, false);
        int size = q.num("size", 16);
        int offset = q.num("nextPageToken", 0);
        JsonArray page = new JsonArray(), read = new JsonArray(), unread = new JsonArray();
        for (JsonObject c : Store.page(items, offset, size)) {
            JsonObject v = st.content(c, user, base);
            page.add(v);
            (v.get("hasRead").getAsBoolean() ? read : unread).add(v.deepCopy());
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"listOfItems", "listOfAllItems", "latest", "popular"}) r.add(k, page.deepCopy());
        r.add("listOfReadItems", read);
        r.add("listOfUnreadItems", unread);
        r.addProperty("totalRecords", items.size());
        boolean more = offset + size < items.size();
        r.addProperty("nextPageToken", more ? String.valueOf(offset + size) : null);
        for (String k : new String[]{"nextPageTokenAll", "nextPageTokenLatest", "nextPageTokenPopular", "nextPageTokenRead", "nextPageTokenUnread"}) r.addProperty(k, more ? offset + size : 0);
        if (siteId != null && st.sites.containsKey(siteId)) {
            JsonObject site = st.site(st.sites.get(siteId), user, base);
            r.addProperty("siteId", siteId);
            r.addProperty("name", s(site, "name"));
            r.addProperty("isFeatured", site.get("isFeatured").getAsBoolean());
            r.addProperty("isMandatory", site.get("isMandatory").getAsBoolean());
            r.addProperty("isAccessRequested", false);
            r.add("siteDetail", site);
        }
        return ok(r);
    }

    /** The carousel: must-read and featured content of the home (or a site), and the campaigns. */
    static JsonObject carouselResult(Store st, String user, String siteId, boolean campaigns, String base) {
        JsonArray items = new JsonArray();
        int order = 0;
        for (JsonObject c : st.contentList(user, siteId, null, false, false)) {
            if (order >= 5) break;
            JsonObject item = st.content(c, user, base);
            item.addProperty("isInHomeCarousel", true);
            item.addProperty("isPromoted", true);
            item.addProperty("html", s(c, "body"));
            JsonObject li = new JsonObject();
            li.addProperty("carouselItemId", "ci-" + s(c, "contentId"));
            li.addProperty("itemType", "content");
            li.addProperty("order", ++order);
            li.add("item", item);
            items.add(li);
        }
        if (campaigns) {
            for (JsonObject cp : st.campaigns) {
                if (!Store.b(cp, "isActive")) continue;
                JsonObject item = new CampaignApi(st).campaign(cp, user, base);
                JsonObject li = new JsonObject();
                li.addProperty("carouselItemId", "ci-" + s(cp, "campaignId"));
                li.addProperty("itemType", "campaign");
                li.addProperty("order", ++order);
                li.add("item", item);
                items.add(li);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("canManage", Store.b(st.users.get(user), "isAppManager"));
        r.addProperty("siteId", siteId);
        r.addProperty("layout", "standard");
        r.add("listOfItems", items);
        return r;
    }

    private Resp carousel(Req q, String user, String base) {
        JsonObject r = carouselResult(st, user, q.p("siteId"), q.flag("includeCampaign", true), base);
        // sfcore names content types capitalised (Page, Event, Album, BlogPost)
        for (JsonElement e : r.getAsJsonArray("listOfItems")) {
            JsonObject item = e.getAsJsonObject().getAsJsonObject("item");
            String t = s(item, "type");
            if (!"campaign".equals(t)) item.addProperty("type", "blog_post".equals(t) ? "BlogPost" : t.substring(0, 1).toUpperCase(Locale.ROOT) + t.substring(1));
        }
        return ok(r);
    }

    private Resp alerts(String user, String base) {
        JsonArray a = new JsonArray();
        JsonArray dismissed = Store.arr(st.dismissedAlerts, user);
        for (JsonObject al : st.alerts) {
            if (Store.has(dismissed, s(al, "alertId"))) continue;
            JsonObject o = al.deepCopy();
            o.remove("authorId");
            o.add("authoredBy", st.author(s(al, "authorId"), base));
            o.add("site", st.siteRef(s(al, "siteId"), base));
            o.addProperty("status", "active");
            o.addProperty("createdAt", s(al, "displayFrom"));
            o.addProperty("modifiedAt", s(al, "displayFrom"));
            o.addProperty("canDelete", false);
            o.addProperty("recipient", "everyone");
            a.add(o);
        }
        return list(a, null);
    }

    static JsonObject notificationResult(Store st, String user, int size, int offset, String base) {
        List<JsonObject> all = st.notificationsOf(user);
        all.sort((a, b) -> Boolean.compare(Store.b(b, "isActionable"), Store.b(a, "isActionable"))); // actionable ones first, as the list's headers expect
        JsonArray items = new JsonArray();
        for (JsonObject n : Store.page(all, offset, size)) items.add(st.notification(n, base));
        int unseen = st.unseen(user);
        JsonObject counts = new JsonObject();
        counts.addProperty("activity", unseen);
        counts.addProperty("actionable", 0);
        JsonObject total = new JsonObject();
        total.addProperty("activity", all.size());
        total.addProperty("actionable", 0);
        JsonObject r = new JsonObject();
        r.add("newCounts", counts);
        r.add("counts", counts.deepCopy());
        r.add("totalCounts", total);
        r.add("listOfItems", items);
        r.addProperty("viewAllLink", base + "/notifications");
        boolean more = offset + size < all.size();
        r.addProperty("nextPageToken", more ? offset + size : 0);
        return r;
    }

    private Resp notifications(Req q, String user, String base) {
        JsonObject r = notificationResult(st, user, q.num("size", 20), q.num("nextPageToken", 0), base);
        for (JsonElement n : r.getAsJsonArray("listOfItems")) n.getAsJsonObject().addProperty("contentType", PersonalApi.sfType(s(n.getAsJsonObject(), "contentType")));
        return ok(r);
    }

    private Resp markRead(Req q, String user) {
        String id = q.any("notificationId", "id", "activityId");
        boolean marked = false;
        for (JsonObject n : st.notificationsOf(user)) {
            if (id == null || id.equals(s(n, "id"))) { n.addProperty("isRead", true); n.addProperty("isSeen", true); marked = true; }
        }
        return ok(new JsonPrimitive(marked)); // NotificationAsRead.result is a boolean
    }

    /** Device-token registration (token, fcmId, bundleId headers); replies with the user's profile. */
    private Resp restApiDataConsumer(Req q, String user) {
        String token = q.any("fcmId", "token", "deviceToken");
        if (token == null && "".equals(q.params.get("token"))) st.deviceTokens.removeIf(t -> user.equals(s(t, "user"))); // an empty token: the device signs out
        else if (token != null) {
            st.deviceTokens.removeIf(t -> token.equals(s(t, "token"))); // one registration per device token
            JsonObject t = new JsonObject();
            t.addProperty("user", user);
            t.addProperty("token", token);
            t.addProperty("bundleId", q.p("bundleId"));
            t.addProperty("object", q.p("object"));
            st.deviceTokens.add(t);
        }
        return ok(st.person(st.users.get(user), user, q.base));
    }

    private String id(Req q) {
        return q.any("recordId", "contentId", "siteId", "peopleId", "fileId", "feedId", "feedElementId", "id", "sfUserId");
    }

    private Boolean wanted(Req q, String onWord, String offWord) {
        String a = lc(q.any("action", "operation", "actionType"));
        if (a.startsWith(onWord) || a.equals("add") || a.equals("true")) return true;
        if (a.startsWith(offWord) || a.equals("remove") || a.equals("false")) return false;
        return null;
    }

    private String userIdOf(String id) {
        for (JsonObject u : st.users.values()) if (id.equals(s(u, "sfUserId"))) return s(u, "peopleId");
        return id;
    }

    private Resp favourite(Req q, String user, String base) {
        String id = id(q);
        if (id == null) return StubServer.error(400, "no record id");
        id = userIdOf(id);
        Boolean on = wanted(q, "favorite", "unfavorite");
        if (on == null) on = q.p("isFavorite") != null ? q.flag("isFavorite", true) : !st.isFavorite(user, id);
        boolean now = st.setFavorite(user, id, on);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("isFavorited", now);
        return ok(r);
    }

    private Resp follow(Req q, String user, String base) {
        String id = id(q);
        if (id == null) return StubServer.error(400, "no record id");
        id = userIdOf(id);
        Boolean on = wanted(q, "follow", "unfollow");
        boolean now = st.setFollowing(user, id, on == null ? !st.isFollowing(user, id) : on);
        if (st.sites.containsKey(id)) st.touch("site"); else st.touchPeople(id, user);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("isFollowing", now);
        r.addProperty("followerCount", st.countFollowers(id));
        return ok(r);
    }

    /** Like/unlike of content, a file, a feed post or a reply (recordId, action like|unlike); LikeUnlike reads result true as done. */
    private Resp like(Req q, String user, String base) {
        String id = id(q);
        JsonObject target = id == null ? null : likeable(id);
        if (target == null) return StubServer.error(404, "404");
        Boolean on = wanted(q, "like", "unlike");
        JsonArray likes = Store.arr(target, "likedBy");
        Store.set(likes, user, on == null ? !Store.has(likes, user) : on);
        return ok(new JsonPrimitive(true));
    }

    /** A newsletter's snapshot as the user received it, and the heartbeat of a reading session (stored). */
    private Resp newsletter(String action, Req q, String user) {
        if ("sessionheartbeat".equals(action)) {
            // the app sends its map as the data field in the map's own text form: {key=value, key=value}
            java.util.Map<String, String> fields = new java.util.HashMap<>();
            String raw = q.p("data") == null ? "" : q.p("data").replaceAll("^\\{|\\}$", "");
            for (String pair : raw.split(", ")) if (pair.contains("=")) fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            JsonObject beat = new JsonObject();
            for (String k : new String[]{"newsletterId", "blockId", "sessionId", "tenantId", "userId", "secondsOnApp", "index"}) beat.addProperty(k, q.p(k) != null ? q.p(k) : fields.get(k));
            beat.addProperty("user", user);
            beat.addProperty("receivedAt", Store.now());
            st.newsletterSessions.add(beat);
            return ok(new JsonPrimitive("ok"));
        }
        JsonObject n = st.newsletters.get(q.p("newsletterId"));
        if (!"getsnapshot".equals(action) || n == null) return StubServer.error(404, "404");
        JsonObject r = new JsonObject();
        r.addProperty("newsletterId", s(n, "newsletterId"));
        JsonArray channels = new JsonArray();
        channels.add("mobile");
        r.add("channels", channels);
        r.addProperty("recipientPeopleId", user);
        r.addProperty("newsletterSnapshotId", s(n, "newsletterId") + "-" + user);
        r.addProperty("snapshotHtml", s(n, "html"));
        r.addProperty("subject", s(n, "subject"));
        r.addProperty("sentAt", s(n, "sentAt"));
        return ok(r);
    }

    /** Shares a content item to the user's feed: a new post with the user's text that links the content. */
    private Resp share(Req q, String user) {
        String id = q.p("contentId");
        if (id == null || !st.contents.containsKey(id)) return StubServer.error(404, "404");
        String text = q.p("textToPost") == null ? "" : q.p("textToPost").replaceAll("</p><p>", "\n").replaceAll("<[^>]+>", "");
        FeedApi.newPost(st, user, null, null, text).addProperty("sharedContentId", id);
        return ok(new JsonPrimitive(true));
    }

    private JsonObject likeable(String id) {
        if (st.contents.containsKey(id)) return st.contents.get(id);
        if (st.files.containsKey(id)) return st.files.get(id);
        if (st.feed.containsKey(id)) return st.feed.get(id);
        if (ContentApi.media(st, id) != null) return ContentApi.media(st, id);
        for (JsonObject f : st.feed.values()) for (JsonElement r : Store.arr(f, "replies")) if (id.equals(s(r.getAsJsonObject(), "replyId"))) return r.getAsJsonObject();
        return null;
    }

    private Resp rsvp(Req q, String user, String base) {
        String id = q.any("contentId", "eventId", "id");
        JsonObject c = id == null ? null : st.contents.get(id);
        if (c == null) return StubServer.error(404, "404");
        ZeusApi.setRsvp(c, user, q.any("rsvpResponse", "response", "rsvp", "rsvpStatus", "choice"), q.p("note"));
        return ok(st.content(c, user, base));
    }

    private Resp fileDetail(Req q, String user, String base) {
        JsonObject f = st.files.get(q.p("fileId"));
        return f == null ? StubServer.error(404, "404") : ok(fileResult(st, f, user, base));
    }

    /** A file as both flavours' file detail (sfcore's File Result) reads it; its owner may edit it. */
    static JsonObject fileResult(Store st, JsonObject f, String user, String base) {
        JsonObject o = st.file(f, user, base);
        boolean owner = user.equals(s(f, "ownerId"));
        o.add("likedCount", o.get("likeCount"));
        o.add("isBookmarked", o.get("isFavorited"));
        o.addProperty("fileUrl", base + "/files/" + s(f, "fileId"));
        o.addProperty("previewUrl", base + "/files/" + s(f, "fileId") + "?type=PDF"); // its PDF rendition
        JsonArray sites = new JsonArray();
        if (st.siteRef(s(f, "siteId"), base) != null) sites.add(st.siteRef(s(f, "siteId"), base));
        o.add("listOfSite", sites);
        o.addProperty("latestPublishedVersionId", s(f, "fileId"));
        String provider = f.has("provider") ? s(f, "provider") : f.has("context") ? s(f, "context") : "intranet";
        o.addProperty("context", provider);
        o.addProperty("provider", provider);
        // a connected drive's file opens in the drive (its stand-in serves the file itself)
        if (!"intranet".equals(provider) && !"native_video".equals(provider)) o.addProperty("externalLink", base + "/files/" + s(f, "fileId"));
        if ("native_video".equals(provider)) o.addProperty("thumbnailImg", base + "/files/video-" + s(f, "fileId") + ".png"); // the video host's picture
        o.addProperty("permissions", owner ? "edit" : "read");
        o.addProperty("canEdit", owner);
        o.addProperty("languageCode", "");
        o.add("languages", new JsonArray());
        return o;
    }

    private Resp markContentRead(Req q, String user) {
        String id = q.any("contentId", "id");
        JsonObject c = id == null ? null : st.contents.get(id);
        if (c == null) return StubServer.error(404, "404");
        Store.set(Store.arr(c, "readBy"), user, true);
        JsonObject r = new JsonObject();
        r.addProperty("contentId", id);
        r.addProperty("hasRead", true);
        return ok(r);
    }
}
