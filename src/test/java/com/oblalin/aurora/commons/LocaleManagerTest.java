/*
 * Exercises LocaleManager against the application context. persistLocale stores a language code,
 * and getLocale and getLanguageText read it back, with unknown codes falling to US English.
 * isToShowLanguageChangeDialog compares a reported code with the stored one and posts to
 * LocalChangeEventBus when they differ. The stored value carries across calls within a test, and
 * the second test depends on its order of calls.
 */
package com.oblalin.aurora.commons;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.oblalin.aurora.commons.eventbus.LocalChangeEventBus;
import com.oblalin.aurora.commons.i10.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LocaleManager localeManager = new LocaleManager();

    @Test
    public void storedLanguageGivesLocaleAndDisplayName() {
        localeManager.persistLocale(context, "fr_CA");
        assertEquals(new Locale("fr", "CA"), localeManager.getLocale(context));
        // The display name is given in the stored language itself, with the country in brackets.
        assertEquals("Français (Canada)", localeManager.getLanguageText(context));

        localeManager.persistLocale(context, "da_DK");
        assertEquals(new Locale("da", "DK"), localeManager.getLocale(context));

        // An unknown stored value falls back to US English.
        localeManager.persistLocale(context, "xx_YY");
        assertEquals(new Locale("en", "US"), localeManager.getLocale(context));
        assertEquals("English (US)", localeManager.getLanguageText(context));
    }

    @Test
    public void onlyAChangeFromAStoredLanguageIsAnnounced() {
        List<Context> announced = new ArrayList<>();
        Disposable subscription = LocalChangeEventBus.Companion.getBusInstance().toObservable().subscribe(announced::add);

        // The first report is expected to store the language without any announcement.
        localeManager.isToShowLanguageChangeDialog(context, "de_DE");
        assertEquals(0, announced.size());
        // Repeating the stored value announces nothing.
        localeManager.isToShowLanguageChangeDialog(context, "de_DE");
        assertEquals(0, announced.size());
        // A different value announces once and replaces the stored locale, as the next assert
        // reads back.
        localeManager.isToShowLanguageChangeDialog(context, "it_IT");
        assertEquals(1, announced.size());
        assertEquals(new Locale("it", "IT"), localeManager.getLocale(context));
        // Disposed so later posts to the shared bus no longer reach this list.
        subscription.dispose();
    }
}
