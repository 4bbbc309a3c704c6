package com.oblalin.aurora.sfcore.globalsearchfiles.people.adapter

import androidx.recyclerview.widget.DiffUtil

import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem

/**
 * DiffUtil callback that matches old and new search rows by people id. The adapter passes its own
 * live list as oldItems, so that list must not change until the diff has been calculated.
 */
class GlobalSearchPeopleAdapterDiffUtil( var oldItems : ArrayList<PeopleSearchResultItem>,
                               var newItems : ArrayList<PeopleSearchResultItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition]?.item?.peopleId == newItems[newItemPosition]?.item?.peopleId
    }

    /**
     * This compares the whole item, not only the id. Two rows with a null item, such as loader rows,
     * count as equal because both items are null.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition]?.item == newItems[newItemPosition]?.item
    }
}
