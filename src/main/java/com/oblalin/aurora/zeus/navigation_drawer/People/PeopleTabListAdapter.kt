/*
 * Feeds a RecyclerView of people results with three row kinds: a header with a count or
 * recent-searches label, a person row, and a progress row. getItemViewType maps each model's
 * itemType string to one of three private constants, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder passes the row to peopleCount or peopleListDataBinding. The adapter
 * reads the caller's peopleTabListing list directly, so changes to it show up once the caller
 * notifies the adapter. Taps on a person row go back to the owning PeopleTabFragment.
 */
package com.oblalin.aurora.zeus.navigation_drawer.People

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
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

class PeopleTabListAdapter(val parentFragment: PeopleTabFragment, private val mCtx: Context?, private val peopleTabListing: ArrayList<PeopleTabModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * The view type constants are compared by value in onCreateViewHolder and onBindViewHolder, so
     * each needs a distinct value that is not -1.
     */
    private var PEOPLEITEM = 0
    private val PEOPLECOUNT = 1
    private val PROGRESS = 2
    /**
     * Passed to MyUtility.setProfilePlaceHolder for every person row, so one instance serves the
     * whole list.
     */
    internal var picasso: Picasso? = PicassoUtility.getPicasso()

    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

    override fun getItemViewType(position: Int): Int {
        try {
            return if (peopleTabListing.size > 0) {
                // Switches on the hash of itemType, then each branch compares the exact string, so
                // an unlisted string whose hash happens to match still falls to PROGRESS.
                when (peopleTabListing[position].itemType.hashCode()) {
                    1117155264 -> {
                        if (peopleTabListing[position].itemType == "peopleCount") PEOPLECOUNT else PROGRESS
                    }
                    1283225549 -> {
                        if (peopleTabListing[position].itemType == "peopleList") PEOPLEITEM else PROGRESS
                    }
                    else -> return PROGRESS
                }
            } else {
                PROGRESS
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

        // Reached only when the lookup above throws, for example on a position outside the list;
        // onCreateViewHolder's else branch turns -1 into a progress row.
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = holder.itemViewType
        when {
            itemType == PEOPLECOUNT -> peopleCount(holder as PeopleCountViewHolder, position)
            itemType == PEOPLEITEM -> peopleListDataBinding(holder as PeopleListViewHolder, position)
            // The type check keeps a mismatched holder from being cast; without it a non-progress
            // holder would throw here.
            itemType == PROGRESS -> if (holder is ProgressViewHolder) {
                // Online shows a spinning, indeterminate bar; offline hides the row's bar, so no
                // spinner runs when more items cannot load.
                if (MyUtility.isConnected()) {
                    (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                    (holder as ProgressViewHolder).progressBar.isIndeterminate = true
                } else {
                    (holder as ProgressViewHolder).progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == PEOPLECOUNT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.people_tab_peoplecount, parent, false)
                PeopleCountViewHolder(view)
            }
            viewType == PEOPLEITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.people_tab_people_adapter, parent, false)
                PeopleListViewHolder(view)
            }
            viewType == PROGRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(view)
            }
        }
    }

    /**
     * Always reads the count from the first list item, whatever the position. A count of -1 shows
     * the recent-searches label, 1 uses the singular string, and any other value, e.g. 5, fills
     * the plural string with "5". Throws if mCtx is null.
     */
    private fun peopleCount(holder: PeopleCountViewHolder, position: Int) {
        if (peopleTabListing[0].peopleCount == -1) {
            holder.peopleCountTextView.text = mCtx!!.getString(R.string.common_recent_searches)
        } else if (peopleTabListing[0].peopleCount == 1) {
            holder.peopleCountTextView.text = mCtx!!.getString(R.string.peopleListing_people_count_single, peopleTabListing[0].peopleCount.toString())
        } else {
            holder.peopleCountTextView.text = mCtx!!.getString(R.string.peopleListing_people_count, peopleTabListing[0].peopleCount.toString())
        }
    }

    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {
        val peopleTabModel = peopleTabListing[position]
        MyUtility.setProfilePlaceHolder(peopleTabModel.profileImageUrlOriginal, mCtx!!, holder.profilePic, picasso)
        holder.textViewPeopleTitle.text = peopleTabModel.name
        // Visibility is set in both branches because recycled holders keep the state of the row
        // they last showed.
        if (MyUtility.isValidString(peopleTabModel.location)) {
            holder.peopleLocation.text = peopleTabModel.location
            holder.peopleLocation.visibility = View.VISIBLE
        } else {
            holder.peopleLocation.visibility = View.GONE
        }
        // With title "Engineer" and department "Sales" the line reads "Engineer - Sales"; with
        // only a department it reads "Sales"; with neither it is hidden.
        if (MyUtility.isValidString(peopleTabModel.title)) {
            holder.peopleDesignation.text = peopleTabModel.title
            holder.peopleDesignation.visibility = View.VISIBLE
            if (MyUtility.isValidString(peopleTabModel.department)) {
                holder.peopleDesignation.text = peopleTabModel.title + " - " + peopleTabModel.department
            }
        } else if (MyUtility.isValidString(peopleTabModel.department)) {
            holder.peopleDesignation.visibility = View.VISIBLE
            holder.peopleDesignation.text = peopleTabModel.department
        } else {
            holder.peopleDesignation.visibility = View.GONE
        }
    }

    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var profilePic: ImageView
        var textViewPeopleTitle: TextView
        var peopleDesignation: TextView
        var peopleLocation: TextView
        var peopleLayout: LinearLayout

        init {
            profilePic = itemView.findViewById<View>(R.id.peopleProfilePic) as ImageView
            textViewPeopleTitle = itemView.findViewById<View>(R.id.textViewPeopleTitle) as TextView
            peopleDesignation = itemView.findViewById<View>(R.id.peopleDesignation) as TextView
            peopleLocation = itemView.findViewById<View>(R.id.peopleLocation) as TextView
            peopleLayout = itemView.findViewById<View>(R.id.peopleLayout) as LinearLayout
            // The listener is set once per holder, so it reads adapterPosition at tap time instead
            // of the position from binding.
            peopleLayout.setOnClickListener {
                parentFragment.closeKeyBoardEventFilter()   // Hides the keyboard if already open
                // adapterPosition is NO_POSITION while the row is being removed or before layout,
                // and the guard keeps it from being used as a list index.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    parentFragment.peopleListItemSelected(peopleTabListing[adapterPosition])
                }
            }
        }
    }

    /**
     * Holds only the header label; peopleCount fills it from the first list item.
     */
    inner class PeopleCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var peopleCountTextView: TextView

        init {
            peopleCountTextView = itemView.findViewById<View>(R.id.textViewPeopleCount) as TextView
        }
    }
}
