/*
 * Shows a list of people as RecyclerView rows, with a loading spinner row for each null entry in
 * the list. The number of rows comes from itemtoShow, which the caller sets through setItemCount,
 * and not from the list size. getItemViewType picks a row or a spinner for each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. Tapping a
 * person opens DetailActivity_All with either the user's own profile or that person's id.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout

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

import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.ArrayList
import com.oblalin.aurora.zeus.network.PicassoUtility

class SiteAboutPeopleAdapter(private val mCtx: Context?, private val peopleTabListing: ArrayList<ListOfItem?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for a person row. The code only ever reads it as 0.
     */
    private var PEOPLEITEM: Int = 0
    /**
     * View type for the spinner row. onCreateViewHolder also maps any unknown type, such as -1, to
     * a spinner.
     */
    private val PROGRESS: Int = 2
    internal var picasso: Picasso?
    internal var isLoading: Boolean = false
    /**
     * Row count that getItemCount reports. If it is larger than the list size, the indexing in
     * getItemViewType throws for the extra positions; the exception is logged and -1 is returned,
     * so those positions show spinners.
     */
    var itemtoShow: Int = 0
    private var PeopleLoadMoreCount = -1

    init {
        // One Picasso shared by all these adapters, built on the application instance and using
        // the client from MyUtility.imageClient().
        picasso = PicassoUtility.getPicasso()
    }

    override fun getItemCount(): Int {
        return itemtoShow
    }

    /**
     * Only stores the count and returns it. It does not call any notify method, so the caller must
     * refresh the adapter itself.
     */
    fun setItemCount(item: Int): Int {
        this.itemtoShow = item

        return item
    }

    /**
     * Example: a list of [a, b, null] with itemtoShow = 4 gives types 0, 0, 2, then -1 for
     * position 3 because reading index 3 throws.
     */
    override fun getItemViewType(position: Int): Int {
        var viewtype: Int = -1
        try {

            if (peopleTabListing.size > 0 && peopleTabListing[position] != null && peopleTabListing[position] != null) {
                viewtype = PEOPLEITEM
            } else {
                viewtype = PROGRESS
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e);

        }

        return viewtype
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the type the holder was created with, so a -1 holder falls into the spinner branch.
        if (holder.getItemViewType() == PEOPLEITEM) {
            peopleListDataBinding(holder as PeopleListViewHolder, position)
        } else {
            if (holder is ProgressViewHolder) {
                // The spinner is shown only while connected. Offline, the placeholder row stays
                // empty.
                if (MyUtility.isConnected()) {
                    holder.progressBar.visibility = View.VISIBLE
                    holder.progressBar.isIndeterminate = true
                } else {
                    holder.progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {
        // Non-null here because PEOPLEITEM is assigned only to non-null entries.
        val feedObject = peopleTabListing[position]!!

        MyUtility.setProfilePlaceHolder(feedObject.img, mCtx, holder.profilePic, picasso)
        holder.textViewPeopleTitle.text = feedObject.name

        if (MyUtility.isValidString(feedObject.location)) {
            holder.peopleLocation.text = feedObject.location
            holder.peopleLocation.visibility = View.VISIBLE
        } else {
            holder.peopleLocation.visibility = View.GONE
        }

        // Holders are recycled, so each branch sets visibility explicitly. Otherwise an earlier
        // row's tag or location would stay on screen.
        if (feedObject.isOwner) {
            holder.textViewPeopleTag.text = mCtx!!.getString(R.string.file_owner)

            holder.textViewPeopleTag.visibility = View.VISIBLE
        } else {

            holder.textViewPeopleTag.visibility = View.GONE
        }

        // Title and department give the formatted "title in department" string. Title alone gives
        // the title, department alone gives the department, and with neither the line is hidden.
        if (MyUtility.isValidString(feedObject.title)) {
            holder.peopleDesignation.text = feedObject.title
            holder.peopleDesignation.visibility = View.VISIBLE
            if (MyUtility.isValidString(feedObject.department)) {
                holder.peopleDesignation.text = mCtx!!.getString(R.string.peopleListing_profileTitle_in_department, feedObject.title, feedObject.department)
            }
        } else {
            if (MyUtility.isValidString(feedObject.department)) {
                holder.peopleDesignation.visibility = View.VISIBLE
                holder.peopleDesignation.text = feedObject.department
            } else {
                holder.peopleDesignation.visibility = View.GONE
            }

        }

        // The separator line is hidden below the last item only
        if (position >= peopleTabListing.size - 1) {
            holder.lastline.visibility = View.GONE
        } else {
            // The line's params are rebuilt on every bind: 1dp high with 10dp side margins,
            // converted to pixels.
            val valuess = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, MyUtility.convertDpToPixel(1.0f))
            valuess.setMargins(MyUtility.convertDpToPixel(10.0f), 0, MyUtility.convertDpToPixel(10.0f), 0)
            holder.lastline.layoutParams = valuess
            holder.lastline.visibility = View.VISIBLE
        }


    }

    /**
     * Both the spinner type and any unexpected type inflate item_progress_bar.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        if (viewType == PEOPLEITEM) {
            itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.people_adapter, parent, false)
            return PeopleListViewHolder(itemView)
        } else if (viewType == PROGRESS) {
            itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(itemView)
        } else {
            itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(itemView)
        }
    }

    /**
     * Loads the saved next-page value from SharedPreferencesManager into PeopleLoadMoreCount.
     */
    fun setNextPageTokentodefault() {
        PeopleLoadMoreCount = SharedPreferencesManager.getNextPageTokenPeople_Favrioute()
    }

    /**
     * Holds references to the person row's views, found once at creation, plus the click handler
     * for the row.
     */
    internal inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var peopleLayout: LinearLayout
        var rLayoutFavorite: RelativeLayout

        var lastline: View
        var imagefavouriteIcon: ImageView
        var profilePic: ImageView
        var textViewPeopleTitle: TextView
        var peopleDesignation: TextView
        var textViewPeopleTag: TextView
        var peopleLocation: TextView

        init {

            lastline = itemView.findViewById(R.id.lastline)

            imagefavouriteIcon = itemView.findViewById(R.id.imageViewFavourite)


            profilePic = itemView.findViewById(R.id.peopleProfilePic)
            textViewPeopleTitle = itemView.findViewById(R.id.textViewPeopleTitle)
            peopleDesignation = itemView.findViewById(R.id.peopleDesignation)

            textViewPeopleTag = itemView.findViewById(R.id.textViewPeopleTag)
            peopleLocation = itemView.findViewById(R.id.peopleLocation)

            peopleLayout = itemView.findViewById(R.id.peopleLayout)


            rLayoutFavorite = itemView.findViewById(R.id.rLayoutFavorite)

            // Opens the user's own profile, or another person's profile by id
            peopleLayout.setOnClickListener {
                // Ignores taps on a row that has been removed or is still a placeholder, since
                // adapterPosition can be NO_POSITION or out of range by then.
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= peopleTabListing.size || peopleTabListing[adapterPosition] == null) return@setOnClickListener
                // The id is compared with the stored user id, ignoring case. A match opens the
                // user's own profile without passing any id.
                if (peopleTabListing[adapterPosition]!!.peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                    mCtx!!.startActivity(Intent(mCtx, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
                } else {
                    // A person with no valid id gets no navigation. Otherwise both peopleId and
                    // sfUserId are passed.
                    if (MyUtility.isValidString(peopleTabListing[adapterPosition]!!.peopleId))
                        mCtx!!.startActivity(Intent(mCtx, DetailActivity_All::class.java).putExtra("peopleId", peopleTabListing[adapterPosition]!!.peopleId)
                                .putExtra("sfUserId", peopleTabListing[adapterPosition]!!.sfUserId)
                                .putExtra("contentType", "OtherProfile"))
                }
            }

            // The favourite section is hidden in every row created here.
            rLayoutFavorite.visibility = View.GONE


        }
    }
}
