/*
 * Shows file search results in a RecyclerView. A null entry, or an item flagged isLoaderUi,
 * becomes a progress-bar row, and every other entry becomes a data-bound file row. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout and onBindViewHolder fills
 * it. setData replaces the whole list: a full refresh on first load, and a DiffUtil pass through
 * GlobalSearchFilesAdapterDiffUtil after that. listFiles, isLoading, picasso and mCallBack are all
 * read at bind time.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfListItemGlobalSearchFileBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.ProgressViewHolder
import com.oblalin.aurora.sfcore.network.PicassoUtility

class GlobalSearchFileCommonAdapter(var mCallBack: IRecyclerViewClickListener<FileListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<FileListItem?>> {

    /**
     * Read only when a loader row is bound, so a change shows up on the next bind of that row.
     */
    var isLoading = true
    var picasso: Picasso = PicassoUtility.getPicasso()

    /**
     * Entries may be null, and a null entry renders as a loader row at its position.
     */
    var listFiles: ArrayList<FileListItem?> = ArrayList<FileListItem?>()

    override fun getItemViewType(position: Int): Int {
        val item = listFiles[position]
        // A null entry returns LOADER before isLoaderUi is read, so the property access never sees
        // null.
        return if (item == null || item.isLoaderUi) return LOADER
        else return FILE_VIEW
    }

    override fun getItemCount(): Int {
        return listFiles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FILE_VIEW) {
            val item = listFiles[position]
            if (item != null) {
                (holder as GlobalSearchFileListViewHolder).bind(item)
            }
        } else {
            // The spinner shows only while isLoading is true and MyUtility.isConnected() returns
            // true. Otherwise the loader row stays in the list with its bar set to GONE.
            if (isLoading && MyUtility.isConnected()) {
                val progressView = holder as ProgressViewHolder
                progressView.progressBar.visibility = View.VISIBLE
                progressView.progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == FILE_VIEW) {
            // The cast holds because the generated binding for this layout is
            // SfListItemGlobalSearchFileBinding.
            val binding: SfListItemGlobalSearchFileBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.sf_list_item_global_search_file, parent, false
            ) as SfListItemGlobalSearchFileBinding
            holder = GlobalSearchFileListViewHolder(binding)
        } else {
            // Every viewType other than FILE_VIEW gets the progress layout, and getItemViewType
            // only ever returns FILE_VIEW or LOADER.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sf_item_progress_bar, parent, false)
            holder = ProgressViewHolder(view)
        }
        return holder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(data: ArrayList<FileListItem?>) {
        // On the first fill there is nothing to diff against, so the whole list is announced as
        // changed.
        if (listFiles.isEmpty()) {
            listFiles.addAll(data)
            notifyDataSetChanged()
        } else {
            // The callback holds listFiles itself, not a copy, so the diff must be calculated
            // before clear() runs. Calculated afterwards, the old list would be empty and every
            // row would be reported as inserted.
            val diffUtilCallback: DiffUtil.Callback = GlobalSearchFilesAdapterDiffUtil(listFiles, data)
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffUtilCallback)
            listFiles.clear()
            listFiles.addAll(data)
            // Updates are dispatched after the swap, so the notified rows bind against the new
            // contents.
            diffResult.dispatchUpdatesTo(this)
        }
    }

    inner class GlobalSearchFileListViewHolder(val binding: SfListItemGlobalSearchFileBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every row shares the adapter's single picasso instance and mCallBack.
         */
        fun bind(item: FileListItem) {
            binding.item = item
            binding.picasso = picasso
            binding.callback = mCallBack
        }
    }
}
