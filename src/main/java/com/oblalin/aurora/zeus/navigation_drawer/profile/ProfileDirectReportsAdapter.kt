/*
 * Shows a list of organization children as rows, each with an avatar, a name, an optional location
 * and a title/department line. onCreateViewHolder inflates the row layout and builds a holder
 * whose click listener passes the tapped row's user back to the owning fragment. onBindViewHolder
 * fills that holder from the list entry at its position. The same list is read by position both
 * while binding and when a row is clicked.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.network.PicassoUtility

class ProfileDirectReportsAdapter(
    val parentFragment: ProfileDirectReportsFragment,
    private val mCtx: Context?,
    peopleTabListing: List<OrganizationChild>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only read, never changed, here; rows follow its order, which the fragment has already sorted
     * by name before passing it in.
     */
    private val peopleTabListing: List<OrganizationChild>
    /**
     * These adapters load every avatar through one shared Picasso instance that downloads via
     * MyUtility.imageClient().
     */
    internal var picasso = PicassoUtility.getPicasso()

    init {
        this.peopleTabListing = peopleTabListing
    }

    override fun getItemCount(): Int {
        return peopleTabListing.size
    }
    /**
     * Rows are recycled, so every branch sets visibility explicitly; otherwise a view hidden for
     * one person could stay hidden, or show stale text, for the next.
     */
    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {
        val userModel = peopleTabListing.get(position).user
        MyUtility.setProfilePlaceHolder(userModel.img, mCtx, holder.profilePic, picasso)
        holder.textViewPeopleTitle.text = userModel.name

        if (MyUtility.isValidString(userModel.location)) {
            holder.peopleLocation.text = userModel.location
            holder.peopleLocation.setVisibility(View.VISIBLE)
        } else {
            holder.peopleLocation.setVisibility(View.GONE)
        }

        // With title and department both present, the line uses the formatted resource string
        // built from both; title only shows the title, department only shows the department, and
        // neither hides the line. The combined case needs a non-null context.
        if (MyUtility.isValidString(userModel.title)) {
            holder.peopleDesignation.text = userModel.title
            holder.peopleDesignation.setVisibility(View.VISIBLE)
            if (MyUtility.isValidString(userModel.department)) {
                holder.peopleDesignation.setText(mCtx!!.getString(R.string.peopleListing_profileTitle_in_department, userModel.title, userModel.department))
            }
        } else if (MyUtility.isValidString(userModel.department)) {
            holder.peopleDesignation.visibility = View.VISIBLE
            holder.peopleDesignation.text = userModel.department
        } else {
            holder.peopleDesignation.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PeopleListViewHolder.
        peopleListDataBinding(holder as PeopleListViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.people_tab_people_adapter, parent, false)
        return PeopleListViewHolder(view)
    }


    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var profilePic: ImageView
        var textViewPeopleTitle: TextView
        var peopleDesignation: TextView

        var peopleLayout: LinearLayout
        var peopleLocation: TextView


        init {
            profilePic = itemView.findViewById(R.id.peopleProfilePic)
            textViewPeopleTitle = itemView.findViewById(R.id.textViewPeopleTitle)
            peopleDesignation = itemView.findViewById(R.id.peopleDesignation)
            peopleLocation = itemView.findViewById(R.id.peopleLocation)
            peopleLayout = itemView.findViewById(R.id.peopleLayout)
            // adapterPosition is read when the click happens rather than stored here, because the
            // holder is reused for other positions after it is created.
            peopleLayout.setOnClickListener(View.OnClickListener {
                parentFragment.peopleListItemSelected(peopleTabListing.get(adapterPosition).user)
            })


        }
    }


}
