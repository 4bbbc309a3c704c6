/*
 * Holds a content-detail response: status, result, timestamp, redirect and messages, all optional
 * with defaults, plus a required, mutable idToOpen.
 */
package com.oblalin.aurora.sfcore.album.model

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.sfcore.Model.SimpplrModel

data class ContentDetail(
        val status: String? = "",
        val result: Result? = null,
        val responseTimeStamp: String? = "",
        val redirectUrl: Any? = null,
        val message: String? = "",
        val i18nmessage: String? = "",
        var idToOpen: String
): SimpplrModel()
