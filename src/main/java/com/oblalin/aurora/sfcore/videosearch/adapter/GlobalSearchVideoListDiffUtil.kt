/*
 * Tells DiffUtil how two snapshots of video search results relate, matching entries by the id of
 * their inner item.
 */
package com.oblalin.aurora.sfcore.videosearch.adapter

import androidx.recyclerview.widget.DiffUtil

import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem

class GlobalSearchVideoListDiffUtil(
    var oldItems: List<VideoSearchListOfItem>,
    var newItems: ArrayList<VideoSearchListOfItem>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two entries whose item or id is null count as the same, since null == null.
        return oldItems[oldItemPosition]?.item?.id == newItems[newItemPosition]?.item?.id
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Contents are compared only by id, so an entry whose other fields change under the same id is
     * reported unchanged and not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition]?.item?.id == newItems[newItemPosition]?.item?.id
    }
}
