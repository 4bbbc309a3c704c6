/*
 * Callbacks that delete a feed post, or toggle its favorite state, by list position.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

interface FeedPostOptionAction {
    fun deleteFeed(position: Int)
    fun favoriteUnFavoriteFeed(position: Int)
}
