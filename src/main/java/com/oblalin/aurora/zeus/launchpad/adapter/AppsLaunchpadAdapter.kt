/*
 * Binds a grid of app tiles in a RecyclerView. Each cell is sized from the view model's column
 * width and height and shows the item's name. When the item's img field is a valid URL, Picasso
 * loads it; otherwise a placeholder layout is shown. setData copies the list into items and
 * redraws everything. The binding variable listOfApps is read from viewModel.appsLiveData, while
 * the name and image come from items, so both lists must hold the same entries in the same order
 * for a tile to be consistent. Clicks go to the supplied listener with the position and
 * APPS_ITEM_CLICKED as the id.
 */
package com.oblalin.aurora.zeus.launchpad.adapter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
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
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.databinding.FragmentAppsAdapterBinding
import com.oblalin.aurora.zeus.launchpad.model.ListOfApp
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.zeus.utils.MyUtility

class AppsLaunchpadAdapter(
    val context: Context,
    private val viewModel: LaunchpadViewModel,
    private val itemClickListener: AdapterView.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<ArrayList<ListOfApp>> {
    /**
     * Backing list for getItemCount, the label and the image URL; setData replaces its contents
     * wholesale.
     */
    val items = ArrayList<ListOfApp>()
    /**
     * May be null; every Picasso call below uses safe calls, so a null instance just skips loading
     * and cancelling.
     */
    internal var picasso: Picasso? = PicassoUtility.getPicasso()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // onCreateViewHolder only ever creates LinksViewHolder, so this guard returns for any
        // other holder type.
        if (holder !is LinksViewHolder)
            return
        // All tiles share the one column width and height held by the view model.
        holder.binding.activityMainInference.layoutParams.width = viewModel.coulmwidth
        holder.binding.activityMainInference.layoutParams.height = viewModel.coulmHeight
        holder.binding.listOfApps = viewModel.appsLiveData.value?.get(i)

        // Resets the image to the placeholder geometry: 30dp shorter than the cell with no
        // vertical margins. This undoes the larger size onSuccess may have set on a recycled
        // holder. If convertDpToPixel(30f) returns 60, a 300 px cell gives a 240 px image.
        holder.binding.imageViewApps.layoutParams.height = viewModel.coulmHeight - MyUtility.convertDpToPixel(30f)
        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).topMargin =
            MyUtility.convertDpToPixel(0f)
        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
            MyUtility.convertDpToPixel(
                0f
            )
        holder.binding.textApp.text = items.get(i).name

        // Shown again because a previous successful load on this recycled holder hid the label.
        holder.binding.textApp.visibility = View.VISIBLE
        val drawable = context.getDrawable(R.drawable.apps_placeholder)

        // BlendModeColorFilter exists from API 29 (Q) on; older versions use the PorterDuff
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            drawable!!.setColorFilter(
                BlendModeColorFilter(
                    Color.parseColor("#AEAEB2"),
                    BlendMode.SRC_ATOP
                )
            )
        else
            drawable!!.setColorFilter(
                Color.parseColor("#AEAEB2"),
                PorterDuff.Mode.SRC_ATOP
            )

        // Placeholder is visible by default and hidden only when there is a valid URL to try.
        holder.binding.placeholderLayout.visibility = View.VISIBLE
        if (URLUtil.isValidUrl(items.get(i).img)) {
            holder.binding.placeholderLayout.visibility = View.GONE
            // centerInside with fit scales the image into the view's measured bounds; the callback
            // then adjusts layout based on the result.
            picasso?.load(items.get(i).img)?.noFade()?.centerInside()?.fit()?.into(
                holder.binding.imageViewApps,
                object : Callback {
                    override fun onSuccess() {
                        // On success the image takes the full cell height with 15dp margins on
                        // every side, and the label is hidden so the icon stands alone.
                        holder.binding.imageViewApps.visibility = View.VISIBLE
                        holder.binding.imageViewApps.layoutParams.height = viewModel.coulmHeight
                        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).topMargin =
                            MyUtility.convertDpToPixel(15f)
                        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                            MyUtility.convertDpToPixel(15f)
                        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).marginStart =
                            MyUtility.convertDpToPixel(15f)
                        (holder.binding.imageViewApps.layoutParams as RelativeLayout.LayoutParams).marginEnd =
                            MyUtility.convertDpToPixel(15f)
                        holder.binding.textApp.visibility = View.GONE
                    }

                    // Restores the placeholder; the label stays visible because only onSuccess
                    // hides it.
                    override fun onError(e: Exception?) {
                        holder.binding.placeholderLayout.visibility = View.VISIBLE
                    }
                })
        } else {
            // Cancels any pending load for this recycled view so an earlier item's image cannot
            // land on it, then clears the old bitmap.
            picasso?.cancelRequest(holder.binding.imageViewApps)
            holder.binding.imageViewApps.setImageDrawable(null)
            holder.binding.placeholderLayout.visibility = View.VISIBLE
        }
        // Uses the position captured at bind time; the AdapterView argument is null and the id
        // marks the click as coming from the apps grid.
        holder.binding.activityMainInference.setOnClickListener { view ->
            itemClickListener.onItemClick(
                null,
                view,
                i,
                com.oblalin.aurora.zeus.launchpad.APPS_ITEM_CLICKED
            )
        }

    }


    /**
     * There is one view type, so the viewType argument i is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<FragmentAppsAdapterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.fragment_apps_adapter, parent, false
        )
        return LinksViewHolder(binding)
    }

    /**
     * Copies into items rather than keeping the caller's list, so later changes to that list are
     * not seen until setData runs again.
     */
    override fun setData(data: ArrayList<ListOfApp>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Holds the binding so onBindViewHolder can reach the tile's views.
     */
    class LinksViewHolder(val binding: FragmentAppsAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
