/*
 * Binds ListOfFile items to rows that show a preview image or file-type label, a provider tag, a
 * title and a size, and opens a file detail screen when a row is tapped. onBindViewHolder picks
 * the preview by a fixed order of precedence and hides each field that has no value. The click
 * handler stops the optional WebView, works out a root directory and starts DetailActivity_All
 * with the file's identifiers and the formatted size. The adapter's context comes from the
 * four-argument constructor and is then replaced by each view holder as it is created.
 */
package com.oblalin.aurora.sfcore.contentdetail.page

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.FileProviderUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.views.AdvancedWebView

class ContentDetail_File_Fragment_Adapter : RecyclerView.Adapter<ContentDetail_File_Fragment_Adapter.Favourite_File_Fragment_ViewHolder> {
    /**
     * Used to start the detail activity and to build image transformations. Every view holder
     * overwrites it with its row's context, so an adapter made with the one-argument constructor
     * also has a context once a row exists.
     */
    private var context: Context? = null
    /**
     * When this is true, the third row (position 2) hides its bottom divider; every other row
     * shows it.
     */
    var isContentDetailView = false
    private var listFilesAll: List<ListOfFile>? = null
    /**
     * Picasso instance that downloads through the OkHttp client returned by MyUtility.imageClient.
     */
    var picasso: Picasso? = Picasso.Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    /**
     * Optional WebView on the same screen. When it is set, MyUtility.stopWebView is called on it
     * before a file detail screen opens.
     */
    var browser: AdvancedWebView? = null

    /**
     * This constructor leaves browser null and isContentDetailView false. The context is filled in
     * when the first view holder is created.
     */
    constructor(listFilesAll: List<ListOfFile>?) {
        this.listFilesAll = listFilesAll
    }

