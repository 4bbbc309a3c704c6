/*
 * Review prompt tracking: install date, times shown, last shown date and a rated flag.
 */
package com.oblalin.aurora.sfcore.help.model

data class ReviewRating(val position: Int = 0,
                        val appInstallDate: String?,
                        val shownCount: Int = 0,
                        val LastShownDate: String?,
                        val alreadyRated: Int = 0)
