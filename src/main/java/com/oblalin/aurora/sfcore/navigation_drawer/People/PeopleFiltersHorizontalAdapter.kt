/*
 * Shows each FilterModel as a rounded text button and styles it as selected or unselected from the
 * model's own selected flag. The Context is captured in onCreateViewHolder and then used by the
 * styling helpers and the click handler, so those need a view holder to have been created first. A
 * tap logs an analytics event, sets the NavigationDrawerActivity title, opens its people drawer
 * and tells PeopleTabFragment which filter was chosen. Then, only when a connection is available,
 * it asks the fragment to load data for that filter.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.People

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.FilterModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

import java.util.ArrayList

class PeopleFiltersHorizontalAdapter(val parentFragment: PeopleTabFragment,
                                     val items: ArrayList<FilterModel>
                                     ) :
    RecyclerView.Adapter<PeopleFiltersHorizontalAdapter.PeopleFilersViewHolder>() {

    /**
     * Null until onCreateViewHolder runs, so the !! in the styling helpers and the activity casts
     * in itemSelected would fail before then.
     */
    private var context :Context? = null

    class PeopleFilersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Found as CustomTextView_Semibold but kept as a plain TextView, since only TextView
         * members are used.
         */
        val filterButtonView : TextView = itemView.findViewById<CustomTextView_Semibold>(R.id.filterButtonView)

    }

    /**
     * Selected look: a fill and a 1dp stroke in the same brand color, with 4dp corners converted
     * to pixels.
     */
    fun buttonBackgroundSelected() : GradientDrawable {
        val buttonGreen = SharedPreferencesManager.getBrandColor()
        val buttonGreenRadius = MyUtility.convertDpToPixel(4f)
        val buttonGreenStroke = MyUtility.convertDpToPixel(1f)

        val circle = GradientDrawable()
        circle.setColor(buttonGreen)
        circle.cornerRadius = buttonGreenRadius.toFloat()
        circle.setStroke(buttonGreenStroke, buttonGreen)
        return circle
    }

    /**
     * Unselected look: a white fill with a systemgrey5 1dp stroke and the same 4dp corners as the
     * selected look.
     */
    fun buttonBackgroundUnSelected() : GradientDrawable {
        val color = context?.getColor(R.color.white)
        val stroke = context?.getColor(R.color.systemgrey5)
        val buttonGreenSolidColor = color
        val buttonGreenRadius = MyUtility.convertDpToPixel(4f)
        val buttonGreenStroke = MyUtility.convertDpToPixel(1f)

        val border = GradientDrawable()
        border.setColor(buttonGreenSolidColor!!)
        border.cornerRadius = buttonGreenRadius.toFloat()
        border.setStroke(buttonGreenStroke, stroke!!)
        return border
    }

    /**
     * Sets stickwhite text over the brand-colored fill.
     */
    fun buttonSelected(selectedButton: TextView) {
        val color = context?.getColor(R.color.stickwhite)

        selectedButton.setTextColor(color!!)
        selectedButton.background = buttonBackgroundSelected()
    }

    /**
     * Sets black_90 text over the white bordered fill.
     */
    fun buttonUnselected(unselectedButton: TextView) {
        val color = context?.getColor(R.color.black_90)

        unselectedButton.setTextColor(color!!)
        unselectedButton.background = buttonBackgroundUnSelected()
    }

    override fun getItemCount(): Int {

        return items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleFilersViewHolder {
        context = parent.context
        val view : View = LayoutInflater.from(parent.context)
            .inflate(R.layout.sf_people_tab_filter_layout, parent, false)

        return PeopleFilersViewHolder(view)
    }

    override fun onBindViewHolder(holder: PeopleFilersViewHolder, position: Int) {

        // Labels longer than 30 characters are cut. For example, a 45-character label shows its
        // first 30 characters plus "...", so 33 characters in all. A label of exactly 30
        // characters is shown whole.
        var text: String
        if (items[position].label.length > 30) {
            text = items[position].label.substring(0, 30)
            text += "..."
        } else {
            text = items[position].label
        }
        holder.filterButtonView.text = text
        // Selected buttons announce the filter's title to accessibility services, and unselected
        // ones announce its label.
        if (items[holder.adapterPosition].selected) {
            buttonSelected(holder.filterButtonView)
            holder.filterButtonView.hint = text
            holder.filterButtonView.contentDescription = items[holder.adapterPosition].title
            items[holder.adapterPosition].selected = true
        } else {
            buttonUnselected(holder.filterButtonView)
            holder.filterButtonView.hint = text
            holder.filterButtonView.contentDescription = items[holder.adapterPosition].label
            items[holder.adapterPosition].selected = false
        }

        // The listener captures the bound position, while the item is read at tap time through
        // adapterPosition.
        holder.filterButtonView.setOnClickListener {
            itemSelected(position, items[holder.adapterPosition], holder)
        }

    }

    /**
     * Runs its steps in a fixed order: analytics, activity title, opening the drawer, notifying
     * the fragment, and only then the network load. Casting the context needs the adapter to be
     * hosted in NavigationDrawerActivity.
     */
    fun itemSelected(
        position: Int,
        filterData: FilterModel,
        holder: PeopleFilersViewHolder) {
        FireBaseAnalytics.getInstance().setPeopleFilterDrawerEvent(filterData.title);
        (context as NavigationDrawerActivity).titleFilter.text = filterData.title
        (context as NavigationDrawerActivity).openPeopleDrawer()
        parentFragment.horizontalFilterSelected(position, filterData)

        // When offline, the selection is still recorded but no data is loaded. An action of
        // "segment" loads segment filter data, and any other action calls filterApiCall(false).
        if (MyUtility.isConnected()) {
            if (filterData.action == "segment")
                parentFragment.addSegementFilterData()
            else {
                parentFragment.filterApiCall(false)
            }


        }
    }
}
