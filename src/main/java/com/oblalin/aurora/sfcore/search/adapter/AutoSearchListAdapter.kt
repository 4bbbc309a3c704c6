/*
 * Shows the search list: a flat itemList of ISearchBaseModel entries, each mapped to a view type,
 * turned into a holder by AdapterUtill, and bound by casting holder and item to the pair that type
 * implies. updateData replaces the list, using a DiffUtil pass when both the old and new lists
 * have items and a full refresh otherwise.
 */
package com.oblalin.aurora.sfcore.search.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.search.AUTO_SEARCH_VIEW
import com.oblalin.aurora.sfcore.search.EVENT
import com.oblalin.aurora.sfcore.search.EVENT_VIEW
import com.oblalin.aurora.sfcore.search.HEADER_VIEW
import com.oblalin.aurora.sfcore.search.LINK
import com.oblalin.aurora.sfcore.search.LINK_VIEW
import com.oblalin.aurora.sfcore.search.PEOPLE
import com.oblalin.aurora.sfcore.search.PEOPLE_VIEW
import com.oblalin.aurora.sfcore.search.PERSON
import com.oblalin.aurora.sfcore.search.POPULAR_VIEW
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.search.models.StringData
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import java.util.Locale
import com.oblalin.aurora.sfcore.network.PicassoUtility

class AutoSearchListAdapter(mCallBack: IRecyclerViewClickListener<ISearchBaseModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var mCallBack: IRecyclerViewClickListener<ISearchBaseModel> = mCallBack
    /**
     * Refilled in place by updateData; any outside change must also be followed by a notify call.
     */
    var itemList = ArrayList<ISearchBaseModel>()
    /**
     * All adapters share one Picasso instance over the shared image HTTP client.
     */
    private val picasso = PicassoUtility.getPicasso()

    override fun getItemCount(): Int = itemList.size

    // Auto-search results get a view type from their result type
    override fun getItemViewType(position: Int) =
        when (itemList.get(position).getTypeOfModel()) {
            AUTO_SEARCH_VIEW -> {
                // An item reporting AUTO_SEARCH_VIEW must be a Recent_search. Its type string is
                // lowercased with Locale.ROOT so the match does not depend on the device language.
                // For example, "Person" becomes "person" and gives PEOPLE_VIEW, while "Site" stays
                // AUTO_SEARCH_VIEW.
                when ((itemList.get(position) as Recent_search).getType().lowercase(Locale.ROOT)) {
                    PEOPLE, PERSON -> {
                        PEOPLE_VIEW
                    }
                    LINK -> {
                        LINK_VIEW
                    }
                    EVENT -> {
                        EVENT_VIEW
                    }
                    else -> {
                        AUTO_SEARCH_VIEW
                    }
                }
            }
            else -> {
                // Any other model's own type is used as is; HEADER_VIEW and POPULAR_VIEW items are
                // bound as StringData.
                itemList[position].getTypeOfModel()
            }
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // Recomputes the view type so each cast matches the holder AdapterUtill built for it. An
        // item whose class does not fit its view type fails here with a ClassCastException.
        when (getItemViewType(position)) {
            HEADER_VIEW -> {
                (holder as BaseViewHolder.HeaderViewHolder).bind(item as StringData)
            }
            POPULAR_VIEW -> {
                (holder as BaseViewHolder.PopularItemViewHolder).bind(item as StringData)
            }
            PEOPLE_VIEW -> {
                (holder as BaseViewHolder.PeopleSearchViewHolder).bind(item as Recent_search)
            }
            EVENT_VIEW -> {
                (holder as BaseViewHolder.EventSearchTypeViewHolder).bind(item as Recent_search)
            }
            LINK_VIEW -> {
                (holder as BaseViewHolder.LinksTypeViewHolder).bind(item as Recent_search)
            }
            else -> {
                (holder as BaseViewHolder.OtherAutoSearchViewHolder).bind(item as Recent_search)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdapterUtill.getViewHolder(parent, viewType, mCallBack, picasso)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newItemList: ArrayList<ISearchBaseModel>) {
        if (newItemList.isNotEmpty() && itemList.isNotEmpty()) {
            // The diff runs before itemList is cleared, because SearchListDiffUtil is handed this
            // same list object and the old items are gone after the clear.
            val diffResult = DiffUtil.calculateDiff(SearchListDiffUtil(itemList, newItemList))
            itemList.clear()
            itemList.addAll(newItemList)
            // Dispatched only after the new items are in place, so the inserts, removes and moves
            // are reported against the new contents.
            diffResult.dispatchUpdatesTo(this)
        } else {
            // Reached when either list is empty, such as first results into an empty list or
            // clearing the results; a full refresh is used instead of a diff.
            itemList.clear()
            itemList.addAll(newItemList)
            notifyDataSetChanged()
        }
    }
}
