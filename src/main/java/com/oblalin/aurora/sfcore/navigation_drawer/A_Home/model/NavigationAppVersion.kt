package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model

/**
 * The app version line at the bottom of the drawer.
 */
data class NavigationAppVersion(val versionName: String, val versionCode: Int)
