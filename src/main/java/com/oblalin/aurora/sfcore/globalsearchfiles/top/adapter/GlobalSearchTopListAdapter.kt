package com.oblalin.aurora.sfcore.globalsearchfiles.top.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.globalsearchfiles.top.CONTENT_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.EVENT_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.LINK_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.PEOPLE_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.SITE_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.TOP_SECTION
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
        if (data.type?.equals("user", true) == true) return PEOPLE_VIEW
        // site
        if (data.type?.equals("site", true) == true) return SITE_VIEW
        // view type for the link
        if (data.type?.equals("Link", true) == true) return LINK_VIEW
        // view type for the Suggested term
        if (data.type?.equals("SuggestedTerm", true) == true) return TOP_SECTION;
        //view type for the event type in the top search
        return if (data.subType?.equals("event", true) == true) return EVENT_VIEW else CONTENT_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]

        // Each code cast here must match the holder TopAdapterUtill creates for it, or the cast
        // throws ClassCastException. The else branch covers code 2.
        when (getItemViewType(position)) {
            PEOPLE_VIEW -> (holder as TopBaseViewHolder.PeopleSearchViewHolder).bind(data)
            SITE_VIEW -> (holder as TopBaseViewHolder.SiteSearchViewHolder).bind(data)
            EVENT_VIEW -> (holder as TopBaseViewHolder.EventSearchViewHolder).bind(data)
            LINK_VIEW -> (holder as TopBaseViewHolder.LinkSearchViewHolder).bind(data)
            TOP_SECTION -> (holder as TopBaseViewHolder.TopSectionViewHolder).bind(data)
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
