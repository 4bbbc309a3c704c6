/*
 * Innermost layer of the about response, holding nullable about text.
 */
package com.oblalin.aurora.zeus.model.Profile.about

data class AboutBodyResponse(
    val about: String?
)
