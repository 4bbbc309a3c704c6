/*
 * Shows video search results in a RecyclerView, where each null list entry becomes a
 * loading-spinner row and each non-null entry becomes a row with a name, a size and a thumbnail.
 * setData replaces the whole list, getItemViewType picks CONTENT or PROGRESS by nullness,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in. Row clicks
 * go to the given OnItemClickListener with a null AdapterView and the id ITEM_CLICK. Binding a
 * content row that has data dereferences context with !!, so the adapter must be built with a
 * non-null context before such rows are shown.
 */
package com.oblalin.aurora.zeus.videosearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.databinding.ItemProgressBarBinding
import com.oblalin.aurora.zeus.databinding.VideoSearchDetailRowBinding
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.zeus.network.PicassoUtility

class VideoSearchAdapter(val context: Context?, private val itemClickListener: AdapterView.OnItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        BindableAdapter<ArrayList<VideoSearchListOfItem?>> {

    /**
     * A null slot marks a progress row, so [a, b, null] shows two result rows followed by a
     * spinner.
     */
    private val listVideoSearch: MutableList<VideoSearchListOfItem?> = ArrayList()

    var picasso = PicassoUtility.getPicasso()

    override fun getItemCount(): Int {
        return listVideoSearch.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (listVideoSearch[position] != null) CONTENT else PROGRESS
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show until setData is called again, and notifyDataSetChanged rebinds every row.
     */
    override fun setData(data: ArrayList<VideoSearchListOfItem?>) {
        listVideoSearch.clear()
        listVideoSearch.addAll(data)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CONTENT -> configureViewHolderVideo(holder, position)
            // The type check guards the access to the binding; onCreateViewHolder creates a
            // ProgressViewHolder for every view type other than CONTENT.
            PROGRESS -> if (holder is ProgressViewHolder) {
                holder.binding.progressBar.visibility = View.VISIBLE
                holder.binding.progressBar.isIndeterminate = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            CONTENT -> {
                val activityDetailRowBinding: VideoSearchDetailRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.video_search_detail_row, parent, false)
                viewHolder = ActivityLatestViewHolderTypeEvent(activityDetailRowBinding)
            }
            else -> {
                val itemProgressBarBinding: ItemProgressBarBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_progress_bar, parent, false)
                viewHolder = ProgressViewHolder(itemProgressBarBinding)
            }
        }
        return viewHolder
    }


    private fun configureViewHolderVideo(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityLatestViewHolderTypeEvent) {

            val videoData = listVideoSearch.get(position)?.item
            // If an entry is non-null but its item is null, the holder is left unbound.
            if (videoData != null) {
                holder.binding.textFileName.text = videoData.name ?: ""
                // The Int size is widened to Long, and a missing size is converted as 0 bytes.
                holder.binding.textFileSize.text = MyUtility.convertbytetoSize(videoData.size?.toLong() ?: 0).toString()


                val placeHolder = R.drawable.album_detail_place_empty
                MyUtility.darkModeImagePlaceholderGrey(context, placeHolder)
                val drawable = context!!.getDrawable(placeHolder)
                val imageRequest = picasso.load(videoData.thumbnailImg)


                // Picasso shows the placeholder while the image loads and applies MyUtility's
                // transformation. fit() then waits for the ImageView to be measured and resizes
                // the image to it, and centerCrop() fills the view by cropping the overflow.
                imageRequest.placeholder(drawable!!).transform(MyUtility.getTransformation(holder.binding.imagePreview.getContext())).fit().centerCrop().into(holder.binding.imagePreview)

                // The position is captured when the row is bound, so a click reports that index,
                // with ITEM_CLICK as the id and null as the AdapterView.
                holder.binding.parentLayout.setOnClickListener { itemClickListener.onItemClick(null, it, position, ITEM_CLICK) }

            }
        }
    }

    private fun secondsToString(seconds: Int): String {
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    /**
     * Holds the result-row binding so configureViewHolderVideo can reach the text, image and
     * parent layout views directly.
     */
    class ActivityLatestViewHolderTypeEvent(val binding: VideoSearchDetailRowBinding) : RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder(val binding: ItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
}
