/*
 * Holds one audience record; every field is nullable, so any may be absent.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model

data class Audience(
    val name: String?,
    val isDeleted: Boolean?,
    val audienceId: String?,
    val displayName: String?
)