    constructor(isContentDetailView: Boolean, browser: AdvancedWebView?, listFilesAll: List<ListOfFile>?, context: Context?) {
        this.listFilesAll = listFilesAll
        this.context = context
        this.isContentDetailView = isContentDetailView
        this.browser = browser
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Favourite_File_Fragment_ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.sf_content_files_adapter_row, parent, false)
        return Favourite_File_Fragment_ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: Favourite_File_Fragment_ViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 for a null list, so no bind happens without
        // a list.
        val item = listFilesAll!![position]
        if (item != null) {
            // Each field is set both ways because recycled rows would otherwise keep the previous
            // item's state.
            if (position == 2 && isContentDetailView) {
                holder.filesBottomLine.visibility = View.GONE
            } else {
                holder.filesBottomLine.visibility = View.VISIBLE
            }
            // The tag is derived from item.context and is shown only when it is a valid string.
            val fileProviderTag = FileProviderUtil.getFileProviderTag(item.context)
            if (fileProviderTag.isValidString()) {
                holder.textvIewFileTag.text = fileProviderTag
                holder.textvIewFileTag.visibility = View.VISIBLE
            } else {
                holder.textvIewFileTag.visibility = View.GONE
            }
            // Preview precedence runs in three steps. First comes a video thumbnail, used when
            // online and when item.context contains "native_video" in any letter case. Next comes
            // the 240x180 thumbnail URL. Last comes a generic file icon with the type in lower
            // case, so "PDF" shows as "pdf".
            if (MyUtility.isConnected() && item.context.contains("native_video", true) && item.thumbnailImg != null
                    && item.thumbnailImg?.isEmpty() == false) {
                holder.imageFilePreview.visibility = View.VISIBLE
                holder.imageFilePreview_file.visibility = View.GONE
                holder.fileExtension.visibility = View.GONE
                PicassoUtility.PicassoUtilityBuilder(item.thumbnailImg, holder.imageFilePreview)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setPlaceholderResId(R.drawable.file_small).build().loadImage()
            } else {
                if (item.imgTHUMB240BY180URL != null && item.imgTHUMB240BY180URL!!.isEmpty() == false) {
                    holder.imageFilePreview.visibility = View.VISIBLE
                    holder.imageFilePreview_file.visibility = View.GONE
                    holder.fileExtension.visibility = View.GONE
                    PicassoUtility.PicassoUtilityBuilder(item.imgTHUMB240BY180URL, holder.imageFilePreview)
                            .setTransformation(MyUtility.getTransformation(context))
                            .setPlaceholderResId(R.drawable.file_small).build().loadImage()
                } else {
                    if (item.type != null && item.type!!.isEmpty() == false) {
                        holder.imageFilePreview.visibility = View.GONE
                        holder.imageFilePreview_file.visibility = View.VISIBLE
                        holder.fileExtension.visibility = View.VISIBLE
                        holder.fileExtension.text = item.type.toString().lowercase()
                    } else {
                        holder.fileExtension.visibility = View.GONE
                    }
                }
            }
            // A null or empty title hides the title view.
            if (item.title != null && item.title!!.isEmpty() == false) {
                holder.textViewTitlText.text = item.title
                holder.textViewTitlText.visibility = View.VISIBLE
            } else {
                holder.textViewTitlText.visibility = View.GONE
            }
            try {
                // A size of 0 hides the label. Any other byte count is formatted by
                // MyUtility.convertbytetoSizeDetail; if formatting throws, the error is logged and
                // the label is hidden.
                if (item.size != 0.toLong()) {
                    holder.textViewFileSize.text = "" + MyUtility.convertbytetoSizeDetail(item.size)
                    holder.textViewFileSize.visibility = View.VISIBLE
                } else {
                    holder.textViewFileSize.visibility = View.GONE
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
                holder.textViewFileSize.visibility = View.GONE
            }

            // The listener captures the item bound at this point, so a recycled row opens the file
            // it was last bound to.
            holder.rview.setOnClickListener {
                try {
                    if (browser != null) {
                        MyUtility.stopWebView(browser)
                    }
                    // The item's own root directory is used when it is valid. Otherwise the
                    // rootDirectory query parameter of item.url is used, so a URL ending in
                    // "?rootDirectory=abc" gives "abc". If parsing throws, the value stays an
                    // empty string.
                    var rootDirectory: String? = ""
                    if (MyUtility.isValidString(item.rootDirectory)) {
                        rootDirectory = item.rootDirectory
                    } else {
                        try {
                            rootDirectory = Uri.parse(item.url).getQueryParameter("rootDirectory")
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // context!! needs a context, which every view holder sets on creation.
                    // fileSize is sent as the row label's formatted text, not as the raw byte
                    // count.
                    context!!.startActivity(Intent(context, DetailActivity_All::class.java)
                            .putExtra("contentType", "FileDetail")
                            .putExtra("context", item.type)
                            .putExtra("fileid", item.id)
                            .putExtra("fileSize", holder.textViewFileSize.text.toString())
                            .putExtra("context", item.context)
                            .putExtra("rootDirectory", rootDirectory)
                            .putExtra("externalfileid", item.externalFileId)
                            .putExtra("externalfileid", item.externalFileId))
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught here; any other exception
                    // thrown while opening the file propagates.
                    e.printStackTrace()
                    BugFenderUtil.logErrorModule(e)
                }
            }
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount() = listFilesAll?.size ?: 0
    /**
     * Each row's views are looked up once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    inner class Favourite_File_Fragment_ViewHolder(var rview: View) : RecyclerView.ViewHolder(rview) {
        var textvIewFileTag: TextView
        var textViewFileSize: TextView
        var fileExtension: TextView
        var textViewTitlText: TextView
        var imageFilePreview: ImageView
        var imageFilePreview_file: ImageView
        var filesBottomLine: View = rview.findViewById(R.id.filesBottomLine)

        init {
            // Sets the adapter's shared context from this row's view, replacing any context given
            // to the constructor.
            context = rview.context
            textViewTitlText = rview.findViewById(R.id.textViewTitlText)
            textvIewFileTag = rview.findViewById(R.id.textvIewFileTag)
            textViewFileSize = rview.findViewById(R.id.textViewFileSize)
            fileExtension = rview.findViewById(R.id.fileExtension)
            imageFilePreview = rview.findViewById(R.id.imageFilePreview)
            imageFilePreview_file = rview.findViewById(R.id.imageFilePreview_file)
        }
    }
}
