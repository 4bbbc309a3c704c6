/*
 * Holds the data for a site's about view: the site model, member and follower searches, a manager
 * carousel and authored-by results. It also carries a status that starts as "success" and an
 * optional throwable.
 */
package com.oblalin.aurora.zeus.modelnew.site.SiteAbout.Stats

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch
import com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.SiteModel

class MergedAboutSiteResult {
    var status: String = "success"
    var throwable: Throwable? = null
    var siteModel: SiteModel? = null
    var memebrList : SiteSearch ?= null
    var followerList:SiteSearch ?= null
    var managerList : CarousalNew?= null
    var authoredBy : SiteResult?= null
}
