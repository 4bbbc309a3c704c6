package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.Resp;
import static stubserver.StubServer.sfEnvelope;
import static stubserver.StubServer.zeusEnvelope;
import static stubserver.Store.s;

/**
 * Social campaigns (list, get, share, expire, delete), the connected social accounts and their
 * OAuth stand-in, feedback mails and video status, for both flavours: sfcore's {@code apex}
 * targets and zeus's {@code v1/socialcampaigns} and {@code v1/account} routes. A campaign is
 * handed out in one object carrying both flavours' field names. A null answer means "not mine".
 * The social networks and the video host are third parties: their login page, token endpoint and
 * media status call are answered here as plain stand-ins.
 */
final class CampaignApi {
    private final Store st;

    CampaignApi(Store st) { this.st = st; }

    /** The network names both flavours use: zeus's short codes map to sfcore's names. */
    private static String network(String n) {
        String l = n == null ? "" : n.toLowerCase(Locale.ROOT);
        return l.equals("fb") ? "facebook" : l.equals("ln") ? "linkedin" : l.equals("tw") ? "twitter" : l;
    }

    JsonObject campaign(JsonObject cp, String user, String base) {
        JsonObject o = new JsonObject();
        String id = s(cp, "campaignId"), text = s(cp, "defaultDescription"), url = s(cp, "url");
        boolean active = Store.b(cp, "isActive");
        o.addProperty("id", id);
        o.addProperty("campaignId", id);
        o.addProperty("defaultDescription", text);
        o.addProperty("message", text);
        o.addProperty("url", url);
        o.addProperty("campaignUrl", url);
        o.addProperty("isActive", active);
        o.addProperty("status", active ? "active" : "expired");
        o.addProperty("type", "campaign");
        o.addProperty("recipient", "everyone");
        o.addProperty("createdAt", s(cp, "createdAt"));
        o.addProperty("modifiedAt", s(cp, "createdAt"));
        o.add("authoredBy", st.author(s(cp, "createdBy"), base));
        o.add("author", st.author(s(cp, "createdBy"), base));
        JsonObject link = new JsonObject();
        link.addProperty("type", "link");
        link.addProperty("url", url);
        link.addProperty("title", s(cp, "linkTitle"));
        link.addProperty("description", s(cp, "linkDescription"));
        link.addProperty("provider_name", url == null ? "" : url.replaceAll("^https?://([^/]+).*", "$1"));
        link.addProperty("provider_url", url == null ? "" : url.replaceAll("^(https?://[^/]+).*", "$1"));
        for (String k : new String[]{"author_name", "author_url", "html", "version"}) link.addProperty(k, "");
        for (String k : new String[]{"width", "height", "duration", "thumbnail_width", "thumbnail_height"}) link.addProperty(k, 0);
        if (cp.has("link")) for (var e : cp.getAsJsonObject("link").entrySet()) { // as the link's oEmbed gives it (null: no such field)
            if (e.getValue().isJsonNull()) link.remove(e.getKey()); else link.add(e.getKey(), e.getValue());
        }
        o.add("oembed", link);
        o.add("urlPreview", link.deepCopy());
        JsonObject nets = new JsonObject(); // under sfcore's names and zeus's codes
        for (JsonElement e : Store.arr(cp, "networks")) {
            String n = e.getAsString();
            int count = 0;
            boolean mine = false;
            for (JsonElement sh : Store.arr(cp, "shares")) {
                if (!n.equals(s(sh.getAsJsonObject(), "network"))) continue;
                count++;
                mine |= user.equals(s(sh.getAsJsonObject(), "user"));
            }
            JsonObject net = new JsonObject();
            net.addProperty("isEnabled", true);
            net.addProperty("shareCount", count);
            net.addProperty("hasShared", mine);
            nets.add(n, net);
            nets.add(n.equals("facebook") ? "fb" : n.equals("linkedin") ? "ln" : "tw", net.deepCopy());
        }
        o.add("networks", nets);
        return o;
    }

    /** The active campaigns, newest first; self: only the user's own. */
    JsonArray list(String user, boolean self, String base) {
        List<JsonObject> all = new ArrayList<>(st.campaigns);
        all.sort((x, y) -> s(y, "createdAt").compareTo(s(x, "createdAt")));
        JsonArray a = new JsonArray();
        for (JsonObject cp : all) {
            if (!Store.b(cp, "isActive") || self && !user.equals(s(cp, "createdBy"))) continue;
            a.add(campaign(cp, user, base));
        }
        return a;
    }

    private JsonObject find(String id) {
        for (JsonObject cp : st.campaigns) if (s(cp, "campaignId").equals(id)) return cp;
        return null;
    }

    private static JsonObject listResult(JsonArray items) {
        JsonObject r = new JsonObject();
        r.add("listOfItems", items);
        r.addProperty("totalRecords", items.size());
        r.addProperty("nextPageToken", 0);
        return r;
    }

