/*
 * Shows people filters as a horizontal row of pill-shaped buttons and reacts to taps on them. Each
 * button is drawn in the selected or unselected style according to the item's selected flag. A tap
 * logs an analytics event, sets the drawer title and opens the people drawer on the host activity,
 * tells PeopleTabFragment which filter was chosen, and then, only when online, asks the fragment
 * to load data. The styling and tap code use the context kept by onCreateViewHolder, so they need
 * a holder to have been created first.
 */
package com.oblalin.aurora.zeus.navigation_drawer.People

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.FilterModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold

import java.util.ArrayList

class PeopleFiltersHorizontalAdapter(
    val parentFragment: PeopleTabFragment,
    val items: ArrayList<FilterModel>
) :
    RecyclerView.Adapter<PeopleFiltersHorizontalAdapter.PeopleFilersViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder. The color lookups force-unwrap it, and
     * itemSelected casts it to NavigationDrawerActivity, so the list must be shown inside that
     * activity.
     */
    private var context: Context? = null

    override fun onBindViewHolder(holder: PeopleFilersViewHolder, position: Int) {
        // Labels longer than 30 characters are cut and ellipsized
        val filterLabel = if (items[position].label.length > 30) {
            // For example, a 35-character label becomes its first 30 characters plus three dots,
            // 33 characters in all.
            items[position].label.substring(0, 30) + "..."
        } else {
            items[position].label
        }
        holder.filterButtonView.text = filterLabel
        // Selected buttons use the filter title as content description and unselected ones use the
        // label; the hint is the shortened label in both cases.
        if (items[holder.adapterPosition].selected) {
            buttonSelected(holder.filterButtonView)
            holder.filterButtonView.hint = filterLabel
            holder.filterButtonView.contentDescription =
                items[holder.adapterPosition].title
            items[holder.adapterPosition].selected = true
        } else {
            buttonUnselected(holder.filterButtonView)
            holder.filterButtonView.hint = filterLabel
            holder.filterButtonView.contentDescription =
                items[holder.adapterPosition].label
            items[holder.adapterPosition].selected = false
        }

        holder.filterButtonView.setOnClickListener { v ->
            val filterData = items[holder.adapterPosition]
            itemSelected(position, filterData, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleFilersViewHolder {
        context = parent.context
        val layoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.people_tab_filter_layout,
            parent, false
        )
        return PeopleFilersViewHolder(layoutView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun buttonSelected(selectedButton: TextView) {
        selectedButton.setTextColor(context?.getColor(R.color.stickwhite)!!)
        selectedButton.background = buttonBackgroundSelected()
    }

    /**
     * The fill and the 1dp stroke are both the brand color, so the border merges with the fill;
     * corners are rounded by 4dp converted to pixels.
     */
    fun buttonBackgroundSelected(): GradientDrawable {
        val colorString = SharedPreferencesManager.getBrandColor()
        val radius = MyUtility.convertDpToPixel(4f)
        val strokeWidth = MyUtility.convertDpToPixel(1f)
        val drawable = GradientDrawable()
        drawable.setColor(colorString)
        drawable.cornerRadius = radius.toFloat()
        drawable.setStroke(strokeWidth, colorString)
        return drawable
    }

    /**
     * White fill with a 1dp systemgrey5 border and the same 4dp corners as the selected style.
     */
    fun buttonBackgroundUnSelected(): GradientDrawable {
        val colorString = context?.getColor(R.color.white)
        val colorIntString = context?.getColor(R.color.systemgrey5)
        val radius = MyUtility.convertDpToPixel(4f)
        val strokeWidth = MyUtility.convertDpToPixel(1f)
        val drawable = GradientDrawable()
        drawable.setColor(colorString!!)
        drawable.cornerRadius = radius.toFloat()
        drawable.setStroke(strokeWidth, colorIntString!!)
        return drawable
    }

    fun buttonUnselected(unselectedButton: TextView) {
        unselectedButton.setTextColor(context?.getColor(R.color.black_90)!!)
        unselectedButton.background = buttonBackgroundUnSelected()
    }

    /**
     * The drawer title is set and the drawer opened even when offline; only the data load depends
     * on MyUtility.isConnected().
     */
    fun itemSelected(
        position: Int, filterData: FilterModel,
        holder: PeopleFilersViewHolder
    ) {
        FireBaseAnalytics.getInstance().setPeopleFilterDrawerEvent(filterData.title)
        (context as NavigationDrawerActivity).titleFilter.text = filterData.title
        (context as NavigationDrawerActivity).openPeopleDrawer()
        parentFragment.horizontalFilterSelected(position, filterData)
        if (MyUtility.isConnected()) {
            // A "segment" action loads segment data; any other action calls filterApiCall with
            // false.
            if (filterData.action.equals("segment")) {
                parentFragment.addSegementFilterData()
            } else {
                parentFragment.filterApiCall(false)
            }
        }
    }

    class PeopleFilersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterButtonView: TextView =
            itemView.findViewById<CustomTextView_Semibold>(R.id.filterButtonView)
    }
}
