/*
 * Data-binding adapter that fills a custom tab layout with one tab per title in a LiveData list.
 */
package com.oblalin.aurora.sfcore.binding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.views.CustomTabLayout

class BidingProperty {

    companion object {
        @BindingAdapter("tabTitins")
        @JvmStatic
        fun addTab(tabs: CustomTabLayout, tabTitileList: MutableLiveData<ArrayList<String>>) {
            // A null list adds nothing, and each call appends tabs rather than replacing existing
            // ones.
            tabTitileList.value?.forEach {
                tabs.addTab(tabs.newTab().setText(it))
            }
        }

    }
}
