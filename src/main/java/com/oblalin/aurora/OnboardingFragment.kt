/*
 * Shows one onboarding page. newInstance copies an OnboardingModel's title, subtitle, image ID and
 * background ID into the fragment's argument Bundle, and onViewCreated reads them back to fill the
 * inflated layout. Because the data goes through arguments rather than fields, it is still there
 * when the framework recreates the fragment from saved state.
 */
package com.oblalin.aurora

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.oblalin.aurora.onboarding.model.OnboardingModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold

class OnboardingFragment : BaseFragment() {

    companion object {
        /**
         * The Bundle keys written here must match those read in onViewCreated, including the
         * capital "ID" in "drawableID" and the lower-case "Id" in "backgroundId".
         */
        fun newInstance(onboardingModel: OnboardingModel): OnboardingFragment {
            val args = Bundle()
            args.putString("title", onboardingModel.illustrationBodyTitle)
            args.putInt("drawableID", onboardingModel.drawableId)
            args.putString("subtitle", onboardingModel.illustrationBodySubTitle)
            args.putInt("backgroundId", onboardingModel.backgroundId)
            val fragment = OnboardingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.onboarding_fragment_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            // If the "title" key is absent, title!! throws. String.format ignores the app name
            // when the title has no format specifier.
            val title = args.getString("title")
            // The title is a format string that takes the app name
            requireView().findViewById<CustomTextView_Semibold>(R.id.tvOnboardingTitle).text =
                String.format(title!!, resources.getString(R.string.app_name))
            requireView().findViewById<CustomTextView_Regular>(R.id.tvOnboardingDescription).text =
                args.getString("subtitle")
            // The background resource fills ivbg behind the page, while the drawable is set as
            // ivOnboarding's image content.
            requireView().findViewById<ImageView>(R.id.ivbg)
                .setBackgroundResource(args.getInt("backgroundId"))
            requireView().findViewById<ImageView>(R.id.ivOnboarding)
                .setImageResource(args.getInt("drawableID"))
        }
        // The superclass hook runs only after every view has been filled.
        super.onViewCreated(view, savedInstanceState)
    }
}
