/*
 * Hosts the settings screen inside the navigation-drawer activity: onCreate hides the inherited
 * toolbar, tints the top progress bar with the brand color and adds SettingsFragment to the
 * container layout. Each resume repaints the status bar, records the app as running and shows the
 * snackbar, and Back goes to the dashboard when the activity was launched with a running status
 * other than 1.
 */
package com.oblalin.aurora.zeus.settings

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

class SettingsActivity : NavigationDrawerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = this
        toolbar.visibility = View.GONE
        initProgress()

        val settingsFragment = SettingsFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container_layout, settingsFragment)
        transaction.commit()
    }

    /**
     * Translucency is cleared and system-bar background drawing enabled so the status bar color
     * takes effect; the color itself is only applied on Lollipop and later.
     */
    fun ChangeStatusBarColor() {
        val window: Window? = this.window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = SharedPreferencesManager.getBrandColor()
            }
        }
    }

    fun initProgress() {
        pb = findViewById<ProgressBar>(R.id.progress_bar_top_detail)
        val colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        pb.progressTintList = colorStateList;
        pb.backgroundTintList = colorStateList
        pb.indeterminateTintList = colorStateList;
        pb.isIndeterminate = true
    }

    override fun onResume() {
        ChangeStatusBarColor()
        SharedPreferencesManager.getInstance().setAppRunningStatus(1)
        showSnackBar()
        super.onResume()
    }

    override fun onBackPressed() {
        // A missing extra defaults to 1 and falls through to normal back handling; any other
        // value, such as 0, starts Home_BaseActivity flagged to open the dashboard and finishes
        // this activity.
        if (intent.getIntExtra("appRuningStatus", 1) != 1) {
            val dashboardintent = Intent(this.activityContext, Home_BaseActivity::class.java).putExtra(
                "comingfrom", "SplashActivity").putExtra("startDashboard", true)
            startActivity(dashboardintent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
