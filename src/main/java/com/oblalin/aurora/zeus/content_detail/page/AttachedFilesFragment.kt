/*
 * Shows a content item's attached files in a list screen. newInstance packs a JSON array of files
 * and a site id into the arguments, and onCreateView inflates the data-bound layout. onViewCreated
 * then decodes the JSON with Gson, builds the file adapter and puts the file count in the header.
 * After that it wires the back button, the brand-colored toolbar, the RecyclerView and a
 * pull-to-refresh that only ends its own animation.
 */
package com.oblalin.aurora.zeus.content_detail.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.databinding.FragmentContentAttachedFilesListBinding
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import com.google.gson.Gson

import java.util.Arrays

class AttachedFilesFragment : BaseFragment() {

    var result: Result = Result()
    private lateinit var binding : FragmentContentAttachedFilesListBinding
    private lateinit var filesRecyclerViewAdapter: ContentDetail_File_Fragment_Adapter



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        val binding= DataBindingUtil.inflate(
                inflater, R.layout.fragment_content_attached_files_list, container, false
        ) as FragmentContentAttachedFilesListBinding
        this.binding=binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        context?.let {


            val gson = Gson()
            // Spreads the decoded array into a list; for a JSON string holding two file objects,
            // filesList has two items and the header ends with (2).
            val filesList: List<ListOfFile> = Arrays.asList(*gson.fromJson(arguments?.getString("fileslist"), Array<ListOfFile>::class.java))


                // The siteId argument is read with !!, so the fragment expects newInstance to have
                // set it.
                filesRecyclerViewAdapter = ContentDetail_File_Fragment_Adapter(false, requireView().findViewById(R.id.webView), filesList, it,getArguments()?.getString("siteId")!!)
                requireView().findViewById<TextView>(R.id.textviewHeader).text = "${
                    it.getString(R.string.screen_title_attached_files)
                } (${filesList.size})"





        }


        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            activity!!.onBackPressed()
        }

        // The toolbar color comes from the stored brand color each time the view is created.
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())

        // The adapter is created in the context block above, so this setup must stay after it.
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).adapter = filesRecyclerViewAdapter
        // Disabled so the list does not take part in nested scrolling with its parent layouts.
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).isNestedScrollingEnabled = false


        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            // Nothing is reloaded: the handler only checks that the view still exists and ends the
            // refresh animation straight away.
            override fun onRefresh() {
                // start refresh
                if(view?.findViewById<View>(R.id.activity_main_swipe_refresh_layout) != null){
                    // keep the refresh layout enabled
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).isEnabled = true
                    // refresh complete
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).completeRefresh()

                }




            }

            override fun onRefreshDistance(distance: Int, ratio: Float) {
                // For customize during refreshing
            }
        })


    }


    companion object {

        /**
         * The argument keys here must match the ones read in onViewCreated, and filesList is
         * expected to be a JSON array of ListOfFile objects.
         */
        fun newInstance(filesList:String,siteId:String):BaseFragment {
            val fragment = AttachedFilesFragment()
            val bundle = Bundle()
            bundle.putString("fileslist", filesList)
            bundle.putString("siteId", siteId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
