/*
 * Event carrying a feed element id and its favorite flag.
 */
package com.oblalin.aurora.zeus.bus.event

data class FeedFavoriteEvent (val isFavorite: Boolean, val feedElementId: String)
