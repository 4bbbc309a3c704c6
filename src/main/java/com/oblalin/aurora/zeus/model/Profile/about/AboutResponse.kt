/*
 * Outer wrapper: numeric status, message, and a non-nullable AboutResultResponse result.
 */
package com.oblalin.aurora.zeus.model.Profile.about

data class AboutResponse(
        val status: Int?,

        val message: String?,

        val result: AboutResultResponse

)