    /** Records a share of campaign id to each network named; the campaign's share count grows. */
    private JsonObject share(String id, List<String> networks, String message, String user, String base) {
        JsonObject cp = find(id);
        if (cp == null) return null;
        for (String n : networks) {
            JsonObject sh = new JsonObject();
            sh.addProperty("user", user);
            sh.addProperty("network", network(n));
            sh.addProperty("message", message);
            sh.addProperty("sharedAt", Store.now());
            Store.arr(cp, "shares").add(sh);
        }
        return campaign(cp, user, base);
    }

    /** sfcore's campaign: its createdBy is the author object (zeus's is the user id). */
    private JsonObject sfCampaign(JsonObject cp, String user, String base) {
        JsonObject o = campaign(cp, user, base);
        o.add("createdBy", st.author(s(cp, "createdBy"), base));
        return o;
    }

    /** sfcore's apex targets, by target and action (lower case), in sfcore's envelope. */
    Resp sfcore(String target, String action, Req q, String user) {
        JsonElement r = sfResult(target, action, q, user);
        if (r == null) return null;
        JsonObject env = sfEnvelope(r);
        if (r.isJsonObject() && r.getAsJsonObject().has("redirectUrl")) env.add("redirectUrl", r.getAsJsonObject().get("redirectUrl"));
        return Resp.json(200, env);
    }

    private JsonElement sfResult(String target, String action, Req q, String user) {
        String base = q.base;
        switch (target + "/" + action) {
            case "campaigndataserver/search": {
                JsonArray a = new JsonArray();
                for (JsonElement e : list(user, false, base)) a.add(sfCampaign(find(s(e.getAsJsonObject(), "campaignId")), user, base));
                return listResult(a);
            }
            case "campaigndataserver/get": {
                JsonObject cp = find(q.any("campaignId", "id"));
                return cp == null ? null : sfCampaign(cp, user, base);
            }
            case "campaigndataserver/share":
                return share(q.p("campaignId"), List.of(q.p("network")), q.p("message"), user, base);
            case "campaigndataserver/setactive": case "campaigndataserver/delete": {
                JsonObject cp = find(q.p("campaignId"));
                if (cp == null) return null;
                if (action.equals("delete")) st.campaigns.remove(cp);
                else cp.addProperty("isActive", q.flag("isActive", true));
                return campaign(cp, user, base);
            }
            case "utilitydataserver/sendfeedbackemail": {
                JsonObject mail = new JsonObject();
                mail.addProperty("user", user);
                for (String k : new String[]{"feedbackMsg", "helpTopics", "pageUrl", "pageTitle", "emailProductResearch"}) mail.addProperty(k, q.p(k));
                mail.addProperty("sentAt", Store.now());
                Store.arr(st.records, "feedback").add(mail);
                JsonObject r = new JsonObject();
                r.addProperty("sent", true);
                return r;
            }
            case "videodataserver/updatevideostatus": {
                JsonObject v = new JsonObject();
                v.addProperty("user", user);
                v.addProperty("entryId", q.p("entryId"));
                v.addProperty("status", q.num("status", 0));
                Store.arr(st.records, "videoStatus").add(v);
                JsonObject r = new JsonObject();
                r.addProperty("entryId", q.p("entryId"));
                r.addProperty("status", q.num("status", 0));
                return r;
            }
            case "videodataserver/getaccesstoken": return videoSession(user, base);
            case "peopledataserver/connectapp": return connectApp(q.p("appName"), null, user, base);
            case "peopledataserver/saveapptoken": return connected(user, q.p("appName"), q.any("access_token", "oauth_token"));
            default: return null;
        }
    }

    /** zeus's v1 routes for campaigns and connected accounts, in zeus's envelope. */
    Resp zeus(Req q, String path, String user) {
        JsonElement r = zeusResult(q, path, user);
        if (r == null) return null;
        JsonObject env = zeusEnvelope(r);
        env.addProperty("success", true);
        if (r.isJsonObject() && r.getAsJsonObject().has("redirectUrl")) env.add("redirectUrl", r.getAsJsonObject().get("redirectUrl"));
        return Resp.json(200, env);
    }

