package com.oblalin.aurora.splash

import android.content.Context
import android.content.Intent
import com.oblalin.aurora.OnboradingActivity
import com.oblalin.aurora.application.App
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity

/**
 * The home screen of the flavour in use.
 */
fun getHomeScreenIntent(context: Context): Intent {
    return if (App.appType == App.ZEUS_APP) {
        Intent(context, com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity::class.java)
    } else {
        Intent(context, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity::class.java)
    }
}

/**
 * The maintenance/segment screen of the flavour in use.
 */
fun getMaintainanceSegmentsIntent(context: Context): Intent {
    return if (App.appType == App.ZEUS_APP) {
        Intent(context, MaintainanceSegmentsActivity::class.java)
    } else {
        Intent(context, MaintenanceModeActivity::class.java)
    }
}

/**
 * Signed-out start: onboarding, whose "Get started" leads to the email verification that picks
 * the flavour and its sign-in.
 */
fun handleLoginRedirection(context: Context): Intent {
    return Intent(context, OnboradingActivity::class.java)
}

@JvmName("getHomeScreenIntentFrom")
fun Context.getHomeScreenIntent(): Intent = getHomeScreenIntent(this)

@JvmName("getMaintainanceSegmentsIntentFrom")
fun Context.getMaintainanceSegmentsIntent(): Intent = getMaintainanceSegmentsIntent(this)

@JvmName("handleLoginRedirectionFrom")
fun Context.handleLoginRedirection(): Intent = handleLoginRedirection(this)
