/*
 * Shows a list of attached files that arrives as a JSON string. newInstance stores the string in
 * the fragment arguments, and onViewCreated parses it with Gson into ListOfFile items. It hands
 * those items to ContentDetail_File_Fragment_Adapter and shows their count in the header. The
 * toolbar takes the brand color from SharedPreferencesManager, and a pull-to-refresh gesture only
 * ends the refresh indicator without reloading anything.
 */
package com.oblalin.aurora.sfcore.contentdetail.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentAttachedFilesListBinding
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class AttachedFilesFragment : BaseFragment() {

    private lateinit var binding: SfFragmentContentAttachedFilesListBinding
    private lateinit var filesRecyclerViewAdapter: ContentDetail_File_Fragment_Adapter
    var result: Result = Result()

    companion object {
        // The string must be a JSON array of ListOfFile objects, because onViewCreated parses it
        // as Array<ListOfFile>. It is kept in the arguments Bundle under the "fileslist" key, so
        // it is still there when the system re-creates the fragment.
        fun newInstance(filesList: String): BaseFragment {
            val fragment = AttachedFilesFragment()
            val bundle = Bundle()
            bundle.putString("fileslist", filesList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding supplies only the root view; the rest of the fragment looks up its views
        // with findViewById.
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_content_attached_files_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.also { nonNullContext ->
            val gson = Gson()
            // Gson builds an array first, and toList turns it into the List that the adapter
            // takes.
            val filesList = gson.fromJson(arguments?.getString("fileslist"), Array<ListOfFile>::class.java).toList()
            // isContentDetailView is false here, so every row keeps its bottom divider. The
            // WebView from this layout is passed so that a row click can stop it before the file
            // opens.
            filesRecyclerViewAdapter = ContentDetail_File_Fragment_Adapter(false, requireView().findViewById<AdvancedWebView>(R.id.webView), filesList, nonNullContext)
            // With three files, the header reads the attached-files title followed by " (3)".
            requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).setText(nonNullContext.getString(R.string.screen_title_attached_files) + " (" + filesList.size + ")")
        }
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            activity!!.onBackPressed()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        val likelayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager = likelayoutManager
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).adapter = filesRecyclerViewAdapter
        // Turning off nested scrolling keeps the list from taking part in nested scrolling with
        // its parent layout.
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The listener does not reload the files. It re-enables the layout and completes
                // the refresh at once, so the indicator stops right after the pull.
                this@AttachedFilesFragment.view?.findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)?.apply {
                    this.isEnabled = true
                    this.completeRefresh() // Call it always when the refresh is completed
                }
            }

            // The drag distance drives nothing on this screen.
            override fun onRefreshDistance(maxDragDistance: Int, state: Float) {

            }
        })
    }


}
