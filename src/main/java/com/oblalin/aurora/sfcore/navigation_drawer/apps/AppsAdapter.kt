/*
 * Shows a list of apps in a RecyclerView, each row holding the app's name and an icon. The icon is
 * loaded through one Picasso instance when the image string is a valid URL; otherwise the row
 * shows a placeholder drawable. setData replaces the whole list and rebinds every row. Row taps
 * are forwarded to the AppsClickListener with the tapped item.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfListItemAppsBinding
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.utils.MyUtility

import java.util.ArrayList

class AppsAdapter(private val mListener: AppsClickListener) : RecyclerView.Adapter<AppsAdapter.AppsViewHolder>(), BindableAdapter<ArrayList<ListOfApp>> {

    val items: ArrayList<ListOfApp> = ArrayList()
    /**
     * Nullable in type but assigned in init, so the safe calls below only guard the declared type.
     */
    internal var picasso: Picasso? = null

    init {
        // Built once per adapter, so all rows share one Picasso instance and its OkHttp-backed
        // downloader.
        picasso = Picasso.Builder(simpplr.getInstance())
                .downloader(OkHttp3Downloader(MyUtility.imageClient()))
                .build()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AppsViewHolder, position: Int) {
        holder.binding.txtTitle.text = items[position].name

        // Null, empty or malformed image strings fail this check and fall through to the
        // placeholder branch.
        if (URLUtil.isValidUrl(items[position].img)) {

            picasso
                    ?.load(items[position].img)
                    ?.noFade()
                    ?.centerInside()
                    ?.fit()
                    ?.into(holder.binding.img, object : Callback {
                        override fun onSuccess() {}
                        override fun onError(e: Exception) {}
                    })
        }
        else{
            // A recycled holder may still have a Picasso load pending from its previous item;
            // cancelling it stops that image from later replacing the placeholder.
            picasso?.cancelRequest(holder.binding.img)
            holder.binding.img.setImageResource(R.drawable.apps_placeholder)
        }

        holder.binding.layout.setOnClickListener {
            // Uses the position captured at bind time, which stays correct because setData rebinds
            // all rows after a change.
            mListener.onClick(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsViewHolder {
        val binding: SfListItemAppsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sf_list_item_apps, parent, false)
        return AppsViewHolder(binding)
    }

    class AppsViewHolder(val binding: SfListItemAppsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen; an empty list clears all rows.
     */
    override fun setData(data: ArrayList<ListOfApp>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
