/*
 * Groups several site listings for one screen, with one nullable slot per section and status
 * defaulting to success.
 */
package com.oblalin.aurora.zeus.modelnew.site

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch
import com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult

class MergedSiteResult {
    var status:String="success"
    var featuredSites: SiteSearch? = null
    var siteCategories:SiteResult?=null
    /**
     * Unlike the other listing slots, allSites holds a CarousalNew rather than a SiteSearch.
     */
    var allSites: CarousalNew?=null
    var mySites: SiteSearch?=null
    var popularSites: SiteSearch?=null
    var recentlyVisitedSites: SiteSearch?=null

}
