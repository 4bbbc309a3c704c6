/*
 * Builds the onboarding screen list from four parallel resource arrays. It reads indexes 0 to 4 of
 * each array and pairs the title, image, subtitle and background into an OnboardingModel.
 */
package com.oblalin.aurora.zeus.helper

import android.content.res.Resources
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.model.OnboardingModel

object OnboardingHelper {
    const val ONBORADING_SCREEN_TITLES_LENGTH = 5
    const val KEY_TITLE = "title"
    const val KEY_DESCRIPTION = "subtitle"
    const val KEY_DRAWABLE_ID = "drawableID"
    const val BACKGROUND_ID = "backgroundId"

    fun getOnboardingScreens(res: Resources): ArrayList<OnboardingModel> {
        var onboardingModelArrayList = ArrayList<OnboardingModel>()
        var arrayTitles = res.getStringArray(R.array.onboarding_screen_title)
        var arraySubTitles = res.getStringArray(R.array.onboarding_screen_subtitle)
        var arrayImages = res.obtainTypedArray(R.array.onboarding_screen_images)
        var arrayBackground = res.obtainTypedArray(R.array.onboarding_screen_background)
        // The count is the fixed constant, not the array sizes, so a string array shorter than
        // five throws an index error.
        for (screenCount in 0 until ONBORADING_SCREEN_TITLES_LENGTH) {
            val title = arrayTitles[screenCount]
            val imageId =
                arrayImages.getResourceId(screenCount, -1)
            val backgroundId = arrayBackground.getResourceId(screenCount, -1)
            val subTitle = arraySubTitles[screenCount]
            onboardingModelArrayList.add(OnboardingModel(title, imageId, subTitle, backgroundId))
        }
        // Both TypedArrays are recycled only after the loop has finished reading them.
        arrayImages.recycle()
        arrayBackground.recycle()
        return onboardingModelArrayList
    }
}
