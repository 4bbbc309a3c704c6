/*
 * Holds rating record: optional install and last-shown date strings, with counters defaulting to
 * zero.
 */
package com.oblalin.aurora.zeus.help.model

data class ReviewRating(
    val position: Int = 0,
    val appInstallDate: String?,
    val shownCount: Int = 0,
    val LastShownDate: String?,
    val alreadyRated: Int = 0


)
