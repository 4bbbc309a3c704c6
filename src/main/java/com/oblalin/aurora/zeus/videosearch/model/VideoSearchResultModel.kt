/*
 * Wraps a video search reply: a status string, the result page, a timestamp and a message.
 */
package com.oblalin.aurora.zeus.videosearch.model

import com.oblalin.aurora.zeus.model.SimpplrModel

data class VideoSearchResultModel(
        val status: String?,
        val result: VideoSearchResult?,
        val responseTimeStamp: String?,
        val message: String?
): SimpplrModel()
