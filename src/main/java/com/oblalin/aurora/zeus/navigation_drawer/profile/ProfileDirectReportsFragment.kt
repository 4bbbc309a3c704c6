/*
 * Shows the direct reports that were handed to it as JSON in its arguments. newInstance serializes
 * the list under "orgChart". onCreateView parses it back, sorts it by name with
 * DirectReportsSorting, and then init wires up the toolbar, back button, adapter and
 * pull-to-refresh. Tapping a row calls peopleListItemSelected, which opens the detail activity
 * either as the user's own profile or as another person's. The list stays fixed for the fragment's
 * lifetime, because pull-to-refresh only ends the refresh animation.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Collections

class ProfileDirectReportsFragment : BaseFragment() {

    var mAdapter: ProfileDirectReportsAdapter? = null
    /**
     * Assigned in onCreateView before init reads it; reading it earlier throws.
     */
    internal lateinit var childsList: List<OrganizationChild>
    internal var recyclerView: RecyclerView? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    var pb: ProgressBar? = null
    internal var title: TextView? = null
    /**
     * Held weakly; init dereferences it with !! and runs while the local view in onCreateView
     * still holds a strong reference to it.
     */
    internal var rootView: WeakReference<View>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.profile_publish_content, null)
        rootView = WeakReference(view)
        val gson = Gson()
        // The TypeToken carries the element type that erasure would drop, so Gson builds
        // OrganizationChild objects instead of generic maps.
        val json = arguments?.getString("orgChart")
        val type = object : TypeToken<ArrayList<OrganizationChild>>() {

        }.type
        // Expects the JSON array that newInstance stored under the same key.
        childsList = gson.fromJson<Any>(json, type) as ArrayList<OrganizationChild>

        // Sorts in place before the adapter is built, so rows appear alphabetically ignoring case,
        // with nameless entries first.
        Collections.sort(childsList, DirectReportsSorting())

        init()
        return view
    }


    companion object {
        /**
         * Only the list goes into the bundle, as a Gson JSON string under "orgChart", which is the
         * key onCreateView reads back.
         */
        fun newInstance(profileId: String, childsList: List<OrganizationChild>?): ProfileDirectReportsFragment {
            val args = Bundle()
            args.putString("orgChart", Gson().toJson(childsList))
            val fragment = ProfileDirectReportsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun init() {
        // Called from onCreateView, so the views are looked up on the just-inflated root.
        val toolBar = rootView!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar
        toolBar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        title = rootView!!.get()!!.findViewById<View>(R.id.textviewHeader) as TextView
        title!!.setText(getString(R.string.profile_direct_reports))
        (rootView!!.get()!!.findViewById<View>(R.id.backbutton_action) as RelativeLayout).setOnClickListener { activity!!.onBackPressed() }
        recyclerView = rootView!!.get()!!.findViewById<View>(R.id.recycler_view) as RecyclerView
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView?.setLayoutManager(mLayoutManager)
        mAdapter = ProfileDirectReportsAdapter(this, context, childsList)
        recyclerView?.setAdapter(mAdapter)

        mRefreshLayout = rootView!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // Connected or not, the listener only re-enables the layout and ends the refresh, so the
        // list shown is still the one from the arguments.
        mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (MyUtility.isConnected()) {
                    if(mRefreshLayout != null){
                        mRefreshLayout?.isEnabled = true
                        mRefreshLayout?.completeRefresh()
                    }
                }else
                {
                    if(mRefreshLayout != null){
                        mRefreshLayout?.isEnabled = true
                        mRefreshLayout?.completeRefresh()
                    }
                }
            }
            override fun onRefreshDistance(distance: Int, fraction: Float) {}
        })
        (getActivity() as NavigationDrawerActivity?)!!.showSnackBar()
    }

    /**
     * Shows the host's snack bar on every resume, not just on creation; the cast means the host
     * must be a NavigationDrawerActivity.
     */
    override fun onResume() {
        (getActivity() as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()
    }

    /**
     * Called by the adapter on a row tap. The id is compared with the stored one ignoring case: a
     * match opens "SelfProfile", another non-empty id opens "OtherProfile" with that id, and an
     * empty id opens nothing.
     */
    fun peopleListItemSelected(peopleTabModel: OrganizationUser) {
        val item = peopleTabModel
        val selectedPeopleProfile = item.peopleId
        val currentPeopleId = SharedPreferencesManager.getPeopleId()
        if (selectedPeopleProfile.equals(currentPeopleId, true)) {
            activity!!.startActivity(Intent(getActivity(), DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
        } else {
            if (selectedPeopleProfile != null && selectedPeopleProfile.length > 0) {
                activity!!.startActivity(Intent(getActivity(), DetailActivity_All::class.java).putExtra("peopleId", selectedPeopleProfile).putExtra("contentType", "OtherProfile"))
            }
        }
    }

}
