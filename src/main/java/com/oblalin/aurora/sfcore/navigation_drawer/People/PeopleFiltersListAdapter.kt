/*
 * Lists ListOfItem entries in two row kinds: a filter row when itemType is "filterList", and a
 * progress row for any other value. Selected filter rows show a brand-tinted check mark and
 * brand-colored Roboto-Medium text. Unselected rows hide the check and use black_90 Roboto-Regular
 * text. Tapping a row hands the item and its position to PeopleTabFragment.filterSelected, and the
 * fragment owns any change to the selection. Progress rows show an indeterminate spinner only
 * while a connection is available.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.People

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.ListOfItem
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.ArrayList

import com.oblalin.aurora.commons.utils.FontCache

class PeopleFiltersListAdapter(val parentFragment: PeopleTabFragment,
                               val items: ArrayList<ListOfItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null
    /**
     * These are the view type codes. getItemViewType may also return -1, which onCreateViewHolder
     * treats like PROGRESS.
     */
    private var PEOPLEITEM: Int = 0
    private val PROGRESS: Int = 1

    override fun getItemViewType(position: Int): Int {

        // Any exception, such as a position past the end of the list, is logged to the console and
        // to BugFenderUtil, and the row gets type -1.
        try {

            return if (items.size > 0) {
                if (items.get(position).itemType.toString() == "filterList")
                    PEOPLEITEM
                else
                    PROGRESS
            } else {

                return PROGRESS
            }

        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
            return -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            PEOPLEITEM -> {
                val itemHolder: PeopleFiltersViewHolder = holder as PeopleFiltersViewHolder
                peopleListDataBinding(itemHolder, position)
            }
            // A PROGRESS row whose holder is not a ProgressViewHolder is left unbound.
            PROGRESS -> if (holder is ProgressViewHolder) {
                if (MyUtility.isConnected()) {
                    holder.progressBar.visibility = View.VISIBLE
                    holder.progressBar.isIndeterminate = true
                } else {
                    holder.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Kept for peopleListDataBinding, where context!! relies on a holder having been created
        // first.
        context = parent.context

        return when (viewType) {
            PEOPLEITEM -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_people_tab_filter_list_layout, parent, false)
                PeopleFiltersViewHolder(view)
            }
            PROGRESS -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(view)
            }
        }

    }


    override fun getItemCount(): Int {
        return items.size;
    }

    inner class PeopleFiltersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectedCheckImageView: ImageView
        var departmentNameTextView: TextView
        var parentLayoutFilter: LinearLayout

        init {
            parentLayoutFilter = itemView.findViewById(R.id.parentLayoutFilter)
            // The listener is attached once per holder and reads adapterPosition at tap time. Taps
            // are ignored when the holder is detached (NO_POSITION) or its index is past the
            // current end of the list.
            parentLayoutFilter.setOnClickListener {

                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && position < items.size) {
                    val item = items[position]
                    parentFragment.filterSelected(item,position)
                }

            }
            selectedCheckImageView = itemView.findViewById(R.id.selectedCheckImageView)
            // The initial tint uses SRC_ATOP, and binding a selected row reapplies the brand tint
            // with SRC_IN.
            selectedCheckImageView.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP)
            departmentNameTextView = itemView.findViewById(R.id.departmentNameTextView)

        }

    }

    /**
     * Every branch resets the visibility, color and typeface, so a recycled row never keeps the
     * look of its previous item.
     */
    private fun peopleListDataBinding(holder: PeopleFiltersViewHolder, position: Int) {
        holder.departmentNameTextView.text = items[position].name;
        if (items[position].isSelected) {
            holder.selectedCheckImageView.visibility = View.VISIBLE
            holder.selectedCheckImageView.setImageResource(R.drawable.check)
            holder.selectedCheckImageView.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
            holder.departmentNameTextView.setTextColor(SharedPreferencesManager.getBrandColor())
            // Typefaces are fetched through FontCache by asset file name.
            holder.departmentNameTextView.typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
        } else {
            holder.selectedCheckImageView.visibility = View.GONE
            holder.departmentNameTextView.setTextColor(context!!.getColor(R.color.black_90))
            holder.departmentNameTextView.typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
        }
    }


}
