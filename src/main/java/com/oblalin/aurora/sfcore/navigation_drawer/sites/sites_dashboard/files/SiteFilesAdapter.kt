/*
 * Feeds a RecyclerView with site file and folder rows plus a loading row. Data enters through
 * setData, which replaces the backing list and refreshes the whole view. For each entry,
 * getItemViewType picks a row kind (a null entry gives the progress row), onCreateViewHolder
 * inflates the matching data-binding layout, and onBindViewHolder sends file rows to
 * siteFileDataBinding. That method binds the item and the click callback, then sets the icon or
 * thumbnail, the extension label, the size and the title. Rows are recycled, so each branch sets
 * the visibility of every view it shows or hides.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.commons.extensions.visible
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding
import com.oblalin.aurora.sfcore.databinding.SfSiteFileRowBinding
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import java.util.Locale
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * View type returned for a non-null list entry, which gets the file row layout.
 */
private const val SITE_FILE: Int = 0
/**
 * View type returned for a null list entry, which gets the progress bar layout.
 */
private const val PROGRESS: Int = 1

/**
 * mCallBack is not called here; each file row's binding receives it in SiteFilesViewHolder.bind.
 */
class SiteFilesAdapter(var mCallBack: IRecyclerViewClickListener<ListOfItems>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<ListOfItems>>  {
    var isLoading: Boolean = false
    /**
     * Image requests go through the client from MyUtility.imageClient(), and all adapters share
     * one Picasso instance.
     */
    internal var picasso = PicassoUtility.getPicasso()

    /**
     * Backing list read by every adapter method; only setData changes it.
     */
    private val listOfFileDirectories = ArrayList<ListOfItems>()


    override fun getItemCount(): Int {
        return listOfFileDirectories.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (listOfFileDirectories[position] != null) {
            SITE_FILE
        } else {
            PROGRESS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            SITE_FILE -> {
                if (holder is SiteFilesViewHolder) {
                    siteFileDataBinding(holder, position)
                }
            }
            PROGRESS -> {
                if (holder is ProgressViewHolder) {
                    // The spinner shows only while MyUtility reports a connection, and is hidden
                    // otherwise.
                    if (MyUtility.isConnected()) {
                        holder.binding.progressBar.visible()
                        holder.binding.progressBar.isIndeterminate = true
                    }
                    else holder.binding.progressBar.gone()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Any view type other than SITE_FILE inflates the progress row.
        if (viewType == SITE_FILE) {
            val binding = DataBindingUtil.inflate<SfSiteFileRowBinding>(LayoutInflater.from(parent.context),
                R.layout.sf_site_file_row,
                parent,
                false)
            viewHolder = SiteFilesViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<SfItemProgressBarBinding>(LayoutInflater.from(parent.context),
                R.layout.sf_item_progress_bar,
                parent,
                false)
            viewHolder = ProgressViewHolder(binding)
        }
        return viewHolder
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun siteFileDataBinding(holder: SiteFilesViewHolder, position: Int) {
        val listOfItems = listOfFileDirectories[position]
        listOfItems?.let { holder.bind(it) }
        val imageContext = holder.binding.parentLayout.context
        if (listOfItems == null) return


        // Folders are entries whose type is "System Folder" or whose isDir is true. They get the
        // folder icon and the forward arrow, and the extension views are hidden.
        if (listOfItems.type == "System Folder" || listOfItems.isDir == true) {
            holder.binding.imageFilePreview.visible()
            MyUtility.darkModeImagePlaceholderGrey(imageContext, R.drawable.folder)
            holder.binding.imageFilePreview.setImageDrawable(imageContext.resources.getDrawable(R.drawable.folder))
            holder.binding.imageFilePreviewFile.gone()
            holder.binding.fileExtension.gone()
            holder.binding.imgForwardArrow.visible()
        } else {
            if (listOfItems.type == "System Folder") {
                if (listOfItems.type.isNullOrEmpty()) {
                    holder.binding.imageFilePreview.gone()
                    holder.binding.imgForwardArrow.gone()
                    holder.binding.imageFilePreviewFile.visible()
                    holder.binding.fileExtension.visible()
                    holder.binding.fileExtension.text = listOfItems.type?.lowercase(Locale.getDefault())
                } else {
                    holder.binding.fileExtension.gone()
                }
            } else {
                // Plain files never show the forward arrow, so this clears one that a recycled
                // folder row left visible.
                holder.binding.imgForwardArrow.gone()

                if (listOfItems.isImage == true) {
                    holder.binding.imageFilePreview.visible()
                    holder.binding.imageFilePreviewFile.gone()
                    holder.binding.fileExtension.gone()
                    // The thumbnail URL prefers one built from contentDocumentId, then a non-blank
                    // thumbnailImg. If neither exists, Picasso is handed a null URL.
                    val mediumUrl = if (isValidString(listOfItems.contentDocumentId)) {
                        MyUtility.sitethumbnailImageUrl(listOfItems.contentDocumentId)
                    } else {
                        listOfItems.thumbnailImg?.takeIf { it.isNotBlank() }
                    }
                    // The file_small placeholder shows while loading, and the image is scaled to
                    // fill the preview with centre cropping before the MyUtility transformation
                    // runs.
                    picasso.load(mediumUrl).placeholder(R.drawable.file_small).fit().centerCrop()
                        .transform(MyUtility.getTransformation(imageContext))
                        .into(holder.binding.imageFilePreview, object :Callback {
                            override fun onSuccess() {

                            }

                            // Falls back to the file extension label when the preview can't be loaded
                            override fun onError(e: Exception) {
                                holder.binding.imageFilePreview.gone()
                                holder.binding.imageFilePreviewFile.visible()
                                holder.binding.fileExtension.visible()
                                holder.binding.fileExtension.text = listOfItems.textForFileExtension
                            }

                        })
                } else {
                    // Non-image files skip any network load and show the extension text at once.
                    holder.binding.imageFilePreview.gone()
                    holder.binding.imageFilePreviewFile.visible()
                    holder.binding.fileExtension.visible()
                    holder.binding.fileExtension.text = listOfItems.textForFileExtension
                }
            }

        }


        try {
            // A null size counts as 0. A size of 0 or null hides the size text, while a size such
            // as 2048 shows the text MyUtility.convertbytetoSize gives for it.
            if ((listOfItems.size ?: 0L) > 0L) {
                holder.binding.textViewFileSize.visible()
                holder.binding.textViewFileSize.text =
                    listOfItems.size?.let { MyUtility.convertbytetoSize(it) }
            } else {
                holder.binding.textViewFileSize.gone()
            }
        } catch (e: NullPointerException) {
            BugFenderUtil.logErrorModule(e)
            e.printStackTrace()
            holder.binding.textViewFileSize.gone()
        }

        // A null title is shown as an empty string, which clears any title left from a recycled
        // row.
        holder.binding.textViewTitlText.text = listOfFileDirectories[position]?.title ?: ""
        // Every file row hides the favourite icon.
        holder.binding.imageViewFavourite.gone()
    }



    /**
     * The list contents are replaced rather than appended to. notifyDataSetChanged rebinds every
     * row, because no per-item change is worked out.
     */
    override fun setData(data: ArrayList<ListOfItems>) {
        listOfFileDirectories.clear()
        listOfFileDirectories.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Declared inner so that bind can reach the adapter's mCallBack.
     */
    inner class SiteFilesViewHolder(val binding: SfSiteFileRowBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: ListOfItems) {
            binding.item = item
            binding.callback = mCallBack
        }
    }

    /**
     * Holds only the binding; onBindViewHolder sets the spinner's state on each bind.
     */
    inner class ProgressViewHolder(val binding: SfItemProgressBarBinding) :
        RecyclerView.ViewHolder(binding.root)

}
