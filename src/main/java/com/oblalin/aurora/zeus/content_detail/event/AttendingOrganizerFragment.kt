/*
 * Shows a list of people for an event in a pull-to-refresh recycler view, with a header titled
 * from the arguments. When the isAttending argument is set, the rows come from the view model's
 * fetchOrganizersList using the contentId and siteid arguments. Otherwise the serialized organizer
 * list in the arguments is converted to Attending records, sorted by name and published through
 * the view model. The adapter and the view model share childsList, so each observer emission only
 * needs notifyDataSetChanged. onCreateView must create viewModel before onViewCreated reads
 * isAttending and calls init, which wires the observers and adapter before the first fetch.
 */
package com.oblalin.aurora.zeus.content_detail.event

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.sfcore.contentdetail.models.Attending
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.OrganizersViewModel
import com.oblalin.aurora.zeus.databinding.OrganizersListFragmentBinding
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfOrganizer
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class AttendingOrganizerFragment : BaseFragment() {

    private lateinit var binding : OrganizersListFragmentBinding
    private lateinit var viewModel : OrganizersViewModel
    /**
     * Built in init over viewModel.childsList, the same list instance the view model fills, so new
     * data only needs a notify call.
     */
    var mAdapter: AttendingOrgainzerAdapter? = null
    var pb: ProgressBar? = null
    /**
     * Set from the arguments in onViewCreated before init runs, and used by fetchData to choose
     * between the remote fetch and the local mapping.
     */
    var isAttending : Boolean = false

    /**
     * Requires viewModel from onCreateView and an existing view, because every lookup goes through
     * requireView().
     */
    private fun init(){
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        var title = arguments?.getString("title")
        var titleTextView = requireView().findViewById<TextView>(R.id.textviewHeader)
        titleTextView.text = title

        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener { activity?.onBackPressed() }


        val mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).layoutManager = mLayoutManager
        // On each list emission, pull-to-refresh is re-enabled, its animation ends and the no-data
        // layout is hidden; a non-empty list also starts scroll paging.
        viewModel.organizerListObserver.observe(viewLifecycleOwner , Observer {
            if (it!!.isNotEmpty()) {
                initScrollListener()
            }
            mAdapter?.notifyDataSetChanged()
            requireView().findViewById<PullRefreshLayout?>(R.id.activity_main_swipe_refresh_layout_organizers)?.apply {
                isEnabled = true
                completeRefresh()
            }
            requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
        })
        // Errors also stop the refresh animation, then pass the current list size, the no-data
        // container and its two text views to setErrorUI.
        viewModel.throwableObserver.observe(viewLifecycleOwner , Observer {
            requireView().findViewById<PullRefreshLayout?>(R.id.activity_main_swipe_refresh_layout_organizers)?.apply {
                isEnabled = true
                completeRefresh()
            }

            val size = viewModel.childsList.size
            val layout_error_container_1 = requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)
            val text_view_1 = requireView().findViewById<TextView>(R.id.noresultstextview)
            val text_view_2 = requireView().findViewById<TextView>(R.id.noresultstextviewText)
            setErrorUI(it, size, layout_error_container_1, text_view_1, text_view_2)
        })
        // The adapter receives this fragment together with the shared list.
        mAdapter = AttendingOrgainzerAdapter(this, context, viewModel.childsList)
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).adapter = mAdapter
        fetchData(true, false)
        // A pull calls fetchData(false, true): there is no loader, and the refresh flag is set; in
        // non-attending mode this only maps the argument list again.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                fetchData(false, true)
            }

            override fun onRefreshDistance(distance: Int, refreshDistance: Float) {

            }
        })
        (activity as NavigationDrawerActivity?)?.apply {
            showSnackBar()
        }
    }

    /**
     * Adds paging. Once the list's last item is fully visible and no load is running, the next
     * page is requested. Example: with 20 rows, a last completely visible position of 19 equals 20
     * - 1 and triggers fetchData(false, false).
     */
    private fun initScrollListener() {
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A token of zero or below means no more pages, so the listener removes itself.
                if(viewModel.nextPageToken <= 0){
                    //no token
                    recyclerView.removeOnScrollListener(this)
                } else {
                    val manager = recyclerView.layoutManager
                    val linearLayoutManager = manager as? LinearLayoutManager
                    if (!viewModel.isLoading && linearLayoutManager?.findLastCompletelyVisibleItemPosition() == viewModel.childsList.size - 1) {
                        fetchData(false, false)
                    }
                }
            }

        })
    }

    /**
     * Needs "list_of_organisers" in the arguments, because the non-null cast throws if it is
     * absent. The list is mapped field by field to Attending.
     */
    private fun mapOrganizers() {

        val list_of_organisers = arguments?.getSerializable("list_of_organisers") as ArrayList<ListOfOrganizer>
        val tempList = list_of_organisers.map {
            Attending().apply {
                this.name = it.name
                this.isActive = it.isActive
                this.department = it.department
                this.canFollow = it.canFollow

                // Splits the name on single spaces. "X" gives only firstName "X"; "X Y Z" gives
                // firstName "X" and lastName "Z", and middle parts are dropped.
                val cellname = it.name.split(" ")
                if (cellname.size == 1) {
                    this.firstName = it.name
                } else {

                    this.firstName = cellname[0]
                    this.lastName = cellname.last()
                }

                this.id = it.id
                this.isFavorited = it.isFavorited
                this.isFollowing = it.isFollowing
                this.img = it.img
                this.peopleId = it.peopleId
                this.title = it.title
            }
        }
        // Hides the progress bar directly because no request is made in this path.
        viewModel.showProgressBarObserver.value = View.GONE
        // clear and addAll keep the list instance that the adapter holds. The sort uses
        // compareValues on name, which is case-sensitive natural String order.
        viewModel.childsList.clear()
        viewModel.childsList.addAll(tempList.sortedWith(Comparator { lhs, rhs -> compareValues(lhs.name, rhs.name) }))
        // Setting the value fires the list observer in init.
        viewModel.organizerListObserver.value = viewModel.childsList
    }

    /**
     * In attending mode, a detached fragment or missing arguments makes this return without
     * fetching; a missing contentId or siteid becomes an empty string.
     */
    fun fetchData(showLoader: Boolean, isRefresh: Boolean) {
        if (isAttending) {
            viewModel.fetchOrganizersList(isAttending, isRefresh, showLoader, context ?: return, arguments?.getString("contentId", "") ?: return, arguments?.getString("siteid", "") ?: return)
        } else {
            mapOrganizers()
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys that fetchData, init and onViewCreated read. The list
         * is wrapped in an ArrayList so that it can be stored with putSerializable.
         */
        fun newInstance(isAttending: Boolean,
                        contentId: String,
                        siteId: String,
                        title: String,
                        listOfOrganizers: List<ListOfOrganizer> ) : AttendingOrganizerFragment{
            val fragment = AttendingOrganizerFragment()
            val bundle = Bundle()
            bundle.putSerializable("list_of_organisers", ArrayList(listOfOrganizers))
            bundle.putString("contentId" , contentId)
            bundle.putBoolean("isAttending", isAttending)
            bundle.putString("siteid", siteId)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * The view model is scoped to this fragment through BaseViewModelFactory. The binding gets a
     * lifecycle owner so that bound LiveData updates the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.organizers_list_fragment, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, BaseViewModelFactory("organizesrRepository"))
            .get(OrganizersViewModel::class.java)
        binding.organziersViewModel = viewModel
        return binding.root
    }

    /**
     * Pairs with the showSnackBar calls in init and onResume.
     */
    override fun onDestroy() {
        (activity as NavigationDrawerActivity?)?.hideSnackBar()
        super.onDestroy()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()
    }
    /**
     * isAttending is read before init, because the first fetchData in init depends on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        isAttending = arguments?.getBoolean("isAttending") ?: false
        init()
    }

    /**
     * Opens DetailActivity_All. A peopleId equal to the stored one, ignoring case, opens
     * "SelfProfile". Otherwise a non-empty peopleId opens "OtherProfile" with peopleId and
     * sfUserId. A null or empty id that doesn't match opens nothing.
     */
    fun peopleListItemSelected(peopleTabModel: Attending) {
        val strMyID: String? = peopleTabModel.peopleId
        val sfUserId: String? = peopleTabModel.sfUserId
        if (strMyID.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
            val activity = activity
            if (activity != null) {
                val intent = Intent(activity, DetailActivity_All::class.java)
                intent.putExtra("contentType", "SelfProfile")
                activity.startActivity(intent)
            }
        } else {
            if (strMyID != null && strMyID.isNotEmpty()) {
                val activity = activity
                if (activity != null) {
                    val intent = Intent(activity, DetailActivity_All::class.java)
                    intent.putExtra("peopleId", strMyID)
                    intent.putExtra("sfUserId", sfUserId)
                    intent.putExtra("contentType", "OtherProfile")
                    activity.startActivity(intent)
                }
            }
        }
    }
}
