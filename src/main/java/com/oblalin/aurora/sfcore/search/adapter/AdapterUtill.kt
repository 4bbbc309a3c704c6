/*
 * Builds the view holder for each search list view type. It inflates the matching data-binding
 * layout into the parent RecyclerView and wraps the binding in a BaseViewHolder subtype, passing
 * the click callback and, for some holders, the shared Picasso instance or the parent context.
 * AutoSearchListAdapter calls getViewHolder from onCreateViewHolder, and its onBindViewHolder
 * casts each holder back to the type chosen here. Both switches must therefore map each view type
 * to the same holder.
 */
package com.oblalin.aurora.sfcore.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfListItemLinksAutoCompleteBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypeEventBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypeHeaderBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypePeopleBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypePopularBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemTypeAutoSerchOtherLayoutBinding
import com.oblalin.aurora.sfcore.search.EVENT_VIEW
import com.oblalin.aurora.sfcore.search.HEADER_VIEW
import com.oblalin.aurora.sfcore.search.LINK_VIEW
import com.oblalin.aurora.sfcore.search.PEOPLE_VIEW
import com.oblalin.aurora.sfcore.search.POPULAR_VIEW
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class AdapterUtill {
    companion object {
        /**
         * Each branch passes attachToRoot false, since RecyclerView adds the returned item view to
         * the list itself.
         */
        fun getViewHolder(
            parent: ViewGroup,
            viewType: Int,
            callback: IRecyclerViewClickListener<ISearchBaseModel>,
            picasso: Picasso
        ): RecyclerView.ViewHolder =
            when (viewType) {
                HEADER_VIEW -> {
                    // The generic binding type must match the binding generated for the inflated
                    // layout, or the returned binding fails the cast.
                    DataBindingUtil.inflate<SfListItemSearchTypeHeaderBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_search_type_header,
                        parent,
                        false
                    ).let {
                        // Only the header holder is built without the click callback.
                        BaseViewHolder.HeaderViewHolder(it)
                    }
                }
                POPULAR_VIEW -> {
                    DataBindingUtil.inflate<SfListItemSearchTypePopularBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_search_type_popular,
                        parent,
                        false
                    ).let {
                        BaseViewHolder.PopularItemViewHolder(it, callback)
                    }
                }
                // Only the people and other auto-search holders get the Picasso instance, and only
                // the event and other auto-search holders get the parent context.
                PEOPLE_VIEW -> {
                    DataBindingUtil.inflate<SfListItemSearchTypePeopleBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_search_type_people,
                        parent,
                        false
                    ).let {
                        BaseViewHolder.PeopleSearchViewHolder(it, picasso, callback)
                    }
                }
                EVENT_VIEW -> {
                    DataBindingUtil.inflate<SfListItemSearchTypeEventBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_search_type_event,
                        parent,
                        false
                    ).let {
                        BaseViewHolder.EventSearchTypeViewHolder(it, callback, parent.context)
                    }
                }
                LINK_VIEW -> {
                    DataBindingUtil.inflate<SfListItemLinksAutoCompleteBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_links_auto_complete,
                        parent,
                        false
                    ).let {
                        BaseViewHolder.LinksTypeViewHolder(it, callback)
                    }
                }
                else -> {
                    // Any view type without its own branch lands here. Examples are
                    // AUTO_SEARCH_VIEW (4), for a Recent_search whose type is not people, person,
                    // link or event, and RECENT_VIEW (2), which has no branch.
                    DataBindingUtil.inflate<SfListItemTypeAutoSerchOtherLayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_type_auto_serch_other_layout,
                        parent,
                        false
                    ).let {
                        BaseViewHolder.OtherAutoSearchViewHolder(
                            it,
                            picasso,
                            parent.context,
                            callback
                        )
                    }
                }
            }
    }
}
