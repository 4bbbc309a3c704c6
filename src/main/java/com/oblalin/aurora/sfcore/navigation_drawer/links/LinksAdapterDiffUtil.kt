package com.oblalin.aurora.sfcore.navigation_drawer.links

import androidx.recyclerview.widget.DiffUtil

import com.oblalin.aurora.sfcore.navigation_drawer.links.models.LinkItems

class LinksAdapterDiffUtil(var oldItems: ArrayList<LinkItems>,
                            var newItems: ArrayList<LinkItems>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows match by the nested item id. Two rows whose item is null, such as loader rows,
        // count as the same.
        return oldItems[oldItemPosition].item?.id == newItems[newItemPosition].item?.id
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents are judged by equality of the whole row, so a row whose other fields change
        // under the same id gets a change notification.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
