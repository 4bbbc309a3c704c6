package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model

/**
 * A text entry in the drawer footer (settings, help, privacy policy, log out).
 */
data class NavigationFooterView(val name: String)
