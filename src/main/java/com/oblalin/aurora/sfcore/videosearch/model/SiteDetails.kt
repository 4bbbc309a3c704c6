package com.oblalin.aurora.sfcore.videosearch.model

import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * A site a video was shared in. The rows show its name and open the site by siteId.
 */
data class SiteDetails(val siteId: String,
                       val name: String) : SimpplrModel()
