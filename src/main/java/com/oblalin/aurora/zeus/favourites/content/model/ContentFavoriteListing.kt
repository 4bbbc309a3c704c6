/*
 * Response of the favourite-content request; FavouriteContentRepository emits it only when status
 * is not "error", ignoring case.
 */
package com.oblalin.aurora.zeus.favourites.content.model

import com.oblalin.aurora.zeus.model.SimpplrModel

data class ContentFavoriteListing (
        var status: String? = "",
        var result: ContentFavoriteModel? = null,
        var responseTimeStamp: String? = null,
        var message: String? = "",
        var i18nmessage: String? = null,
        var debugLogs: List<String>? = null) : SimpplrModel()
