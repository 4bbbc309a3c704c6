package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model

/**
 * A main drawer entry: its title and its icon, whose resource id also identifies the entry.
 */
data class NavigationDrawerItem(val name: String, val resId: Int)
