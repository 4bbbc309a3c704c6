/*
 * Middle layer linking AboutResponse.result to a nullable AboutBodyResponse body.
 */
package com.oblalin.aurora.zeus.model.Profile.about

data class AboutResultResponse(
    val body: AboutBodyResponse?
)
