/*
 * Displays a list of OrganizationChild entries as rows and passes row taps back to the owning
 * ProfileDirectReportsFragment. Each row shows the user's picture, name, location, and a combined
 * title/department line. onCreateViewHolder always inflates the same row layout and wraps it in
 * PeopleListViewHolder, whose init attaches the click listener. onBindViewHolder casts to that
 * holder and hands off to peopleListDataBinding. The list is held exactly as given, and the item
 * count is its size.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.network.PicassoUtility

class ProfileDirectReportsAdapter(
        val parentFragment: ProfileDirectReportsFragment,
        private val mCtx: Context?,
        private val peopleTabListing: List<OrganizationChild>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared image loader handed to MyUtility.setProfilePlaceHolder for every row's picture.
     */
    internal var picasso: Picasso? = PicassoUtility.getPicasso()

    /**
     * Fills one row from the user at position. Location and designation are set to visible or gone
     * on every bind, because a recycled row still carries the previous user's text and visibility.
     */
    private fun peopleListDataBinding(holderPeople: PeopleListViewHolder, position: Int) {
        val orgUser = peopleTabListing.get(position).user


        MyUtility.setProfilePlaceHolder(orgUser.img, mCtx, holderPeople.profilePic, picasso)
        holderPeople.textViewPeopleTitle.text = orgUser.name

        if (MyUtility.isValidString(orgUser.location)) {
            holderPeople.peopleLocation.text = orgUser.location
            holderPeople.peopleLocation.visibility = View.VISIBLE

        } else {
            holderPeople.peopleLocation.visibility = View.GONE
        }

        // Designation is chosen by case. With both title and department, it shows the formatted
        // string resource with title and department as arguments. With only a title, it shows the
        // title. With only a department, it shows the department. With neither, the line is
        // hidden. For example, title "Engineer" with an empty department shows just "Engineer".
        if (MyUtility.isValidString(orgUser.title)) {

            holderPeople.peopleDesignation.text = orgUser.title
            holderPeople.peopleDesignation.visibility = View.VISIBLE

            if (MyUtility.isValidString(orgUser.department)) {
                holderPeople.peopleDesignation.text = mCtx!!.getString(R.string.peopleListing_profileTitle_in_department, orgUser.title, orgUser.department)
            }
        } else if (MyUtility.isValidString(orgUser.department)) {
            holderPeople.peopleDesignation.visibility = View.VISIBLE
            holderPeople.peopleDesignation.text = orgUser.department
        } else {
            holderPeople.peopleDesignation.visibility = View.GONE
        }


    }

    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        peopleListDataBinding(holder as PeopleListViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val viewHolder: RecyclerView.ViewHolder

        view = LayoutInflater.from(parent.context).inflate(R.layout.sf_people_tab_people_adapter, parent, false)
        viewHolder = PeopleListViewHolder(view)
        return viewHolder
    }

    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var profilePic: ImageView = itemView.findViewById(R.id.peopleProfilePic)
        var textViewPeopleTitle: TextView = itemView.findViewById(R.id.textViewPeopleTitle)
        var peopleDesignation: TextView = itemView.findViewById(R.id.peopleDesignation)
        var peopleLocation: TextView = itemView.findViewById(R.id.peopleLocation)
        var peopleLayout: LinearLayout = itemView.findViewById(R.id.peopleLayout)

        init {
            // adapterPosition is read when the click happens, not when the holder is created, so a
            // recycled holder reports whichever user it is currently bound to.
            peopleLayout.setOnClickListener { parentFragment.peopleListItemSelected(peopleTabListing[adapterPosition].user) }
        }
    }
}
