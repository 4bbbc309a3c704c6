/*
 * Shows favourite files in a RecyclerView, where getItemViewType treats a null entry in the
 * backing list as a loading row with a progress bar. setData replaces the whole list and redraws
 * it. onCreateViewHolder inflates the layout for each row kind, and onBindViewHolder passes file
 * rows to fileListDataBinding. That method fills the source tag, preview, size and favourite icon,
 * and wires two click handlers: one toggles the favourite state through FavouriteListener, the
 * other opens DetailActivity_All for the file.
 */
package com.oblalin.aurora.zeus.favourites.files.adapter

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
import com.oblalin.aurora.zeus.databinding.FavouritesFilesAdapterRowBinding
import com.oblalin.aurora.zeus.databinding.ItemProgressBarBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.network.PicassoUtility

/**
 * View type codes returned by getItemViewType: file rows use 0 and loading rows use 1.
 */
private const val PEOPLEITEM = 0
private const val PROGRESS = 1

/**
 * showFavoriteIcons decides whether rows show the favourite toggle. context is used for resources,
 * for starting the detail screen and, when it is a NetworkActivity, for reporting a missing
 * connection.
 */
class FavoriteFileAdapter(val showFavoriteIcons: Boolean, val context: Context, val favouriteListener: FavouriteListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),BindableAdapter<ArrayList<ListOfItem>> {
    var isLoading: Boolean = false
    /**
     * One Picasso instance is shared by all adapters. It downloads through the shared image client
     * and uses the application instance rather than the row context.
     */
    internal var picasso: Picasso = PicassoUtility.getPicasso()
    /**
     * Backing list owned by the adapter. setData copies references into it, so later changes to
     * the caller's list don't reach the adapter until setData runs again.
     */
    private val listFile: ArrayList<ListOfItem> = ArrayList()

