/*
 * Shows a list of file entries as RecyclerView rows and opens a file detail screen when a row is
 * tapped. Each row shows a title, a size, a source tag, and either a thumbnail image or an
 * extension label. onCreateViewHolder inflates the row layout, and the view holder looks up its
 * child views once. onBindViewHolder then sets each row's content and visibility from the matching
 * ListOfFile and attaches the tap handler. The adapter's context field is set by the second
 * constructor, and the init block of each new holder overwrites it with that holder's view
 * context. The tap handler uses that field to start the detail activity.
 */
package com.oblalin.aurora.zeus.content_detail.page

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.views.AdvancedWebView

class ContentDetail_File_Fragment_Adapter : RecyclerView.Adapter<ContentDetail_File_Fragment_Adapter.Favourite_File_Fragment_ViewHolder> {
    private var context: Context? = null
    private var listFilesAll: List<ListOfFile?>? = null
    /**
     * Picasso instance whose downloader is an OkHttp3Downloader over the client returned by
     * MyUtility.imageClient().
     */
    var picasso: Picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    /**
     * When true, the row at position 2 hides its bottom divider, and every other row shows it.
     */
    var isContentDetailView = false
    /**
     * If set, a row tap stops this web view through MyUtility.stopWebView before the detail screen
     * starts; when null, that step is skipped.
     */
    var browser: AdvancedWebView? = null
    /**
     * Sent as the "siteId" extra; it stays empty when the list-only constructor is used.
     */
    private var siteId: String = ""


    /**
     * Leaves context and browser null and isContentDetailView false; context is filled in later by
     * the view holder's init block.
     */
    constructor(listFilesAll: List<ListOfFile?>?) {
        this.listFilesAll = listFilesAll
    }

    constructor(isContentDetailView: Boolean, browser: AdvancedWebView?, listFilesAll: List<ListOfFile?>?, context: Context?, siteId: String) {
        this.browser = browser
        this.listFilesAll = listFilesAll
        this.context = context
        this.isContentDetailView = isContentDetailView
        this.siteId = siteId
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is not called and the list dereference
        // there does not run.
        return listFilesAll?.size ?: 0
    }

