/*
 * Shows launchpad apps as fixed-size tiles in a RecyclerView. setData copies a list into items,
 * and that list sets the item count. onBindViewHolder sizes each tile from the view model's column
 * dimensions, binds the app and loads its icon with Picasso. The tile switches between a
 * placeholder layout with a name label and a full-height icon with 15dp margins. A tap sends the
 * adapter position and APPS_ITEM_CLICKED as the id to the supplied OnItemClickListener, so one
 * listener can tell app taps from link taps.
 */
package com.oblalin.aurora.sfcore.launchpad.adapter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfFragmentAppsAdapterBinding
import com.oblalin.aurora.sfcore.launchpad.APPS_ITEM_CLICKED
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.sfcore.utils.MyUtility

class AppsLaunchpadAdapter(
    private val context: Context,
        internal val viewModel: LaunchpadViewModel,
        private val itemClickListener: AdapterView.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<ListOfApp>> {


        /**
         * The shared Picasso instance. It downloads through the OkHttp client from
         * MyUtility.imageClient(), so icon requests use that client's settings.
         */
        internal var picasso: Picasso? = PicassoUtility.getPicasso()
        /**
         * Backing list for getItemCount and for each tile's name and icon URL; setData replaces
         * its contents.
         */
        val items = ArrayList<ListOfApp>()
        override fun getItemCount(): Int {
                return items.size
        }

        /**
         * The type check always passes, because onCreateViewHolder only creates LinksViewHolder. A
         * recycled holder keeps the heights, margins and visibilities from an earlier bind, so
         * each bind first restores the placeholder layout.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is LinksViewHolder) {

                        holder.binding.activityMainInference.layoutParams.width = viewModel.coulmwidth
                        holder.binding.activityMainInference.layoutParams.height = viewModel.coulmHeight
                        // The binding's item comes from appsLiveData, while the label and icon URL
                        // come from items, so both lists must hold the same apps in the same
                        // order. A null LiveData value binds null.
                        holder.binding.listOfApps = viewModel.appsLiveData.value?.get(position)
                        // Placeholder sizing makes the image 30dp shorter than the column. For
                        // example, if convertDpToPixel(30f) returns 60, a coulmHeight of 300 gives
                        // 240.
                        holder.binding.imageViewApps.layoutParams.height = viewModel.coulmHeight - MyUtility.convertDpToPixel(30f)
                        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).topMargin = MyUtility.convertDpToPixel(0f)
                        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).bottomMargin = MyUtility.convertDpToPixel(0f)
                        holder.binding.textApp.text = items[position].name
                        holder.binding.textApp.visibility =View.VISIBLE
                        var drawable: Drawable = context.getDrawable(R.drawable.apps_placeholder)!!
                        if (Build.VERSION.SDK_INT >= 29) {
                                drawable.colorFilter = BlendModeColorFilter(Color.parseColor("#AEAEB2"), BlendMode.SRC_ATOP)
                        } else {
                                drawable.setColorFilter(Color.parseColor("#AEAEB2"), PorterDuff.Mode.SRC_ATOP)
                        }
                        holder.binding.placeholderLayout.visibility=View.VISIBLE
                        // Only strings that URLUtil accepts as URLs are loaded; null, empty or
                        // malformed values take the else branch.
                        if (URLUtil.isValidUrl(items[position].img)) {
                                // The placeholder is hidden as soon as a load starts. onError
                                // shows it again, but the icon keeps the placeholder height and
                                // margins.
                                holder.binding.placeholderLayout.visibility=View.GONE
                                picasso?.load(items[position].img)?.
                                noFade()?.
                                centerInside()?.
                                fit()?.
                                into(holder.binding.imageViewApps, object : Callback {
                                        override fun onSuccess() {
                                                holder.binding.imageViewApps.visibility = View.VISIBLE
                                                // A loaded icon takes the full column height with
                                                // 15dp margins on every side and hides the name
                                                // label, until the next bind of this holder resets
                                                // them.
                                                holder.binding.imageViewApps.layoutParams.height = viewModel.coulmHeight
                                                (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).topMargin = MyUtility.convertDpToPixel(15f)
                                                (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).bottomMargin = MyUtility.convertDpToPixel(15f)
                                                (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).marginStart = MyUtility.convertDpToPixel(15f)
                                                (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).marginEnd = MyUtility.convertDpToPixel(15f)
                                                holder.binding.textApp.visibility = View.GONE


                                        }

                                        override fun onError(e: java.lang.Exception?) {
                                                holder.binding.placeholderLayout.visibility=View.VISIBLE
                                        }

                                })
                        }
                        else{
                                // Cancelling the pending request stops an icon started by this
                                // holder's previous bind from arriving after the holder is reused
                                // for an app without a valid URL.
                                picasso?.cancelRequest(holder.binding.imageViewApps)
                                holder.binding.imageViewApps.setImageDrawable(null)
                                holder.binding.placeholderLayout.visibility=View.VISIBLE
                        }
                        // The listener captures the bind-time position. setData calls
                        // notifyDataSetChanged, so rows are rebound and the captured value is
                        // refreshed after a data change.
                        holder.binding.activityMainInference.setOnClickListener { view ->
                                itemClickListener.onItemClick(null, view, position, APPS_ITEM_CLICKED)
                        }
                }

        }


        fun getContext() = context

    /**
     * Every row uses the same layout, so viewType is ignored. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<SfFragmentAppsAdapterBinding>(LayoutInflater.from(parent.context),
                    R.layout.sf_fragment_apps_adapter, parent, false)
            return LinksViewHolder(binding)

    }

    /**
     * Copies data into items rather than keeping the caller's list, then redraws every row.
     */
    override fun setData(data: ArrayList<ListOfApp>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
    }

        class LinksViewHolder(val binding: SfFragmentAppsAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
