/*
 * Creates the row holders for the top search list. For a given view type it inflates the matching
 * data-binding layout and wraps it in the matching TopBaseViewHolder subclass, passing along the
 * adapter's click callback. Each type also gets whichever of the shared Picasso and the parent
 * context its holder takes. Any view type not named here falls back to the content layout.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfDidYouMeanTopTabLayoutBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemContentTopSearchBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemEventTopSearchBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemLinksBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemPeopleTopSearchBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSiteTopSearchBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.top.EVENT_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.LINK_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.PEOPLE_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.SITE_VIEW
import com.oblalin.aurora.sfcore.globalsearchfiles.top.TOP_SECTION
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class TopAdapterUtill {
    companion object {
        /**
         * Called from the adapter's onCreateViewHolder with the value its getItemViewType
         * returned. The holder built here is later cast to the same subclass in onBindViewHolder,
         * so both mappings must change together.
         */
        fun getViewHolder(
            parent: ViewGroup,
            viewType: Int,
            callback: IRecyclerViewClickListener<TopData>,
            picasso: Picasso,
        ): RecyclerView.ViewHolder {
            when (viewType) {
                PEOPLE_VIEW -> {
                    // attachToRoot is false: parent only supplies layout params, and RecyclerView
                    // adds the row itself. A view that already has a parent would fail when it is
                    // added.
                    val binding = DataBindingUtil.inflate<SfListItemPeopleTopSearchBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_people_top_search,
                        parent,
                        false
                    )
                    return TopBaseViewHolder.PeopleSearchViewHolder(binding,
                        picasso,
                        callback)
                }
                SITE_VIEW -> {
                    val binding = DataBindingUtil.inflate<SfListItemSiteTopSearchBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_site_top_search,
                        parent,
                        false
                    )
                    // Site rows get parent.context because their bind loads placeholder drawables
                    // from it.
                    return TopBaseViewHolder.SiteSearchViewHolder(binding,
                        picasso,
                        callback,
                        parent.context)
                }
                EVENT_VIEW -> {
                    val binding = DataBindingUtil.inflate<SfListItemEventTopSearchBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_event_top_search,
                        parent,
                        false
                    )
                    // Event rows get no Picasso, unlike the people, site, link and content rows.
                    return TopBaseViewHolder.EventSearchViewHolder(binding,
                        callback,
                        parent.context)
                }
                LINK_VIEW -> {
                    val binding = DataBindingUtil.inflate<SfListItemLinksBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_links,
                        parent,
                        false
                    )
                    return TopBaseViewHolder.LinkSearchViewHolder(binding,
                        picasso,
                        callback)
                }
                // Suggested-term items use the "did you mean" layout; its holder builds the
                // clickable suggestion text on bind.
                TOP_SECTION -> {
                    val binding = DataBindingUtil.inflate<SfDidYouMeanTopTabLayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_did_you_mean_top_tab_layout,
                        parent,
                        false
                    )
                    return TopBaseViewHolder.TopSectionViewHolder(binding, callback, parent.context)
                }
                else -> {
                    // CONTENT_VIEW and every unmatched view type land here, matching the adapter's
                    // else branch that casts to OtherAutoSearchViewHolder.
                    val binding = DataBindingUtil.inflate<SfListItemContentTopSearchBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_content_top_search,
                        parent,
                        false
                    )
                    // This constructor takes context before callback, an order unlike the other
                    // holders.
                    return TopBaseViewHolder.OtherAutoSearchViewHolder(binding,
                        picasso,
                        parent.context,
                        callback)
                }
            }
        }
    }
}
