/*
 * Wraps a video search reply: status text, optional message, time stamp and the result page.
 */
package com.oblalin.aurora.sfcore.videosearch.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel

data class VideoSearchResultModel(val status : String?, val result: VideoSearchResult?,
                              val responseTimeStamp : String?, val message : String?) : SimpplrModel()
