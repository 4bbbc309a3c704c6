/*
 * Holds one page of favorited videos, a nullable upload flag defaulting to false, and a nullable
 * next-page token.
 */
package com.oblalin.aurora.sfcore.favourites.video.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel

import java.util.ArrayList

data class FavoriteVidoeResult (
    var listOfItems: ArrayList<FavoriteVidoeListOfFile>,
    var canUpload:Boolean? = false,
    var nextPageToken: Int?

):SimpplrModel()
