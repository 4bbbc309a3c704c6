/*
 * ViewPager adapter whose pages and tab titles come from a bound list of fragment-title pairs.
 * setData appends only the fragments that are not already present and notifies the pager once when
 * anything was added.
 */
package com.oblalin.aurora.zeus.views

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.utils.BaseFragment

class BindViewPagerAdapter(manager: FragmentManager):
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),BindableAdapter<ArrayList<Pair<BaseFragment, String>>>{
    private val fragmentList = ArrayList<BaseFragment>()
    private val titleList = ArrayList<String>()
    override fun getCount() = fragmentList.size
    override fun getPageTitle(position: Int) = titleList[position]
    override fun getItem(position: Int) = fragmentList[position]
    /**
     * Duplicates are detected by fragment equality, and a title is added only together with its
     * fragment, so both lists stay paired by index. For example, with [A] already shown, passing
     * [A, B] adds only B and its title.
     */
    override fun setData(data: ArrayList<Pair<BaseFragment,String>>){
        var updated = false
        data.forEach {
            if (!fragmentList.contains(it.first)) {
                fragmentList.add(it.first)
                titleList.add(it.second)
                updated = true
            }
        }
        if(updated){
            notifyDataSetChanged()
        }
    }

    /**
     * Both lists are emptied together, so the next setData treats every fragment it receives as
     * new and notifies.
     */
    fun clear() {
        fragmentList.clear()
        titleList.clear()
    }
}
