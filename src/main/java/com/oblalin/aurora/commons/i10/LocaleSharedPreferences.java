/*
 * Reads, writes and clears the user's locale choice, stored under locale_key in the private
 * locale_helper SharedPreferences file. The value is kept in underscore form such as en_GB.
 * getUserLocaleKey translates it into the hyphen-r resource form that LocaleManager switches on.
 * Each accessor fetches the SharedPreferences again from the held context, and every path treats
 * an unavailable file as empty instead of throwing.
 */
package com.oblalin.aurora.commons.i10;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblalin.aurora.commons.eventbus.BugFenderLogEventBus;

public class LocaleSharedPreferences {

    private static final String LOCALE_HELPER_SHARED_PREFERENCES = "locale_helper";
    private static final String USER_LOCALE_KEY = "locale_key";
    private final Context context;

    public LocaleSharedPreferences(Context context) {
        this.context = context;
    }

    /**
     * Returns null when getSharedPreferences throws, after posting the exception message on
     * BugFenderLogEventBus; the callers below all check for null.
     */
    private SharedPreferences getLocaleHelperSharedPreferences() {
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = context.getSharedPreferences(LOCALE_HELPER_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        } catch (Exception e) {
            if (BugFenderLogEventBus.Companion.getBusInstance() != null) {
                BugFenderLogEventBus.Companion.getBusInstance().sendEvent( new String[]{"AppError", "get shareprefrence context is null : " + e.getMessage()});

            }
        }
        return sharedPreferences;
    }

    /**
     * Yields null when the preferences cannot be obtained, which makes writes and clears silently
     * do nothing.
     */
    private SharedPreferences.Editor getLocaleHelperSharedPreferencesEditor() {
        return (getLocaleHelperSharedPreferences() == null) ? null : getLocaleHelperSharedPreferences().edit();
    }

    /**
     * apply() writes the cleared state to disk in the background, whereas persistUserLocale uses
     * commit(), which writes synchronously.
     */
    public void clearLocaleSharedPrefernces() {
        if (getLocaleHelperSharedPreferencesEditor() != null)
            getLocaleHelperSharedPreferencesEditor().clear().apply();
    }

    /**
     * Returns "" both when the file is unavailable and when nothing has been stored yet.
     */
    public String getPersistedLocale() {
        SharedPreferences sharedPreferences = getLocaleHelperSharedPreferences();
        return (sharedPreferences == null) ?  "":sharedPreferences.getString(USER_LOCALE_KEY, "");
    }

    /**
     * Converts the stored value into the key LocaleManager uses; for example, pt_BR becomes
     * pt-rBR. Both da_DA and da_DK map to da-rDK, and "" or any value not listed gives en-rUS.
     */
    public String getUserLocaleKey() {
        String locale = getPersistedLocale();
        String localeKey = "en-rUS";
        switch (locale) {
            case "en_US":
                localeKey = "en-rUS";
                break;
            case "fr_FR":
                localeKey = "fr-rFR";
                break;
            case "fr_CA":
                localeKey = "fr-rCA";
                break;
            case "en_GB":
                localeKey = "en-rGB";
                break;
            case "de_DE":
                localeKey = "de-rDE";
                break;
            case "nl_NL":
                localeKey = "nl-rNL";
                break;
            case "es_ES":
                localeKey = "es-rES";
                break;
            case "it_IT":
                localeKey = "it-rIT";
                break;
            case "zh_CN":
                localeKey = "zh-rCN";
                break;
            case "ja_JP":
                localeKey = "ja-rJP";
                break;
            case "hy_AM":
                localeKey = "hy-rAM";
                break;
            case "ro_RO":
                localeKey = "ro-rRO";
                break;
            case "da_DA":
            case "da_DK":
                localeKey = "da-rDK";
                break;
            case "pt_BR":
                localeKey = "pt-rBR";
                break;
            case "ms_MY":
                localeKey = "ms-rMY";
                break;
            case "th_TH":
                localeKey = "th-rTH";
                break;
            case "bg_BG":
                localeKey = "bg-rBG";
                break;
            default:
                localeKey = "en-rUS";
                break;
        }
        return localeKey;
    }

    /**
     * commit() blocks until the write finishes; nothing is stored when the preferences cannot be
     * obtained.
     */
    public void persistUserLocale(String locale) {
        if (getLocaleHelperSharedPreferencesEditor()!=null)
            getLocaleHelperSharedPreferencesEditor().putString(USER_LOCALE_KEY, locale).commit();
    }
}
