/*
 * Binds a list of links. Each row gets the view model and the ListOfLink at its position from
 * viewModel.linksLiveData, while the row count comes from items, which setData fills. Taps on the
 * link text reach the shared listener with LINKS_ITEM_CLICKED as the id.
 */
package com.oblalin.aurora.zeus.launchpad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.databinding.FragmentLinksAdapterBinding
import com.oblalin.aurora.zeus.launchpad.model.ListOfLink
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel

class LinksLaunchpadAdapter(
    private val viewModel: LaunchpadViewModel,
    private val itemClickListener: AdapterView.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<ArrayList<ListOfLink>> {

    val items = ArrayList<ListOfLink>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // onCreateViewHolder only returns AppsViewHolder, so other holder types are skipped.
        if(holder !is AppsViewHolder)
            return
        holder.binding.launchpadViewModel=viewModel
        // If linksLiveData has no value yet, listOfLink is bound as null.
        holder.binding.listOfLink=viewModel.linksLiveData.value?.get(i)
        // Only the text view is clickable, and it reports the position captured at bind time.
        holder.binding.textLink.setOnClickListener { view ->
            itemClickListener.onItemClick(null, view, i, com.oblalin.aurora.zeus.launchpad.LINKS_ITEM_CLICKED)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<FragmentLinksAdapterBinding>(
                LayoutInflater.from(parent.context),
                R.layout.fragment_links_adapter, parent, false
        )
        return AppsViewHolder(binding)
    }

    /**
     * Replaces the contents and redraws every row.
     */
    override fun setData(data: ArrayList<ListOfLink>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    class AppsViewHolder(val binding: FragmentLinksAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
