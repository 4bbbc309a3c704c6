/*
 * Shows a fixed list of direct reports passed in through fragment arguments and opens a profile
 * screen when one is tapped. newInstance stores the list as JSON under "orgChart". onCreateView
 * parses it into childsList and only then calls init, which builds the adapter from that list, so
 * the order matters. init wires the toolbar, back button, RecyclerView and pull-to-refresh. The
 * adapter calls back into peopleListItemSelected to launch DetailActivity_All.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import java.lang.ref.WeakReference

class ProfileDirectReportsFragment : BaseFragment() {
    /**
     * Weak reference to the inflated layout, set in onCreateView and dereferenced with !!
     * throughout init.
     */
    internal var rootView: WeakReference<View>? = null
    internal var title: TextView? = null
    var mAdapter: ProfileDirectReportsAdapter? = null
    var pb:ProgressBar? = null
    internal var recyclerView:RecyclerView? = null
    internal lateinit var childsList: List<OrganizationChild>

    companion object {
        // profileId is not stored in the arguments. Only childsList travels, serialized by Gson
        // under the "orgChart" key that onCreateView reads back.
        fun newInstance(profileId: String, childsList: List<OrganizationChild>?): ProfileDirectReportsFragment {
            val fragmentShowAll = ProfileDirectReportsFragment()
            fragmentShowAll.arguments = Bundle()
            fragmentShowAll.arguments?.putString("orgChart", Gson().toJson(childsList))
            return fragmentShowAll
        }
    }

    /**
     * Relies on rootView and childsList both being set, which onCreateView does just before
     * calling this.
     */
    private fun init() {
        val toolbar = rootView!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        title = rootView!!.get()!!.findViewById<View>(R.id.textviewHeader) as TextView
        title!!.text = getString(R.string.profile_direct_reports)

        (rootView!!.get()!!.findViewById<View>(R.id.backbutton_action) as RelativeLayout).setOnClickListener {
            activity!!.onBackPressed()
        }
        recyclerView = rootView!!.get()!!.findViewById<View>(R.id.recycler_view) as RecyclerView
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = mLayoutManager
        mAdapter = ProfileDirectReportsAdapter(this, context, childsList)
        recyclerView?.adapter = mAdapter

        mRefreshLayout = rootView!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // Both branches of the connectivity check do the same thing: re-enable the layout and
        // complete the refresh at once. So a pull never reloads or changes the list.
        mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (MyUtility.isConnected()) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout?.isEnabled = true
                        mRefreshLayout?.completeRefresh()
                    }


                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout?.isEnabled = true
                        mRefreshLayout?.completeRefresh()
                    }

                }
            }

            override fun onRefreshDistance(distance: Int, maxDistance: Float) {

            }
        })
        // Requires the host activity to be a NavigationDrawerActivity, since the cast is unchecked
        // and the snack bar belongs to that activity.
        val drawerActivity: NavigationDrawerActivity = activity as NavigationDrawerActivity
        drawerActivity.showSnackBar()
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing a null parent means the root element's XML layout parameters are not applied by
        // the inflater.
        val view = inflater.inflate(R.layout.sf_profile_publish_content, null)
        rootView = WeakReference(view)
        val gson = Gson()
        val json = arguments?.getString("orgChart")
        // The TypeToken preserves the generic ArrayList element type, so Gson builds
        // OrganizationChild objects instead of untyped maps. The result is then cast to the
        // non-null list type used by childsList.
        val listType = object : TypeToken<java.util.ArrayList<OrganizationChild?>?>() {}.type
        childsList = gson.fromJson<Any>(json, listType) as java.util.ArrayList<OrganizationChild>
            init()
        return view
    }






    /**
     * Assigned in init and read from the refresh listener. Declared here, but like any property it
     * is initialized before any method runs.
     */
    private var mRefreshLayout: PullRefreshLayout? = null


    /**
     * Repeats the snack bar request from init so it shows again whenever this fragment returns to
     * the foreground.
     */
    override fun onResume() {
        val drawerActivity: NavigationDrawerActivity = activity as NavigationDrawerActivity
        drawerActivity.showSnackBar()
        super.onResume()
    }


    /**
     * Compares the tapped user's peopleId with the stored own id, ignoring case. A match opens
     * "SelfProfile" with no ids; under Kotlin's nullable equals, two null ids also count as a
     * match. Otherwise a non-empty peopleId opens "OtherProfile" with peopleId and sfUserId
     * extras. Any other case opens nothing.
     */
    fun peopleListItemSelected(peopleTabModel: OrganizationUser) {
        val peopleId = peopleTabModel.peopleId
        val sfUserId = peopleTabModel.sfUserId

        val myPeopleId = SharedPreferencesManager.getPeopleId()

        if (peopleId.equals(myPeopleId, true)) {
            activity!!.startActivity(Intent(activity, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
        } else if(!peopleId.isNullOrEmpty()) {

            activity!!.startActivity(Intent(activity, DetailActivity_All::class.java)
                    .putExtra("peopleId", peopleId)
                    .putExtra("sfUserId", sfUserId)
                    .putExtra("contentType", "OtherProfile"))
        }
    }
}
