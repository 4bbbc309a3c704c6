/*
 * Pairs a label with its value as immutable strings.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign

data class SocialModel(
    val label: String,
    val value: String
)
