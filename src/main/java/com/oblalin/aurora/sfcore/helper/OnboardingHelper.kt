/*
 * Builds the list of onboarding page models from four parallel resource arrays for titles,
 * subtitles, images and backgrounds. The entries at each index from zero to the fixed page count
 * make up one page.
 */
package com.oblalin.aurora.sfcore.helper

import android.content.res.Resources
import com.oblalin.aurora.sfcore.Model.OnboardingModel
import com.oblalin.aurora.sfcore.R

object OnboardingHelper {

    /**
     * Every resource array must have at least this many entries, or indexing throws.
     */
    const val ONBORADING_SCREEN_TITLES_LENGTH = 5
    const val KEY_TITLE = "title"
    const val KEY_DESCRIPTION = "subtitle"
    const val BACKGROUND_ID = "backgroundId"
    const val KEY_DRAWABLE_ID = "drawableID"

    fun getOnboardingScreens(res: Resources): ArrayList<OnboardingModel> {
        var modelList = ArrayList<OnboardingModel>()

        val onboardingTitles = res.getStringArray(R.array.onboarding_screen_title)
        val onboardingDescription = res.getStringArray(R.array.onboarding_screen_subtitle)
        val onboardingImages = res.obtainTypedArray(R.array.onboarding_screen_images)
        val onboardingBackground = res.obtainTypedArray(R.array.onboarding_screen_background)

        (0 until ONBORADING_SCREEN_TITLES_LENGTH).forEach {
            val onboardingModel = OnboardingModel(
                illustrationBodyTitle = onboardingTitles[it],
                drawableId = onboardingImages.getResourceId(it, -1),
                backgroundId = onboardingBackground.getResourceId(it, -1),
                illustrationBodySubTitle = onboardingDescription[it]
            )
            modelList.add(onboardingModel)
        }
        // Both TypedArrays are recycled only after the loop, because a recycled array must not be
        // read again.
        onboardingImages.recycle()
        onboardingBackground.recycle()

        return modelList
    }
}
