/*
 * Holds content listing, carousel and site data in one mutable object, each part starting as null.
 */
package com.oblalin.aurora.zeus.modelnew.home

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest

class MergedHomeResult {
    var listingData: ContentListing? = null
    var carousalData: CarousalNew? = null
    var siteModel: Latest?= null
    /**
     * Defaults to success until a caller sets it.
     */
    var status: String = "success"

}
