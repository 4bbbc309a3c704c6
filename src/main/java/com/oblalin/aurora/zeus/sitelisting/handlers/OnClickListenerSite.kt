/*
 * Callbacks a site listing screen implements for category, site and show-all taps.
 */
package com.oblalin.aurora.zeus.sitelisting.handlers

import android.os.Bundle

interface OnClickListenerSite {
    fun cateogryClick(bundleCategoryId: Bundle)
    fun siteClick(siteId: String)
    fun showAllClick(listType: Int, title: String)

}
