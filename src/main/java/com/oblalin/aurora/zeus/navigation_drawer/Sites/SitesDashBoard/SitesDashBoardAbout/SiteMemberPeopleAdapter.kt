/*
 * Shows a site's members as a paged RecyclerView list, where peopleTabListing is the shared
 * backing list: non-null entries render as person rows and null entries render as a progress row.
 * When the last row is bound, no load is running, the device is online and the stored page token
 * is positive, loadMore appends a null placeholder, requests the next page through
 * restInterface.getMembers, then removes the placeholder and appends the returned people. The
 * caller seeds the token with setNextPageTokentodefault, and a token of zero or below stops
 * further paging. Tapping a row opens DetailActivity_All as either the user's own profile or
 * another person's.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.favourites.people.model.PeopleFavoriteListing
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.network.RestAPIInterface
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.WeakHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * type and siteId are sent with every page request. mCtx may be null, and both network callbacks
 * skip all list updates when it is.
 */
class SiteMemberPeopleAdapter(
        val type: String, val managerlists: List<ListOfItem>,
        private val mCtx: Context?, private val peopleTabListing: ArrayList<ListOfItem?>,
        var siteId: String, val restInterface: RestAPIInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for person rows. PROGRESS below is the placeholder type, and getItemViewType can
     * also return -1, which onCreateViewHolder inflates as a progress row.
     */
    private var PEOPLEITEM = 0
    /**
     * Set true when loadMore starts and false in either callback, so repeated binds of the last
     * row cannot start a second request while one is pending.
     */
    internal var isLoading: Boolean = false

    private val PROGRESS = 2
    /**
     * A single Picasso built once on the application instance, using the OkHttp client from
     * MyUtility.imageClient, and shared by every row's profile picture load.
     */
    internal var picasso = Picasso.Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

    /**
     * Token of the next page to request; -1 means there is no further page, and only positive
     * values trigger loadMore.
     */
    private var PeopleLoadMoreCount = -1

    private fun loadMore() {
        isLoading = true
        // The placeholder insertion is posted to the main looper so it runs after the current
        // onBindViewHolder pass, because RecyclerView rejects structural change notifications made
        // during binding.
        Handler(Looper.getMainLooper()).post {
        try {
            // a null entry is shown as the progress row until the next page arrives
            peopleTabListing.add(null)
            notifyItemInserted(peopleTabListing.size - 1)
        } catch (e: Exception) {
            BugFenderUtil.logErrorModule(e)
        }
        }
        val body = WeakHashMap<String, Any>()
        body["size"] = 16
        body["siteId"] = siteId
        body["type"] = type
        body["nextPageToken"] = PeopleLoadMoreCount
        // The page size comes from the stored listing count, and siteId is passed to getMembers as
        // its own argument beside this model.
        val requestModel = RequestModel()
        requestModel.size = SharedPreferencesManager.getListingCount()
        requestModel.nextPageToken = PeopleLoadMoreCount
        requestModel.type = type
        val call = restInterface.getMembers(siteId, requestModel)!!
        call.enqueue(object : Callback<PeopleFavoriteListing> {
            override fun onResponse(call: Call<PeopleFavoriteListing>?, response: Response<PeopleFavoriteListing>?) {
                if (mCtx != null) {
                    isLoading = false
                    // Removes the last entry, which is expected to be the placeholder.
                    // notifyItemRemoved uses the new size, which equals the removed index: with 17
                    // entries and the placeholder at 16, the size drops to 16 and position 16 is
                    // reported.
                    if (peopleTabListing.size > 0) {
                        peopleTabListing.removeAt(peopleTabListing.size - 1)
                        notifyItemRemoved(peopleTabListing.size)
                    }
                    if (response != null && response.isSuccessful && response.errorBody() == null && response.body() != null) {
                        if (!response.body()!!.status.equals("error", true)) {
                            if (response.body() != null && response.body()!!.result != null) {
                                // A positive token, for example 32, is kept for the next request.
                                // Zero or a negative value becomes -1, which stops further paging.
                                PeopleLoadMoreCount = if (response.body()!!.result!!.nextPageToken > 0)
                                    response.body()!!.result!!.nextPageToken
                                else
                                    -1
                                if (response.body()!!.result!!.people!!.size > 0) {
                                    peopleTabListing.addAll(response.body()!!.result!!.people!!)
                                    // The insert range starts at the new size minus the added
                                    // count: 16 existing rows plus 16 new ones gives a start of 16
                                    // and a count of 16.
                                    notifyItemRangeInserted(peopleTabListing.size - response.body()!!.result!!.people!!.size, response.body()!!.result!!.people!!.size)
                                }
                            }
                        }
                    }
                }
            }

            // The placeholder is removed only if the last entry really is null, and the token is
            // left unchanged, so a later bind of the last row can request the same page again.
            override fun onFailure(call: Call<PeopleFavoriteListing>?, t: Throwable) {
                t.printStackTrace()

                if (mCtx != null) {
                    isLoading = false
                    if (peopleTabListing.size > 0 && peopleTabListing[peopleTabListing.size - 1] == null) {
                        peopleTabListing.removeAt(peopleTabListing.size - 1)
                        notifyItemRemoved(peopleTabListing.size)
                    }
                }
            }
        })
    }


    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lastline: View = itemView.findViewById(R.id.lastline)
        var imagefavouriteIcon: ImageView = itemView.findViewById(R.id.imageViewFavourite)
        var profilePic: ImageView = itemView.findViewById(R.id.peopleProfilePic)
        var textViewPeopleTitle: TextView = itemView.findViewById(R.id.textViewPeopleTitle)
        var peopleDesignation: TextView = itemView.findViewById(R.id.peopleDesignation)
        var textViewPeopleTag: TextView = itemView.findViewById(R.id.textViewPeopleTag)
        var peopleLocation: TextView = itemView.findViewById(R.id.peopleLocation)
        var peopleLayout: LinearLayout = itemView.findViewById(R.id.peopleLayout)
        var rLayoutFavorite: RelativeLayout = itemView.findViewById(R.id.rLayoutFavorite)


        init {
            peopleLayout.setOnClickListener {

                // Ignores taps while the holder has no position, when the position is past the
                // list's end, or when the row is the placeholder.
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= peopleTabListing.size || peopleTabListing[adapterPosition] == null) return@setOnClickListener
                // The row is treated as the user's own profile when its peopleId matches the
                // stored id, compared case-insensitively. In that case no ids are passed to the
                // activity.
                if (peopleTabListing[adapterPosition]!!.peopleId.equals(SharedPreferencesManager.getPeopleId(), true)) {
                    mCtx!!.startActivity(Intent(mCtx, DetailActivity_All::class.java)
                            .putExtra("contentType", "SelfProfile"))
                } else {
                    // Other people's profiles open only when peopleId is valid; otherwise the tap
                    // does nothing.
                    if (MyUtility.isValidString(peopleTabListing[adapterPosition]!!.peopleId)) {

                        mCtx!!.startActivity(Intent(mCtx, DetailActivity_All::class.java)
                                .putExtra("peopleId", peopleTabListing[adapterPosition]!!.peopleId)
                                .putExtra("sfUserId", peopleTabListing[adapterPosition]!!.sfUserId)
                                .putExtra("contentType", "OtherProfile"))
                    }
                }
            }
            // The favourite control is hidden for every row created by this adapter.
            rLayoutFavorite.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

    /**
     * Non-null entries map to PEOPLEITEM and null entries map to PROGRESS. Any exception, such as
     * an out-of-range position, is logged and yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (peopleTabListing.size > 0 && peopleTabListing[position] != null) {
                if (peopleTabListing[position] != null) {
                    PEOPLEITEM
                } else {
                    PROGRESS
                }
            } else {
                PROGRESS
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            PEOPLEITEM -> {
                peopleListDataBinding(holder as PeopleListViewHolder, position)
            }
            // The progress spinner is shown only while connected and is hidden when offline.
            // Holders created for type -1 match neither branch and are left as inflated.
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

        return when (viewType) {
            PEOPLEITEM -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.people_adapter, parent, false)
                PeopleListViewHolder(view)
            }
            PROGRESS -> {
                val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(v)
            }

            else -> {
                val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(v)
            }
        }
    }

    /**
     * Binds one person row. The entry at the given position must be non-null, which
     * getItemViewType guarantees for PEOPLEITEM holders.
     */
    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {

        val viewObjects = peopleTabListing[position]

        MyUtility.setProfilePlaceHolder(viewObjects!!.img, mCtx, holder.profilePic, picasso)

        holder.textViewPeopleTitle.text = viewObjects.name

        if (MyUtility.isValidString(viewObjects.location)) {
            holder.peopleLocation.text = viewObjects.location
            holder.peopleLocation.visibility = View.VISIBLE
        } else {
            holder.peopleLocation.visibility = View.GONE
        }

        // The owner label takes precedence, so a person who is both owner and manager shows only
        // the owner tag.
        if (viewObjects.isOwner) {
            holder.textViewPeopleTag.text = mCtx!!.getString(R.string.site_about_members_owner)
            holder.textViewPeopleTag.visibility = View.VISIBLE
        } else if (viewObjects.isManager) {
            holder.textViewPeopleTag.text = mCtx!!.getString(R.string.site_memberlist_manager)
            holder.textViewPeopleTag.visibility = View.VISIBLE
        } else {
            holder.textViewPeopleTag.visibility = View.GONE
        }

        // A title plus a department shows the combined formatted string, a title alone shows the
        // title, a department alone shows the department, and neither hides the field.
        if (MyUtility.isValidString(viewObjects.title)) {
            holder.peopleDesignation.text = viewObjects.title
            holder.peopleDesignation.visibility = View.VISIBLE

            if (MyUtility.isValidString(viewObjects.department)) {
                holder.peopleDesignation.text = mCtx!!.getString(R.string.peopleListing_profileTitle_in_department, viewObjects.title, viewObjects.department)
            }
        } else if (MyUtility.isValidString(viewObjects.department)) {
            holder.peopleDesignation.visibility = View.VISIBLE
            holder.peopleDesignation.text = viewObjects.department
        } else {
            holder.peopleDesignation.visibility = View.GONE
        }

        // the last row's divider spans the full width, the others are inset
        if (position >= peopleTabListing.size - 1) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    MyUtility.convertDpToPixel(1f))
            params.setMargins(0, 0, 0, 0)
            holder.lastline.layoutParams = params
        } else {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    MyUtility.convertDpToPixel(1f))
            params.setMargins(MyUtility.convertDpToPixel(10f), 0, MyUtility.convertDpToPixel(10f), 0)
            holder.lastline.layoutParams = params
        }

        // Paging trigger: with 16 rows, binding position 15 calls loadMore if the token is
        // positive. The placeholder then becomes the last item, and isLoading blocks any repeat
        // request meanwhile.
        if (position >= itemCount - 1 && !isLoading && MyUtility.isConnected()) {
            if (PeopleLoadMoreCount > 0) loadMore()
        }
    }

    /**
     * Seeds the page token, usually from the first page's response, before the end of the list is
     * bound. Passing zero or a negative value disables loading more.
     */
    fun setNextPageTokentodefault(nextPageToken: Int) {
        PeopleLoadMoreCount = nextPageToken
    }
}
