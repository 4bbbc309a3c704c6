/*
 * Shows site categories in a RecyclerView: each category is a clickable row with its name and site
 * count, and an item whose itemType is "progress" becomes a loading row. getItemCount,
 * getItemViewType and onBindViewHolder all read categoryList by position, so the list must agree
 * with what RecyclerView was last notified of. A click packs the category's name, id, the
 * CATEGORY_SITES list type and a source name into a Bundle and passes it to
 * OnClickListenerSite.cateogryClick. The source name is worked out once from screenName when the
 * adapter is built.
 */
package com.oblalin.aurora.zeus.sitelisting.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Category
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

class SiteCategoryAdapter(
    private var categoryList: ArrayList<Category>,
    val context: Context,
    private val navigationOnClick: OnClickListenerSite,
    private val screenName: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids: 0 marks a normal category row and 5 marks the loading footer row.
     */
    private var ITEM_VIEW_TYPE_BASIC = 0
    private val ITEM_VIEW_TYPE_FOOTER = 5
    /**
     * Built on first access only, with its downloader taken from MyUtility.imageClient().
     */
    private val picasso: Picasso by lazy {
        Picasso.Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient()))
            .build()
    }
    /**
     * Source name sent as "site_source" with every click, fixed in init from screenName.
     */
    var screenNameList: String

    inner class SiteCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var main_layout: RelativeLayout
        var textViewName: TextView

        init {
            main_layout = itemView.findViewById(R.id.main_layout)
            textViewName = itemView.findViewById(R.id.textViewName)
        }
    }

    init {
        screenNameList = getStringName(screenName)

    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * A row counts as the footer only when itemType passes isValidString and equals "progress"
     * exactly; any other value gives a normal row.
     */
    override fun getItemViewType(position: Int): Int {
        if (MyUtility.isValidString(categoryList[position].itemType)
            && categoryList[position].itemType == "progress"
        ) {
            return ITEM_VIEW_TYPE_FOOTER
        }
        return ITEM_VIEW_TYPE_BASIC
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are not handed back for reuse, so each one gets its own click listener and text.
        holder.setIsRecyclable(false)
        val type = holder.getItemViewType()
        if (type == ITEM_VIEW_TYPE_BASIC) {
            val category = categoryList[position]
            if (holder is SiteCellHolder) {
                // The name is HTML-escaped before the count is wrapped in a font tag, so markup
                // inside a name shows as plain text; a name "A&B" with count 4 renders as "A&B
                // (4)" with the count colored.
                holder.textViewName.text = Html.fromHtml(Html.escapeHtml(category.name.toString()) + "<font color=" + MyUtility.getColorBlack40(context) + "> (" + category.siteCount + ")</font>")

                // The listener captures this bind's category, so a click reports the row it was
                // bound to.
                holder.main_layout.setOnClickListener {

                    val bundleCategoryId = Bundle()
                    bundleCategoryId.putString("categoryName", category.name)
                    bundleCategoryId.putString("categoryId", category.categoryId)
                    bundleCategoryId.putInt("listType", SiteListViewModel.CATEGORY_SITES)
                    bundleCategoryId.putString("site_source", screenNameList)
                    navigationOnClick.cateogryClick(bundleCategoryId)
                }
            }
        } else if (type == ITEM_VIEW_TYPE_FOOTER) {
            // The spinner shows only while connected; offline the footer row is left empty.
            if (MyUtility.isConnected()) {
                val progressHolder = holder as ProgressViewHolder
                progressHolder.progressBar.visibility = View.VISIBLE
                progressHolder.progressBar.isIndeterminate = true
            } else {
                val progressHolder = holder as ProgressViewHolder
                progressHolder.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.site_category_item, parent, false)

            return SiteCellHolder(itemView)
        } else {
            // Any view type other than 0 gets a progress holder, so the footer cast in
            // onBindViewHolder matches.
            return if (viewType == ITEM_VIEW_TYPE_FOOTER) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(itemView)
            } else {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(itemView)
            }
        }
    }

    /**
     * Adds "_listing" to the five known screen names and passes any other value through unchanged,
     * e.g. "my_sites" becomes "my_sites_listing" and "search" stays "search".
     */
    private fun getStringName(value: String): String {
        var sourceName: String
        when (value) {
            "popular_sites" -> {
                sourceName = "popular_sites_listing"
            }
            "my_sites" -> {
                sourceName = "my_sites_listing"
            }
            "site_category" -> {
                sourceName = "site_category_listing"
            }
            "recent_sites" -> {
                sourceName = "recent_sites_listing"
            }
            "featured_sites" -> {
                sourceName = "featured_sites_listing"
            }
            else -> sourceName = value
        }
        return sourceName
    }
}
