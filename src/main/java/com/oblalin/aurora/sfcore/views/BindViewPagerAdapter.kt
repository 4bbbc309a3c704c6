/*
 * Feeds a ViewPager with fragments and their tab titles, held in two parallel lists indexed by
 * page position. setData grows both lists from fragment–title pairs. Only the current page is
 * resumed.
 */
package com.oblalin.aurora.sfcore.views

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.utils.BaseFragment
import java.util.ArrayList

class BindViewPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), BindableAdapter<Any> {

    private val fragmentList =
        mutableListOf<BaseFragment>()

    private val titleList = mutableListOf<String>()

    /**
     * Does not notify the pager itself. The refresh comes from a later setData that adds
     * something.
     */
    fun clear() {
        fragmentList.clear()
        titleList.clear()
    }

    override fun setData(o: Any) {
        // Anything that is not an ArrayList throws ClassCastException here. Wrong element types
        // fail later, when setData reads the elements as Pairs.
        setData(o as ArrayList<Pair<BaseFragment, String>>)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): BaseFragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    /**
     * Appends only fragments not already present, compared with equals. A pair whose fragment is
     * already present keeps its old title. notifyDataSetChanged runs once per call, and only if
     * something was added.
     */
    fun setData(data: ArrayList<Pair<BaseFragment, String>>) {
        var isDataChanged = false
        for (element in data) {
            if (!fragmentList.contains(element.first)) {
                fragmentList.add(element.first)
                titleList.add(element.second)
                isDataChanged = true
            }
        }
        if (isDataChanged) {
            notifyDataSetChanged()
        }

    }
}
