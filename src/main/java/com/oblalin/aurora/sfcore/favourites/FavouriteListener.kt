/*
 * Callback for favourite clicks; the last String argument defaults empty.
 */
package com.oblalin.aurora.sfcore.favourites

interface FavouriteListener {

    fun handleFavouriteClick(val1a: String, id: String, val2a: Boolean, val3a: String = "")
}