    private JsonElement zeusResult(Req q, String path, String user) {
        String base = q.base;
        String[] seg = path.split("/");
        if (path.startsWith("/v1/account/integrations/") && seg.length > 4) return connectApp(seg[4], q.p("state"), user, base);
        if (path.startsWith("/v1/account/oauth/callback/mobile/") && seg.length > 6) return connected(user, seg[6], null);
        if (path.equals("/v1/socialcampaigns/list")) return listResult(list(user, false, base));
        if (path.equals("/v1/socialcampaigns/list/self")) return listResult(list(user, true, base));
        if (seg.length < 4 || !seg[2].equals("socialcampaigns")) return null;
        String id = seg[3];
        if (seg.length == 5 && seg[4].equals("share")) {
            List<String> nets = new ArrayList<>();
            for (JsonElement e : Store.arr(q.json, "networks")) nets.add(e.getAsString());
            JsonObject shared = share(id, nets, q.p("message"), user, base);
            if (shared == null) return null;
            JsonObject r = new JsonObject(), stat = new JsonObject();
            JsonArray done = new JsonArray();
            for (String n : nets) {
                done.add(n);
                stat.addProperty(n, shared.getAsJsonObject("networks").has(network(n)) ? shared.getAsJsonObject("networks").getAsJsonObject(network(n)).get("shareCount").getAsInt() : 0);
            }
            r.add("sharedNetworksList", done);
            r.add("sharesStat", stat);
            return r;
        }
        JsonObject cp = find(id);
        if (cp == null) return null;
        if (seg.length == 5 && seg[4].equals("status")) cp.addProperty("isActive", false);
        else if (seg.length == 4 && "DELETE".equals(q.method)) st.campaigns.remove(cp);
        else return null;
        return campaign(cp, user, base);
    }

    /**
     * The video host's session for the player: partner, player, a session key that expires in an hour,
     * and the player page's URL (its stand-in on this server), to which the app appends "&entry_id=".
     */
    private static JsonObject videoSession(String user, String base) {
        JsonObject ks = new JsonObject();
        ks.addProperty("ks", "ks-" + user + "-" + System.currentTimeMillis());
        ks.addProperty("expiry", System.currentTimeMillis() / 1000 + 3600);
        ks.addProperty("partnerId", 4206413);
        JsonObject r = new JsonObject();
        r.add("accessToken", ks);
        r.addProperty("partnerId", 4206413);
        r.addProperty("subPartnerId", "420641300");
        r.addProperty("playerId", "player1");
        r.addProperty("uiconfId", "52000001");
        JsonObject ui = new JsonObject();
        ui.addProperty("playerWithTranscript", "52000002");
        r.add("uiconfIds", ui);
        r.addProperty("playerUrl", base + "/p/4206413/sp/420641300/embedIframeJs/uiconf_id/52000001/partner_id/4206413?iframeembed=true&playerId=player1&ks=" + ks.get("ks").getAsString());
        return r;
    }

    /** The video host's stand-in media status: every entry it is asked about is ready (2). */
    static Resp videoHostStatus(Req q) {
        JsonObject r = new JsonObject();
        r.addProperty("id", q.p("entryId"));
        r.addProperty("status", "2");
        return Resp.json(200, r);
    }

    /**
     * Starts connecting a social account: the provider's login page (the stand-in below) and the
     * app's client id. The page hands a one-time code to the callback, which names the user.
     */
    private JsonObject connectApp(String app, String state, String user, String base) {
        String code = "sc-" + st.nextId("");
        JsonObject pending = new JsonObject();
        pending.addProperty("code", code);
        pending.addProperty("user", user);
        pending.addProperty("appName", network(app));
        Store.arr(st.records, "socialCodes").add(pending);
        String callback = base + "/v1/account/oauth/callback/mobile/" + network(app);
        JsonObject r = new JsonObject();
        r.addProperty("clientId", "client-" + network(app));
        r.addProperty("clientSecret", "secret-" + network(app));
        r.addProperty("redirectUrl", base + "/social/" + network(app) + "/login?code=" + code + (state == null ? "" : "&state=" + state)
                + "&redirect_uri=" + java.net.URLEncoder.encode(callback, java.nio.charset.StandardCharsets.UTF_8));
        return r;
    }

    /** The provider's stand-in login page: signs in at once and sends the browser back with the code. */
    static Resp socialLoginPage(Req q) {
        String back = q.p("redirect_uri") + "?code=" + q.p("code") + (q.p("state") == null ? "" : "&state=" + q.p("state"));
        return new Resp(200, "text/html; charset=utf-8", ("<html><body><p>Signed in.</p><a href=\"" + back + "\">Continue</a></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), java.util.Map.of("X-Stub-Redirect", back));
    }

    /** The provider's stand-in token endpoint: trades a code for an access token. */
    static Resp socialToken(Req q) {
        JsonObject r = new JsonObject();
        r.addProperty("access_token", "at-" + q.p("code"));
        r.addProperty("expires_in", 5184000);
        return Resp.json(200, r);
    }

    /** The user of a one-time code from connectApp, or null. */
    String userOfCode(String code) {
        for (JsonElement e : Store.arr(st.records, "socialCodes")) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return s(e.getAsJsonObject(), "user");
        return null;
    }

    /** Marks the user's account on that network connected. */
    JsonObject connected(String user, String app, String token) {
        if (user == null || app == null) return null;
        Store.set(Store.arr(st.users.get(user), "connectedAccounts"), network(app), true);
        JsonObject c = new JsonObject();
        c.addProperty("user", user);
        c.addProperty("appName", network(app));
        Store.arr(st.records, "connectedAccounts").add(c);
        JsonObject r = new JsonObject();
        r.addProperty("appName", network(app));
        r.addProperty("connected", true);
        r.addProperty("hasToken", token != null);
        return r;
    }
}
