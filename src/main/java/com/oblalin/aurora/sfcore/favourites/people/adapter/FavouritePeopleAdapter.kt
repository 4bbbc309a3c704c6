/*
 * Shows a list of favourited people in a RecyclerView, with a separate progress row type. setData
 * replaces the whole list and redraws it. onCreateViewHolder picks a layout by view type, and
 * onBindViewHolder sends people rows to peopleListDataBinding. That method fills in the name,
 * photo, location and designation, and wires two click handlers. The favourite toggle keeps its
 * on/off state in the image view's tag and reports each change to the FavouriteListener. Tapping
 * the row opens DetailActivity_All as either the user's own profile or another person's profile.
 */
package com.oblalin.aurora.sfcore.favourites.people.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding
import com.oblalin.aurora.sfcore.databinding.SfPeopleAdapterBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * View type codes. getItemViewType returns PEOPLEITEM for a non-null entry and PROGRESS otherwise,
 * and onCreateViewHolder builds the progress layout for any type other than PEOPLEITEM.
 */
private const val PEOPLEITEM = 0
private const val PROGRESS = 1

class FavouritePeopleAdapter(val context: Context, val favouriteListener: FavouriteListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<ListOfItem>> {
    /**
     * The adapter itself never reads or writes this flag.
     */
    var isLoading: Boolean = false
    internal var picasso = PicassoUtility.getPicasso()
    /**
     * Owned by the adapter and changed only by setData, which copies the entries in, so later
     * changes to the caller's ArrayList are not seen until setData is called again.
     */
    private val listPeople: MutableList<ListOfItem> = ArrayList()

    override fun getItemCount(): Int {
        return listPeople.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (listPeople[position] != null) {
            PEOPLEITEM
        } else {
            PROGRESS
        }
    }

    /**
     * The is-checks guard against a holder of the wrong class. A progress row shows an
     * indeterminate spinner only while connected and is hidden when offline.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            PEOPLEITEM ->
                if (holder is FavouritePeopleAdapter.PeopleListViewHolder) {
                    peopleListDataBinding(holder, position)
                }
            PROGRESS ->
                if (holder is FavouritePeopleAdapter.ProgressViewHolder) {
                    if (MyUtility.isConnected()) {
                        holder.binding.progressBar.visibility = View.VISIBLE
                        holder.binding.progressBar.isIndeterminate = true
                    } else {
                        holder.binding.progressBar.visibility = View.GONE
                    }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PEOPLEITEM -> PeopleListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sf_people_adapter, parent, false))
            else -> ProgressViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sf_item_progress_bar, parent, false))
        }
    }

    /**
     * Clears, refills, then redraws every row; passing an empty list empties the view.
     */
    override fun setData(data: ArrayList<ListOfItem>) {
        listPeople.clear()
        listPeople.addAll(data)
        notifyDataSetChanged()
    }

    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {
        val item: ListOfItem? = listPeople[position]
        item?.let { people ->
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)

            // The tag mirrors the favourite state. The click handler reads the tag, not
            // people.isFavorited, so repeated taps alternate even though the model object is never
            // updated here.
            if (people.isFavorited) {
                holder.binding.imageViewFavourite.setTag("enabled")

                holder.binding.imageViewFavourite.setBackgroundResource(R.drawable.favourite_colour_28)

            } else {
                holder.binding.imageViewFavourite.setTag("disabled")
                holder.binding.imageViewFavourite.setBackgroundResource(R.drawable.favourites_profile_unselected)

            }

            holder.binding.rLayoutFavorite.visibility = View.VISIBLE

            // Example: with the tag "enabled", a tap sets it to "disabled" and sends
            // "unFavoritePeople" with false. Only the tag changes here; the background is chosen
            // only when the row is bound again. Nothing is sent while offline.
            holder.binding.rLayoutFavorite.setOnClickListener {
                if (MyUtility.isConnected()) {
                    val favoriteRequestType: String
                    val isFavorited: Boolean
                    if (holder.binding.imageViewFavourite.tag == "enabled") {
                        holder.binding.imageViewFavourite.tag = "disabled"
                        favoriteRequestType = "unFavoritePeople"
                        isFavorited = false
                    } else {
                        holder.binding.imageViewFavourite.tag = "enabled"
                        favoriteRequestType = "favoritePeople"
                        isFavorited = true
                    }

                    favouriteListener.handleFavouriteClick(people.getPeopleId(), favoriteRequestType, isFavorited)

                } else {
                    // When offline, the error is shown only if the context is a NetworkActivity;
                    // otherwise the tap does nothing.
                    if (context is NetworkActivity) {
                        (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))

                    }
                }
            }

            // The ids are compared ignoring case against the stored user id. The own profile opens
            // with only contentType "SelfProfile". Another person's profile opens only for a valid
            // id and passes peopleId, sfUserId and "OtherProfile".
            holder.binding.peopleLayout.setOnClickListener { view ->

                //Logic to check if self profile click
                if (people.getPeopleId().equals(SharedPreferencesManager.getPeopleId(), true)) {
                    context.startActivity(Intent(context, DetailActivity_All::class.java)
                            .putExtra("contentType", "SelfProfile"))

                } else {
                    if (MyUtility.isValidString(people.getPeopleId())) {
                        context.startActivity(Intent(context, DetailActivity_All::class.java)
                                .putExtra("peopleId", people.getPeopleId())
                                .putExtra("sfUserId", people.getSfUserId())
                                .putExtra("contentType", "OtherProfile"))
                    }
                }

            }

            // When there is no URL, any pending Picasso load is cancelled and the image cleared,
            // so a recycled view does not keep or receive the previous person's photo.
            people.mediumPhotoUrl?.let {
                MyUtility.setProfilePlaceHolder(it, context, holder.binding.peopleProfilePic, picasso)
            }
            if (people.mediumPhotoUrl == null) {
                picasso.cancelRequest(holder.binding.peopleProfilePic)
                holder.binding.peopleProfilePic.setImageDrawable(null)
            }

            holder.binding.textViewPeopleTitle.text = people.getName()


            // The location is shown only when MyUtility.isValidString accepts it; otherwise the
            // view is hidden, so no stale text from a recycled row stays visible.
            if (MyUtility.isValidString(people.getLocation())) {
                holder.binding.peopleLocation.text = people.getLocation()
                holder.binding.peopleLocation.visibility = View.VISIBLE
            } else {
                holder.binding.peopleLocation.visibility = View.GONE
            }

            // There are four cases. With both title and department, for example "Engineer" and
            // "Sales", the text comes from the string resource that formats both. With only a
            // title, the title is shown; with only a department, the department is shown; with
            // neither, the view is hidden.
            if (MyUtility.isValidString(people.getTitle())) {
                holder.binding.peopleDesignation.text = people.getTitle()
                holder.binding.peopleDesignation.visibility = View.VISIBLE
                if (MyUtility.isValidString(people.getDepartment())) {
                    holder.binding.peopleDesignation.text = context.getString(R.string.peopleListing_profileTitle_in_department, people.getTitle(), people.getDepartment())
                }
            } else {
                if (MyUtility.isValidString(people.getDepartment())) {
                    holder.binding.peopleDesignation.visibility = View.VISIBLE
                    holder.binding.peopleDesignation.text = people.getDepartment()
                } else {
                    holder.binding.peopleDesignation.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both holders only expose their binding, which the adapter uses to reach the views.
     */
    internal class PeopleListViewHolder(val binding: SfPeopleAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    internal class ProgressViewHolder(val binding: SfItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
}
