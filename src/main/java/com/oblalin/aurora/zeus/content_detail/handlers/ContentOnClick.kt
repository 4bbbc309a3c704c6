/*
 * Callbacks for a back tap and for turning pull-to-refresh on or off.
 */
package com.oblalin.aurora.zeus.content_detail.handlers

interface ContentOnClick {

    fun onBackTap()

    fun setPullToRefresh(value: Boolean)

}
