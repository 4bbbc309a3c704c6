/*
 * Shows app entries as icon rows, loading each icon with Picasso and falling back to the app name
 * when there is no valid URL or the load fails. setData replaces items after a DiffUtil pass so
 * RecyclerView gets precise change events. onBindViewHolder, its Picasso callback and its click
 * listener all read that same items list.
 */
package com.oblalin.aurora.sfcore.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfListItemAppsSearchBinding
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import java.lang.Exception
import com.oblalin.aurora.sfcore.network.PicassoUtility

class SearchAppsAdapter(private val mListener: IRecyclerViewClickListener<ListOfApp>) :
    RecyclerView.Adapter<SearchAppsAdapter.AppsViewHolder>(), BindableAdapter<Any> {
    val items = ArrayList<ListOfApp>()
    internal var picasso: Picasso? = null

    /**
     * All adapters share one Picasso on the application context, so images go through the
     * OkHttp client from MyUtility.imageClient().
     */
    init {
        picasso = PicassoUtility.getPicasso()

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setData(o: Any) {
        // The cast target is more specific than Any, so this calls the List overload below instead
        // of recursing; a non-list argument throws ClassCastException.
        setData(o as List<ListOfApp>)
    }


    override fun onBindViewHolder(holder: AppsViewHolder, i: Int) {
        val names = items[i].name
        // isValidUrl checks only the URL's form, so a blank or malformed img goes straight to the
        // name-only layout without a network request.
        val isImgExist = URLUtil.isValidUrl(items[i].img)
        if (isImgExist) {
            holder.binding.isImgEmpty = false
            // fit waits until the ImageView is measured and resizes the image to its bounds, with
            // centerInside keeping the whole image visible.
            picasso?.load(items[i].img)?.noFade()?.centerInside()
                ?.fit()?.into(holder.binding.img, object : Callback {
                    override fun onSuccess() {

                    }

                    override fun onError(e: Exception) {
                        // A failed load switches the row to the name-only look.
                        holder.binding.txtName.text = names
                        holder.binding.isImgEmpty = true
                    }

                })
            holder.binding.layout2.setOnClickListener { view ->
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) mListener.onItemClick(items[pos])
            }

        } else {
            holder.binding.txtName.text = names
            holder.binding.isImgEmpty = true
            // Rows without an image are not clickable; clearing drops a listener left from an
            // earlier image row.
            holder.binding.layout2.setOnClickListener(null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AppsViewHolder {
        val binding = DataBindingUtil.inflate<SfListItemAppsSearchBinding>(LayoutInflater.from(parent.context), R.layout.sf_list_item_apps_search, parent, false)
        return AppsViewHolder(binding)
    }


    fun setData(data: List<ListOfApp>) {
        // The diff runs before items is cleared, since the callback reads items directly and needs
        // the old contents.
        val result = DiffUtil.calculateDiff(SearchAppsDiffUtil(items, data))
        items.clear()
        items.addAll(data)
        result.dispatchUpdatesTo(this)
    }


    class AppsViewHolder(val binding: SfListItemAppsSearchBinding) : RecyclerView.ViewHolder(binding.root)
}
