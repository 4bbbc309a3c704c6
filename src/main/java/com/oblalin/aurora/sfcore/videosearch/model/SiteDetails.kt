package com.oblalin.aurora.sfcore.videosearch.model

import android.os.Parcelable
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import kotlinx.parcelize.Parcelize

/**
 * A site a video was shared in. The rows show its name and open the site by siteId.
 */
@Parcelize
data class SiteDetails(val siteId: String,
                       val name: String) : SimpplrModel(), Parcelable