    override fun onBindViewHolder(
            holder: Favourite_File_Fragment_ViewHolder, position: Int) {
        // A null entry skips the whole body, so the holder's views and click listener are left as
        // they were.
        val file: ListOfFile? = listFilesAll!![position]
        if (file != null) {
            if (position == 2 && isContentDetailView) {
                holder.filesBottomLine.visibility = View.GONE
            } else {
                holder.filesBottomLine.visibility = View.VISIBLE
            }
            // The tag is changed only for a non-empty context: Google Drive is checked first, then
            // "box" ignoring case, and any other non-empty value hides the tag.
            if (file.context != null && file!!.context!!.length != 0) {
                if (MyUtility.isGoogleDrive(file!!.context)) {
                    holder.textvIewFileTag.text = simpplr.getInstance().resources.getString(R.string.file_gdrive)
                    holder.textvIewFileTag.visibility = View.VISIBLE
                } else if (file!!.context.equals("box", true)) {
                    holder.textvIewFileTag.text = simpplr.getInstance().resources.getString(R.string.globalsearch_box).uppercase()
                    holder.textvIewFileTag.visibility = View.VISIBLE
                } else {
                    holder.textvIewFileTag.visibility = View.GONE
                }
            }
            // Preview order: the native video thumbnail (only while connected), then the 240x180
            // thumbnail URL, then the extension label; a native_video file viewed offline with a
            // 240x180 URL falls to the second branch.
            if (MyUtility.isConnected() && file!!.context.equals("native_video", true) && file!!.thumbnailImg != null && file!!.thumbnailImg!!.length != 0) {
                holder.imageFilePreview.visibility = View.VISIBLE
                holder.imageFilePreview_file.visibility = View.GONE
                holder.fileExtension.visibility = View.GONE
                PicassoUtility.PicassoUtilityBuilder(file.thumbnailImg, holder.imageFilePreview)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setPlaceholderResId(R.drawable.file_small).build().loadImage()
            } else if (file!!.imgTHUMB240BY180URL != null && file!!.imgTHUMB240BY180URL!!.length != 0) {
                holder.imageFilePreview.visibility = View.VISIBLE
                holder.imageFilePreview_file.visibility = View.GONE
                holder.fileExtension.visibility = View.GONE
                PicassoUtility.PicassoUtilityBuilder(file.imgTHUMB240BY180URL, holder.imageFilePreview)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setPlaceholderResId(R.drawable.file_small).build().loadImage()
            } else if (file!!.type != null && file!!.type!!.length != 0) {
                holder.imageFilePreview.visibility = View.GONE
                holder.imageFilePreview_file.visibility = View.VISIBLE
                holder.fileExtension.visibility = View.VISIBLE
                // The type is shown lowercased, so "PDF" shows as "pdf".
                holder.fileExtension.text = file!!.type.toString().lowercase()
            } else {
                holder.fileExtension.visibility = View.GONE
            }

            if (file!!.title != null && file!!.title!!.length != 0) {
                holder.textViewTitlText.text = file!!.title
                holder.textViewTitlText.visibility = View.VISIBLE
            } else {
                holder.textViewTitlText.visibility = View.GONE
            }
            try {
                // A zero size hides the label; any exception from the size formatting is logged
                // and also hides it.
                if (file!!.size != 0L) {
                    holder.textViewFileSize.text = "" + MyUtility.convertbytetoSizeDetail(file!!.size)
                    holder.textViewFileSize.visibility = View.VISIBLE
                } else {
                    holder.textViewFileSize.visibility = View.GONE
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
                holder.textViewFileSize.visibility = View.GONE
            }
            // The listener captures this row's file and holder, so the launched screen reflects
            // the binding that set it.
            holder.rview.setOnClickListener { v ->
                var rootDirectory: String? = ""
                try {
                    if (browser != null) {
                        MyUtility.stopWebView(browser)
                    }
                    // The file's own rootDirectory is used when MyUtility.isValidString accepts
                    // it. Otherwise the value comes from the URL query: a URL ending in
                    // ?rootDirectory=abc yields "abc", and a URL without that parameter yields
                    // null.
                    if (MyUtility.isValidString(file!!.rootDirectory)) {
                        rootDirectory = file!!.rootDirectory
                    } else {
                        // Fall back to the root directory given in the file URL
                        try {
                            val uri: Uri = Uri.parse(file!!.url)
                            rootDirectory = uri.getQueryParameter("rootDirectory")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // fileSize is the text currently in the row's size label rather than the raw
                    // byte count, so it carries whatever the binding last wrote there.
                    context!!.startActivity(
                            Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "FileDetail")
                                    .putExtra("context", file!!.type)
                                    .putExtra("fileid", file!!.id)
                                    .putExtra("fileSize", holder.textViewFileSize.text.toString())
                                    .putExtra("context", file!!.context)
                                    .putExtra("siteId", siteId)
                                    .putExtra("rootDirectory", rootDirectory)
                                    .putExtra("externalfileid", file!!.externalFileId)
                                    .putExtra("externalfileid", file!!.externalFileId)
                    )
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                    BugFenderUtil.logErrorModule(e)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Favourite_File_Fragment_ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params resolve.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.content_files_adapter_row, parent, false)
        return Favourite_File_Fragment_ViewHolder(view)
    }

    inner class Favourite_File_Fragment_ViewHolder(var rview: View) : RecyclerView.ViewHolder(rview) {
        var textViewTitlText: TextView
        var filesBottomLine: View
        var imageFilePreview: ImageView
        var textvIewFileTag: TextView
        var textViewFileSize: TextView
        var fileExtension: TextView
        var imageFilePreview_file: ImageView


        init {
            // Writes the holder's view context into the adapter's context field, which is what
            // lets an adapter built with the list-only constructor start activities on tap.
            context = rview.context
            textViewTitlText = rview.findViewById(R.id.textViewTitlText)
            filesBottomLine = rview.findViewById(R.id.filesBottomLine)
            textvIewFileTag = rview.findViewById(R.id.textvIewFileTag)
            textViewFileSize = rview.findViewById(R.id.textViewFileSize)
            fileExtension = rview.findViewById(R.id.fileExtension)
            imageFilePreview = rview.findViewById(R.id.imageFilePreview)
            imageFilePreview_file = rview.findViewById(R.id.imageFilePreview_file)
        }
    }
}
