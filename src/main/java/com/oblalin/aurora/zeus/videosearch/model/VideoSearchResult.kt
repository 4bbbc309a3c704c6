/*
 * Holds one page of video search results: the items, their total count as text, and the token for
 * the next page.
 */
package com.oblalin.aurora.zeus.videosearch.model

import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.zeus.model.SimpplrModel

data class VideoSearchResult(
        val totalRecords: String?,
        val listOfItems: List<VideoSearchListOfItem?>?,
        val nextPageToken: String?
): SimpplrModel()
