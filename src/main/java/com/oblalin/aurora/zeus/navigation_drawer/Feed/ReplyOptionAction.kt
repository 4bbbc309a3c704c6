/*
 * Callback that deletes the reply at a given list position.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

interface ReplyOptionAction {
    fun deleteReply(position: Int)
}
