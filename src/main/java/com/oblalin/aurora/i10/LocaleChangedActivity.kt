/*
 * Shows a screen saying the app language changed. It offers restart, which relaunches
 * SplashActivity in a fresh task and ends the process, or skip, which only closes this screen.
 * onCreate wires both views to this activity's onClick, tints them with the stored brand colour
 * and fills in the body text. onClick then routes by view id.
 */
package com.oblalin.aurora.i10

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.i10.LocaleActivity
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon
import com.oblalin.aurora.splash.SplashActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular

class LocaleChangedActivity : LocaleActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.oblalin.aurora.R.layout.activity_locale_changed)


        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<LinearLayout>(com.oblalin.aurora.R.id.btn_restart).setOnClickListener(this)
        findViewById<LinearLayout>(com.oblalin.aurora.R.id.btn_restart).setBackgroundColor(SharedPreferenceManagerCommon.brandColor)
        findViewById<CustomTextView_Regular>(com.oblalin.aurora.R.id.tv_skip).setOnClickListener(this)
        findViewById<CustomTextView_Regular>(com.oblalin.aurora.R.id.tv_skip).setTextColor(SharedPreferenceManagerCommon.brandColor)
        // The language display text from LocaleManager is inserted into the
        // language_changed_subtitle format string.
        val text = LocaleManager().getLanguageText(this)
        findViewById<CustomTextView_Regular>(com.oblalin.aurora.R.id.tv_locale_changed_body).text =
            resources.getString(com.oblalin.aurora.R.string.language_changed_subtitle, text)
    }

    private fun restartApp() {
        if (App.appType==App.CORE_APP)
        com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil.logData(BugFenderUtil.Modulelogout,"splashactivity called in localechangedactivity")
        else
        BugFenderUtil.logData(BugFenderUtil.Modulelogout,"splashactivity called in localechangedactivity")

        val splashIntent = Intent(this, SplashActivity::class.java).apply {

            // NEW_TASK combined with CLEAR_TASK removes every existing activity in the task, so
            // the splash starts on an empty stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        startActivity(splashIntent)
        finishAffinity()
        // Ends the current process right after the splash launch is requested.
        Runtime.getRuntime().exit(0)
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and any id other than the two handled ones does nothing.
        v?.let {
            when (it.id) {
                R.id.btn_restart -> {
                    restartApp()
                }

                R.id.tv_skip -> {
                    finish()
                }
            }
        }
    }
}
