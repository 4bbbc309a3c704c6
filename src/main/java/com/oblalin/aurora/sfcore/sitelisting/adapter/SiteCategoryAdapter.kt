/*
 * Shows a list of site categories, each row giving the category name followed by its site count in
 * a muted colour. Items whose itemType is "progress" render as a loading footer instead. The
 * constructor maps screenName once into screenNameList, which is sent with every category click as
 * "site_source". Tapping a row packs the category's name, id and list type into a Bundle and hands
 * it to the OnClickListenerSite callback, which handles the navigation.
 */
package com.oblalin.aurora.sfcore.sitelisting.adapter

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
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Category
import com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

class SiteCategoryAdapter(
    private var categoryList: ArrayList<Category>,
    val context: Context,
    private val navigationOnClick: OnClickListenerSite,
    private val screenName: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The footer type must differ from ITEM_VIEW_TYPE_BASIC so that onCreateViewHolder and
     * onBindViewHolder can tell category rows apart from the progress footer.
     */
    private val ITEM_VIEW_TYPE_FOOTER: Int = 5
    private var ITEM_VIEW_TYPE_BASIC = 0
    private val picasso: Picasso by lazy {
        Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient()))
            .build()
    }
    /**
     * Click listeners read this value when the tap happens, not when the row is bound, so a later
     * assignment affects every click that follows it.
     */
    var screenNameList: String = ""

    init {
        this.screenNameList = getStringName(screenName)
    }

    /**
     * Appends "_listing" to the five known screen names, so "my_sites" becomes "my_sites_listing";
     * any other value is returned unchanged.
     */
    private fun getStringName(screenName: String): String {
        var nameScreen = screenName
        when (screenName) {
            "popular_sites" -> {
                nameScreen = "popular_sites_listing"
            }
            "my_sites" -> {
                nameScreen = "my_sites_listing"
            }
            "recent_sites" -> {
                nameScreen = "recent_sites_listing"
            }
            "featured_sites" -> {
                nameScreen = "featured_sites_listing"
            }
            "site_category" -> {
                nameScreen = "site_category_listing"
            }
        }
        return nameScreen
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Only an item whose itemType passes MyUtility.isValidString and equals "progress" gets the
     * footer type; every other item is a category row.
     */
    override fun getItemViewType(position: Int): Int {
        if (MyUtility.isValidString(categoryList[position].itemType)) {
            return when (categoryList[position].itemType) {
                "progress" -> {
                    ITEM_VIEW_TYPE_FOOTER
                }
                else -> ITEM_VIEW_TYPE_BASIC
            }
        }

        return ITEM_VIEW_TYPE_BASIC
    }

    /**
     * Any unrecognised view type also gets a progress footer, so a holder is always returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val siteCellHolder = SiteCellHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_site_category_item, parent, false)
            )
            siteCellHolder
        } else if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            val myFooterHolder = ProgressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_item_progress_bar, parent, false)
            )
            myFooterHolder
        } else {
            val myFooterHolder = ProgressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_item_progress_bar, parent, false)
            )
            myFooterHolder
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is flagged non-recyclable when it is bound, so RecyclerView does not reuse
        // it for another position.
        holder.setIsRecyclable(false)

        val viewType = holder.itemViewType
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val category = categoryList[position]

            if (holder is SiteCellHolder) {
                // The name is HTML-escaped before it is wrapped in markup, so characters such as <
                // or & in a name show literally. Only the count is coloured, as in "Design (12)".
                holder.textViewName.text =
                    Html.fromHtml(Html.escapeHtml(category.name.toString()) + "<font color=" + MyUtility.getColorBlack40(context) + "> (" + category.siteCount + ")</font>")
                // The lambda captures this position's category, so the Bundle carries the values
                // bound here.
                holder.main_layout.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("categoryName", category.name)
                    bundle.putString("categoryId", category.categoryId)
                    bundle.putInt("listType", SiteListViewModel.CATEGORY_SITES)
                    bundle.putString("site_source", screenNameList)
                    navigationOnClick.cateogryClick(bundle)
                }

            }
        } else if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            // The spinner is shown only while MyUtility.isConnected() is true and is hidden when
            // offline.
            if (MyUtility.isConnected()) {
                (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                holder.progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE

            }
        }

    }


    /**
     * Holds a row's name label and its clickable root layout.
     */
    inner class SiteCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById(R.id.textViewName)
        var main_layout: RelativeLayout = itemView.findViewById(R.id.main_layout)

    }


}
