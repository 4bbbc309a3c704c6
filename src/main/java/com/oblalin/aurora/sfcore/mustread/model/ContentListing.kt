/*
 * Holds one listing response: its status and message text, an optional Result, and a helper that
 * orders two items by their read flag.
 */
package com.oblalin.aurora.sfcore.mustread.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Result

data class ContentListing(

    var status: String? = null,
    var responseTimeStamp: String? = null,
    var message: String? = null,
    var i18nmessage: String? = null,
    var result: Result? = null

) : SimpplrModel() {

    // Orders unread items before read ones
    fun compare(t0: Latest, t1: Latest): Int {
        // Boolean.compareTo ranks false below true, so an unread t0 against a read t1 gives a
        // negative result, and equal flags give 0.
        return t0.hasRead.compareTo(t1.hasRead)
    }
}
