package com.oblalin.aurora;

import com.oblalin.aurora.application.App;
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon;

import stubserver.StubServer;

/** Stores a signed-in user of one flavour, as a finished sign-in leaves it. */
public final class SignedIn {

    public static void as(String flavour, StubServer server) {
        if ("zeus".equals(flavour)) {
            App.appType = App.Companion.getZEUS_APP();
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setCode("northwind");
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().savesfUserId("u1");
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().saveBaseUrl(server.baseUrl() + "/");
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setOrgIdFromEmail("org1");
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().savePeopleId("p1");
        } else {
            App.appType = App.Companion.getCORE_APP();
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setCode("northwind");
            com.oblalin.aurora.sfcore.utils.manager.ConfigManager.INSTANCE.setSfUserId("u1");
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveKey("org1" + "u1");
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveBaseUrl(server.baseUrl());
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveSimpplrRestServicesBaseUrl(server.baseUrl());
            com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setUserTimezoneIso("America/Los_Angeles");
        }
        SharedPreferenceManagerCommon.INSTANCE.setAppType(App.appType);
    }
}
