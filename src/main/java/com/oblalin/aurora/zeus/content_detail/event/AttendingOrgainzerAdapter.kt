/*
 * Shows attending people in a RecyclerView, where a null list entry stands for a loading row with
 * a spinning progress bar instead of a person. getItemViewType picks CONTENT or PROGRESS from
 * whether the entry is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. Tapping a person row passes that item back to the owning AttendingOrganizerFragment
 * through peopleListItemSelected.
 */
package com.oblalin.aurora.zeus.content_detail.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.sfcore.contentdetail.models.Attending
import com.oblalin.aurora.zeus.databinding.ItemProgressBarBinding
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.MyUtility

/**
 * View type ids; onCreateViewHolder gives every type other than CONTENT a progress row.
 */
const val CONTENT = 1
const val PROGRESS = 2

  /**
   * peopleTabListing is read by position on every bind and click, so it must match what the
   * adapter was last notified of; mCtx must be non-null for rows that have both a title and a
   * department.
   */
  class AttendingOrgainzerAdapter(
    val parentFragment: AttendingOrganizerFragment,
    private val mCtx: Context?,
    private val peopleTabListing: List<Attending?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Built once and shared by every adapter and every row it binds.
     */
    internal var picasso = PicassoUtility.getPicasso()

    /**
     * Null entries are skipped here because getItemViewType already sends them to the progress
     * row; the name is first and last name joined by one space.
     */
    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {
        val attendingItem = peopleTabListing[position]

        if (attendingItem != null) {
            MyUtility.setProfilePlaceHolder(attendingItem.img, mCtx, holder.profilePic, picasso)

            holder.textViewPeopleTitle.text = attendingItem.firstName + " " + attendingItem.lastName
            // Each branch sets visibility explicitly so a recycled row never keeps the previous
            // person's location.
            if (MyUtility.isValidString(attendingItem.location)) {
                holder.peopleLocation.text = attendingItem.location
                holder.peopleLocation.visibility = View.VISIBLE
            } else
                holder.peopleLocation.visibility = View.GONE

            // With title "Lead" and department "Sales" the text becomes the formatted resource
            // string; title alone shows "Lead", department alone shows "Sales", and neither hides
            // the view.
            if (MyUtility.isValidString(attendingItem.title)) {
                holder.peopleDesignation.text = attendingItem.title
                holder.peopleDesignation.visibility = View.VISIBLE

                if (MyUtility.isValidString(attendingItem.department))
                    // Replaces the plain title set just above with the combined title and
                    // department text.
                    holder.peopleDesignation.text = mCtx!!.getString(R.string.peopleListing_profileTitle_in_department, attendingItem.title, attendingItem.department)

            } else if (MyUtility.isValidString(attendingItem.department)) {
                holder.peopleDesignation.visibility = View.VISIBLE
                holder.peopleDesignation.text = attendingItem.department
            } else
                holder.peopleDesignation.visibility = View.GONE

        }
    }

    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

    /**
     * For a list [a, b, null] this returns CONTENT, CONTENT, PROGRESS, so a trailing null shows a
     * loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (peopleTabListing[position] == null) {
            PROGRESS
        } else {
            CONTENT
        }
    }

    /**
     * The cast holds because onCreateViewHolder builds every CONTENT holder as a
     * PeopleListViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CONTENT -> peopleListDataBinding(holder as PeopleListViewHolder, position)
            PROGRESS -> if (holder is ProgressViewHolder) {
                holder.binding.progressBar.visibility = View.VISIBLE
                holder.binding.progressBar.isIndeterminate = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == CONTENT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.people_tab_people_adapter, parent, false)
            return PeopleListViewHolder(view)
        } else {
            val itemPeopleBinding: ItemProgressBarBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.context),
                            R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(itemPeopleBinding)
        }
    }

    /**
     * Declared inner so its click listener can read peopleTabListing and parentFragment from the
     * adapter.
     */
    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var profilePic: ImageView
        lateinit var textViewPeopleTitle: TextView
        lateinit var peopleDesignation: TextView
        lateinit var peopleLocation: TextView
        lateinit var peopleLayout: LinearLayout

        init {
            profilePic = itemView.findViewById<View>(R.id.peopleProfilePic) as ImageView
            textViewPeopleTitle = itemView.findViewById<View>(R.id.textViewPeopleTitle) as TextView
            peopleDesignation = itemView.findViewById<View>(R.id.peopleDesignation) as TextView
            peopleLocation = itemView.findViewById<View>(R.id.peopleLocation) as TextView
            peopleLayout = itemView.findViewById<View>(R.id.peopleLayout) as LinearLayout

            // adapterPosition is NO_POSITION while a row is being removed or rebound, so the check
            // stops an index lookup with -1; a null entry at that position is ignored.
            peopleLayout.setOnClickListener { v ->
                if (adapterPosition != RecyclerView.NO_POSITION) peopleTabListing[adapterPosition]?.let {
                    parentFragment.peopleListItemSelected(it)
                }
            }

        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the progress bar without a view lookup.
     */
    class ProgressViewHolder(val binding: ItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
}
