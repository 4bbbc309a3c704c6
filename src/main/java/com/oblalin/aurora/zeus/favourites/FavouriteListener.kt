/*
 * Callback for toggling an item's favourite state; section defaults to empty.
 */
package com.oblalin.aurora.zeus.favourites

interface FavouriteListener {
    fun handleFavouriteClick(id: String, type: String, state: Boolean, section: String = "")
}
