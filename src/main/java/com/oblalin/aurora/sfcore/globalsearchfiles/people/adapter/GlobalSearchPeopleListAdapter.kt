/*
 * Shows people search results in a RecyclerView that mixes person rows with progress-bar loader
 * rows. New lists come in through setData, which replaces the contents of listFiles and notifies
 * the RecyclerView. The first fill notifies the whole list, and later fills go through a DiffUtil
 * diff. getItemViewType picks PEOPLE_VIEW or LOADER for each row from isLoaderUI,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it, giving the shared
 * picasso and mCallBack to each person row's binding.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfListItemPeopleGlobalSearchBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.ProgressViewHolder
import com.oblalin.aurora.sfcore.network.PicassoUtility

class GlobalSearchPeopleListAdapter(var listFiles : ArrayList<PeopleSearchResultItem> = ArrayList(),
                              var mCallBack: IRecyclerViewClickListener<PeopleSearchResultItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<ArrayList<PeopleSearchResultItem>> {
    /**
     * Read only when a loader row is bound, and setting it notifies nothing, so a loader row shows
     * a new value only once it is bound again.
     */
    var isLoading: Boolean = true
    var picasso: Picasso = PicassoUtility.getPicasso()


    override fun getItemCount() = listFiles.size

    /**
     * A row is a person row only when isLoaderUI is false, so an item built with isLoaderUI = true
     * gets LOADER and a progress bar.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listFiles[position]?.isLoaderUI != null && !listFiles[position]?.isLoaderUI!!){
            PEOPLE_VIEW
        } else {
            LOADER
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PEOPLE_VIEW -> {
                val _binding = DataBindingUtil.inflate<SfListItemPeopleGlobalSearchBinding>(LayoutInflater.from(parent.context), R.layout.sf_list_item_people_global_search,
                    parent, false)
                return GlobalSearchPeopleListViewHolder(_binding)
            }
            else -> {
                val fileView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(fileView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == PEOPLE_VIEW){
            // Nothing is bound when the row's item is null.
            listFiles[position]?.item?.let { (holder as GlobalSearchPeopleListViewHolder).bind(it) }

        } else {
            // The indeterminate spinner shows only while isLoading is true and
            // MyUtility.isConnected() returns true; otherwise the bar is set to GONE.
            if (isLoading && MyUtility.isConnected()) {
                (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                holder.progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(data: ArrayList<PeopleSearchResultItem>) {
        // On the first fill there is no old list to diff against, so the whole data set is
        // reported changed.
        if (listFiles.isEmpty()) {
            listFiles.addAll(data)
            notifyDataSetChanged()
        } else {
            // The diff has to run before clear(), because the callback's oldItems is this same
            // listFiles instance, and clearing first would diff against an empty list.
            val diffResult =
                DiffUtil.calculateDiff(GlobalSearchPeopleAdapterDiffUtil(listFiles,data))
            listFiles.clear()
            listFiles.addAll(data)
            // This is dispatched only after the list is replaced, so rebinding the changed
            // positions reads the new rows.
            diffResult.dispatchUpdatesTo(this)
        }
    }


    /**
     * Inner so each row can use the adapter's picasso and mCallBack, which go into the layout's
     * binding variables with the item.
     */
    inner class GlobalSearchPeopleListViewHolder(val binding: SfListItemPeopleGlobalSearchBinding) : RecyclerView.ViewHolder(
        binding.root) {
        fun bind(item : PeopleSearchListItem){
            binding.item = item
            binding.picasso = picasso
            binding.callback = mCallBack
        }
    }
}
