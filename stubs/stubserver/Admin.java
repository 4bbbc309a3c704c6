package stubserver;

import com.google.gson.JsonObject;

/**
 * What the org's administrators and other clients change on the server while the app runs (org
 * settings such as a feature flag, maintenance or an update notice, a profile, a notification, a new
 * person), and what the server recorded (device tokens, dismissed alerts). Changes show in the next
 * answers, as on the real server.
 */
public final class Admin {
    private final StubServer srv;

    public Admin(StubServer srv) { this.srv = srv; }

    /** Sets one org setting (a flag of the app config, e.g. launchpadEnabled or isMaintenanceModeOn); null drops it. */
    public void setOrgSetting(String key, Object value) {
        synchronized (srv.store) {
            if (!srv.store.org.has("settings")) srv.store.org.add("settings", new JsonObject());
            JsonObject settings = srv.store.org.getAsJsonObject("settings");
            if (value == null) settings.remove(key); else settings.add(key, StubServer.GSON.toJsonTree(value));
            srv.store.touch("appConfig");
        }
    }

    /** The update-manager's notice for the app (updateType 0 = none, 1 soft, 2 disclaimer, 3 forced, 4 forced with logout) and the release it points at. */
    public void setAppUpdate(int updateType, String latestAppVersion, String latestBuildVersion) {
        synchronized (srv.store) {
            JsonObject update = new JsonObject();
            update.addProperty("updateType", updateType);
            update.addProperty("latestAppVersion", latestAppVersion);
            update.addProperty("latestBuildVersion", latestBuildVersion);
            srv.store.org.add("appUpdate", update);
        }
    }

    /** A new person joins the org (a copy of another person's record under a new id, name and e-mail). */
    public void addPerson(String likePeopleId, String peopleId, String firstName, String lastName) {
        synchronized (srv.store) {
            JsonObject p = srv.store.users.get(likePeopleId).deepCopy();
            p.addProperty("peopleId", peopleId);
            p.addProperty("sfUserId", "005" + peopleId.toUpperCase());
            p.addProperty("firstName", firstName);
            p.addProperty("lastName", lastName);
            p.addProperty("email", (firstName + "." + lastName + "@example.com").toLowerCase());
            srv.store.users.put(peopleId, p);
            srv.store.touchPeople(peopleId);
        }
    }

    /** A person leaves the org (their record is removed). */
    public void removePerson(String peopleId) {
        synchronized (srv.store) {
            srv.store.users.remove(peopleId);
            srv.store.touchPeople(peopleId);
        }
    }

    /** Someone's action (from null: the org itself) makes a new notification for the user; it is pushed to the user's web sockets too. */
    public void notify(String to, String from, String text) {
        synchronized (srv.store) { srv.push(srv.store.notify(to, from, text, "activity", null, null), srv.baseUrl()); }
    }

    /** Someone replies to a post; the post's author is notified, as by a reply from the app. */
    public void reply(String from, String feedId, String text) {
        synchronized (srv.store) { ZeusApi.addReply(srv.store, srv, srv.store.feed.get(feedId), from, text, srv.baseUrl()); }
    }

    /** Someone posts on a content item; the author may have left the org (no person record). Returns the post's id. */
    public String postOnContent(String authorId, String contentId, String text) {
        synchronized (srv.store) {
            JsonObject f = new JsonObject();
            String id = srv.store.nextId("f");
            f.addProperty("feedId", id);
            f.addProperty("authorId", authorId);
            f.addProperty("contentId", contentId);
            f.addProperty("body", text);
            f.addProperty("createdAt", Store.now());
            srv.store.feed.put(id, f);
            return id;
        }
    }

    /** Until called again with a null body, the server answers this path (e.g. /v1/content/feed/list/self) with this status and JSON body. */
    public void answer(String path, int code, String json) {
        if (json == null) srv.fixedReplies.remove(path.toLowerCase(java.util.Locale.ROOT));
        else srv.fixedReplies.put(path.toLowerCase(java.util.Locale.ROOT), StubServer.Resp.json(code, com.google.gson.JsonParser.parseString(json)));
    }

