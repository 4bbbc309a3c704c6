/*
 * Holds one page of video search hits with a text total count and a next-page token.
 */
package com.oblalin.aurora.sfcore.videosearch.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel

data class VideoSearchResult(val totalRecords : String?,
                             val listOfItems : List<VideoSearchListOfItem>?,
                             val nextPageToken : String?) : SimpplrModel()
