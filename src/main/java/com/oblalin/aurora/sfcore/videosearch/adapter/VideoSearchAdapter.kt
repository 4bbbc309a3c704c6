/*
 * Shows video search results in a RecyclerView, where an entry that is null at runtime is drawn as
 * a loading spinner row. setData copies each new result list into the adapter, getItemViewType
 * chooses a row type for each position, and onCreateViewHolder inflates the matching binding. For
 * a video row, onBindViewHolder calls configureViewHolderVideo, which fills in the name and a
 * location or owner line. That line carries a tappable span that opens the site or profile screen.
 * The row also gets its duration and a thumbnail loaded through the shared Picasso, and a tap on
 * it is reported to the click listener.
 */
package com.oblalin.aurora.sfcore.videosearch.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding
import com.oblalin.aurora.sfcore.databinding.SfVideoSearchDetailRowBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.sfcore.network.PicassoUtility

class VideoSearchAdapter(
    val context: Context?,
    private val itemClickListener: AdapterView.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<ArrayList<VideoSearchListOfItem>> {

    /**
     * setData copies elements into this list instead of keeping the caller's list, so later
     * changes to the caller's list only show after another setData.
     */
    private var listVideoSearch = mutableListOf<VideoSearchListOfItem>()

    /**
     * One Picasso instance shared by all adapters, downloading through the shared image OkHttp client.
     */
    var picasso: Picasso? = PicassoUtility.getPicasso()

    class ActivityLatestViewHolderTypeEvent(val binding: SfVideoSearchDetailRowBinding) : RecyclerView.ViewHolder(binding.root)
    class ProgressViewHolder(val binding: SfItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

    private fun configureViewHolderVideo(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityLatestViewHolderTypeEvent) {
            // Returns without binding if the entry or its inner item is null, so the row keeps
            // whatever it showed before.
            val item = listVideoSearch[position] ?: return
            val videoItem = item.item ?: return
            holder.binding.textFileName.text = videoItem.name ?: ""
            // The text is "In home feed " or "In  <first site name> " (two spaces after In),
            // followed by the formatted time.
            var textDetails = "In "
            val timeString =
                MyUtility.formatToYesterdayOrTodayForVideoSearch(videoItem.modifiedAt, context)
            if(videoItem.isInHomeFeed){
                textDetails = "In " + "home feed "
            } else if (videoItem.listOfSite.isNotEmpty()) {
                textDetails = "In  "+ videoItem.listOfSite[0].name + " "
            }
            val detailsString = textDetails + timeString

            // A home-feed item gets plain text with no link; the site link only applies when the
            // item is not in the home feed.
            if(videoItem.isInHomeFeed){
                holder.binding.textFileSize.text = detailsString
            }else if (videoItem.listOfSite.isNotEmpty()) {
                // Worked example: "In  Sales 2h" with a site named Sales gives endIndex 3 + 5 = 8,
                // so the span covers [3, 9), which is " Sales".
                val startIndex = 3
                val endIndex = startIndex + videoItem.listOfSite[0].name.length
                holder.binding.textFileSize.setText(detailsString, TextView.BufferType.SPANNABLE)

                val string = SpannableString(detailsString)
                string.setSpan(
                    object : ClickableSpan() {
                        // Opens the site screen for the first site only, with most other extras
                        // left empty.
                        override fun onClick(widget: View) {
                            context?.startActivity(
                                Intent(
                                    context,
                                    SiteDetailBase_Activity::class.java
                                )
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("categoryId", "")
                                    .putExtra("categoryName", "")
                                    .putExtra("siteId", videoItem.listOfSite[0].siteId)
                                    .putExtra("title", "")
                                    .putExtra("isAccessRequested", "")
                                    .putExtra("isFeatured", "")
                                    .putExtra("site_source", "search_recent")
                            )
                        }

                        // Removes the default link underline and draws the span in the brand
                        // colour.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = SharedPreferencesManager.getBrandColor()
                        }
                    },
                    startIndex,
                    endIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                holder.binding.textFileSize.text = string
                // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                holder.binding.textFileSize.movementMethod = LinkMovementMethod.getInstance()

            } else if(videoItem.owner!= null){
                // The owner line is used only when the item is neither in the home feed nor on any
                // site. Example: "By Ann 2h" gives endIndex 3 + 3 = 6, so the span covers [3, 7),
                // which is "Ann ".
                val ownerString = "By " + videoItem.owner.name + " "+ timeString

                val startIndex = 3
                val endIndex = startIndex+ (videoItem.owner.name?.length ?: 0)
                holder.binding.textFileSize.setText(ownerString, TextView.BufferType.SPANNABLE)

                val string = SpannableString(ownerString)
                string.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            context?.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("peopleId", videoItem.owner.id)
                                    .putExtra("contentType", "OtherProfile")
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = SharedPreferencesManager.getBrandColor()
                        }
                    },
                    startIndex,
                    endIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                holder.binding.textFileSize.text = string
                holder.binding.textFileSize.movementMethod = LinkMovementMethod.getInstance()
            }
            // Formats the duration in seconds as minutes:seconds.
            holder.binding.textVideoSize.text = secondsToString(videoItem.runTime)
            MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.album_detail_place_empty)
            // Without a Picasso instance or a context, the thumbnail is not loaded and the row
            // gets no click listener.
            if (picasso != null && context != null) {
                val drawablePlacehlder: Drawable? = ContextCompat.getDrawable(
                    context,
                    R.drawable.album_detail_place_empty
                )
                // fit() waits until the ImageView has been measured and resizes the image to its
                // bounds, and centerCrop fills those bounds.
                picasso?.load(videoItem.thumbnailImg)
                    ?.placeholder(drawablePlacehlder!!)
                    ?.transform(MyUtility.getTransformation(holder.binding.imagePreview.context))
                    ?.fit()
                    ?.centerCrop()
                    ?.into(holder.binding.imagePreview)
                holder.binding.parentLayout.setOnClickListener {
                    // Reports the holder's current adapter position, with a null parent and
                    // ITEM_CLICK as the id.
                    val currentPosition = holder.adapterPosition
                    // NO_POSITION appears while the holder is being removed or a layout update is
                    // pending; skipping it avoids reporting a stale index.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(
                            null,
                            it,
                            currentPosition,
                            ITEM_CLICK
                        )
                    }
                }
            }
        }
    }
    /**
     * Example: 125 gives "02:05". Minutes are not wrapped into hours, so 3725 gives "62:05".
     */
    private fun secondsToString(pTime: Int): String {
        return String.format("%02d:%02d", pTime / 60, pTime % 60)
    }
    override fun getItemCount(): Int {
        return listVideoSearch.size
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null entry gets a video row and a null one gets a spinner row.
        return if (listVideoSearch[position] != null) {
            CONTENT
        } else {
            PROGRESS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType returned when this holder was created for the
        // position.
        val viewType: Int = holder.itemViewType
        when (viewType) {
            CONTENT -> {
                configureViewHolderVideo(holder,position)
            }
            // The spinner is made visible and indeterminate on every bind, because recycled
            // holders may carry an earlier state.
            PROGRESS -> if (holder is ProgressViewHolder) {
                holder.binding.progressBar.visibility = View.VISIBLE
                holder.binding.progressBar.isIndeterminate = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than CONTENT gets the spinner layout.
        if (viewType == CONTENT) {
            val activityForYourSpaceRowBinding: SfVideoSearchDetailRowBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_video_search_detail_row,
                    parent,
                    false
                )
            viewHolder = ActivityLatestViewHolderTypeEvent(activityForYourSpaceRowBinding)
        } else {
            val progressBarBinding: SfItemProgressBarBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.sf_item_progress_bar,
                parent,
                false
            )
            viewHolder = ProgressViewHolder(progressBarBinding)
        }
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(data: ArrayList<VideoSearchListOfItem>) {

        // Diffing is only used when both the old and the new list have entries; going from or to
        // an empty list takes the full refresh below.
        if (data.isNotEmpty() && listVideoSearch.isNotEmpty()) {
            val diffUtil: DiffUtil.DiffResult =
                DiffUtil.calculateDiff(GlobalSearchVideoListDiffUtil(listVideoSearch, data))
            listVideoSearch.clear()
            listVideoSearch.addAll(data)
            // Updates are dispatched after the list is replaced, so the adapter already reports
            // the new items when RecyclerView rebinds the changed positions.
            diffUtil.dispatchUpdatesTo(this)
        } else {
            listVideoSearch.clear()
            listVideoSearch.addAll(data)
            notifyDataSetChanged()
        }

    }
}
