/*
 * Turns the stored locale preference into a display label, a java.util.Locale and a Context
 * configured for that locale, and also updates the preference. Each method builds a fresh
 * LocaleSharedPreferences over the given context and reads the raw stored value. It relies on
 * getUserLocaleKey to normalise that value into a resource-style key such as en-rUS, which the
 * switches here then map. A Context should be wrapped with setLocale before its resources are
 * read. isToShowLanguageChangeDialog stores a new choice and posts the change on
 * LocalChangeEventBus.
 */
package com.oblalin.aurora.commons.i10;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.oblalin.aurora.commons.R;
import com.oblalin.aurora.commons.eventbus.LocalChangeEventBus;
import com.oblalin.aurora.commons.utils.MyUtility;

import java.util.Locale;

public class LocaleManager {

    /**
     * Gets the localised name of the saved language; because getUserLocaleKey falls back to
     * en-rUS, an unset or unknown preference yields the US English label.
     */
    public String getLanguageText(Context context) {
        LocaleSharedPreferences localeSharedPreferences = new LocaleSharedPreferences(context);
        String languageCode = localeSharedPreferences.getUserLocaleKey();
        String languageText = context.getString(R.string.language_english_us);

        switch (languageCode) {
            case "en-rUS":
                languageText = context.getString(R.string.language_english_us);
                break;
            case "en-rGB":
                languageText = context.getString(R.string.language_english_uk);
                break;
            case "fr-rFR":
                languageText = context.getString(R.string.language_french);
                break;
            case "fr-rCA":
                languageText = context.getString(R.string.language_french_canadian);
                break;
            case "es-rES":
                languageText = context.getString(R.string.language_spanish);
                break;
            case "de-rDE":
                languageText = context.getString(R.string.language_german);
                break;
            case "nl-rNL":
                languageText = context.getString(R.string.language_dutch);
                break;
            case "it-rIT":
                languageText = context.getString(R.string.language_italian);
                break;
            case "zh-rCN":
                languageText = context.getString(R.string.language_chinese);
                break;
            case "ja-rJP":
                languageText = context.getString(R.string.language_japanese);
                break;
            case "hy-rAM":
                languageText = context.getString(R.string.language_armenian);
                break;
            case "ro-rRO":
                languageText = context.getString(R.string.language_romanian);
                break;
            case "da-rDK":
                languageText = context.getString(R.string.language_danish);
                break;
            case "pt-rBR":
                languageText = context.getString(R.string.language_portuguese);
                break;
            case "ms-rMY":
                languageText = context.getString(R.string.language_malay);
                break;
            case "th-rTH":
                languageText = context.getString(R.string.language_thai);
                break;
            case "bg-rBG":
                languageText = context.getString(R.string.language_bulgarian);
                break;
            default:
                languageText = context.getString(R.string.language_english_us);
                break;
        }
        return languageText;
    }


    /**
     * Maps the normalised key to a Locale with both language and country; for example, a stored
     * fr_CA becomes the key fr-rCA and then Locale("fr", "CA"). Every key getUserLocaleKey can
     * return has its own case, so the Locale built from the raw key just below is replaced before
     * return.
     */
    public Locale getLocale(Context context) {
        LocaleSharedPreferences localeSharedPreferences = new LocaleSharedPreferences(context);
        String languageCode = localeSharedPreferences.getUserLocaleKey();
        Locale locale = new Locale(languageCode);
        switch (languageCode) {
            case "en-rUS":
                locale = new Locale("en", "US");
                break;
            case "de-rDE":
                locale = new Locale("de", "DE");
                break;
            case "nl-rNL":
                locale = new Locale("nl", "NL");
                break;
            case "en-rGB":
                locale = new Locale("en", "GB");
                break;
            case "fr-rFR":
                locale = new Locale("fr", "FR");
                break;
            case "fr-rCA":
                locale = new Locale("fr", "CA");
                break;
            case "es-rES":
                locale = new Locale("es", "ES");
                break;
            case "it-rIT":
                locale = new Locale("it", "IT");
                break;
            case "zh-rCN":
                locale = new Locale("zh", "CN");
                break;
            case "ja-rJP":
                locale = new Locale("ja", "JP");
                break;
            case "hy-rAM":
                locale = new Locale("hy", "AM");
                break;
            case "ro-rRO":
                locale = new Locale("ro", "RO");
                break;
            case "da-rDK":
                locale = new Locale("da", "DK");
                break;
            case "pt-rBR":
                locale = new Locale("pt", "BR");
                break;
            case "ms-rMY":
                locale = new Locale("ms", "MY");
                break;
            case "th-rTH":
                locale = new Locale("th", "TH");
                break;
            case "bg-rBG":
                locale = new Locale("bg", "BG");
                break;
            case "default":
                locale = new Locale("en", "US");
                break;
            default:
                break;
        }

        return locale;
    }

