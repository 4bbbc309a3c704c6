package com.oblalin.aurora.zeus.album.model

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.zeus.model.SimpplrModel

/**
 * Data model extending SimpplrModel that wraps a Result with status and message strings. Only
 * idToOpen has no default, and it can be reassigned.
 */
data class ContentDetail(
    val status: String? = "",

    val result: Result? = null,

    val responseTimeStamp: String? = "",

    val redirectUrl: Any? = null,

    val message: String? = "",

    val i18nmessage: String? = "",

    var idToOpen:String
) : SimpplrModel()
