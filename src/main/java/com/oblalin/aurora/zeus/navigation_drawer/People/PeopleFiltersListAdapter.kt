/*
 * Lists people filter options vertically, with a progress-bar row for any entry that is not a
 * filter. getItemViewType picks the row kind from each item's itemType, and onCreateViewHolder
 * inflates the matching layout. Binding marks selected options with a brand-colored check and a
 * medium font. Taps are caught in the view holder and passed with the row's current position to
 * PeopleTabFragment.filterSelected; the next bind shows the item's isSelected flag.
 */
package com.oblalin.aurora.zeus.navigation_drawer.People

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.ListOfItem
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.ArrayList

import com.oblalin.aurora.commons.utils.FontCache

class PeopleFiltersListAdapter(
    val parentFragment: PeopleTabFragment,
    val items: ArrayList<ListOfItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes: 0 for a filter row, 1 for a progress row.
     */
    private var PEOPLEITEM: Int = 0
    private val PROGRESS: Int = 1
    private var context: Context? = null

    /**
     * An item whose itemType reads "filterList" gives a filter row, and any other value gives a
     * progress row. If the lookup throws, the error is logged and -1 is returned;
     * onCreateViewHolder turns that into a progress row, and onBindViewHolder leaves it unbound.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            if (items.size > 0) {
                return if (items[position].itemType.toString() == "filterList") {
                    return PEOPLEITEM
                } else {
                    PROGRESS
                }
            } else {
                return PROGRESS
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            BugFenderUtil.logErrorModule(ex)
            return -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            PEOPLEITEM -> peopleListDataBinding(holder as PeopleFiltersViewHolder, position)

            // The spinner shows only while the device is connected and is hidden when offline.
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
        context = parent.context
        return when (viewType) {
            PEOPLEITEM -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.people_tab_filter_list_layout, parent, false)
                PeopleFiltersViewHolder(layoutView)
            }

            PROGRESS -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(layoutView)
            }
            else -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(layoutView)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both branches set visibility, text color and typeface, so a recycled holder does not keep
     * the previous row's style. Unselected rows use black_90 text in Roboto-Regular, which needs
     * the stored context.
     */
    private fun peopleListDataBinding(holder: PeopleFiltersViewHolder, position: Int) {
        holder.departmentNameTextView.text = items[position].name
        if (items[position].isSelected) {
            holder.selectedCheckImageView.visibility = View.VISIBLE
            holder.selectedCheckImageView.setImageResource(R.drawable.check)
            holder.selectedCheckImageView.setColorFilter(
                SharedPreferencesManager.getBrandColor(),
                PorterDuff.Mode.SRC_IN
            )
            holder.departmentNameTextView.setTextColor(SharedPreferencesManager.getBrandColor())
            holder.departmentNameTextView.typeface =
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
        } else {
            holder.selectedCheckImageView.visibility = View.GONE
            holder.departmentNameTextView.setTextColor(context!!.getColor(R.color.black_90))
            holder.departmentNameTextView.typeface =
                FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
        }
    }

    /**
     * Inner so that its click listener can read the adapter's items and parentFragment.
     */
    inner class PeopleFiltersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var parentLayoutFilter: LinearLayout = itemView.findViewById(R.id.parentLayoutFilter)
        var selectedCheckImageView: ImageView = itemView.findViewById(R.id.selectedCheckImageView)
        var departmentNameTextView: TextView = itemView.findViewById(R.id.departmentNameTextView)

        init {
            // This tint is applied once at creation; binding a selected row sets it again with
            // SRC_IN.
            selectedCheckImageView.setColorFilter(
                SharedPreferencesManager.getBrandColor(),
                PorterDuff.Mode.SRC_ATOP
            )
            parentLayoutFilter.setOnClickListener {
                // The position is read when the tap happens; the check ignores taps on rows being
                // removed or past the end of the list.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && position < items.size) {
                    parentFragment.filterSelected(items[position], position)
                }
            }
        }
    }
}