    /**
     * Binds one file row. Views are recycled, so these branches set visibility explicitly to keep
     * a row from showing the state of the item bound to it before.
     */
    private fun fileListDataBinding(holder: FileListViewHolder, position: Int) {

        val listItem = listFile[position]
        if (listItem != null) {
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
            // The tag shows only for a non-empty context that MyUtility identifies as Google Drive
            // or that equals "box" ignoring case, so "Box" also matches; any other context hides
            // it.
            if (listItem.context != null && !listItem.context!!.isEmpty()) {
                if (MyUtility.isGoogleDrive(listItem.context))
                {
                    holder.binding?.textvIewFileTag?.text = context.resources.getString(R.string.file_gdrive)
                    holder.binding?.textvIewFileTag?.visibility = View.VISIBLE

                } else
                if (listItem.context.equals("box", true)) {
                    holder.binding?.textvIewFileTag?.text = context.resources.getString(R.string.globalsearch_box).uppercase()
                    holder.binding?.textvIewFileTag?.visibility = View.VISIBLE

                } else {
                    holder.binding?.textvIewFileTag?.visibility = View.GONE
                }
            } else {
                holder.binding?.textvIewFileTag?.visibility = View.GONE
            }


            // Preview choice: an image with a non-empty thumbnail URL loads the picture. Otherwise
            // a non-empty type shows the generic file icon with the type in lowercase, so "PDF"
            // becomes "pdf". With neither, only the extension label is hidden.
            if (listItem.isImage && listItem.imgTHUMB720BY480URL != null && !listItem.imgTHUMB720BY480URL!!.isEmpty()) {
                holder.binding?.imageFilePreview?.visibility = View.VISIBLE
                holder.binding?.imageFilePreviewFile?.visibility = View.GONE
                holder.binding?.fileExtension?.visibility = View.GONE
                // fit() sizes the image to the ImageView's measured bounds and centerCrop fills
                // them, then the transformation from MyUtility is applied; the placeholder shows
                // until loading finishes.
                picasso.load(listItem.imgTHUMB720BY480URL)
                        .placeholder(R.drawable.file_small)
                        .fit()
                        .centerCrop()
                        .transform(MyUtility.getTransformation(context))
                        .into(holder.binding?.imageFilePreview)

            } else if (listItem.type != null && !listItem.type!!.isEmpty()) {
                holder.binding?.imageFilePreview?.visibility = View.GONE
                holder.binding?.imageFilePreviewFile?.visibility = View.VISIBLE
                holder.binding?.fileExtension?.visibility = View.VISIBLE
                holder.binding?.fileExtension?.text = listItem.type.toString().lowercase()
            } else {
                holder.binding?.fileExtension?.visibility = View.GONE
            }
            holder.binding?.textViewTitlText?.text = listItem.title

            try {
                // The size shows only when it is positive and the formatted text isn't empty. A
                // null size makes the !! throw NullPointerException, which is caught below and
                // hides the label.
                if (MyUtility.convertbytetoSize(listItem.size!!.toLong()).isNotEmpty() && listItem.size!! > 0) {
                    holder.binding?.textViewFileSize?.visibility = View.VISIBLE
                    holder.binding?.textViewFileSize?.text = "" + MyUtility.convertbytetoSize(listItem.size!!.toLong())
                } else {
                    holder.binding?.textViewFileSize?.visibility = View.GONE
                }
            } catch (e: NullPointerException) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
                holder.binding?.textViewFileSize?.visibility = View.GONE
            }

            // The heart icon's tag holds the current state, "enabled" or "disabled", and the click
            // handler reads it to pick the new state.
            if (showFavoriteIcons) {
                holder.binding?.rLayoutFavorite?.visibility = View.VISIBLE
                if (listItem.isFavorited) {
                    holder.binding?.imageViewFavourite?.setTag("enabled")
                    holder.binding?.imageViewFavourite?.setBackgroundResource(R.drawable.favourite_colour_28)
                } else {
                    holder.binding?.imageViewFavourite?.setTag("disabled")
                    holder.binding?.imageViewFavourite?.setBackgroundResource(R.drawable.favourites_profile_unselected)
                }
            } else {
                holder.binding?.rLayoutFavorite?.visibility = View.GONE
            }

            // A click flips the tag before the listener call, so the tag and the bookmark value
            // sent agree. The background drawable isn't changed here and only changes on the next
            // bind.
            holder.binding?.rLayoutFavorite?.setOnClickListener {
                if (MyUtility.isConnected()) {
                    val bookmark: Boolean
                    if (holder.binding?.imageViewFavourite?.getTag() == "enabled") {
                        holder.binding?.imageViewFavourite?.tag = "disabled"
                        bookmark = false
                    } else {
                        holder.binding?.imageViewFavourite?.tag = "enabled"
                        bookmark = true
                    }
                    // The second argument is the item's context, or an empty string when
                    // MyUtility.isValidString rejects it. A null id throws at the !!.
                    val fileId = if( MyUtility.isValidString(listItem.context)) listItem.context!! else ""
                    favouriteListener.handleFavouriteClick(listItem.id!!, fileId, bookmark)
                } else {

                    // Offline clicks leave the tag unchanged. The error is shown only when the
                    // host is a NetworkActivity.
                    if(context is NetworkActivity){
                        context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }

            holder.binding?.rLayoutOthers?.setOnClickListener(View.OnClickListener {
                // The position captured at bind time is stored in shared preferences before the
                // detail screen opens.
                SharedPreferencesManager.getInstance().saveCurrentFileposition(position)
                // Intent extras with the same key keep the last value, so "context" ends up as
                // listItem.context rather than listItem.type. fileSize carries whatever text the
                // size label currently holds.
                context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "FileDetail").putExtra("context", listItem.type).putExtra("fileid", listItem.id).putExtra("fileSize", holder.binding?.textViewFileSize?.getText().toString()).putExtra("context", listItem.context).putExtra("externalfileid", listItem.externalFileId).putExtra("rootDirectory", listItem.rootDirectory).putExtra("location", ""))
            })

        }

    }

    override fun getItemCount(): Int {
        return listFile.size
    }

    /**
     * A null entry yields a progress row; any other entry yields a file row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listFile[position] == null) {
            PROGRESS
        } else {
            PEOPLEITEM
        }
    }


    /**
     * Replaces all content at once. notifyDataSetChanged rebinds every visible row, so no per-item
     * change animations run.
     */
    override fun setData(data: ArrayList<ListOfItem>) {
        listFile.clear()
        listFile.addAll(data)
        notifyDataSetChanged()
    }

    /* Views */
    class FileListViewHolder(val binding: FavouritesFilesAdapterRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the loading row.
     */
    class ProgressViewHolder(val binding: ItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Inflates with attachToParent false because RecyclerView attaches rows itself. Any type other
     * than PEOPLEITEM gets the progress layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == PEOPLEITEM) {
            val favouritesFileAdapterRowBinding = DataBindingUtil.inflate<FavouritesFilesAdapterRowBinding>(LayoutInflater.from(viewGroup.context), R.layout.favourites_files_adapter_row, viewGroup, false)
            viewHolder = FileListViewHolder(favouritesFileAdapterRowBinding)
        } else {

            val progressBarBinding = DataBindingUtil.inflate<ItemProgressBarBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_progress_bar, viewGroup, false)
            viewHolder = ProgressViewHolder(progressBarBinding)
        }
        return viewHolder
    }

    /**
     * The type checks skip binding when a holder doesn't match its view type. The progress bar
     * spins indeterminately only while connected and is hidden otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            PEOPLEITEM -> if (holder is FileListViewHolder) {
                fileListDataBinding(holder, position)
            }
            PROGRESS -> if (holder is ProgressViewHolder) {
                if (MyUtility.isConnected()) {
                    (holder as ProgressViewHolder).binding?.progressBar?.setVisibility(View.VISIBLE)
                    (holder as ProgressViewHolder).binding?.progressBar?.setIndeterminate(true)
                } else {
                    (holder as ProgressViewHolder).binding?.progressBar?.setVisibility(View.GONE)
                }
            }
        }
    }
}
