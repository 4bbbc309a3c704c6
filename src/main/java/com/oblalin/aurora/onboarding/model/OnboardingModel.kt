package com.oblalin.aurora.onboarding.model

/**
 * One onboarding page: title (a format string taking the app name), illustration, text and
 * background.
 */
data class OnboardingModel(
    val illustrationBodyTitle: String,
    val drawableId: Int,
    val illustrationBodySubTitle: String,
    val backgroundId: Int
)
