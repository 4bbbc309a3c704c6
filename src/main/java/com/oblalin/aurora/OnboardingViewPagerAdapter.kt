/*
 * Supplies a ViewPager with OnboardingFragment pages, building page N from the OnboardingModel at
 * index N of the given list.
 */
package com.oblalin.aurora

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.oblalin.aurora.onboarding.OnboardingHelper
import com.oblalin.aurora.onboarding.model.OnboardingModel
import com.oblalin.aurora.sfcore.utils.BaseFragment

import java.util.ArrayList

class OnboardingViewPagerAdapter(
    fragmentManager: FragmentManager,
    val mContext: Context,
    private val onboardingScreenList: ArrayList<OnboardingModel>
) :
    FragmentStatePagerAdapter(fragmentManager) {
    /**
     * FragmentStatePagerAdapter calls this each time it needs a fresh page. Pages it destroys keep
     * only their saved state.
     */
    override fun getItem(position: Int): BaseFragment {
        return OnboardingFragment.newInstance(onboardingScreenList[position])
    }

    override fun getCount(): Int {
        // The page count is a fixed constant, not the list size. The list must hold at least that
        // many models, or getItem throws on the last pages.
        return OnboardingHelper.ONBORADING_SCREEN_TITLES_LENGTH
    }
}
