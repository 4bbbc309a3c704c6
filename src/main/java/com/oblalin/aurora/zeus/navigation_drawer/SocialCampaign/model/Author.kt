/*
 * Holds an author's name, email and user id, each nullable so any may be missing.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model

data class Author(
    val name: String?,
    val email: String?,
    val userId: String?
)
