/*
 * Describes one onboarding page: title, subtitle, and drawable and background ids.
 */
package com.oblalin.aurora.zeus.model

data class OnboardingModel(
    val illustrationBodyTitle: String,
    val drawableId: Int,
    val illustrationBodySubTitle: String,
    val backgroundId: Int
)
