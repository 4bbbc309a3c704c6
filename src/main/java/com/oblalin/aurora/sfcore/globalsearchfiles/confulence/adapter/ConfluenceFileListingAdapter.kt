/*
 * Shows Confluence search results in a RecyclerView, with a footer row that holds a progress
 * spinner. getItemViewType picks the row kind for each position, and onCreateViewHolder and
 * onBindViewHolder branch on that same value, so the three must stay in agreement. The loading
 * flag is set through setLoading or setIsLoadingData and is read only when a footer row is bound.
 * setFileList only swaps the list reference, so rows change only when the adapter is later
 * notified.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfConfluenceFileAdapterRowBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

const val ITEM_VIEW_TYPE_BASIC = 0
const val ITEM_VIEW_TYPE_FOOTER = 1

class ConfluenceFileListingAdapter(var listFiles: List<ListOfConfluenceItem>, val recyclerView: RecyclerView) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return listFiles.size
    }

    override fun getItemViewType(position: Int): Int {
        // Rows carrying an item type are file rows; anything else is the loading footer
        return when {
            // An entry whose itemType is "" has length 0 here, so it maps to the footer even
            // though it is a real list element.
            listFiles.isNotEmpty() && listFiles[position] != null && (listFiles[position]?.itemType?.length ?: 0) > 0 -> ITEM_VIEW_TYPE_BASIC

            else -> ITEM_VIEW_TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_BASIC) {
            val currentItem = listFiles[position]
            // Gson can leave the declared non-null item as null, so it is checked before binding;
            // a skipped row keeps whatever a recycled holder showed before.
            if (currentItem?.item != null) {
                (holder as ConfluenceFileItemViewHolder).bind(currentItem.item)
            }

        } else {
            // The spinner shows only when a load is running and the device is online; otherwise
            // the footer collapses with GONE and takes no space.
            if(loading && MyUtility.isConnected()) {
                (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                holder.progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val binding = DataBindingUtil.inflate<SfConfluenceFileAdapterRowBinding>(LayoutInflater.from(
                parent.context), R.layout.sf_confluence_file_adapter_row, parent, false)
            return ConfluenceFileItemViewHolder(binding, parent.context)
        }
        else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
            ProgressViewHolder(view)
        }

    }

    /**
     * Changing this has no visible effect until the footer row is rebound, because it is read only
     * in onBindViewHolder.
     */
    private var loading = false

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }


    class ConfluenceFileItemViewHolder(val binding: SfConfluenceFileAdapterRowBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)  {
        fun bind(item: ConfluenceItem) {
            binding.item = item
            binding.context = context
            // Tapping the row hands the item's url to any app that handles ACTION_VIEW, started
            // from the parent's context.
            binding.parentLayout.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW);
                intent.data = Uri.parse(item.url);
                context.startActivity(intent);
            }
        }
    }

    fun setFileList(list: List<ListOfConfluenceItem>) {
        listFiles = list
    }

    fun setIsLoadingData(loading: Boolean) {
        this.loading = loading
    }

}
