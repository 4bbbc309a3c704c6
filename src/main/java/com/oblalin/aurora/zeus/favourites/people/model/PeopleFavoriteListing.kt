/*
 * Response envelope for a favourite-people request, holding status and message strings plus the
 * PeopleFavoriteModel result and extending SimpplrModel.
 */
package com.oblalin.aurora.zeus.favourites.people.model

import com.oblalin.aurora.zeus.model.SimpplrModel

data class PeopleFavoriteListing(
        var status: String? = "",
        var result: PeopleFavoriteModel? = null,
        var responseTimeStamp: String? = null,
        var message: String? = "",
        var i18nmessage: String? = null,
        var debugLogs: List<String>? = null
) : SimpplrModel()
