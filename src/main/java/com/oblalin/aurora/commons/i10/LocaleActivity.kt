/*
 * Base activity that sets up locale, font scale, orientation and night mode. attachBaseContext
 * builds a context with a capped font scale and passes it to LocaleManager before the activity
 * uses it. The orientation is set before the superclass applies the theme or creates the activity.
 * Night mode changes only when a subclass calls shouldEnableDarkMode.
 */
package com.oblalin.aurora.commons.i10

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.oblalin.aurora.commons.utils.MyUtility

/**
 * Base activity that applies the app locale and caps the font scale.
 */
open class LocaleActivity : AppCompatActivity() {

    override fun onApplyThemeResource(theme: Resources.Theme, resid: Int, first: Boolean) {
        // Tablets may rotate freely; any other device is held in portrait.
        requestedOrientation =
            if (MyUtility.isTablet()) ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onApplyThemeResource(theme, resid, first)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        requestedOrientation =
            if (MyUtility.isTablet()) ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * setDefaultNightMode applies to the whole app, not just this activity.
     */
    fun shouldEnableDarkMode(darkModeConfig: DarkModeConfig) {
        when (darkModeConfig) {
            DarkModeConfig.YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            DarkModeConfig.NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            DarkModeConfig.FOLLOW_SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    override fun attachBaseContext(newBase: Context) {

        val override = newBase.resources.configuration
        // Cap the font scale at 1.3
        if (override.fontScale > 1.3) {
            override.fontScale = 1.3f
        }

        val context = newBase.createConfigurationContext(override)
        super.attachBaseContext(LocaleManager().setLocale(context))
    }

    enum class DarkModeConfig() {
        YES, NO, FOLLOW_SYSTEM
    }

}
