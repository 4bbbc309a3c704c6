package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model

/**
 * A blank drawer row of the given height in pixels.
 */
data class EmptyView(var height: Int)
