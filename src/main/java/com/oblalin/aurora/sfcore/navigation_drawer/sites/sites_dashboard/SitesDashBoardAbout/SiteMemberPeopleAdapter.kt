/*
 * Shows the members of a site in a paged RecyclerView list, where each non-null ListOfItem is a
 * person row and a null entry stands for a loading row. Binding the last row calls loadMore, which
 * queues a null placeholder on the main thread and asks restInterface.getMembersList for the next
 * page. The callback removes the placeholder, marks each returned person as OWNER, MANAGER or
 * blank by comparing against ownerPeopleIds and managerlists, and then appends them.
 * PeopleLoadMoreCount holds the next page token between calls. Tapping a person row opens
 * DetailActivity_All with either the self or the other profile.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout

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
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.peopleListing
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.network.RestAPIInterface
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.WeakHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * peopleTabListing is owned and changed by this adapter as pages arrive, so callers that hold the
 * same list see the appended members and the temporary null placeholder.
 */
class SiteMemberPeopleAdapter(

    val type: String,
    val managerlists: List<ListOfItem>,
    private val mCtx: Context?,
    private val peopleTabListing: ArrayList<ListOfItem?>,
    var chatterGroupId: String,
    val restInterface: RestAPIInterface,
    val ownerPeopleIds: String

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. getItemViewType returns -1 when it fails, and onCreateViewHolder gives any
     * code other than PEOPLEITEM the progress layout.
     */
    private var PEOPLEITEM = 0
    private val PROGRESS = 2
    /**
     * Stops a second page request while one is in flight. loadMore sets it, and both callbacks
     * clear it when mCtx is not null.
     */
    internal var isLoading: Boolean = false
    internal var picasso = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient()))
        .build()
    /**
     * Next page token sent as nextPageToken. Loading only starts when it is greater than 0, so the
     * initial -1 prevents any paging until setNextPageTokentodefault or a response stores a
     * positive token.
     */
    private var PeopleLoadMoreCount = -1

    private fun loadMore() {
        //Load more data for reyclerview


        isLoading = true

        // loadMore is reached from onBindViewHolder, and RecyclerView does not accept change
        // notifications during a layout pass. Posting defers the placeholder insert until after
        // the current bind.
        Handler(Looper.getMainLooper()).post {
        try {
            this.peopleTabListing.add(null)
            this.notifyItemInserted(this.peopleTabListing.size - 1)
        } catch (e: Exception) {
            BugFenderUtil.logErrorModule(e)
        }
        }


        // The request asks for 16 members of site chatterGroupId, filtered by type and starting at
        // the stored token. MyUtility.getJson_Any turns this map into the JSON body.
        var args: MutableMap<String, Any> = WeakHashMap()
        args["size"] =16
        args["siteId"] = chatterGroupId
        args["type"] = type
        args["nextPageToken"] = PeopleLoadMoreCount

        val jsonString: String = MyUtility.getJson_Any(args)

        val response = restInterface.getMembersList(jsonString)

        response!!.enqueue(object : Callback<peopleListing> {

            override fun onFailure(call: Call<peopleListing>?, t: Throwable) {
                // Log error here since request failed
                t.printStackTrace()
                if (mCtx != null) {

                    isLoading = false
                    // The placeholder is removed only if the last entry is actually null. After
                    // removeAt, the list size equals the removed index, so that index is passed to
                    // notifyItemRemoved.
                    if (peopleTabListing.size > 0 && peopleTabListing[peopleTabListing.size - 1] == null) {
                        peopleTabListing.removeAt(peopleTabListing.size - 1)
                        notifyItemRemoved(peopleTabListing.size)
                    }
                }

            }

            override fun onResponse(
                call: Call<peopleListing>?,
                response: Response<peopleListing>?

            ) {
                if (mCtx != null) {

                    isLoading = false

                    // Removes the last entry unconditionally, which relies on it being the
                    // placeholder posted earlier. That post and this callback both run on the main
                    // thread, and the post was queued first.
                    if (peopleTabListing.size > 0) {
                        peopleTabListing.removeAt(peopleTabListing.size - 1)
                        notifyItemRemoved(peopleTabListing.size)
                    }

                    // A page is used only when the HTTP call succeeded, there is no error body,
                    // the status is not "error" in any letter case, and result is present.
                    // Otherwise the list simply keeps what it had.
                    if (response != null && response.isSuccessful && response.errorBody() == null && response.body() != null && !response.body()!!.status.equals(
                            "error",
                            true
                        ) && response.body()!!.result != null
                    ) {


                        // For example, a token of 32 is stored and sent on the next request, while
                        // 0 or a negative value becomes -1, which ends paging at the check in
                        // peopleListDataBinding.
                        PeopleLoadMoreCount =
                            if (response.body()!!.result.nextPageToken > 0) response.body()!!.result.nextPageToken else -1

                        if (response.body()!!.result.listOfItems.size > 0) {
                            for (i in response.body()!!.result.listOfItems.indices) {

                                // The owner check comes first, so an owner who is also in
                                // managerlists is still tagged OWNER.
                                if (MyUtility.isValidString(ownerPeopleIds) && response.body()!!.result.listOfItems[i].peopleId.equals(
                                        ownerPeopleIds,true
                                    )
                                ) {
                                    response.body()!!.result.listOfItems[i].userType = "OWNER"

                                } else if (managerlists != null && managerlists.size > 0) {

                                    // Each miss writes "" and the first match writes MANAGER and
                                    // breaks, so the final value reflects whether any manager
                                    // matched. With managers [A, B] and person B, j=0 sets "" and
                                    // j=1 sets MANAGER.
                                    for (j in managerlists.indices) {
                                        if (response.body()!!.result.listOfItems[i].peopleId.equals(
                                                managerlists[j].peopleId,true
                                            )){

                                            response.body()!!.result.listOfItems[i].userType = "MANAGER"
                                            break
                                        }
                                        else
                                            response.body()!!.result.listOfItems[i].userType =""
                                    }

                                }
                                else

                                    response.body()!!.result.listOfItems[i].userType =""

                                // Items are appended and notified one at a time, so each insert
                                // position is the index just added.
                                peopleTabListing.add(response.body()!!.result.listOfItems[i])
                                notifyItemInserted(peopleTabListing.size - 1)

                            }

                        }

                    }
                }

            }
        })

    }

    /**
     * Fills one person row. The force unwrap assumes position i holds a person, which
     * onBindViewHolder ensures by calling this only for the PEOPLEITEM view type.
     */
    private fun peopleListDataBinding(holder: PeopleListViewHolder, i: Int) {

        val listOfItem = peopleTabListing[i]!!

        MyUtility.setProfilePlaceHolder(
            listOfItem.mediumPhotoUrl,
            mCtx,
            holder.profilePic,
            picasso
        )
        holder.textViewPeopleTitle.text = listOfItem.name

        if (MyUtility.isValidString(listOfItem.location)) {
            holder.peopleLocation.text = listOfItem.location
            holder.peopleLocation.visibility = View.VISIBLE
        } else
            holder.peopleLocation.visibility = View.GONE

        // The tag is compared case-insensitively against the labels set in loadMore. Any other
        // value, including blank, hides the tag.
        if (listOfItem.userType.equals("OWNER",true)) {

            holder.textViewPeopleTag.text = mCtx!!.getString(R.string.site_about_members_owner)
            holder.textViewPeopleTag.visibility = View.VISIBLE
        } else if (listOfItem.userType.equals("MANAGER",true)) {
            holder.textViewPeopleTag.text = mCtx!!.getString(R.string.site_memberlist_manager)
            holder.textViewPeopleTag.visibility = View.VISIBLE

        } else {
            holder.textViewPeopleTag.visibility = View.GONE

        }


        // When both title and department are valid, the formatted string combines them. Otherwise
        // whichever one exists is shown, and the line is hidden when neither does.
        if (MyUtility.isValidString(listOfItem.title)) {
            holder.peopleDesignation.text = listOfItem.title
            holder.peopleDesignation.visibility = View.VISIBLE
            if (MyUtility.isValidString(listOfItem.department))
                holder.peopleDesignation.text = mCtx!!.getString(
                    R.string.peopleListing_profileTitle_in_department, listOfItem.title,
                    listOfItem.department
                )


        } else if (MyUtility.isValidString(listOfItem.department)) {
            holder.peopleDesignation.visibility = View.VISIBLE
            holder.peopleDesignation.text = listOfItem.department

        } else
            holder.peopleDesignation.visibility = View.GONE


        // The 1dp divider runs full width under the last row and is inset 10dp on each side for
        // every other row.
        if ((i >= peopleTabListing.size - 1)) {
            var superParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    MyUtility.convertDpToPixel(1f)
                )
            superParams.setMargins(0, 0, 0, 0)
            holder.lastline.setLayoutParams(superParams)

        } else {
            var superParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    MyUtility.convertDpToPixel(1f)
                )
            superParams.setMargins(
                MyUtility.convertDpToPixel(10f),
                0,
                MyUtility.convertDpToPixel(10f),
                0
            )
            holder.lastline.setLayoutParams(superParams)


        }

        // Reaching the last position triggers the next page only when no load is running, the
        // device is online, and a positive token is stored.
        if ((i >= itemCount - 1)) {
            if (!isLoading && MyUtility.isConnected() && PeopleLoadMoreCount > 0) {
                loadMore()
            }
        }

    }

    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

    /**
     * A null entry, or an empty list, yields PROGRESS. Any exception, such as an out-of-range
     * index, is logged and yields -1.
     */
    override fun getItemViewType(i: Int): Int {
        return try {
            if (peopleTabListing.size > 0 && peopleTabListing[i] != null) {
                if (peopleTabListing[i] != null)
                    PEOPLEITEM
                else
                    PROGRESS
            } else {
                PROGRESS
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)

            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        val type = holder.itemViewType

        // The view type of the holder, not the list content, decides how to bind the row, so a
        // placeholder row never reaches peopleListDataBinding.
        if (type == PEOPLEITEM) {

            peopleListDataBinding(holder as PeopleListViewHolder, i)

        } else if (type == PROGRESS) {

            if (holder is ProgressViewHolder) {
                // The spinner is shown only while connected, so an offline placeholder row appears
                // blank.
                if (MyUtility.isConnected()) {
                    holder.progressBar.visibility = View.VISIBLE
                    holder.progressBar.isIndeterminate = true

                } else {
                    holder.progressBar.visibility = View.GONE
                }

            }
        }
    }

    /**
     * The unknown-code branch also returns a progress holder, so a -1 view type still gets a valid
     * view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == PEOPLEITEM) {

            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.sf_people_adapter, parent, false)
            return PeopleListViewHolder(view)

        } else if (viewType == PROGRESS) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sf_item_progress_bar, parent, false)
            return ProgressViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sf_item_progress_bar, parent, false)
            return ProgressViewHolder(view)

        }


    }

    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imagefavouriteIcon: ImageView = itemView.findViewById(R.id.imageViewFavourite)
        var profilePic: ImageView = itemView.findViewById(R.id.peopleProfilePic)
        var textViewPeopleTitle: TextView = itemView.findViewById(R.id.textViewPeopleTitle)
        var peopleDesignation: TextView = itemView.findViewById(R.id.peopleDesignation)
        var textViewPeopleTag: TextView = itemView.findViewById(R.id.textViewPeopleTag)
        var peopleLocation: TextView = itemView.findViewById(R.id.peopleLocation)

        var lastline: View = itemView.findViewById(R.id.lastline)

        var peopleLayout: LinearLayout = itemView.findViewById(R.id.peopleLayout)
        var rLayoutFavorite: RelativeLayout = itemView.findViewById(R.id.rLayoutFavorite)

        init {
            peopleLayout.setOnClickListener {

                // Ignores taps on rows that are detached, beyond the list after a removal, or
                // holding the placeholder.
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= peopleTabListing.size || peopleTabListing[adapterPosition] == null) return@setOnClickListener
                // Matching the signed-in user's id, ignoring case, opens the self profile. Any
                // other person opens only when their peopleId is valid, and their sfUserId is
                // passed along as well.
                if (peopleTabListing[adapterPosition]!!.peopleId.equals(
                    SharedPreferencesManager.getPeopleId(),true)) {
                    mCtx!!.startActivity(
                        Intent(mCtx, DetailActivity_All::class.java)
                            .putExtra("contentType", "SelfProfile")
                    )
                } else if (MyUtility.isValidString(peopleTabListing[adapterPosition]!!.peopleId)) {
                    mCtx!!.startActivity(
                        Intent(mCtx, DetailActivity_All::class.java)
                            .putExtra("peopleId", peopleTabListing[adapterPosition]!!.peopleId)
                            .putExtra("sfUserId", peopleTabListing[adapterPosition]!!.sfUserId)
                            .putExtra("contentType", "OtherProfile")
                    )
                }


            }
            // The favourite area is hidden for every person row when its holder is created.
            rLayoutFavorite.visibility = View.GONE


        }


    }

    /**
     * Lets the owning screen set the token. A positive value lets scrolling to the end load more,
     * and -1 stops it.
     */
    fun setNextPageTokentodefault(value: Int) {
        PeopleLoadMoreCount = value
    }
}
