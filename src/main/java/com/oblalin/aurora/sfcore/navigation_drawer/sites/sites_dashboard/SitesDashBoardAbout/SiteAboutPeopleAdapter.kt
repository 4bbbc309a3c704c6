/*
 * Shows a list of people in a RecyclerView, with a people row for each non-null entry and a
 * progress row otherwise. The row count comes from itemtoShow, which only setItemCount changes, so
 * the list size alone shows nothing. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder either fills a people row through
 * peopleListDataBinding or switches the progress spinner. A tap looks up the list again at that
 * moment and opens DetailActivity_All for the signed-in user or for another person.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.ArrayList
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * The list is only read here, never changed; a null entry gets a progress row instead of a person.
 */
class SiteAboutPeopleAdapter(private val mCtx: Context?, private val peopleTabListing: ArrayList<out ListOfItem?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var isLoading: Boolean = false

     /**
      * Row count given to RecyclerView, starting at 0. A value above peopleTabListing.size adds
      * progress rows: for example, with 3 people and itemtoShow 4, position 3 throws inside
      * getItemViewType, which catches it and returns -1, and onCreateViewHolder maps -1 to a
      * progress holder.
      */
     var itemtoShow = 0
    /**
     * View type ids: 0 for people and 2 for progress. They must differ or progress rows would be
     * bound as people.
     */
    private var PEOPLEITEM = 0
    private val PROGRESS = 2
    internal var picasso = PicassoUtility.getPicasso()
    private var PeopleLoadMoreCount = -1

    inner class PeopleListViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){

        var lastline: View
        var profilePic : ImageView
        var textViewPeopleTitle: TextView
        var rLayoutFavorite: RelativeLayout
        var imagefavouriteIcon: ImageView
        var peopleDesignation: TextView
        var textViewPeopleTag :TextView
        var peopleLocation :TextView
        var peopleLayout :LinearLayout
        init {
            imagefavouriteIcon = itemView.findViewById(R.id.imageViewFavourite)
            profilePic = itemView.findViewById(R.id.peopleProfilePic)
            textViewPeopleTitle = itemView.findViewById(R.id.textViewPeopleTitle)
            peopleDesignation = itemView.findViewById(R.id.peopleDesignation)
            textViewPeopleTag = itemView.findViewById(R.id.textViewPeopleTag)
            peopleLocation = itemView.findViewById(R.id.peopleLocation)
            peopleLayout = itemView.findViewById(R.id.peopleLayout)
            lastline=itemView.findViewById(R.id.lastline)
            rLayoutFavorite = itemView.findViewById(R.id.rLayoutFavorite)
            // The favourite control stays hidden for every row in this list.
            rLayoutFavorite.visibility = View.GONE

            peopleLayout.setOnClickListener {
                 // Skips taps with no settled position, taps at positions past the current list
                 // end and taps on null entries, so the indexing below cannot fail.
                 if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= peopleTabListing.size || peopleTabListing[adapterPosition] == null) return@setOnClickListener
                 // The peopleId is compared with the stored id of the signed-in person, ignoring
                 // case. A match opens the own profile with contentType only.
                 if (peopleTabListing[adapterPosition]!!.peopleId.equals(SharedPreferencesManager.getPeopleId(),true)){
                     mCtx!!.startActivity(Intent(mCtx, DetailActivity_All::class.java)
                         .putExtra("contentType", "SelfProfile"))
                 }
                else{
                     // Another person opens only when peopleId is valid; otherwise the tap does
                     // nothing.
                     if(MyUtility.isValidString(peopleTabListing[adapterPosition]!!.peopleId)){
                         mCtx!!.startActivity(Intent(mCtx, DetailActivity_All::class.java).
                             putExtra("peopleId", peopleTabListing[adapterPosition]!!.peopleId)
                             .putExtra("sfUserId", peopleTabListing[adapterPosition]!!.sfUserId)
                             .putExtra("contentType", "OtherProfile")
                         )
                     }
                 }
            }

        }
    }
    private fun peopleListDataBinding(holder: PeopleListViewHolder, i: Int) {
        // Reached only for PEOPLEITEM rows, which getItemViewType gives only to non-null entries,
        // so the !! holds if the list has not changed since the type lookup.
        val searchListOfItem = peopleTabListing[i]!!
        MyUtility.setProfilePlaceHolder(searchListOfItem.profileImg, mCtx, holder.profilePic, picasso)
        holder.textViewPeopleTitle.text = searchListOfItem.name
        // Every optional field sets both its text and its visibility, because recycled holders
        // would otherwise keep a view that an earlier row made visible.
        if (MyUtility.isValidString(searchListOfItem.address)) {
            holder.peopleLocation.text = searchListOfItem.address
            holder.peopleLocation.visibility = View.VISIBLE
        } else {
            holder.peopleLocation.visibility = View.GONE
        }

        // The owner label shows only when owner_member equals "owner", ignoring case; null or any
        // other value hides it.
        if (searchListOfItem.owner_member != null && searchListOfItem.owner_member!!.equals(
                "owner",
                true
            )
        ) {
            holder.textViewPeopleTag.text = mCtx!!.getString(R.string.file_owner)
            holder.textViewPeopleTag.visibility = View.VISIBLE

        } else {
            holder.textViewPeopleTag.visibility = View.GONE
        }
        // With title "Engineer" and department "Sales", the text is the formatted
        // peopleListing_profileTitle_in_department string. With only "Sales" it is the department
        // alone, and with neither the view is hidden.
        if (MyUtility.isValidString(searchListOfItem.title)) {
            holder.peopleDesignation.text = searchListOfItem.title
            holder.peopleDesignation.visibility = View.VISIBLE
            if (MyUtility.isValidString(searchListOfItem.department)) {
                holder.peopleDesignation.text = mCtx!!.getString(
                    R.string.peopleListing_profileTitle_in_department,
                    searchListOfItem.title,
                    searchListOfItem.department
                )
            }
        } else if (MyUtility.isValidString(searchListOfItem.department)) {
            holder.peopleDesignation.visibility = View.VISIBLE
            holder.peopleDesignation.text = searchListOfItem.department
        } else {
          holder.peopleDesignation.visibility = View.GONE
        }
        /*Hide Last line*/
        if (i < (peopleTabListing.size - 1)) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyUtility.convertDpToPixel(1f))  // width = MATCH_PARENT and height = 1dp

            // Adds 10dp margins on the left and right; top and bottom stay 0.
            params.setMargins(MyUtility.convertDpToPixel(10f), 0, MyUtility.convertDpToPixel(10f), 0)
            holder.lastline.layoutParams = params
            holder.lastline.visibility = View.VISIBLE

        } else {
            holder.lastline.visibility = View.GONE
        }

    }



    override fun getItemCount(): Int {
        return itemtoShow
    }

    /**
     * Example: a non-null entry at position 1 gives 0, a null entry gives 2, and an empty list
     * gives 2 at every position.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return when {
                peopleTabListing.size > 0 -> {
                    if (peopleTabListing[position] != null && peopleTabListing[position] != null)
                        PEOPLEITEM
                    else
                        PROGRESS
                }
                else -> PROGRESS
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            BugFenderUtil.logErrorModule(exception)
            return -1
        }
    }



    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's own type, so a -1 holder from the fallback takes the progress
        // path.
        when (holder.getItemViewType()) {
            PEOPLEITEM -> peopleListDataBinding(holder as PeopleListViewHolder, position)
            else -> {
                if (holder is ProgressViewHolder) {
                    // The spinner spins only while the device is connected; offline, the progress
                    // row stays in the list but shows no spinner.
                    if (MyUtility.isConnected()) {
                        holder.progressBar.visibility = View.VISIBLE
                        holder.progressBar.isIndeterminate = true
                    }
                    else{
                        holder.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Any type other than 0 or 2, including -1, also gets the progress layout, so every position
     * has a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, ViewType: Int): RecyclerView.ViewHolder {
        when (ViewType) {
            PEOPLEITEM -> return PeopleListViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_people_adapter, parent, false)
            )
            PROGRESS -> return ProgressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_item_progress_bar, parent, false)
            )
            else -> return ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false))
        }
    }

    /**
     * Only stores the count and returns it unchanged. RecyclerView sees the new count only after
     * the caller sends a notify call.
     */
    fun setItemCount(itemCount: Int) :Int {
        this.itemtoShow = itemCount
        return itemCount
    }

    /**
     * Sets PeopleLoadMoreCount to the token stored by SharedPreferencesManager.
     */
    fun setNextPageTokentodefault() {
        PeopleLoadMoreCount = SharedPreferencesManager.getNextPageTokenPeople_Favrioute()
    }
}
