/*
 * Shows search results as rows with a title, space and relative "Last updated" date, and a tap on
 * a row opens its URL with an ACTION_VIEW intent. Null or incomplete entries become a footer row
 * that holds a progress bar. getItemViewType picks the row kind for each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The footer's
 * spinner shows only while isLoading is set and MyUtility reports a connection. setFileList and
 * setIsLoadingData only change state, so the caller must notify the adapter afterwards.
 */
package com.oblalin.aurora.zeus.global_search_files

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence.ListOfConfluenceItem
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

class ConfluenceFileListingAdapter(
        listFiles: List<ListOfConfluenceItem?>?,
        val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listFiles: List<ListOfConfluenceItem?>? = listFiles
    var isLoading = false
    private val ITEM_VIEW_TYPE_FOOTER = 1
    private var ITEM_VIEW_TYPE_BASIC = 0

    override fun getItemCount(): Int {
        // Counts every entry, including null placeholders, because those become footer rows.
        return listFiles!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // An entry is a normal row only if it is non-null, has a non-null item and has a non-empty
        // itemType. For example, a null appended to the end of the list gives the footer type, 1.
        return if (listFiles != null && listFiles!!.size > 0 && listFiles!![position] != null
                && listFiles!![position]!!.item != null && listFiles!![position]!!.itemType.length > 0) {
            ITEM_VIEW_TYPE_BASIC
        } else {
            ITEM_VIEW_TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {

        if (vh is FileListingViewHolder) {
            vh.tvTitle.text = listFiles!![position]!!.item.title

            if (listFiles!![position]!!.itemType.length > 0) {

                val readAtDate: String = MyUtility.getReadAtDate(listFiles!![position]!!.item.modifiedAt, vh.parentLayout.context)
                vh.tvModifiedAt.text = "Last updated ".plus(readAtDate)
            }
            vh.tvSpace.text = listFiles!![position]!!.item.space

            // The listener captures the position at bind time. If entries shift without a rebind,
            // it opens the URL of whatever entry is now at that index.
            vh.parentLayout.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(listFiles!![position]!!.item.url)
                vh.parentLayout.context!!.startActivity(intent)
            }

        } else if (isLoading && MyUtility.isConnected()) {
            // Any holder that is not a file row was created from the progress layout, so this cast
            // holds.
            vh as ProgressViewHolder
            vh.progressBar.visibility = View.VISIBLE
            vh.progressBar.isIndeterminate = true
        } else {
            // The footer is hidden here but still takes up its position in the list.
            vh as ProgressViewHolder
            vh.progressBar.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            return FileListingViewHolder((LayoutInflater.from(parent.context).inflate(R.layout.confluence_file_adapter_row, parent, false)))
        }
        return ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false))
    }


    inner class FileListingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView = view.findViewById(R.id.textViewTitle) as TextView
        var tvSpace: TextView = view.findViewById(R.id.textViewSpace) as TextView
        var tvModifiedAt: TextView = view.findViewById(R.id.textViewDate) as TextView
        var parentLayout: ConstraintLayout = view.findViewById(R.id.parentLayout) as ConstraintLayout
    }

    fun setFileList(listFiles: List<ListOfConfluenceItem?>?) {
        // This only replaces the reference, so the list redraws only once the caller notifies the
        // adapter.
        this.listFiles = listFiles
    }

    fun setIsLoadingData(isLoading: Boolean) {
        this.isLoading = isLoading
    }
}
