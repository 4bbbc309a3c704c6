package com.oblalin.aurora;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblalin.aurora.application.App;
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** Stores a signed-in user of one flavour, as a finished sign-in leaves it. */
public final class SignedIn {

    /** The seed's org and its default user (stubs/stubserver/seed.json), as the server hands them to a sign-in. */
    private static final String ORG_ID = "00D5g000004NWDEX", USER_ID = "005U1", PEOPLE_ID = "u1", EMAIL = "alex.morgan@example.com";

    private static StubServer server;

    /**
     * The one stub server of a test run, with the app's central hosts pointed at it. The app keeps its API clients
     * in singletons built with the first address it is given, so every test talks to the same server.
     */
    public static synchronized StubServer server() throws IOException {
        if (server == null) server = new StubServer().start(0);
        System.setProperty("aurora.server", server.baseUrl());
        return server;
    }

    public static void as(String flavour, StubServer server) {
        if ("zeus".equals(flavour)) {
            App.appType = App.Companion.getZEUS_APP();
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setCode("northwind");
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().savesfUserId(USER_ID);
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().saveBaseUrl(server.baseUrl() + "/");
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setOrgSfInstanceUrl(server.baseUrl());
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setOrgIdFromEmail(ORG_ID);
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().savePeopleId(PEOPLE_ID);
            JsonObject tokens = tokens(server);
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.saveAccessToken(tokens.get("access_token").getAsString());
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.saveRefreshToken(tokens.get("refresh_token").getAsString());
        } else {
            App.appType = App.Companion.getCORE_APP();
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setCode("northwind");
            com.oblalin.aurora.sfcore.utils.manager.ConfigManager.INSTANCE.setSfUserId(USER_ID);
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveKey(ORG_ID + USER_ID);
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setOrgIdFromEmail(ORG_ID); // as verify-domain leaves it
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveBaseUrl(server.baseUrl());
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveSimpplrRestServicesBaseUrl(server.baseUrl());
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveListenerSuiteBaseUrl(server.baseUrl() + "/listening/"); // the org's listenerSuiteAPIURL, as LoginUtil stores it
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setUserTimezoneIso("America/Los_Angeles");
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setOrgSfInstanceUrl(server.baseUrl() + "/");
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().savePeopleId(PEOPLE_ID);
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveUserEmail(EMAIL); // the address typed at the verify-email step
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setBrandColor("#1565C0"); // the org's primaryColor, as LoginUtil stores it
            JsonObject tokens = tokens(server);
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.saveAccessToken(tokens.get("access_token").getAsString());
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.saveRefreshToken(tokens.get("refresh_token").getAsString());
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveInstance_url(tokens.get("instance_url").getAsString());
        }
        SharedPreferenceManagerCommon.INSTANCE.setAppType(App.appType);
    }

    /** The tokens a sign-in stores: a code from the server's sign-in page, exchanged at its token endpoint. */
    private static JsonObject tokens(StubServer server) {
        try {
            HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + "/services/oauth2/authorize").openConnection();
            String code = page.getHeaderField("X-Stub-Redirect").replaceAll(".*[?&]code=([^&]*).*", "$1");
            HttpURLConnection token = (HttpURLConnection) new URL(server.baseUrl() + "/services/oauth2/token?grant_type=authorization_code&code=" + code).openConnection();
            token.setRequestMethod("POST");
            return JsonParser.parseReader(new InputStreamReader(token.getInputStream())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
