/*
 * Displays a user's endorsement results in a scrolling list and turns endorse or unendorse choices
 * into view-model requests. Data enters through newInstance or the two-argument constructor, which
 * fill the fields directly. When the system re-creates the fragment through the empty constructor,
 * onCreate rebuilds the same fields from the arguments. onCreateView inflates the layout and then
 * calls init, which wires the toolbar, list, pull-to-refresh and view model, so the view model
 * exists only once the view has been created. The adapter is given this fragment, and
 * likeUnlikeEndrosement maps a boolean to a request type and forwards it with the stored user id.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.EndorsementlikeUnlikeViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import java.lang.ref.WeakReference

/**
 * Shows the given user's endorsement results as a list. The user id and results come in through
 * the constructor, which also keeps them in the arguments for a fragment the system re-creates with
 * the empty one, and the id is sent with every endorse or unendorse request.
 */
class ProfileExpertiseFragment : BaseFragment {

    private var mRefreshLayout: PullRefreshLayout? = null
    /**
     * Every read of this reference unwraps it with !!, so the view must still be reachable
     * whenever init or another method uses it. onCreateView hands the same view back to the
     * framework.
     */
    internal var rootView: WeakReference<View>? = null
    internal var title: TextView? = null
    internal var recyclerView: RecyclerView? = null
    var mAdapter: ProfileExpertiseAdapter? = null
    var pb: ProgressBar? = null
    internal var isLoading: Boolean = false


    /**
     * Both lateinit fields are set either by the two-argument constructor or by onCreate. They
     * must not be read before onCreate has run on a re-created instance.
     */
    internal lateinit var sfUserId: String
    internal lateinit var userEndorsementData: List<Result>

    internal var likeUnlikeEndorsementDataObserver: Observer<*>? = null
    internal var likeUnlikeEndorsementViewModel: EndorsementlikeUnlikeViewModel? = null

    internal var fromStart: Boolean = true

    constructor()

    constructor(sfUserId: String, userEndorsementData: List<Result>) {
        this.sfUserId = sfUserId
        this.userEndorsementData = userEndorsementData
        // The list is stored as a JSON string under "userEndorsementData", and onCreate parses
        // that string back after re-creation.
        arguments = Bundle().apply {
            putString("sfUserId", sfUserId)
            putString("userEndorsementData", Gson().toJson(userEndorsementData))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the constructor already filled the fields, the arguments are not parsed again. A
        // missing "sfUserId" argument makes the !! throw a NullPointerException.
        if (!::sfUserId.isInitialized) {
            sfUserId = requireArguments().getString("sfUserId")!!
            // The TypeToken makes Gson build an ArrayList<Result>, which is the type init casts
            // the list to for the adapter.
            userEndorsementData = Gson().fromJson(requireArguments().getString("userEndorsementData"), object : TypeToken<ArrayList<Result>>() {}.type)
        }
    }

    /**
     * Initializes the fragment's views
     */
    private fun init() {
        val toolbar = rootView!!.get()!!.findViewById(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        title = rootView!!.get()!!.findViewById(R.id.textviewHeader) as TextView
        title!!.setText(getString(R.string.profile_expertise))
        (rootView!!.get()!!.findViewById(R.id.backbutton_action) as RelativeLayout).setOnClickListener { activity!!.onBackPressed() }

        recyclerView = rootView!!.get()!!.findViewById(R.id.recycler_view) as RecyclerView
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = mLayoutManager
        // This cast requires the list to be an ArrayList. The copy parsed in onCreate always is
        // one, and a list passed to the constructor has to be one as well.
        mAdapter = ProfileExpertiseAdapter(this, context, userEndorsementData as ArrayList<Result>)
        recyclerView?.adapter = mAdapter

        mRefreshLayout = rootView?.get()?.findViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // In both branches, pulling down only re-enables the layout and ends the refresh
        // indicator. The list keeps showing the data it was given.
        mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (MyUtility.isConnected()) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout?.setEnabled(true)
                        mRefreshLayout?.completeRefresh()
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout?.setEnabled(true)
                        mRefreshLayout?.completeRefresh()
                    }

                }
            }

            override fun onRefreshDistance(distancePercent: Int, distancePercentFloat: Float) {

            }
        })

        // Passing this fragment ties the view model to the fragment's lifetime, not to its view,
        // and the factory is chosen by the given string key.
        likeUnlikeEndorsementViewModel = ViewModelProviders.of(this, BaseViewModelFactory("endorsementlikeUnlikeViewModel")).get(EndorsementlikeUnlikeViewModel::class.java)
        likeUnlikeEndorsementDataObserver = Observer<NetworkResponse<*>> { updateList ->

        }

        // Responses to markLikeUnlike arrive on this LiveData. Because the fragment's view is the
        // lifecycle owner, delivery stops once the fragment's view is destroyed.
        val dataSubscription = likeUnlikeEndorsementViewModel!!.fetchValueFromRepository()
        dataSubscription.observe(viewLifecycleOwner, likeUnlikeEndorsementDataObserver as Observer<in NetworkResponse<*>>)

    }

    /**
     * true sends "addEndorsement" and false sends "removeEndorsement", each with sfUserId and the
     * topic id. This method depends on init having created the view model, otherwise the !!
     * throws.
     */
    fun likeUnlikeEndrosement(markLike: Boolean, topicID: String) {
        var endorseType = ""
        if (markLike) {
            endorseType = "addEndorsement"
        } else {
            endorseType = "removeEndorsement"
        }
        likeUnlikeEndorsementViewModel!!.markLikeUnlike(endorseType, sfUserId, topicID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, so the layout params on its root element are
        // not applied. init runs here, after rootView is set, because it looks up every view
        // through it.
        rootView = WeakReference(inflater.inflate(R.layout.sf_profile_publish_content, null))
        init()
        return rootView!!.get()
    }

    companion object {
        /**
         * Delegates to the two-argument constructor, so the arguments bundle is filled in the same
         * way.
         */
        fun newInstance(sfUserId: String, userEndorsementData: List<Result>): ProfileExpertiseFragment {
            return ProfileExpertiseFragment(sfUserId, userEndorsementData)
        }
    }

    /**
     * The host activity must be a NavigationDrawerActivity; any other host makes the cast or the
     * !! throw before super.onResume runs.
     */
    override fun onResume() {
        (activity as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()
    }
}
