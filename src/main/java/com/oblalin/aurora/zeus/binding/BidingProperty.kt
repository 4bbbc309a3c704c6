/*
 * Adds one tab per title string to a CustomTabLayout, reading the list held by the LiveData when
 * called.
 */
package com.oblalin.aurora.zeus.binding

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.views.CustomTabLayout

class BidingProperty {
    companion object {
        @JvmStatic
        fun addTab(tabs: CustomTabLayout, tabTitileList : MutableLiveData<ArrayList<String>>) {
            val tabTitiles = tabTitileList.value
            // A null LiveData value adds no tabs; otherwise titles are added in list order.
            tabTitiles?.let { tabsList ->
                for (tab in tabsList){
                    tabs.addTab(tabs.newTab().setText(tab))
                }
            }

        }
    }
}
