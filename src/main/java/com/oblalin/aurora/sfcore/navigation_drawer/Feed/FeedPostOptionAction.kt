package com.oblalin.aurora.sfcore.navigation_drawer.Feed

/**
 * Each callback receives the list position (or id) of the post it acts on.
 */
interface FeedPostOptionAction {
    fun deleteFeed(position: Int)
    fun favoriteUnFavoriteFeed(position: Int)
    fun reportPost(position: Int)
}
