/*
 * Shows endorsement items in a vertical list under a brand-colored toolbar, and sends like or
 * unlike requests through a view model. The data comes from the two-argument constructor, or
 * onCreate rebuilds it from the JSON in the arguments when the fragment has no constructor values.
 * onCreateView then inflates the layout and calls init, which sets up the toolbar, the adapter,
 * pull-to-refresh and the view model with its observer. likeUnlikeEndrosement inverts the flag it
 * is given and passes it to the view model along with userId, so the view model must already exist
 * when it is called.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.EndorsementlikeUnlikeViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import java.lang.ref.WeakReference

/**
 * Lists the endorsement items given at construction for the user userId, kept in the arguments too
 * for a fragment the system re-creates with the empty constructor; like and unlike taps from the
 * adapter come back through likeUnlikeEndrosement.
 */
class ProfileExpertiseFragment(): BaseFragment() {
    /**
     * Holds the inflated layout; init reads every view through get(), so this must be set before
     * init runs.
     */
    internal var rootView : WeakReference<View>? = null
    internal var title: TextView? = null
    internal var recyclerView: RecyclerView? = null
    internal var fromStart = true
    var pb: ProgressBar? = null
    var mAdapter: ProfileExpertiseAdapter? = null
    internal var isLoading = false
    private var mRefreshLayout: PullRefreshLayout? = null
    internal var likeUnlikeEndorsementViewModel: EndorsementlikeUnlikeViewModel? = null
    internal var likeUnlikeEndorsementDataObserver: Observer<*>? = null
    /**
     * Set either by the two-argument constructor or in onCreate from the arguments; reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var userId: String
    internal lateinit var userEndorsementData: List<ListOfItem>

    /**
     * Stores the values in fields and also in the arguments bundle, with the list turned into JSON
     * by Gson, so a re-created instance can rebuild them in onCreate.
     */
    constructor(userId: String, userEndorsementData: List<ListOfItem>) : this() {
        this.userId = userId
        this.userEndorsementData = userEndorsementData
        arguments = Bundle().apply {
            putString("userId", userId)
            putString("userEndorsementData", Gson().toJson(userEndorsementData))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an instance built with the empty constructor reaches this branch. A missing
        // "userId" argument fails the !! check, and the JSON is parsed back as an ArrayList of
        // ListOfItem.
        if (!::userId.isInitialized) {
            userId = requireArguments().getString("userId")!!
            userEndorsementData = Gson().fromJson(requireArguments().getString("userEndorsementData"), object : TypeToken<ArrayList<ListOfItem>>() {}.type)
        }
    }

    private fun init() {
        val view: View? = rootView!!.get()
        val toolbar = view!!.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        title = view.findViewById<View>(R.id.textviewHeader) as TextView
        title!!.setText(getString(R.string.profile_expertise))
        val backButton = view.findViewById<View>(R.id.backbutton_action) as RelativeLayout
        backButton.setOnClickListener{
            activity!!.onBackPressed()
        }

        recyclerView = view.findViewById<View>(R.id.recycler_view) as RecyclerView
        val eLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = eLayoutManager
        // The list is cast to ArrayList. A list rebuilt in onCreate is one already, but a list
        // passed to the constructor must also be an ArrayList, or this cast throws
        // ClassCastException.
        mAdapter = ProfileExpertiseAdapter(
            this@ProfileExpertiseFragment,
            context,
            userEndorsementData as ArrayList<ListOfItem>?
        )
        recyclerView?.adapter = mAdapter

        mRefreshLayout = rootView?.get()?.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // Both branches do the same thing: they re-enable the layout and end the refresh at once,
        // so a pull does not reload the list.
        mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                var connected = MyUtility.isConnected()
                if (connected) {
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

            override fun onRefreshDistance(dragPercent: Int, percent: Float) {
            }
        })

        // The view model is scoped to this fragment. The factory gets a name string that tells it
        // which view model to build.
        likeUnlikeEndorsementViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory("endorsementlikeUnlikeViewModel")
        ).get(EndorsementlikeUnlikeViewModel::class.java)

        // Observed with the fragment's view as lifecycle owner, so updates stop once the
        // fragment's view is destroyed.
        likeUnlikeEndorsementDataObserver = Observer<NetworkResponse<*>?>{ resource: NetworkResponse<*>? ->
            // The like/unlike response needs no handling here.
        }
        likeUnlikeEndorsementViewModel!!.fetchValueFromRepository()
            .observe(viewLifecycleOwner, likeUnlikeEndorsementDataObserver as Observer<in NetworkResponse<*>>)
    }

    /**
     * Sends the opposite of isLiked. A tap on an item already liked (true) sends false, an unlike,
     * and false sends true.
     */
    fun likeUnlikeEndrosement (isLiked: Boolean,topicID : String){
        var isLike = isLiked
        if(isLike){
            isLike = false
        }
        else{
            isLike = true
        }
        likeUnlikeEndorsementViewModel!!.markLikeUnlike(isLike, userId ,topicID)
    }

    companion object {
        /**
         * Same as the two-argument constructor. The declared return type is nullable, but this
         * body never returns null.
         */
        fun newInstance(sfUserId: String, userEndorsementData: List<ListOfItem>): ProfileExpertiseFragment? {
            return ProfileExpertiseFragment(sfUserId,userEndorsementData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View? {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against container.
        rootView = WeakReference<View>(inflater.inflate(R.layout.profile_publish_content, null))
        init()
        return rootView!!.get()
    }

    override fun onResume() {
        // Casts the host to NavigationDrawerActivity; any other host activity makes this throw
        // ClassCastException.
        val activity: NavigationDrawerActivity = getActivity() as NavigationDrawerActivity
        activity.showSnackBar()
        super.onResume()
    }
}