    /**
     * Applies the saved locale both as the JVM-wide default, which affects formatting calls across
     * the process, and to a copy of the configuration. On API 24 and above the original context is
     * left untouched and a new configuration context is returned, so callers must use the return
     * value; below that, the shared Resources object is updated in place and the same context is
     * returned.
     */
    private Context updateResources(Context context) {
        Locale locale = getLocale(context);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        // Working on a copy leaves the Resources' own configuration unchanged until it is applied
        // explicitly in one of the branches below.
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    /**
     * Public entry point; on API 24 and above, only the returned context carries the locale, not
     * the argument.
     */
    public Context setLocale(Context context) {
        return updateResources(context);
    }

    /**
     * Stores the key verbatim, so it must be in the underscore form (for example fr_FR) that
     * getUserLocaleKey recognises; any other form reads back as en-rUS.
     */
    public void persistLocale(Context context, String key) {
        LocaleSharedPreferences localeSharedPreferences = new LocaleSharedPreferences(context);
        localeSharedPreferences.persistUserLocale(key);
    }

    /**
     * Persists the key when it is non-blank and differs from the stored value, and posts the
     * context on LocalChangeEventBus only if a non-blank value was stored before. Examples: with
     * "" stored, the key fr_FR is saved silently; with fr_FR stored, the key de_DE is saved and
     * the event is sent; passing the same key again does nothing.
     */
    public void isToShowLanguageChangeDialog(Context context, String key) {
        String defaultLocale = "";
        LocaleSharedPreferences localeSharedPreferences = new LocaleSharedPreferences(context);
        defaultLocale = localeSharedPreferences.getPersistedLocale();
        // A null or whitespace-only key is ignored, leaving the stored preference unchanged.
        if (key != null && !key.trim().equals("")) {
            if (!defaultLocale.equals(key)) {
                persistLocale(context, key);
                // Tests the previous value, so the first selection ever made is saved without
                // notifying listeners.
                if (!defaultLocale.trim().equals("")) {
                    //Notify listeners that the language has changed
                    if (LocalChangeEventBus.Companion.getBusInstance() != null) {
                        LocalChangeEventBus.Companion.getBusInstance().sendEvent(context);
                    }
                }
            }
        }
    }

    /**
     * Removes every entry in the locale preferences file; afterwards, lookups fall back to en-rUS.
     */
    public void clearLocaleCache(Context context) {
        LocaleSharedPreferences localeSharedPreferences = new LocaleSharedPreferences(context);
        localeSharedPreferences.clearLocaleSharedPrefernces();
    }

    /**
     * Maps a bare two-letter language code, not a stored key, to a label; region variants are not
     * distinguished, so "en" gives the generic English label rather than the US or UK one.
     */
    public String getLanguageText(Context context, String languageCode) {
        String languageText;
        // A null code throws NullPointerException here, because Java switches on a String call
        // equals on it.
        switch (languageCode) {
            case "en":
                languageText = context.getString(R.string.language_english);
                break;
            case "fr":
                languageText = context.getString(R.string.language_french);
                break;
            case "de":
                languageText = context.getString(R.string.language_german);
                break;
            case "nl":
                languageText = context.getString(R.string.language_dutch);
                break;
            case "es":
                languageText = context.getString(R.string.language_spanish);
                break;
            case "it":
                languageText = context.getString(R.string.language_italian);
                break;
            case "zh":
                languageText = context.getString(R.string.language_chinese);
                break;
            case "ja":
                languageText = context.getString(R.string.language_japanese);
                break;
            case "hy":
                languageText = context.getString(R.string.language_armenian);
                break;
            case "ro":
                languageText = context.getString(R.string.language_romanian);
                break;
            case "da":
                languageText = context.getString(R.string.language_danish);
                break;
            case "pt":
                languageText = context.getString(R.string.language_portuguese);
                break;
            case "ms":
                languageText = context.getString(R.string.language_malay);
                break;
            case "th":
                languageText = context.getString(R.string.language_thai);
                break;
            case "bg":
                languageText = context.getString(R.string.language_bulgarian);
                break;
            default:
                // For an unrecognised code, the result depends on MyUtility.isValidString: if it
                // reports the code as valid the label is empty, otherwise the generic English
                // label is used.
                if (MyUtility.Companion.isValidString(languageCode)) {
                    languageText = "";
                } else {
                    languageText = context.getString(R.string.language_english);
                }
                break;
        }
        return languageText;
    }

}
