/*
 * Shows link rows and loader rows in a RecyclerView. Each LinkItems entry whose isLoaderUI is true
 * gets a progress row; every other entry gets a data-bound link layout whose click callback is the
 * listener passed in. setData diffs the held list against the new one with LinksAdapterDiffUtil,
 * which matches rows by item id and compares whole rows. It then replaces the contents and
 * dispatches the diff so only changed rows rebind. isLoading is set from outside and decides
 * whether a loader row shows its spinner when bound.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfListItemLinksBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData
import com.oblalin.aurora.sfcore.navigation_drawer.links.models.LinkItems
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

class LinksAdapter(private val mListener: IRecyclerViewClickListener<TopData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        BindableAdapter<ArrayList<LinkItems>> {

    internal var picasso: Picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    val items: ArrayList<LinkItems> = java.util.ArrayList()
    var isLoading: Boolean = false

    override fun getItemCount(): Int {
        return items.size
    }

    // 1 = loader row, 0 = link row
    override fun getItemViewType(position: Int): Int {
        // isLoaderUI is nullable, so comparing it to true treats null as a link row.
        return if (items[position].isLoaderUI == true) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A view type of 0 was built as LinksViewHolder by onCreateViewHolder, so this cast holds
        // only while both methods use the same type values.
        if (getItemViewType(position) == 0) {
            holder as LinksViewHolder
            val item = items[position]
            holder.bind(item.item)
        } else {
            // The spinner shows only while a page is loading and the device is connected;
            // otherwise the loader row stays in the list but is hidden with GONE.
            if (isLoading && MyUtility.isConnected()) {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.progressBar.visibility = View.VISIBLE
                progressViewHolder.progressBar.isIndeterminate =true

            } else {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding: SfListItemLinksBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.sf_list_item_links,
                parent,
                false
            )
            viewHolder = LinksViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
            viewHolder = ProgressViewHolder(view)
        }
        return viewHolder
    }

    /**
     * bind hands the row's TopData and the adapter's listener to the binding, so the layout both
     * draws the item and routes taps back to the listener.
     */
    inner class LinksViewHolder(val binding: SfListItemLinksBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TopData?) {
            binding.item = data
            binding.callback = mListener
        }
    }

    override fun setData(data: ArrayList<LinkItems>) {
        // The diff must be computed before items is cleared, because LinksAdapterDiffUtil holds
        // the old list by reference; clearing first would compare the new data against an empty
        // list.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(LinksAdapterDiffUtil(items, data))
        items.clear()
        items.addAll(data)
        diffResult.dispatchUpdatesTo(this)

    }
}
