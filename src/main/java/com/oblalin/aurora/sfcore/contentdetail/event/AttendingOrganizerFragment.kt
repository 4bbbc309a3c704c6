/*
 * Shows a paged, pull-to-refresh list of people for one content item and passes the isAttending
 * argument to every fetch. newInstance packs contentId, siteId, title and isAttending into the
 * arguments. onViewCreated reads isAttending, then init sets up the toolbar, observers and adapter
 * and starts the first fetch, and initScrollListener adds paging. All loading goes through
 * fetchData into OrganizersViewModel, whose LiveData observers either refresh the adapter or show
 * the error layout. A tapped row opens DetailActivity_All as either the user's own profile or
 * another person's profile.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.constant.contentID
import com.oblalin.aurora.sfcore.contentdetail.constant.contentTypeValue
import com.oblalin.aurora.sfcore.contentdetail.constant.siteid
import com.oblalin.aurora.sfcore.contentdetail.constant.titles
import com.oblalin.aurora.sfcore.contentdetail.models.Attending
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.OrganizersViewModel
import com.oblalin.aurora.sfcore.databinding.SfOrganizersListFragmentBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class AttendingOrganizerFragment : BaseFragment() {
    var isAttending: Boolean = false
    var pb: ProgressBar? = null
    private lateinit var binding: SfOrganizersListFragmentBinding
    private lateinit var viewModel: OrganizersViewModel
    var mAdapter: AttendingOrgainzerAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.sf_organizers_list_fragment,container,false)
        binding.lifecycleOwner = this
     // The view model is scoped to this fragment, so the loaded list and paging state outlive a
     // recreated view.
     viewModel = ViewModelProviders.of(this,BaseViewModelFactory("organizesrRepository")).get(OrganizersViewModel::class.java)
        binding.organziersViewModel =viewModel
        return binding.root
    }

    /**
     * Must run after onCreateView, because it reads the inflated view and the view model. It
     * registers the observers before it creates the adapter and starts the first fetch.
     */
    private fun init() {
            var toolbar=requireView().findViewById<Toolbar>(R.id.toolbar)
            toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
            var textviewTitle=requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader)
            textviewTitle!!.text=
                    arguments?.getString(titles)
            var backButton=requireView().findViewById<RelativeLayout>(R.id.backbutton_action)

            backButton.setOnClickListener { activity!!.onBackPressed() }


            val mLayoutManager = LinearLayoutManager(context)

            val rvTeamList=requireView().findViewById<CustomRecyclerView>(R.id.recycler_view)

            rvTeamList.layoutManager = mLayoutManager

            // The observers use viewLifecycleOwner, so they detach with the view and a recreated
            // view does not collect duplicate observers.
            viewModel.organizerListObserver.observe(viewLifecycleOwner, Observer {

                mAdapter?.notifyDataSetChanged()
                // Success and error both re-enable pull-to-refresh and end its animation, so a
                // refresh never stays spinning after a result arrives.
                if (requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers) != null) {
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers)?.isEnabled = true
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers)?.completeRefresh()
                }
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)
                        .visibility = View.GONE
            })

            viewModel.throwableObserver.observe(viewLifecycleOwner, Observer {
                if (requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers) != null) {
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers)?.isEnabled = true
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers)?.completeRefresh()
                }
                // The number of rows already loaded is passed to setErrorUI along with the error
                // and the no-data views.
                var count = viewModel.childsList.size
                val rLayoutNodataAvailable=requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)
                val titlrText=requireView().findViewById<TextView>(R.id.noresultstextview)
                val subTitle=requireView().findViewById<TextView>(R.id.noresultstextviewText)
                setErrorUI(it,count,rLayoutNodataAvailable,titlrText,subTitle)
            })

            // The adapter holds viewModel.childsList itself, and the observer only calls
            // notifyDataSetChanged, so new rows can appear only through that same list.
            mAdapter = AttendingOrgainzerAdapter(this, context, viewModel.childsList)

            rvTeamList.adapter = mAdapter

            // The initial load and paging both pass (true, false), while a pull-to-refresh passes
            // (false, true). OrganizersViewModel decides what each pair fetches.
            fetchData(true, false)

            requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {

                override fun onRefresh() {
                    fetchData(false, true)
                }

                override fun onRefreshDistance(distance: Int, scale: Float) {
                }
            })
            // The host must be a NavigationDrawerActivity: the as-cast throws on any other type,
            // and !! throws when there is no activity.
            val navigationDrawerActivity = activity as NavigationDrawerActivity?
            navigationDrawerActivity!!.showSnackBar()
    }


    private fun initScrollListener() {
        val rvTeamList=requireView().findViewById<CustomRecyclerView>(R.id.recycler_view)
        rvTeamList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Once nextPageToken is -1, the listener removes itself and paging stops for this
                // view.
                if (viewModel.nextPageToken == -1) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                // No request is made while viewModel.isLoading is true, so repeated scroll events
                // during a load do not start extra fetches.
                if (!viewModel.isLoading) {
                    // A page is requested only when the last loaded row is fully visible; for
                    // example, with 20 rows loaded this happens at position 19.
                    if (layoutManager != null && layoutManager
                                    .findLastCompletelyVisibleItemPosition() == viewModel.childsList.size - 1) {
                        // (true, false) sends the stored nextPageToken, so the next page is loaded.
                        fetchData(true,false)
                    }
                }
            }
        })
    }

    /**
     * Does nothing while the fragment has no context. contentId and siteid must be present in the
     * arguments, because both are unwrapped with !!.
     */
    fun fetchData(loadFirstTime: Boolean, eventTrigger: Boolean) {
        val context = context
        if (context != null) {
            viewModel.fetchOrganizersList(isAttending,eventTrigger,loadFirstTime,context,arguments?.getString(contentID)!!,arguments!!.getString(siteid)!!)
        }
    }

    /**
     * isAttending is read before init, because init's first fetch passes it to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAttending = arguments!!.getBoolean("isAttending")
        init()
        initScrollListener()
    }

    /**
     * The snackbar is shown in init and onResume and hidden only here, when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        val navigationDrawerActivity = activity as NavigationDrawerActivity?
        if (navigationDrawerActivity != null) {
            navigationDrawerActivity.hideSnackBar()
        }
        super.onDestroy()

    }


    /**
     * Shows the snackbar again each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        val navigationDrawerActivity = activity as NavigationDrawerActivity?
        if (navigationDrawerActivity != null) {
            navigationDrawerActivity.showSnackBar()
        }
        super.onResume()
    }




       /**
        * Compares the row's peopleId with the stored user id, ignoring case. A match opens the
        * self profile, any other non-empty id opens that person's profile, and an empty id does
        * nothing. Kotlin's nullable equals treats two nulls as equal, so a null peopleId with no
        * stored id takes the self-profile branch.
        */
       fun peopleListItemSelected(peopleTabModel: Attending) {
        val peopleId: String? = peopleTabModel.peopleId
        val sfUserId: String? = peopleTabModel.sfUserId
        val sharedPreferencesPeopleId: String? = SharedPreferencesManager.getPeopleId()
        if (peopleId.equals(sharedPreferencesPeopleId, ignoreCase = true)) {
            if (getActivity() != null) {
                getActivity()!!.startActivity(Intent(getActivity(), DetailActivity_All::class.java)
                    .putExtra(contentTypeValue, "SelfProfile"))
            }

        } else if (peopleId != null && peopleId.length > 0) {
            if (getActivity() != null) {
                getActivity()!!.startActivity(Intent(getActivity(), DetailActivity_All::class.java)
                    .putExtra("peopleId", peopleId)
                    .putExtra("sfUserId", sfUserId)
                    .putExtra(contentTypeValue, "OtherProfile"))
            }
        }

    }
    /**
     * newInstance writes the four argument keys that onViewCreated, init and fetchData read back.
     * A fragment built without it has no arguments, so those !! reads throw.
     */
    companion object {
        fun newInstance(isAttending : Boolean,contentId:String, siteId :String, title:String) : AttendingOrganizerFragment{
            val eventFragment : AttendingOrganizerFragment = AttendingOrganizerFragment()
            eventFragment.arguments = Bundle()
            eventFragment.arguments?.putString(contentID, contentId)
            eventFragment.arguments?.putBoolean("isAttending", isAttending)
            eventFragment.arguments?.putString(siteid, siteId)
            eventFragment.arguments?.putString(titles, title)
            return eventFragment
        }
    }
}
