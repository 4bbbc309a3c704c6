/*
 * Models a favorites listing response with status and message text, an optional
 * FavoriteListingResult payload and optional diagnostics, on top of SimpplrModel.
 */
package com.oblalin.aurora.sfcore.Model.Favrioute

import com.oblalin.aurora.zeus.model.SimpplrModel

/**
 * status and message default to empty strings and the other fields default to null.
 */
data class FavoriteListing(var status : String ?= "",
                      var result : FavoriteListingResult? = null,
                      var responseTimeStamp : String? = null,
                      var message : String ?="",
                      var i18nmessage : String ? = null,
                      var debugLogs : List<String> ? = null
                      ) : SimpplrModel() {

}
