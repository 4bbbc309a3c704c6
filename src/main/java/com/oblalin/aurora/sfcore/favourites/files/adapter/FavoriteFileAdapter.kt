/*
 * Shows a list of favourited files in a RecyclerView, where each non-null entry becomes a file row
 * built by data binding and each null entry becomes a progress row. setData replaces the whole
 * list and redraws it. getItemViewType picks the row kind from nullness, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. A file row shows a source tag, a
 * thumbnail or file-extension badge, the title, the size and a favourite icon. Tapping the
 * favourite area passes the toggled state to the FavouriteListener, and tapping the rest of the
 * row saves the position and opens DetailActivity_All with the file's details as extras.
 */
package com.oblalin.aurora.sfcore.favourites.files.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfFavouritesFilesAdapterRowBinding
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import java.util.ArrayList
import java.util.Locale
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * View type codes returned by getItemViewType and checked in onCreateViewHolder and
 * onBindViewHolder; any value other than PEOPLEITEM is inflated as a progress row.
 */
private const val PEOPLEITEM = 0
private const val PROGRESS = 1

class FavoriteFileAdapter(
    val showFavoriteIcons: Boolean,
    val context: Context,
    val favouriteListener: FavouriteListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<ListOfItem>> {
    var isLoading: Boolean = false
    /**
     * Backing list owned by the adapter, where a null entry stands for a progress row rather than
     * a file; within this class only setData changes it.
     */
    private val listFile: MutableList<ListOfItem?> = ArrayList()
    internal var picasso: Picasso

    /**
     * Here i is the view type returned by getItemViewType, not a position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == PEOPLEITEM) {
            FileListViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_favourites_files_adapter_row,
                    parent,
                    false
                )
            )
        } else {
            ProgressViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_item_progress_bar,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Dispatches on the holder's view type, and the is-checks make sure a holder of the other
     * class is never bound as this one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder.itemViewType) {
            PEOPLEITEM -> if (holder is FileListViewHolder) {
                fileListDataBinding(holder, i)
            }
            PROGRESS -> if (holder is ProgressViewHolder) {
                // The spinner is shown only while connected, so with no connection the progress
                // row has nothing visible in it.
                if (MyUtility.isConnected()) {
                    holder.binding.progressBar.visibility = View.VISIBLE
                    holder.binding.progressBar.isIndeterminate = true
                } else {
                    holder.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listFile.size
    }

    class ProgressViewHolder(binding: SfItemProgressBarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: SfItemProgressBarBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Fills one file row for position i. Visibility is set explicitly in the branches because
     * RecyclerView reuses holders, and their views keep whatever state the previously bound file
     * left.
     */
    private fun fileListDataBinding(holder: FileListViewHolder, i: Int) {
        val item = listFile[i]
        val binding = holder.binding
        if (item != null) {
            MyUtility.darkModeImagePlaceholderDarkGrey(
                context,
                R.drawable.favourites_profile_unselected
            )
            // Source tag: a source that MyUtility.isGoogleDrive accepts shows the Drive label,
            // "box" in any letter case shows the upper-cased Box label, and any other, null or
            // empty source hides the tag.
            if (item.context != null && item.context!!.isNotEmpty()) {
                if (MyUtility.isGoogleDrive(item.context)) {
                    holder.binding.textvIewFileTag.text =
                        context.resources.getString(R.string.file_gdrive)
                    holder.binding.textvIewFileTag.visibility = View.VISIBLE
                } else if (item.context.equals("box", ignoreCase = true)) {
                    holder.binding.textvIewFileTag.text =
                        context.resources.getString(R.string.globalsearch_box).uppercase(
                            Locale.getDefault()
                        )
                    holder.binding.textvIewFileTag.visibility = View.VISIBLE
                } else {
                    holder.binding.textvIewFileTag.visibility = View.GONE
                }
            } else {
                holder.binding.textvIewFileTag.visibility = View.GONE
            }
            val str = item.imgTHUMB720BY480URL

            // An image with a non-empty thumbnail URL is loaded through Picasso, cropped to fit,
            // with file_small shown until it arrives. Otherwise a non-empty type is shown
            // lower-cased as an extension badge, so "PDF" becomes "pdf".
            if (item.isImage && str != null && str.isNotEmpty()) {
                holder.binding.imageFilePreview.visibility = View.VISIBLE
                holder.binding.imageFilePreviewFile.visibility = View.GONE
                holder.binding.fileExtension.visibility = View.GONE
                picasso.load(str).placeholder(R.drawable.file_small).fit().centerCrop()
                    .transform(MyUtility.getTransformation(context)).into(holder.binding.imageFilePreview)
            } else {
                // When type is null or empty, only the extension text is hidden, and the two
                // preview images keep whatever visibility they had before.
                if (item.type != null && item.type!!.isNotEmpty()) {
                    holder.binding.imageFilePreview.visibility = View.GONE
                    holder.binding.imageFilePreviewFile.visibility = View.VISIBLE
                    holder.binding.fileExtension.visibility = View.VISIBLE
                    holder.binding.fileExtension.text = item.type.toString().lowercase(Locale.getDefault())
                } else {
                    holder.binding.fileExtension.visibility = View.GONE
                }
            }

            binding.textViewTitlText.text = item.title
            try {
                // A null size makes the !! throw NullPointerException, which lands in the catch
                // below; the catch logs it and hides the size. An empty size string also hides it.
                if (MyUtility.convertbytetoSize(item.size?.toInt()!!).isNotEmpty()) {
                    binding.textViewFileSize.visibility = View.VISIBLE
                    binding.textViewFileSize.text =
                        "" + MyUtility.convertbytetoSize(item.size?.toInt()!!)
                } else {
                    binding.textViewFileSize.visibility = View.GONE
                }
            } catch (e: NullPointerException) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
                binding.textViewFileSize.visibility = View.GONE
            }

            /*favourites icon visible*/
            if (showFavoriteIcons) {
                binding.rLayoutFavorite.visibility = View.VISIBLE
                if (item.isFavorited) {
                    binding.imageViewFavourite.tag = "enabled"
                    binding.imageViewFavourite.setBackgroundResource(R.drawable.favourite_colour_28)
                } else {
                    binding.imageViewFavourite.tag = "disabled"
                    binding.imageViewFavourite.setBackgroundResource(R.drawable.favourites_profile_unselected)
                }
            } else {
                binding.rLayoutFavorite.visibility = View.GONE
            }

            // The listener is attached even when the favourite area is hidden. When offline,
            // nothing changes, and the network error is shown only if the context is a
            // NetworkActivity.
            binding.rLayoutFavorite.setOnClickListener {
                if (MyUtility.isConnected()) {
                    val state: Boolean
                    // Flips the tag and sends the new state, so a row tagged "enabled" sends
                    // false. The icon background is not redrawn in this handler.
                    if (holder.binding.imageViewFavourite.tag == "enabled") {
                        holder.binding.imageViewFavourite.tag = "disabled"
                        state = false
                    } else {
                        holder.binding.imageViewFavourite.tag = "enabled"
                        state = true
                    }
                    // The source passed on is item.context when MyUtility.isValidString accepts
                    // it, and an empty string otherwise. item.id must be non-null, or the !!
                    // throws.
                    val file_source = if (MyUtility.isValidString(item.context)) item.context.orEmpty() else ""
                    favouriteListener.handleFavouriteClick(item.id!!, file_source, state)
                } else {
                    if (context is NetworkActivity) {
                        (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }

            // The saved position is the i captured when this row was bound. The fileSize extra is
            // the text currently shown in the size view, not the raw size value.
            binding.rLayoutOthers.setOnClickListener {
                val sharedPreferencesManager = SharedPreferencesManager.getInstance()
                sharedPreferencesManager.saveCurrentFileposition(i)
                context.startActivity(
                    Intent(context, DetailActivity_All::class.java)
                        .putExtra("contentType", "FileDetail")
                        .putExtra("context", item.type)
                        .putExtra("fileid", item.id)
                        .putExtra("fileSize", binding.textViewFileSize.text.toString())
                        .putExtra("context", item.context)
                        .putExtra("externalfileid", item.externalFileId)
                        .putExtra("rootDirectory", item.rootDirectory)
                        .putExtra("location", "")
                )
            }
        }
    }

    class FileListViewHolder(binding: SfFavouritesFilesAdapterRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: SfFavouritesFilesAdapterRowBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Null entries are progress rows, and every other entry is a file row.
     */
    override fun getItemViewType(i: Int): Int {
        return if (listFile[i] != null) PEOPLEITEM else PROGRESS
    }


    /**
     * Replaces the whole list and redraws every row; an empty list leaves the adapter with no
     * rows.
     */
    override fun setData(data: ArrayList<ListOfItem>) {
        listFile.clear()
        listFile.addAll(data)
        notifyDataSetChanged()
    }

    init {
        // A single Picasso instance shared by all adapters, built on the application instance and
        // the OkHttp client from MyUtility.imageClient(), is reused for all rows.
        picasso = PicassoUtility.getPicasso()
    }
}
