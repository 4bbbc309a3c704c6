package com.oblalin.aurora.sfcore.globalsearchfiles.top.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * Adpater class implimented to show top list data.
 *
 * @property mCallBack Callback to be triggered on item click event
 */
class GlobalSearchTopListAdapter(var mCallBack: IRecyclerViewClickListener<TopData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<TopData>> {

    var itemList = ArrayList<TopData>()

    /**
     * One Picasso is built once for all adapters, with an OkHttp3 downloader on MyUtility.imageClient(), and
     * shared by every holder so that binds never build their own.
     */
    private val picasso: Picasso = PicassoUtility.getPicasso()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = itemList[position]
        // The type checks run before the subType check and ignore case, so a "Site" item gives 3
        // whatever its subType. A null type skips all of them and falls to the subType test.
        if (data.type?.equals("user", true) == true) return 1
        // site
        if (data.type?.equals("site", true) == true) return 3
        // view type for the link
        if (data.type?.equals("Link", true) == true) return 5
        // view type for the Suggested term
        if (data.type?.equals("SuggestedTerm", true) == true) return 6;
        //view type for the event type in the top search
        return if (data.subType?.equals("event", true) == true) return 4 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]

        // Each code cast here must match the holder TopAdapterUtill creates for it, or the cast
        // throws ClassCastException. The else branch covers code 2.
        when (getItemViewType(position)) {
            1 -> (holder as TopBaseViewHolder.PeopleSearchViewHolder).bind(data)
            3 -> (holder as TopBaseViewHolder.SiteSearchViewHolder).bind(data)
            4 -> (holder as TopBaseViewHolder.EventSearchViewHolder).bind(data)
            5 -> (holder as TopBaseViewHolder.LinkSearchViewHolder).bind(data)
            6 -> (holder as TopBaseViewHolder.TopSectionViewHolder).bind(data)
            else -> (holder as TopBaseViewHolder.OtherAutoSearchViewHolder).bind(data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return TopAdapterUtill.getViewHolder(parent, viewType, mCallBack, picasso)
    }

    /**
     * Set data to the list
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setData(data: ArrayList<TopData>) {
        // Clearing first means data must not be itemList itself, or the list ends up empty.
        itemList.clear()
        itemList.addAll(data)
        // The whole list is refreshed because old and new items are never compared.
        notifyDataSetChanged()
    }
}
