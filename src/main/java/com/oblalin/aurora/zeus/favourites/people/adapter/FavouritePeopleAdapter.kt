/*
 * Binds a list of favourited people into a RecyclerView that has two row types, a person row and a
 * progress row. setData replaces the backing list and redraws every row. getItemViewType picks
 * each position's type, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder fills it in. Person rows report favourite toggles to FavouriteListener when
 * online and open DetailActivity_All when tapped, while Picasso loads the profile photos.
 */
package com.oblalin.aurora.zeus.favourites.people.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.databinding.ItemProgressBarBinding
import com.oblalin.aurora.zeus.databinding.PeopleAdapterBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import java.util.ArrayList
import com.oblalin.aurora.zeus.network.PicassoUtility

/**
 * Row view-type codes returned by getItemViewType; onCreateViewHolder gives every type other than
 * PEOPLEITEM the progress layout.
 */
private const val PEOPLEITEM = 0
private const val PROGRESS = 1
class FavouritePeopleAdapter (val context: Context, val favouriteListener: FavouriteListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<ListOfItem>>{

    var isLoading = false
    /**
     * One Picasso instance shared by all adapters, loading through the OkHttp client from
     * MyUtility.imageClient().
     */
    internal var picasso: Picasso? = PicassoUtility.getPicasso()
    private val listPeople = mutableListOf<ListOfItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PEOPLEITEM) {
            val binding = DataBindingUtil.inflate<PeopleAdapterBinding>(
                LayoutInflater.from(parent.context),
                R.layout.people_adapter,
                parent,
                false
            )
            PeopleListViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemProgressBarBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_progress_bar,
                parent,
                false
            )
            ProgressViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class is checked as well as the view type, so a mismatched holder is skipped
        // instead of being cast.
        when (holder.itemViewType) {
            PEOPLEITEM -> if (holder is PeopleListViewHolder) {
                peopleListDataBinding(holder, position)
            }
            PROGRESS -> if (holder is ProgressViewHolder) {
                // Offline, the progress row is hidden rather than left spinning.
                if (MyUtility.isConnected()) {
                    holder.binding.progressBar.visibility = View.VISIBLE
                    holder.binding.progressBar.isIndeterminate = true
                } else {
                    holder.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun peopleListDataBinding(holder: PeopleListViewHolder, position: Int) {
        listPeople[position]?.let {
            val image = R.drawable.favourites_profile_unselected
            MyUtility.darkModeImagePlaceholderDarkGrey(context, image)
            // The image view's tag holds the favourite state between clicks, and each bind resets
            // it from isFavorited because a recycled view still carries the previous row's tag.
            if (it.isFavorited) {
                holder.binding.imageViewFavourite.tag = "enabled"
                holder.binding.imageViewFavourite
                    .setBackgroundResource(R.drawable.favourite_colour_28)
            } else {
                holder.binding.imageViewFavourite.tag = "disabled"
                holder.binding.imageViewFavourite.setBackgroundResource(image)
            }
            holder.binding.rLayoutFavorite.visibility = View.VISIBLE
            // The click only flips the tag and reports to the listener; it does not change the
            // background drawable or the item's isFavorited. Offline, an error is shown only when
            // the context is a NetworkActivity.
            holder.binding.rLayoutFavorite.setOnClickListener { _ ->
                if (MyUtility.isConnected()) {
                    val isFavourite: Boolean
                    val apiKey: String
                    // Example: a row bound with isFavorited true has the tag enabled, so the first
                    // tap sends unFavoritePeople with false and a second tap sends favoritePeople
                    // with true.
                    if (holder.binding.imageViewFavourite.tag == "enabled") {
                        holder.binding.imageViewFavourite.tag = "disabled"
                        apiKey = "unFavoritePeople"
                        isFavourite = false
                    } else {
                        holder.binding.imageViewFavourite.tag = "enabled"
                        apiKey = "favoritePeople"
                        isFavourite = true
                    }
                    favouriteListener.handleFavouriteClick(it.peopleId, apiKey, isFavourite)
                } else if (context is NetworkActivity) {
                    (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
            // A tap opens the viewer's own profile when peopleId matches the stored id, ignoring
            // case. Otherwise it opens another person's profile with peopleId and sfUserId, and it
            // does nothing if peopleId is not a valid string.
            holder.binding.peopleLayout.setOnClickListener { _ ->
                if (it.peopleId.equals(SharedPreferencesManager.getPeopleId(), true)) {
                    val intent = Intent(context, DetailActivity_All::class.java)
                    intent.putExtra("contentType", "SelfProfile")
                    context.startActivity(intent)
                } else {
                    if (MyUtility.isValidString(it.peopleId)) {
                        val intent = Intent(context, DetailActivity_All::class.java)
                        intent.putExtra("peopleId", it.peopleId)
                        intent.putExtra("sfUserId", it.sfUserId)
                        intent.putExtra("contentType", "OtherProfile")
                        context.startActivity(intent)
                    }
                }
            }
            // With a null URL the recycled photo is cleared from peopleProfilePic.
            if (it.profileImageUrlOriginal != null) {
                MyUtility.setProfilePlaceHolder(
                    it.profileImageUrlOriginal!!,
                    context,
                    holder.binding.peopleProfilePic,
                    picasso
                )
            } else {
                // Cancelling first stops an earlier load for this recycled view from arriving
                // after the image is cleared.
                picasso?.cancelRequest(holder.binding.peopleProfilePic)
                holder.binding.peopleProfilePic.setImageDrawable(null)
            }
            holder.binding.textViewPeopleTitle.setText(it.firstName + " " + it.lastName)
            // Location and designation set their visibility in both branches, because recycled
            // views otherwise keep the last row's state.
            if (MyUtility.isValidString(it.location)) {
                holder.binding.peopleLocation.setText(it.location)
                holder.binding.peopleLocation.visibility = View.VISIBLE
            } else {
                holder.binding.peopleLocation.visibility = View.GONE
            }
            // Example: title Engineer with department Sales gives the formatted
            // title-in-department string, title alone shows Engineer, department alone shows
            // Sales, and neither hides the view.
            if (MyUtility.isValidString(it.title)) {
                holder.binding.peopleDesignation.setText(it.title)
                holder.binding.peopleDesignation.visibility = View.VISIBLE
                if (MyUtility.isValidString(it.department)) {
                    holder.binding.peopleDesignation.setText(context.getString(R.string.peopleListing_profileTitle_in_department, it.title, it.department))
                }
            } else {
                if (MyUtility.isValidString(it.department)) {
                    holder.binding.peopleDesignation.visibility = View.VISIBLE
                    holder.binding.peopleDesignation.setText(it.department)
                } else {
                    holder.binding.peopleDesignation.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listPeople.size
    }


    /**
     * Non-null entries are person rows, and anything else is a progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listPeople[position] != null) PEOPLEITEM else PROGRESS
    }

    /**
     * Replaces the whole list with data's items and redraws every row, with no item-level change
     * notifications.
     */
    override fun setData(data: ArrayList<ListOfItem>) {
        listPeople.clear()
        listPeople.addAll(data)
        notifyDataSetChanged()
    }

    class PeopleListViewHolder(val binding: PeopleAdapterBinding) : RecyclerView.ViewHolder(binding.root)
    class ProgressViewHolder(val binding: ItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
}
