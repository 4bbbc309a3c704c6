/*
 * Response model holding status, timestamp, plain and i18n messages and a Result. compare orders
 * two Latest items by hasRead, putting unread (false) before read (true).
 */
package com.oblalin.aurora.zeus.mustread.model

import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Result

data class ContentListing (
    var status: String? = null,
    var responseTimeStamp: String? = null,
    var message: String? = null,
    var i18nmessage: String? = null,
    var result: Result? = null
)
: SimpplrModel() {

    fun compare(t0: Latest, t1: Latest): Int {
        return t0.hasRead.compareTo(t1.hasRead)
    }
}