    /** While on, a post without replies is served without its recentComments, as the server may send it. */
    public void omitEmptyRecentComments(boolean on) { synchronized (srv.store) { srv.store.omitEmptyRecentComments = on; } }

    /** A post is removed. */
    public void removePost(String feedId) { synchronized (srv.store) { srv.store.feed.remove(feedId); } }

    /** sfcore's home feed lists this content item first, grouped with the posts made on it, as the server does; null ends it. */
    public void groupContentInHomeFeed(String contentId) { synchronized (srv.store) { srv.store.groupedContent = contentId; } }

    /** Changes one field of a person's profile (e.g. firstName), as the person or an admin would. */
    public void setPersonField(String peopleId, String key, String value) {
        synchronized (srv.store) {
            srv.store.users.get(peopleId).addProperty(key, value);
            srv.store.touchPeople(peopleId);
        }
    }

    /** Changes one field of a file (e.g. a video's url, as its video host gives it); null drops it. */
    public void setFileField(String fileId, String key, String value) {
        synchronized (srv.store) {
            if (value == null) srv.store.files.get(fileId).remove(key); else srv.store.files.get(fileId).addProperty(key, value);
        }
    }

    /** Changes one field of a site (e.g. its name, as its manager would). */
    public void setSiteField(String siteId, String key, String value) {
        synchronized (srv.store) { srv.store.sites.get(siteId).addProperty(key, value); }
    }

    /** Changes one field of an album's photo or video (e.g. videoStatus 1, while its video host still processes it); null drops it. */
    public void setMediaField(String contentId, String mediaId, String key, String value) {
        synchronized (srv.store) {
            for (com.google.gson.JsonElement m : Store.arr(srv.store.contents.get(contentId), "media")) if (mediaId.equals(Store.s(m.getAsJsonObject(), "id"))) {
                if (value == null) m.getAsJsonObject().remove(key); else m.getAsJsonObject().addProperty(key, value);
            }
        }
    }

    /** Changes one field of a campaign's link preview (e.g. its type, as the link's oEmbed gives it); null drops it. */
    public void setCampaignLinkField(String campaignId, String key, String value) {
        synchronized (srv.store) {
            for (JsonObject cp : srv.store.campaigns) if (campaignId.equals(Store.s(cp, "campaignId"))) {
                if (!cp.has("link")) cp.add("link", new JsonObject());
                cp.getAsJsonObject("link").add(key, value == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(value));
            }
        }
    }

    /** Tells the user's web sockets that something changed on the server ("app-config" or "user-profile"). */
    public void pushChange(String user, String changeType) {
        JsonObject details = new JsonObject(), message = new JsonObject();
        details.addProperty("changeType", changeType);
        message.addProperty("category", "Data_Change");
        message.add("details", details);
        srv.sockets.send(user, StubServer.GSON.toJson(message));
    }

    /** How many web sockets the user has open. */
    public int webSockets(String user) { return srv.sockets.connections(user); }

    /** The heartbeats of newsletter reading sessions the app reported for the user. */
    public String newsletterSessions(String user) {
        synchronized (srv.store) {
            com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
            srv.store.newsletterSessions.forEach(e -> { if (user.equals(Store.s(e.getAsJsonObject(), "user"))) mine.add(e); });
            return mine.toString();
        }
    }

    /** The alert ids the user dismissed. */
    public String dismissedAlerts(String user) {
        synchronized (srv.store) { return Store.arr(srv.store.dismissedAlerts, user).toString(); }
    }

    /** How many push tokens the user's devices have registered. */
    public long deviceTokens(String user) {
        synchronized (srv.store) { return srv.store.deviceTokens.stream().filter(t -> user.equals(Store.s(t, "user"))).count(); }
    }
}
