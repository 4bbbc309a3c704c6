package com.oblalin.aurora.sfcore.videosearch.model

import android.os.Parcelable
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import kotlinx.parcelize.Parcelize
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.Owner

/**
 * One entry of the video search listing: its itemType and the video itself.
 */
@Parcelize
data class VideoSearchListOfItem(val itemType : String?,
                                 val item : VideoSearchItem?) : SimpplrModel(), Parcelable

/**
 * A video found by search. It is shown as in the home feed, in its first site, or by its owner,
 * with its run time in seconds and its size in bytes; url and fileId pick the video to play.
 */
@Parcelize
data class VideoSearchItem(val id : String?,
                           val fileId : String?,
                           val name : String?,
                           val url : String?,
                           val context : String?,
                           val thumbnailImg : String?,
                           val modifiedAt : String?,
                           val runTime : Int,
                           val owner : Owner?,
                           val listOfSite : List<SiteDetails> = emptyList(),
                           val isInHomeFeed : Boolean = false,
                           val size : Long? = null) : SimpplrModel(), Parcelable
