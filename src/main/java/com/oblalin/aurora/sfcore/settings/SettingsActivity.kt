/*
 * Hosts the settings screen. On creation it hides the inherited toolbar, tints the top progress
 * bar in the brand color and adds a SettingsFragment to the container layout. On each resume it
 * recolors the status bar, stores a running status of 1 and calls showSnackBar. What the back
 * action does depends on the "appRuningStatus" intent extra.
 */
package com.oblalin.aurora.sfcore.settings

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

class SettingsActivity : NavigationDrawerActivity() {


    fun initProgress() {
        // One brand-color tint list is applied to the progress, background and indeterminate
        // drawing, and the bar is left spinning indeterminately.
        pb = findViewById<ProgressBar>(R.id.progress_bar_top_detail) as ProgressBar
        val color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        pb.progressTintList = color
        pb.backgroundTintList = color
        pb.indeterminateTintList = color
        pb.isIndeterminate = true
    }

    override fun onBackPressed() {
        // A missing extra defaults to 1, which means ordinary back handling. Only a caller that
        // passes another value, for example 0, is sent to Home_BaseActivity with the dashboard
        // flag, and finish then closes this screen.
        val appruningstatus = intent.getIntExtra("appRuningStatus", 1)
        if (appruningstatus != 1) {
            startActivity( Intent(activityContext, Home_BaseActivity::class.java)
                    .putExtra("comingfrom", "SplashActivity")
                    .putExtra("startDashboard", true))


            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = this
        toolbar.visibility = View.GONE
        initProgress()
        val SettingsFragment = SettingsFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container_layout, SettingsFragment)
        fragmentTransaction.commit()
    }

    fun ChangeStatusBarColor() {
        val window = window
        if (null != window) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // statusBarColor is only set from Lollipop on; below that, only the window flags
            // change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = SharedPreferencesManager.getBrandColor()
            }
        }
    }

    override fun onResume() {
        ChangeStatusBarColor()
        SharedPreferencesManager.getInstance().setAppRunningStatus(1)
        showSnackBar()
        super.onResume()
    }
}
