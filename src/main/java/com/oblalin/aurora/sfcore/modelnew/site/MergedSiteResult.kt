/*
 * Gathers several site listings into one mutable holder, each left null until assigned.
 */
package com.oblalin.aurora.sfcore.modelnew.site

import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearch
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult

class MergedSiteResult{
    /**
     * Starts as "success" rather than null, so a fresh instance reports success before anything is
     * set.
     */
    var status: String= "success"
    var allSites: CarousalNew?= null
    var featuredSites: SiteSearch?= null
    var popularSites: SiteSearch?= null
    var mySites: SiteSearch?= null
    var recentlyVisitedSites: List<Latest>?= null
    var siteCategories: SiteResult?= null
}
