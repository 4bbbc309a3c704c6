/*
 * Builds the onboarding pages from four parallel resource arrays, pairing entry i of the titles,
 * images, subtitles and backgrounds into one OnboardingModel.
 */
package com.oblalin.aurora.onboarding

import android.content.res.Resources
import com.oblalin.aurora.R
import com.oblalin.aurora.onboarding.model.OnboardingModel

object OnboardingHelper {

    const val KEY_TITLE = "title"
    const val KEY_DESCRIPTION = "subtitle"
    const val KEY_DRAWABLE_ID = "drawableID"
    const val BACKGROUND_ID = "backgroundId"
    const val ONBORADING_SCREEN_TITLES_LENGTH = 5

    fun getOnboardingScreens(res: Resources): ArrayList<OnboardingModel> {
        val onboardingList: ArrayList<OnboardingModel> = ArrayList()
        val onboardingTitle = res.getStringArray(R.array.onboarding_screen_title)
        val onboardingDescription = res.getStringArray(R.array.onboarding_screen_subtitle)
        val rsrcImages = res.obtainTypedArray(R.array.onboarding_screen_images)
        val rsrcBg = res.obtainTypedArray(R.array.onboarding_screen_background)

        // The count is fixed at 5. Each string array needs at least five entries or indexing
        // throws, while a missing image or background id comes back as -1.
        for (i in 0 until ONBORADING_SCREEN_TITLES_LENGTH) {
            onboardingList.add(
                    OnboardingModel(
                            onboardingTitle[i], rsrcImages.getResourceId(
                            i, -1
                    ), onboardingDescription[i], rsrcBg.getResourceId(
                            i, -1
                    )
                    )
            )
        }
        // The typed arrays are recycled only after the loop, because they must not be read once
        // recycled.
        rsrcImages.recycle()
        rsrcBg.recycle()
        return onboardingList
    }
}
