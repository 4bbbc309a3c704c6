/*
 * Callbacks that site-listing views use to report category, show-all and site taps.
 */
package com.oblalin.aurora.sfcore.sitelisting.handlers

import android.os.Bundle

interface OnClickListenerSite {
    fun cateogryClick(bundle: Bundle)
    fun showAllClick(position: Int, name: String)
    fun siteClick(siteId: String)
}
