package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model

/**
 * The signed-in user's row at the top of the navigation drawer.
 */
data class ProfileModel(var name: String?, var imageUrl: String?)
