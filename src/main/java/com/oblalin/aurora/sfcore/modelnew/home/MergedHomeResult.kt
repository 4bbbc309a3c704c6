package com.oblalin.aurora.sfcore.modelnew.home

import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing

/**
 * The home screen's two answers taken together (content listing and carousel), as shown and as
 * cached in the "HomeTable" row; either may be missing.
 */
class MergedHomeResult {
    var listingData: ContentListing? = null
    var carousalData: CarousalNew? = null
}
