/*
 * Shows favourite videos in a RecyclerView, with a progress row for each null entry in the list.
 * setData replaces the whole list and redraws; each video row gets its title, a favourite icon
 * whose tag records the current state, a thumbnail loaded through the shared Picasso, and a
 * subtitle that may link to a site or owner through a ClickableSpan. Row taps go to the supplied
 * OnItemClickListener, while favourite taps flip the icon tag and go to the FavouriteListener, or
 * show a network error when offline.
 */
package com.oblalin.aurora.sfcore.favourites.video.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.Owner
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding
import com.oblalin.aurora.sfcore.databinding.SfVideoFavoriteRowBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.favourites.video.DISABLED
import com.oblalin.aurora.sfcore.favourites.video.ENABLED
import com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeListOfFile
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * View types returned by getItemViewType; a null list entry maps to PROGRESS.
 */
private const val ITEM = 0
private const val PROGRESS = 1

class VideoFavouriteAdapter(val context: Context, private val itemClickListener: AdapterView.OnItemClickListener,private val favouriteListener: FavouriteListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<FavoriteVidoeListOfFile>> {
    /**
     * Nullable so a null entry can stand for a loading row; setData replaces all of its contents.
     */
    private var listVideo: MutableList<FavoriteVidoeListOfFile?> = ArrayList()
    var picasso: Picasso

    override fun setData(data: List<FavoriteVidoeListOfFile>) {
        listVideo.clear()
        listVideo.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listVideo.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (listVideo[position] != null) ITEM else PROGRESS
    }

    /**
     * Each case checks the holder's class before using it, so a holder of the wrong type is left
     * unbound instead of throwing.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            ITEM -> if (viewHolder is ActivityLatestViewHolderTypeEvent) {
                configureViewHolderVideo(viewHolder, position)
            }
            PROGRESS -> if (viewHolder is ProgressViewHolder) {
                viewHolder.binding.progressBar.visibility = View.VISIBLE
                viewHolder.binding.progressBar.isIndeterminate = true
            }
        }
    }

    /**
     * Any viewType other than ITEM gets a progress row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ITEM) {
            val binding: SfVideoFavoriteRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sf_video_favorite_row, parent, false)
            viewHolder = ActivityLatestViewHolderTypeEvent(binding)
        } else {
            val binding: SfItemProgressBarBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sf_item_progress_bar, parent, false)
            viewHolder = ProgressViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * Subtitle priority: home feed items show plain text plus date; otherwise the first site
     * becomes a link; otherwise the owner becomes a link followed by the date alone; otherwise the
     * subtitle is blank.
     */
    private fun configureViewHolderVideo(holder: ActivityLatestViewHolderTypeEvent, position: Int) {
        val favoriteActivity = listVideo[position]
        if (favoriteActivity != null) {
            holder.binding.textFileName.text = favoriteActivity.title ?: ""
            // The tag stores the state that setFavouriteClick reads on the next tap, so it is set
            // together with the icon.
            if (favoriteActivity.isFavorited) {
                holder.binding.imageViewFavourite.tag = ENABLED
                holder.binding.imageViewFavourite.setImageResource(R.drawable.favourite_colour_28)
            } else {
                holder.binding.imageViewFavourite.tag = DISABLED
                holder.binding.imageViewFavourite.setImageResource(R.drawable.favourites_profile_unselected)
            }
            holder.binding.imageViewFavourite.setOnClickListener { v -> setFavouriteClick(v, favoriteActivity) }
            val date = MyUtility.formatToYesterdayOrTodayForVideoSearch(favoriteActivity.modifiedAt, context)
            // Example: first site "Ops" with a date string "Today" gives "In  Ops Today", with two
            // spaces after In; a home feed item gives "In home feed Today".
            val cuts = getSite(favoriteActivity) + date
            if (favoriteActivity.isInHomeFeed) {
                holder.binding.textFileSize.text = cuts
            } else if (!favoriteActivity.listOfSite.isEmpty()) {
                setDataSiteList(favoriteActivity, holder, cuts)
            } else if (favoriteActivity.owner != null) {
                setDataOwner(favoriteActivity.owner, holder, date)
            } else {
                holder.binding.textFileSize.text = ""
            }

            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_detail_place_empty)
            val placeholder = context.getDrawable(R.drawable.album_detail_place_empty)
            val creator = picasso.load(favoriteActivity.thumbnailImg)
            creator
                    .placeholder(placeholder!!)
                    .transform(MyUtility.getTransformation(holder.binding.imagePreview.context))
                    .fit()
                    .centerCrop()
                    .into(holder.binding.imagePreview)

            // Reports the position captured at bind time, with id 1 and a null parent view.
            holder.binding.parentLayout.setOnClickListener { v -> itemClickListener.onItemClick(null,v, position, 1) }
        }
    }

    /**
     * Example: home feed gives "In home feed "; a first site named "Ops" gives "In  Ops " with two
     * spaces; with neither it returns "In ".
     */
    private fun getSite(favoriteActivity: FavoriteVidoeListOfFile): String {
        var date = "In "
        if (favoriteActivity.isInHomeFeed) {
            date += "home feed "
        } else if (favoriteActivity.listOfSite.size > 0) {
            date = "In  " + favoriteActivity.listOfSite[0].name + " "
        }
        return date
    }

    /**
     * Makes the owner's name tappable to open DetailActivity_All as another user's profile.
     * Example: name "Ann" and date "Today" give "By Ann Today"; the span runs from 3 to 3+3+1=7,
     * covering "Ann ".
     */
    private fun setDataOwner(owner: Owner, holder: ActivityLatestViewHolderTypeEvent, date: String) {
        val textOwner = "By " + owner.name + " " + date
        val beginString = 3
        val endString = owner.name.length
        holder.binding.textFileSize.setText(textOwner, TextView.BufferType.SPANNABLE)
        val clickSpan: Spannable = SpannableString(textOwner)
        clickSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, DetailActivity_All::class.java)
                        .putExtra("peopleId", owner.id)
                        .putExtra("contentType", "OtherProfile"))

            }

            // Drops the underline and colours the link with the brand colour from
            // SharedPreferencesManager.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = SharedPreferencesManager.getBrandColor()
            }
        }, beginString, (endString + beginString + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (holder.binding.textFileSize as TextView).text = clickSpan
        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpan.
        holder.binding.textFileSize.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The span starts at 3, the second space of "In  ", and ends at 3 + name length + 1. Example:
     * "In  Ops Today" gives span 3 to 7, covering " Ops". Tapping opens SiteDetailBase_Activity
     * for the first site's siteId, with the other extras set to empty strings.
     */
    private fun setDataSiteList(favoriteActivity: FavoriteVidoeListOfFile, holder: ActivityLatestViewHolderTypeEvent, cuts: String) {
        val beginString = 3
        val endString = favoriteActivity.listOfSite[0].name.length
        holder.binding.textFileSize.setText(cuts, TextView.BufferType.SPANNABLE)
        val clickSpan: Spannable = SpannableString(cuts)
        clickSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                                .putExtra("contentType", "SiteRequest")
                                .putExtra("categoryId", "")
                                .putExtra("categoryName", "")
                                .putExtra("siteId", favoriteActivity.listOfSite[0].siteId)
                                .putExtra("title", "")
                                .putExtra("isAccessRequested", "")
                                .putExtra("isFeatured", "")
                                .putExtra("site_source", "search_recent"))

            }

            // Same link styling as the owner link: no underline, brand colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = SharedPreferencesManager.getBrandColor()
            }
        }, beginString, (endString + beginString + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (holder.binding.textFileSize as TextView).text = clickSpan
        holder.binding.textFileSize.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The new state comes from the tag, not the model: ENABLED becomes DISABLED and sends false,
     * anything else becomes ENABLED and sends true. Only the tag changes here; the drawable is
     * chosen from isFavorited when the row is bound. A null context on the item is sent as an
     * empty string.
     */
    private fun setFavouriteClick(v: View, favoriteVideoResponse: FavoriteVidoeListOfFile) {

        if (MyUtility.isConnected()) {
            val isFav: Boolean
            if (v.tag == ENABLED) {
                v.tag = DISABLED
                isFav = false
            } else {
                isFav = true
                v.tag = ENABLED

            }
            favouriteListener.handleFavouriteClick(favoriteVideoResponse.videoId,favoriteVideoResponse.context?:"",isFav)
        } else {
            // Offline taps change nothing; the error is shown only when the adapter's context is a
            // NetworkActivity.
            if(context is NetworkActivity) {
                context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }

    class ActivityLatestViewHolderTypeEvent
    (val binding: SfVideoFavoriteRowBinding) : RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder
    (val binding: SfItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        // All adapters share one Picasso on the application instance, downloading through
        // MyUtility.imageClient().
        picasso = PicassoUtility.getPicasso()
    }
}
