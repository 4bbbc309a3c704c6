/*
 * Shows launchpad links in a RecyclerView. setData copies a list into items, which only sets the
 * row count. The data-bound layout fills each row from the view model and the entry at the same
 * position of linksLiveData. Taps on a row's link text, not the whole row, go to the supplied
 * listener with LINKS_ITEM_CLICKED as the id.
 */
package com.oblalin.aurora.sfcore.launchpad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfFragmentLinksAdapterBinding
import com.oblalin.aurora.sfcore.launchpad.LINKS_ITEM_CLICKED
import com.oblalin.aurora.sfcore.launchpad.model.ListOfLink
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel

class LinksLaunchpadAdapter(private val viewModel: LaunchpadViewModel,
                                 private val itemClickListener: AdapterView.OnItemClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<ListOfLink>> {

    val items = ArrayList<ListOfLink>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LinksLaunchpadAdapter.AppsViewHolder) {
            holder.binding.launchpadViewModel = viewModel
            // Rows are counted from items but filled from linksLiveData, so the two lists must
            // keep the same length and order. A null LiveData value binds null.
            holder.binding.listOfLink = viewModel.linksLiveData.value?.get(position)

            holder.binding.textLink.setOnClickListener { view ->
                itemClickListener.onItemClick(null, view, position, LINKS_ITEM_CLICKED)
            }
        }
    }

    /**
     * All rows share one layout, so viewType is unused.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SfFragmentLinksAdapterBinding>(LayoutInflater.from(parent.context),
                R.layout.sf_fragment_links_adapter, parent, false)
        return AppsViewHolder(binding)

    }

    override fun setData(data: ArrayList<ListOfLink>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Holds the binding for one link row.
     */
    class AppsViewHolder(val binding: SfFragmentLinksAdapterBinding) : RecyclerView.ViewHolder(binding.root)

}
