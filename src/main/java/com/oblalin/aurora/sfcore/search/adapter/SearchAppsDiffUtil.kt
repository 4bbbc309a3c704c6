/*
 * Tells DiffUtil how app lists changed: two entries are the same item when they are equal by
 * ListOfApp's equals, and their contents match only when name, img and url all agree, so a change
 * in any of these three counts as a content change.
 */
package com.oblalin.aurora.sfcore.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

class SearchAppsDiffUtil(var oldItems : List<ListOfApp>, var newItems : List<ListOfApp>) : DiffUtil.Callback(){
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].name == newItems[newItemPosition].name && oldItems[oldItemPosition].img == newItems[newItemPosition].img && oldItems[oldItemPosition].url == newItems[newItemPosition].url
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
