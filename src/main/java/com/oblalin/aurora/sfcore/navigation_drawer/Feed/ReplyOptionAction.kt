package com.oblalin.aurora.sfcore.navigation_drawer.Feed

/**
 * Each callback receives the list position (or id) of the reply it acts on.
 */
interface ReplyOptionAction {
    fun deleteReply(position: Int)
    fun reportPost(position: Int)
}
