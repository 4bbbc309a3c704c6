/*
 * Displays people search results in a RecyclerView and pages in more results as the user scrolls.
 * Binding the last person row calls loadMore, which appends a null entry that renders as a
 * progress row and asks the REST interface for the next 16 results at the stored offset. When the
 * results arrive, the progress row is swapped for the returned people. Binding and the network
 * callbacks share the offset and the isLoading flag, and another page is requested only while the
 * offset is positive and the flag is clear. Tapping a row opens the detail screen for that person.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople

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
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteLatest
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteSearch
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.zeus.network.RestAPIInterface
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.oblalin.aurora.zeus.network.PicassoUtility

/**
 * The adapter appends to and removes from the list it is given, so the caller's list holds every
 * loaded page. nextPageToken only seeds the paging offset.
 */
class SearchPeopleFragmentAdapter(
    private val mCtx: Context?, private val peopleTabListing: java.util.ArrayList<AutoCompleteLatest?>,
    private val recyclerView: CustomRecyclerView,
    val restInterface: RestAPIInterface,
    private val nextPageToken: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for a non-null person entry. Null entries use PROGRESS instead.
     */
    private var PEOPLEITEM = 0
    /**
     * Set before a request is sent and cleared in both callbacks, so repeated binds of the last
     * row send only one request at a time.
     */
    internal var isLoading: Boolean = false
    private val PROGRESS = 2
    internal var picasso: Picasso
    /**
     * Offset of the next page to request. A value of zero or below stops further paging.
     */
    private var PeopleLoadMoreCount: Int = 0

    init {
        PeopleLoadMoreCount = nextPageToken
        picasso = PicassoUtility.getPicasso()
    }

    /**
     * Starts fetching the next page and shows a progress row while the request runs.
     */
    private fun loadMore() {
        isLoading = true
        // The null row is added in a posted runnable because this runs from onBindViewHolder,
        // while RecyclerView is laying out and rejects adapter change notifications.
        recyclerView.post {
            try {
                peopleTabListing.add(null)
                notifyItemInserted(peopleTabListing.size - 1)
            } catch (exp: Exception) {
                BugFenderUtil.logErrorModule(exp)
            }
        }
        // The query is read fresh from SearchDetailFragment on each page, so each page follows
        // whatever search string is current there.
        var query_call = SearchDetailFragment.searchString
        // Each double quote gets a backslash before it, so a query like say "hi" is sent as say
        // \"hi\".
        query_call = query_call.replace("\"", "\\\"")
        val requestModel = RequestModel()
        requestModel.size = 16
        requestModel.offset = PeopleLoadMoreCount
        requestModel.q = query_call
        val globalSearch: Call<AutoCompleteSearch> = restInterface.getGlobalSearchPeople(requestModel)

        globalSearch.enqueue(object : Callback<AutoCompleteSearch> {
            override fun onResponse(
                call: Call<AutoCompleteSearch>,
                response: Response<AutoCompleteSearch>
            ) {
                isLoading = false
                // This assumes the progress row is the last entry. Removing it before computing
                // curSize makes the new items start where the progress row was.
                if (peopleTabListing.size > 0) {
                    peopleTabListing.removeAt(peopleTabListing.size - 1)
                    notifyItemRemoved(peopleTabListing.size)
                }
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    // A null body gives a null message, which does not equal "error", so it passes
                    // here and is caught by the next check.
                    if (!response.body()?.message.equals("error")) {
                        if (response.body() != null && response.body()?.result != null) {
                            // The offset advances by the page size while records remain past it. A
                            // missing total, or one already reached, gives -1, which stops further
                            // paging because of the greater-than-zero check in peopleListDataBinding.
                            val nextOffset = PeopleLoadMoreCount + 16
                            // Example: offset 16 and totalRecords 40 give nextOffset 32, and 40 >
                            // 32 stores 32. The next page gives nextOffset 48, and 40 is not above
                            // 48, so the offset becomes -1.
                            PeopleLoadMoreCount = response.body()?.result?.totalRecords?.toInt()
                                ?.let { if (it > nextOffset) nextOffset else -1 } ?: -1
                            val curSize = peopleTabListing.size
                            val result_listing = response.body()?.result
                                ?.listOfItems
                            if (result_listing != null) {
                                for (tempListing in result_listing) {
                                    // Each wrapper contributes its item.
                                    peopleTabListing.add(tempListing?.item)
                                }
                                notifyItemRangeInserted(curSize, result_listing.size)
                            }
                        } else {
                            isLoading = false
                        }
                    }
                }
            }

            // Clears the flag and drops the progress row so the next bind of the last row can
            // request the page again.
            override fun onFailure(call: Call<AutoCompleteSearch>, t: Throwable) {
                t.printStackTrace()
                isLoading = false
                if (peopleTabListing.size > 0 && peopleTabListing[peopleTabListing.size - 1] == null) {
                    peopleTabListing.removeAt(peopleTabListing.size - 1)
                    notifyItemRemoved(peopleTabListing.size)
                }
            }
        })


    }

    /**
     * Fills one person row and, when it is the last row, may trigger the next page load.
     */
    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {

        val latest_listing = peopleTabListing[position]


        if (latest_listing != null) {
            MyUtility.setProfilePlaceHolder(
                latest_listing.profileImageUrlOriginal,
                mCtx,
                holder.profilePic,
                picasso
            )

            // Location and designation rows collapse with GONE when their text is not valid, so
            // empty fields take no space.
            holder.textViewPeopleTitle.text = latest_listing.name
            if (MyUtility.isValidString(latest_listing.location)) {
                holder.peopleLocation.text = latest_listing.location
                holder.peopleLocation.visibility = View.VISIBLE
            } else {
                holder.peopleLocation.visibility = View.GONE
            }
            if (MyUtility.isValidString(latest_listing.title)) {
                // Built as title, then the R.string.in_site text, then department. This runs only
                // when the title is valid, and the department is not checked.
                holder.peopleDesignation.text =
                    latest_listing.title + mCtx!!.resources.getString(R.string.in_site) + latest_listing.department
                holder.peopleDesignation.visibility = View.VISIBLE
            } else {
                holder.peopleDesignation.visibility = View.GONE
            }

            // placeHolder takes the dark-mode variant of the unselected drawable when applicable.
            val placeHolder = MyUtility.darkModeImagePlaceholderDarkGrey(mCtx, R.drawable.favourites_profile_unselected)

            // The tag mirrors the favourite state shown by the icon's background.
            if (latest_listing.isFavorited) {
                holder.imagefavouriteIcon.tag = "enabled"
                holder.imagefavouriteIcon.setBackgroundResource(R.drawable.favourite_colour_28)
            } else {
                holder.imagefavouriteIcon.tag = "disabled"
                holder.imagefavouriteIcon.setBackgroundResource(placeHolder)
            }

            // Only non-null rows reach this method, so the progress row itself never triggers a
            // load. The load needs the last row, no request in flight, a connection and a positive
            // offset.
            if (position >= itemCount - 1 && !isLoading && MyUtility.isConnected() && PeopleLoadMoreCount > 0) {
                loadMore()
            }
        }
    }

    override fun getItemCount(): Int {
        val size = peopleTabListing.size
        return size
    }

    override fun getItemViewType(position: Int): Int {
        try {
            // Both inner tests check the same thing. A null entry or an empty list gives PROGRESS,
            // and a non-null entry gives PEOPLEITEM.
            return if (peopleTabListing.size > 0) if (peopleTabListing[position] != null) if (peopleTabListing[position] != null) PEOPLEITEM else PROGRESS else PROGRESS else PROGRESS
        } catch (cnfe: Exception) {
            cnfe.printStackTrace()
            BugFenderUtil.logErrorModule(cnfe)
        }

        // Reached when the lookup throws, for example on an out-of-range position.
        // onCreateViewHolder turns -1 into a progress row.
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            PEOPLEITEM -> peopleListDataBinding(holder as PeopleListViewHolder, position)

            // The spinner is shown only while connected. Offline, the row stays but its bar is
            // hidden.
            PROGRESS -> if (holder is ProgressViewHolder) {
                if (MyUtility.isConnected()) {
                    (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                    (holder as ProgressViewHolder).progressBar.isIndeterminate = true
                } else {
                    (holder as ProgressViewHolder).progressBar.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == PEOPLEITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.people_adapter, parent, false)
            return PeopleListViewHolder(view)
        } else if (viewType == PROGRESS) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(view)
        }
    }

    /**
     * Replaces the paging offset. The next loadMore sends this value, and a value of zero or below
     * disables paging.
     */
    fun setNextPageTokentodefault(nextPageToken: Int) {
        this.PeopleLoadMoreCount = nextPageToken
    }

    inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imagefavouriteIcon: ImageView
        var profilePic: ImageView
        var textViewPeopleTitle: TextView
        var peopleDesignation: TextView
        var peopleLocation: TextView
        var peopleLayout: LinearLayout
        private var rLayoutFavorite: RelativeLayout

        init {
            imagefavouriteIcon = itemView.findViewById(R.id.imageViewFavourite)
            profilePic = itemView.findViewById(R.id.peopleProfilePic)
            textViewPeopleTitle = itemView.findViewById(R.id.textViewPeopleTitle)
            peopleDesignation = itemView.findViewById(R.id.peopleDesignation)
            peopleLocation = itemView.findViewById(R.id.peopleLocation)
            peopleLayout = itemView.findViewById(R.id.peopleLayout)
            rLayoutFavorite = itemView.findViewById(R.id.rLayoutFavorite)


            // adapterPosition is read at tap time, so the person opened is the one currently at
            // this row. An id equal to the stored people id, ignoring case, opens the SelfProfile
            // view. Any other valid id is passed as both peopleId and sfUserId with OtherProfile.
            peopleLayout.setOnClickListener {
                if (peopleTabListing[adapterPosition]?.id.equals(
                        SharedPreferencesManager.getPeopleId(),
                        ignoreCase = true
                    )
                ) {
                    if (mCtx != null) {
                        val intent =
                            Intent(mCtx, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile")
                        mCtx.startActivity(intent)
                    }
                } else {
                    if (MyUtility.isValidString(peopleTabListing[adapterPosition]?.id)) {
                        if (mCtx != null) {
                            val intent =
                                Intent(mCtx, DetailActivity_All::class.java)
                                    .putExtra("peopleId", peopleTabListing[adapterPosition]?.id)
                                    .putExtra("sfUserId", peopleTabListing[adapterPosition]?.id)
                                    .putExtra("contentType", "OtherProfile")
                            mCtx.startActivity(intent)
                        }
                    }
                }

            }
            // The favourite area is always hidden in this list, so the icon only shows the state
            // and is never toggled here.
            rLayoutFavorite.visibility = View.GONE
        }
    }
}
