/*
 * Shows a list of Attending entries in a RecyclerView, one inflated row per entry, and passes row
 * taps back to the owning AttendingOrganizerFragment. onBindViewHolder hands each row to
 * peopleListDataBinding. That method loads the profile picture through MyUtility with the shared
 * Picasso instance. It also fills in the name, location and designation, and hides the optional
 * fields whose strings are not valid. The list is read on every bind and count call, so changes to
 * it appear only after the adapter is notified.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.Attending
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.MyUtility

/**
 * peopleTabListing is kept by reference, so rows show whatever that list holds at bind time.
 */
class AttendingOrgainzerAdapter(
    val parentFragment: AttendingOrganizerFragment,
    private val mCtx: Context?,
    private val peopleTabListing: List<Attending>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var picasso: Picasso? = PicassoUtility.getPicasso()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.sf_people_tab_people_adapter, parent, false)
        return PeopleListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as PeopleListViewHolder
        peopleListDataBinding(itemHolder, position)
    }

    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {
        val peopleTabList = peopleTabListing[position]
        MyUtility.setProfilePlaceHolder(peopleTabList.img, mCtx, holder.profilePic, picasso)

        holder.textViewPeopleTitle.text = peopleTabList.name
        // The location view is set to GONE when the string is not valid, so a recycled row never
        // keeps the location of an earlier entry.
        if (MyUtility.isValidString(peopleTabList.location)) {
            holder.peopleLocation.text = peopleTabList.location
            holder.peopleLocation.visibility = View.VISIBLE
        } else {
            holder.peopleLocation.visibility = View.GONE
        }

        // Designation has four outcomes: the title alone, the title and department merged through
        // a string resource when both are valid, the department alone, or hidden when neither is
        // valid.
        if (MyUtility.isValidString(peopleTabList.title)) {
            holder.peopleDesignation.text = peopleTabList.title
            holder.peopleDesignation.visibility = View.VISIBLE

            if (MyUtility.isValidString(peopleTabList.department)) {
                holder.peopleDesignation.text = mCtx!!.getString(R.string.peopleListing_profileTitle_in_department
                    , peopleTabList.title
                    , peopleTabList.department)
            }
        } else if (MyUtility.isValidString(peopleTabList.department)) {
            holder.peopleDesignation.visibility = View.VISIBLE
            holder.peopleDesignation.text = peopleTabList.department
        } else {
            holder.peopleDesignation.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

    /**
     * The holder is inner so its click listener can reach parentFragment and peopleTabListing.
     */
    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var profilePic: ImageView = itemView.findViewById<View>(R.id.peopleProfilePic) as ImageView
        var textViewPeopleTitle: TextView = itemView.findViewById<View>(R.id.textViewPeopleTitle) as TextView
        var peopleDesignation: TextView = itemView.findViewById<View>(R.id.peopleDesignation) as TextView
        var peopleLocation: TextView = itemView.findViewById<View>(R.id.peopleLocation) as TextView
        var peopleLayout: LinearLayout = itemView.findViewById<View>(R.id.peopleLayout) as LinearLayout

        init {
            peopleLayout.setOnClickListener(View.OnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or laid out again,
                // so this guard stops the list from being indexed with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) parentFragment.peopleListItemSelected(peopleTabListing[adapterPosition])
            })
        }
    }
}
