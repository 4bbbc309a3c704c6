/*
 * Compares the adapter's old and new file lists for DiffUtil. Rows are matched by id and count as
 * unchanged only when the whole entries are equal.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.adapter

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem

class GlobalSearchFilesAdapterDiffUtil(var oldItems: ArrayList<FileListItem?>, var newItems: ArrayList<FileListItem?>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The safe calls turn a null entry into a null id, so two null entries match. A null entry
        // also matches an item whose id is null.
        return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
    }

    /**
     * The whole item is compared, not only the id. Two null entries also count as equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
