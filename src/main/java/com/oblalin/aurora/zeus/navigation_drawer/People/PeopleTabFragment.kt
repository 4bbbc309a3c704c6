/*
 * Shows a paged list of people with a toolbar search box, a row of filter chips and a side drawer
 * that lists the values of the chosen chip. Typing, chip picks and pull-to-refresh go through a
 * 500 ms debounce and then to PeopleViewModel or PeopleFilterViewModel. The LiveData observers
 * pass each response to handlePeopleList or handlePeopleFilterResult, which rebuild
 * peopleTabListings or listofFilters and notify the adapters. fromStart, isLoading, the page
 * tokens and the single Timer are shared by the people path and the filter path, so each request
 * depends on what the previous one left behind. Room-backed AsyncTasks supply the offline pages
 * and the recent-search list. Most views belong to the host NavigationDrawerActivity, so the
 * fragment must be attached to that activity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.People

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedCloseKeyboardEvent
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.FilterModel
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.FilterData
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.PeopleTabListing
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.PeopleTab.PeopleFilterViewModel
import com.oblalin.aurora.zeus.viewmodels.PeopleTab.PeopleViewModel
import com.oblalin.aurora.zeus.views.CustomRecyclerView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import java.lang.ref.WeakReference
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap

import retrofit2.Response

/**
 * Many views, such as the toolbar search field, the drawer list and the drawer search box, are
 * owned by NavigationDrawerActivity rather than inflated here. Listeners attached to them must
 * therefore be removed in onDestroyView, because those views outlive this fragment's view.
 */
class PeopleTabFragment : BaseFragment() {
    lateinit var horizontalLayoutManager: LinearLayoutManager
    lateinit var adapterPeopleList: PeopleTabListAdapter
    internal lateinit var adapterFilterList: PeopleFiltersListAdapter
    lateinit var peopleListRecyclerView: CustomRecyclerView
    lateinit var clearButtonHorozontal: TextView
    private var skeletonLayout: ShimmerFrameLayout? = null
    lateinit var skeletonLayout_filter: ShimmerFrameLayout
    lateinit var errorPeopleTextView: TextView
    lateinit var horizontalScrollViewLayout: LinearLayout
    private var globalSearchValue: String? = null
    lateinit var cancelBtn: TextView
    internal var picasso: Picasso = PicassoUtility.getPicasso()
    var location: String? = null
    var department: String? = null
    var expertise: String? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var horizontalFilterRecyclerView: RecyclerView
    lateinit var peopleFilterHorizontalAdapter: PeopleFiltersHorizontalAdapter
    /**
     * Every view lookup goes through rootView.get()!!. This only works while the inflated view is
     * still strongly referenced, which holds after onCreateView returns it to the framework.
     */
    internal lateinit var rootView: WeakReference<View>
    lateinit var noresultstextview: TextView
    lateinit var rLayoutNodataAvailable: RelativeLayout
    lateinit var noresultstextviewText: TextView
    /**
     * Kept as a field but not read by any method in this class.
     */
    var term: String? = ""
    lateinit var filterCancelTextView: TextView
    lateinit var editTextFilterSearch: EditText
    lateinit var clearfilterSearch: ImageButton
    lateinit var drawerSearchLayout: RelativeLayout
    lateinit var closeDrawer: ImageButton
    private var isComingFromSearch: Boolean = false
    lateinit var errorFilterTextView: TextView
    /**
     * Page size for people requests, filter requests and offline Room pages; the offline offset
     * moves forward by this amount each time.
     */
    val size = 16
    /**
     * Backing list shared with adapterPeopleList. When filled by a first page, a recent search or
     * a first offline count, row 0 is a "peopleCount" header. When more pages exist, the last row
     * is a "loadmore" placeholder.
     */
    private val peopleTabListings = ArrayList<PeopleTabModel>()
    /**
     * Shared by the people and filter handlers. true means the next response replaces its list,
     * false means it is appended after the trailing "loadmore" row is removed.
     */
    var fromStart = true
    lateinit var filtersDataRecyclerview: RecyclerView
    /**
     * Server token for the next people page. "0", an empty string or null all stop loadMoreItems
     * from requesting another page.
     */
    private var nextPageToken: String? = "0"
    /**
     * Offset for the next drawer filter page. 0 makes the filter load-more listener return without
     * a request.
     */
    private var nextPageTokenFilter:Int? = 0
    lateinit var progressFilterLoading: ProgressBar
    lateinit var clearsearch: ImageButton
    private var isSearchBoxOpen = false

    /**
     * Row offset into the offline Room query. It is reset to 0 on every refresh or new search and
     * moves forward by size after each non-empty offline page.
     */
    private var nextPageTokenOffline: Int? = 0
    /**
     * Set while a first or next people page is in flight, so loadMoreItems does not start a second
     * request. It is cleared when a response or error arrives.
     */
    private var isLoading: Boolean = false
    private var scrollListener: EndlessScrollListener? = null
    private var scrollListenerFilter: EndlessScrollListener? = null
    lateinit var filterLinearLayoutManager: LinearLayoutManager
    /**
     * true while the recent-search list is shown. The people observer then ignores network
     * responses, so a late reply cannot replace the recents. searchDataPeople and
     * hidePeopleSearchBox clear it.
     */
    private var isRecentSearchEnabled = false
    /**
     * Set to true on every refresh and never set back to false in this class, so the online
     * load-more branch is the one normally taken.
     */
    var lastStateOfInternet: Boolean = false
    /**
     * The chip whose values the drawer shows. horizontalFilterSelected must set it before
     * filterApiCall, offlineMessageFilter or searchFilterData read it, because reading an unset
     * lateinit throws.
     */
    private lateinit var selectedFilter: FilterModel
    /**
     * Index in listofFiltersHorizontal of the chip that filterSelected and filterUnSelected
     * replace.
     */
    var horizontalfilterSelectedPosition:Int? = 0
    private lateinit var mRefreshLayout: PullRefreshLayout
    lateinit var searchEditTextPeopleTab: EditText
    private lateinit var offlinePeopleSearch: OffLinePeopleSearch
    private lateinit var offlinePeopleCountSearch: PeopleCountQuery
    private lateinit var recentSearchTask: RecentSearchTask
    lateinit var filterLoadingLayout: RelativeLayout
    internal lateinit var peopleViewModel: PeopleViewModel
    internal lateinit var peopleFilterViewModel: PeopleFilterViewModel
    private lateinit var textWatcher: TextWatcher
    private var filterTextWatcher: TextWatcher? = null
    /**
     * Disposes the keyboard-event subscription; onDestroyView calls it and then drops it.
     */
    private var disposeCloseKeyboard: (() -> Unit)? = null
    private var activityContext: Context? = null
    /**
     * One Timer used as the debounce for both people and filter searches. Starting either one
     * cancels whatever the other had pending, so at most one delayed request waits at a time.
     */
    private var timer = Timer()
    /**
     * Debounce delay in milliseconds. A request fires only after 500 ms with no newer keystroke or
     * selection.
     */
    private val DELAY: Long = 500

    /**
     * Default, unselected chip models created by fetchItems. filterUnSelected puts them back in
     * place of a chip that showed a chosen value.
     */
    private lateinit var departemtnFilter : FilterModel
    private lateinit var locationFilter : FilterModel
    private lateinit var categoryFilter: FilterModel

    private lateinit var segmentFilter: FilterModel


    /**
     * Chips shown in the horizontal bar, in fetchItems order: department, location, category,
     * segment. An entry is replaced by a selected copy when the user picks a value.
     */
    val listofFiltersHorizontal = ArrayList<FilterModel>()
    /**
     * Rows of the drawer list. Row 0 may be the current selection or an "All ..." row, and the
     * last row may be a "loadmore" placeholder.
     */
    val listofFilters = ArrayList<ListOfItem>()
    /**
     * Chosen drawer values keyed by chip type ("department", "location", "category" or "segment").
     * Every people request sends this map, and clearing it removes all filtering.
     */
    val listofSelectedFilters = HashMap<String, ListOfItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored this early for the analytics call only; onCreateView overwrites it with the
        // activity.
        activityContext = context
        FireBaseAnalytics.getInstance().setPeopleTabViewEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        activityContext = activity
        // Inflated without a parent, so no layout params from a container are applied.
        rootView = WeakReference(inflater.inflate(R.layout.people_tab_fragment,null))

        skeletonLayout = rootView.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout

        val title = resources.getString(R.string.people_tab_title)
        activity!!.title = title

        val clearicon = activityContext!!.getDrawable(R.drawable.close_search)
        // BlendModeColorFilter exists only from API 29, so older versions use the PorterDuff
        // overload with the same SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= 29) {
            clearicon!!.colorFilter = BlendModeColorFilter(activityContext!!.getColor(R.color.stickwhite), BlendMode.SRC_ATOP)

        } else {
            clearicon!!.setColorFilter(activityContext!!.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP)
        }

        MyUtility.darkModeImagePlaceholderDarkGrey(activityContext,R.drawable.close_people)
        horizontalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        horizontalScrollViewLayout = rootView.get()!!.findViewById<LinearLayout>(R.id.horizontalScrollViewLayout)
        errorPeopleTextView = rootView.get()!!.findViewById<TextView>(R.id.errorPeopleTextView)

        // Cleared before fetchItems appends, so recreating the view does not duplicate the chips.
        listofFiltersHorizontal.clear()

        // isAnyFilterOn also shows or hides horizontalScrollViewLayout, so it must run after that
        // view is found above.
        if (isAnyFilterOn()) {
            fetchItems()
        }

        peopleFilterHorizontalAdapter = PeopleFiltersHorizontalAdapter(this, listofFiltersHorizontal)

        // These casts throw ClassCastException if the host is not NavigationDrawerActivity.
        clearsearch = (context as NavigationDrawerActivity).toolbar!!.findViewById(R.id.clearsearch)
        clearsearch.background.alpha = 178 // 70%
        clearButtonHorozontal = rootView.get()!!.findViewById<TextView>(R.id.clearButton)
        clearButtonHorozontal.setTextColor(SharedPreferencesManager.getBrandColor())
        clearButtonHorozontal.setOnClickListener {
            unSelectAllFilters()
        }
        clearsearch.setOnClickListener {
            if (isAdded) {
                hidePeopleSearchBox()
            }
        }

        horizontalFilterRecyclerView = rootView.get()!!.findViewById<RecyclerView>(R.id.peopleRecyclerView)
        horizontalFilterRecyclerView.setLayoutManager(horizontalLayoutManager)
        horizontalFilterRecyclerView.setAdapter(peopleFilterHorizontalAdapter)
        peopleListRecyclerView = rootView.get()!!.findViewById<CustomRecyclerView>(R.id.recyclerview)

        linearLayoutManager = LinearLayoutManager(activityContext)
        peopleListRecyclerView.setLayoutManager(linearLayoutManager)
        peopleListRecyclerView.setHasFixedSize(true)

        adapterPeopleList = PeopleTabListAdapter(this@PeopleTabFragment, activityContext, peopleTabListings)
        // Each view model is created by the factory from a repository name string. Both are scoped
        // to this fragment, so they survive view recreation but not the fragment itself.
        peopleViewModel = ViewModelProviders.of(this, BaseViewModelFactory("peopleTabRepository")).get(PeopleViewModel::class.java)
        peopleFilterViewModel = ViewModelProviders.of(this, BaseViewModelFactory("peopleFilterRepository")).get(PeopleFilterViewModel::class.java)


        // Runs for every people response, including errors: it always hides the skeleton and ends
        // the pull-to-refresh animation, whether or not the result is applied.
        val observer = Observer<NetworkResponse<*>> { response ->
            if (!isRecentSearchEnabled) {
                handleAPICall(response)
            }
            hideSkeletonLayout()
            mRefreshLayout.setEnabled(true)
            mRefreshLayout.completeRefresh()
        }

        val observerFilter = Observer<NetworkResponse<*>> { response ->
            handlePeopleFilterResult(response)
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not touch stale views.
        peopleViewModel.fetchValueFromRepository().observe(viewLifecycleOwner, observer)
        peopleFilterViewModel.fetchValueFromRepository().observe(viewLifecycleOwner, observerFilter)

        peopleListRecyclerView.setAdapter(adapterPeopleList)

        // Scrolling near the end of the people list triggers loadMoreItems. Scrolling also hides
        // the toolbar keyboard.
        scrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                loadMoreItems()
            }

            override fun hideKeyboard() {
                MyUtility.hideKeyBoard(searchEditTextPeopleTab)
            }
        }
        peopleListRecyclerView.addOnScrollListener(scrollListener!!)
        adapterFilterList = PeopleFiltersListAdapter(this@PeopleTabFragment, listofFilters)
        peopleListRecyclerView.addOnScrollListener(scrollListener!!)


        // The drawer's filter list is owned by the activity; this fragment only supplies its
        // layout manager and adapter.
        filtersDataRecyclerview = (context as NavigationDrawerActivity).filtersDataRecyclerview
        filterLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        filtersDataRecyclerview.setLayoutManager(filterLinearLayoutManager)
        filtersDataRecyclerview.setAdapter(adapterFilterList)

        // Needs filterLinearLayoutManager and filtersDataRecyclerview, so it must follow the three
        // lines above.
        scrollViewForFilterScreen()

        rLayoutNodataAvailable = rootView.get()!!.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)
        noresultstextview = rootView.get()!!.findViewById<TextView>(R.id.noresultstextview)
        noresultstextviewText = rootView.get()!!.findViewById<TextView>(R.id.noresultstextviewText)
        filterCancelTextView = (context as NavigationDrawerActivity).filterCancelTextView
        editTextFilterSearch = (context as NavigationDrawerActivity).filterSearch
        MyUtility.setCursorDrawableColor(editTextFilterSearch, SharedPreferencesManager.getBrandColor())
        filterLoadingLayout = (context as NavigationDrawerActivity).filterLoadingLayout
        drawerSearchLayout = (context as NavigationDrawerActivity).searchLayout
        errorFilterTextView = (context as NavigationDrawerActivity).errorFilterTextView
        clearfilterSearch = (context as NavigationDrawerActivity).clearfilterSearch
        closeDrawer = (context as NavigationDrawerActivity).closeDrawer
        progressFilterLoading = (context as NavigationDrawerActivity).progressFilterLoading

        searchEditTextPeopleTab = ((context as NavigationDrawerActivity).toolbar!!.findViewById<EditText>(R.id.searchEditTextPeopleTab))
        cancelBtn = (context as NavigationDrawerActivity).toolbar!!.findViewById(R.id.cancelBtn)

        cancelBtn.setOnClickListener {
            if (isAdded) {
                if (context != null) {
                    (context as NavigationDrawerActivity).searchEditEnableBox(false)
                }
                hidePeopleSearchBox()
            }
        }

        // The order matters. initProgress needs progressFilterLoading from above. pullDownRefresh
        // assigns mRefreshLayout, which the people observer uses. Only then does the first load
        // start, which fires after DELAY.
        initProgress()
        showSkeletonLayout()
        filterCancelHide()
        pullDownRefresh()
        showPeopleDataFromNetworkOrOffline()

        // Acts only while the fragment is visible. The text reset done in onHiddenChanged(true)
        // therefore starts no search.
        textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isVisible) {
                    startSearchPeople(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        }
        // Also registers textWatcher on the toolbar field, so it must run after textWatcher is
        // assigned.
        filterTextChangeListener()
        closeKeyboardEvent()
        return rootView.get()
    }

    override fun onDestroy() {
        MyUtility.dismissProgress_Dialog(activityContext)
        super.onDestroy()
    }

    /**
     * Pulling down reruns the first-page load. The people observer ends the refresh animation when
     * the response arrives.
     */
    private fun pullDownRefresh() {
        mRefreshLayout = rootView.get()!!.findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)
        mRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                showPeopleDataFromNetworkOrOffline()
            }

            override fun onRefreshDistance(i: Int, progress: Float) {

            }
        })
    }

    /**
     * Subscribes to app-wide keyboard-close events and keeps a disposer, so onDestroyView can end
     * the subscription.
     */
    fun closeKeyboardEvent() {
        val subscription = FeedCloseKeyboardEvent.getBusInstance().toObservable().subscribe { keyboardEvent -> //close edit box keyboard
            if (isAdded && searchEditTextPeopleTab != null && keyboardEvent.isHideKeyboard)
                MyUtility.hideKeyBoard(editTextFilterSearch)
        }
        disposeCloseKeyboard = { subscription.dispose() }
    }

    /**
     * Tints the drawer progress bar with the brand colour and makes it indeterminate, since filter
     * loads report no progress.
     */
    fun initProgress() {
        skeletonLayout_filter = (context as NavigationDrawerActivity).skeletonLayouts

        val stateListGrey = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progressFilterLoading.progressTintList = stateListGrey
        progressFilterLoading.backgroundTintList = stateListGrey
        progressFilterLoading.indeterminateTintList = stateListGrey
        progressFilterLoading.isIndeterminate = true


    }

    /**
     * Making the field non-focusable first drops its focus. The setText(null) that follows then
     * fails the hasFocus() check in filterTextWatcher and fires no filter search.
     */
    private fun filterCancelHide() {
        editTextFilterSearch.isFocusableInTouchMode = false
        editTextFilterSearch.isFocusable = false
        editTextFilterSearch.setText(null)
        filterCancelTextView.visibility = View.GONE
        clearfilterSearch.visibility = View.GONE
        // Posted so the keyboard is hidden after the current focus change has been processed.
        editTextFilterSearch.post {
            MyUtility.hideKeyBoard(editTextFilterSearch)
        }
    }

    private fun filterCancelShow() {
        clearfilterSearch.visibility = View.VISIBLE
        filterCancelTextView.visibility = View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun filterTextChangeListener() {

        filterTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs only when online and while the drawer field has focus. Programmatic clears made
            // after focus is removed start no request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (MyUtility.isConnected() && editTextFilterSearch.hasFocus()) {
                    val query = s.toString().trim { it <= ' ' }
                    // A trimmed query of three or more characters starts a debounced filter
                    // search.
                    if (query.length > 0 && query.length > 2) {
                        showFilterLoadingLayout()
                        filterCancelShow()
                        searchFilterData(query)
                    } else if (before == 3 && count == 2 || before > 2 && before > count && count == 0) {
                        showFilterLoadingLayout()
                        clearfilterSearch.visibility = View.GONE
                        searchFilterData("")
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        editTextFilterSearch.addTextChangedListener(filterTextWatcher)

        clearfilterSearch.setOnClickListener {
            hidePeopleSearchBox()
        }

        // Cancel clears the drawer text, hides the keyboard and makes the field non-focusable
        // again until it is touched.
        filterCancelTextView.setOnClickListener {
            clearEditTextFilter()
            closeKeyBoardEventFilter()
            filterCancelHide()
        }

        closeDrawer.setOnClickListener {
            editTextFilterSearch.text.clear() // -> To clear the search text
            closePeopleDrawer() // -> To close the drawer
        }

        // Focus is re-enabled on touch. Returning false lets the EditText still handle the touch
        // itself, taking focus and placing the cursor.
        editTextFilterSearch.setOnTouchListener { v, event ->
            editTextFilterSearch.isFocusableInTouchMode = true
            editTextFilterSearch.isFocusable = true
            false
        }

        searchEditTextPeopleTab.addTextChangedListener(textWatcher)
    }

    /**
     * Uses an is-check, so nothing happens when the host is a different activity.
     */
    private fun closePeopleDrawer() {
        closeKeyBoardEventFilter()
        val navigationDrawerActivity = context
        if (navigationDrawerActivity is NavigationDrawerActivity) {
            navigationDrawerActivity.closePeopleDrawer()
        }
    }

    /**
     * The search term is shown in bold after the localized prefix. Html.FROM_HTML_MODE_LEGACY
     * exists from API 24, so older versions use the one-argument fromHtml.
     */
    fun filterSearchNoResultsLayout(searchedFor: String) {
        filterLoadingLayout.visibility = View.GONE
        filtersDataRecyclerview.visibility = View.GONE
        errorFilterTextView.visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            errorFilterTextView.text =
                    Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            errorFilterTextView.text = Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>")
        }

        hideSkeletonLayoutFilter()
    }

    /**
     * Returns true when any of the five display flags is on, and shows or hides the chip bar to
     * match as a side effect.
     */
    fun isAnyFilterOn(): Boolean {
        if (SharedPreferencesManager.getisCategoryDisplayOn() || SharedPreferencesManager.getisDepartmentDisplayOn() ||
                SharedPreferencesManager.getisCityDisplayOn() || SharedPreferencesManager.getisCountryDisplayOn() ||
                SharedPreferencesManager.getisStateDisplayOn()) {
            horizontalScrollViewLayout.visibility = View.VISIBLE
            return true
        }
        horizontalScrollViewLayout.visibility = View.GONE
        return false

    }

    /**
     * Appends one chip per enabled filter and keeps each chip in its field, so filterUnSelected
     * can restore it. City, country and state share a single location chip. It does not clear the
     * list, so callers clear listofFiltersHorizontal first.
     */
    fun fetchItems(): ArrayList<FilterModel> {

        if (SharedPreferencesManager.getisDepartmentDisplayOn()) {
            val title = requireContext().getString(R.string.peopleFilter_department)
            departemtnFilter = FilterModel(title, false, "searchDepartment", "peopledataserver", "", "", title, "department")
            listofFiltersHorizontal.add(departemtnFilter)
        }

        if (SharedPreferencesManager.getisCityDisplayOn() || SharedPreferencesManager.getisCountryDisplayOn() ||
                SharedPreferencesManager.getisStateDisplayOn()) {
            val title = requireContext().getString(R.string.peopleFilter_locations)
            locationFilter = FilterModel(title, false, "searchLocation", "peopledataserver", "", "", title, "location")
            listofFiltersHorizontal.add(locationFilter)
        }

        if (SharedPreferencesManager.getisCategoryDisplayOn()) {
            val title = SharedPreferencesManager.getInstance().peopleCategoryPlural
            categoryFilter = FilterModel(title, false, "search", "PeopleCategoryDataServer", "", "", title, "category")
            listofFiltersHorizontal.add(categoryFilter)
        }

        if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
            val title = SharedPreferencesManager.getInstance().segmentAttributeValue
            val type = SharedPreferencesManager.getInstance().segmentColumnName
            // The segment chip takes its title from the segment column name and its type
            // "segment", which is also the key used in listofSelectedFilters.
            segmentFilter = FilterModel(title, false, "segment", "nothing", "", "", type, "segment")
            listofFiltersHorizontal.add(segmentFilter)

        }



        // Called again so the chip bar's visibility matches the flags after the list is built.
        isAnyFilterOn()

        return listofFiltersHorizontal

    }

    /**
     * Builds the segment drawer rows locally, without a network call. With a segment already
     * chosen, the chosen row comes first, followed by the user's own segment value as unselected.
     * Otherwise the own value comes first as selected, followed by the "All ..." row from
     * segmentColumnName.
     */
    fun addSegementFilterData() {
        showFilterListLayout()
        listofFilters.clear()
        drawerSearchLayout.visibility = View.GONE
        if (listofSelectedFilters["segment"] != null) {
            listofFilters.add(listofSelectedFilters["segment"] as ListOfItem)
            val listOfItem = ListOfItem()
            listOfItem.name = SharedPreferencesManager.getInstance().segmentAttributeValue
            listOfItem.id = SharedPreferencesManager.getInstance().segmentAttributeValue
            listOfItem.isSelected = false
            listofFilters.add(listOfItem)
            adapterFilterList.notifyDataSetChanged()
        } else {
            val listOfItem = ListOfItem()
            listOfItem.name = SharedPreferencesManager.getInstance().segmentAttributeValue
            listOfItem.id = SharedPreferencesManager.getInstance().segmentAttributeValue
            listOfItem.isSelected = true
            listofFilters.add(listOfItem)
            val allItem = ListOfItem()
            allItem.name = segmentColumnName
            allItem.id = segmentColumnName
            allItem.isSelected = false
            listofFilters.add(allItem)
            adapterFilterList.notifyDataSetChanged()
        }
    }

    private fun scrollViewForFilterScreen() {
        scrollListenerFilter = object : EndlessScrollListener(filterLinearLayoutManager) {
            override fun onLoadMore() {

                // Skips when a request is in flight or the filter offset is 0, which
                // handlePeopleFilterResultSuccessResponse stores when there is no further page.
                if (!isLoading) {
                    if (nextPageTokenFilter != null && nextPageTokenFilter == 0) {
                        return
                    }
                    try {
                        val mTempMode = ListOfItem()
                        mTempMode.itemType = "loadmore"
                        // A "loadmore" placeholder row is appended at once. The success handler
                        // removes it before appending the next page.
                        listofFilters.add(mTempMode)
                        adapterFilterList.notifyItemInserted(listofFilters.size - 1)
                    } catch (e: Exception) {
                        BugFenderUtil.logErrorModule(e)
                    }

                    // fromStart false makes the filter handler append instead of replacing
                    // listofFilters.
                    fromStart = false
                    filterApiCall(true)

                }
            }

            override fun hideKeyboard() {}
        }
        filtersDataRecyclerview.addOnScrollListener(scrollListenerFilter!!)
    }

    /**
     * The skeleton is hidden and the list shown before the result is examined, so an error
     * response still ends the loading state.
     */
    private fun handlePeopleFilterResult(response: NetworkResponse<*>) {
        hideSkeletonLayoutFilter()
        showFilterListLayout()

        when (response.networkResposnse) {
            is APISuccessResponse<*> -> {
                handlePeopleFilterResultSuccessResponse(response.networkResposnse as APISuccessResponse<*>)
            }
            is APIErrorResponse<*> -> {
                val errorResponse = response.networkResposnse as APIErrorResponse<*>
            }
            is HttpErrorResponse<*> -> {
                val errorResponse = response.networkResposnse as HttpErrorResponse<*>
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun handlePeopleFilterResultSuccessResponse(response: APISuccessResponse<*>) {

        // The next offset comes from the response body; 0 ends filter paging.
        val filterData = (response.responseData as? Response<FilterData>)?.body()
        nextPageTokenFilter = filterData!!.result?.nextPageToken


        // A first page replaces the list. A later page only drops the trailing "loadmore" row: for
        // example, with 17 rows, the placeholder at index 16 is removed and notifyItemRemoved(16)
        // is sent.
        if (fromStart) {
            listofFilters.clear()
        } else if (listofFilters.size > 0) {
            if (listofFilters[listofFilters.size - 1].itemType.equals("loadmore", ignoreCase = true)) {
                listofFilters.removeAt(listofFilters.size - 1)
                adapterFilterList.notifyItemRemoved(listofFilters.size)
            }
        }
        if ((response.responseData as? Response<FilterData>)?.body()?.result?.listOfItems != null) {
            // On a first page the current selection for this filter, looked up under the
            // response's "title" extension, is placed first, followed by an unselected "All ..."
            // row. With nothing chosen, the "All ..." row comes first and is marked selected.
            if ( fromStart) {
                if (listofSelectedFilters[response.responseExtensions["title"]] != null) {
                    listofFilters.add(listofSelectedFilters[response.responseExtensions["title"]] as ListOfItem)
                    addAllFilterAtTop(response, false)

                } else {
                    addAllFilterAtTop(response, true)
                }
            }

            // Items whose name matches the selected row already placed at the top are skipped, so
            // the choice appears only once.
            for (item in (response.responseData as? Response<FilterData>)?.body()!!.result?.listOfItems!!) {
                if (listofSelectedFilters[response.responseExtensions["title"]] != null) {
                    val temp = listofSelectedFilters[response.responseExtensions["title"]]
                    if (temp?.name.equals(item.name)) {
                        continue
                    }
                }
                listofFilters.add(item)
            }


            // The list can be empty only when a search term suppressed the "All ..." row and the
            // server returned no items. For example, "xyz" with zero matches shows the no-results
            // message.
            if (listofFilters.size < 1) {
                filterSearchNoResultsLayout(response.responseExtensions["term"] as String)
            }

            adapterFilterList.notifyDataSetChanged()
        }

    }

    /**
     * The "All ..." row is added only when no search text was sent. The first matching branch
     * chooses the label, comparing the response's action and target against the values fetchItems
     * gives each chip.
     */
    private fun addAllFilterAtTop(response: APISuccessResponse<*>, isSelected: Boolean) {
        if (!MyUtility.isValidString(response.responseExtensions["term"] as String?))    // no text typed in the filter search
        {

            val listOfItem = ListOfItem()
            listOfItem.isSelected = isSelected

            when {
                response.responseExtensions["action"].toString().lowercase().contains("department") -> {
                    listOfItem.name = this.context!!.getString(R.string.peopleFilter_all_filter, this.context!!.getString(R.string.peopleFilter_department))
                    // An empty id makes filterSelected treat a tap on this row as clearing the
                    // filter.
                    listOfItem.id = ""
                    listofFilters.add(listOfItem)
                }
                response.responseExtensions["action"].toString().lowercase().contains("location") -> {
                    listOfItem.name = this.context!!.getString(R.string.peopleFilter_all_filter, this.context!!.getString(R.string.peopleFilter_locations))
                    listOfItem.id = ""
                    listofFilters.add(listOfItem)
                }
                response.responseExtensions["target"].toString().contains("PeopleCategoryDataServer") -> {
                    listOfItem.name = this.context!!.getString(R.string.peopleFilter_all_filter, SharedPreferencesManager.getInstance().peopleCategoryPlural)
                    listOfItem.id = ""
                    listofFilters.add(listOfItem)
                }
                response.responseExtensions["action"].toString().lowercase().contains("segment") -> {
                    // The segment "All ..." row uses its own label as id, because filterSelected
                    // checks for an empty id only on the other filters' rows.
                    listOfItem.name = segmentColumnName
                    listOfItem.id = listOfItem.name
                    listofFilters.add(listOfItem)
                }
                }
        }
    }

    private fun loadMoreItems() {

        //Load people from server only if internet available and haven't hit API call
        if (lastStateOfInternet && !isLoading && MyUtility.isValidString(nextPageToken) && !nextPageToken.equals("0")) {
            isLoading = true
            fromStart = false
            peopleViewModel.getPeopleListData(isComingFromSearch, listofSelectedFilters, nextPageToken, searchEditTextPeopleTab.text.toString(), size)
        }
        else if (nextPageTokenOffline!! > 0 && peopleTabListings[0].peopleCount != nextPageTokenOffline) {
            //load data from offline
            offlinePeopleSearch = OffLinePeopleSearch()
            offlinePeopleSearch.execute(searchEditTextPeopleTab.text.toString())
        }
    }


    /**
     * Maps the stored segment column name, ignoring case, to a localized "All ..." label. For
     * example, "company" gives the companies label. Any other name is embedded as it is.
     */
    private val segmentColumnName: String
        get() = if (SharedPreferencesManager.getInstance().segmentColumnName.equals("Company", ignoreCase = true)) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_companies))
        } else if (SharedPreferencesManager.getInstance().segmentColumnName.equals("Division", ignoreCase = true)) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_divisions))
        } else if (SharedPreferencesManager.getInstance().segmentColumnName.equals("Country", ignoreCase = true)) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_countries))
        } else if (SharedPreferencesManager.getInstance().segmentColumnName.equals("Department", ignoreCase = true)) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.peopleFilter_department))
        } else {
            getString(R.string.peopleFilter_all_filter, SharedPreferencesManager.getInstance().segmentColumnName)
        }

    /**
     * Resets the offline offset to 0 and counts matches. PeopleCountQuery then replaces the list
     * and loads the first offline page.
     */
    fun offlineSearchPeople() {
        nextPageTokenOffline = 0

        offlinePeopleCountSearch = PeopleCountQuery().also { it.execute("Search", searchEditTextPeopleTab.text.toString()) }
    }

    /**
     * Recents are shown only while the search box is open and no chip has a chosen value.
     * Otherwise the full list is reloaded, filtered by the current chips.
     */
    fun showRecentSearches() {
        if (isSearchBoxOpen && !isAnyFilterSelected()) {
            recentSearchTask = RecentSearchTask()
            recentSearchTask.execute()
        } else {
            startPeopleSearch()
            searchDataPeople(false)
        }
    }

    /**
     * Resets both page tokens and the endless-scroll state and marks a load in progress, so no
     * load-more request can start before the first page arrives.
     */
    private fun showPeopleDataFromNetworkOrOffline() {
        lastStateOfInternet = true
        isLoading = true
        scrollListener!!.resetState()
        fromStart = true
        nextPageToken = "0"
        nextPageTokenOffline = 0
        searchDataPeople(false)
    }

    /**
     * Treats the request as a search whenever the toolbar field has text, even if the caller
     * passed false.
     */
    private fun searchDataPeople(isComingFromSearch: Boolean) {
        errorPeopleTextView.visibility = View.GONE
        this.isComingFromSearch = isComingFromSearch
        if (!isComingFromSearch) {
            if (MyUtility.isValidString(searchEditTextPeopleTab.text.toString())) {
                this.isComingFromSearch = true
            }
        }
        // The search flag is captured now, but the toolbar text is read when the timer fires, so
        // the latest typing is sent.
        val requestFromSearch = this.isComingFromSearch
        isRecentSearchEnabled = false

        // A cancelled Timer cannot schedule again, so a new one is created each time. This also
        // drops any pending people or filter request.
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (isAdded) {
                    // TimerTask runs on the timer's background thread, so the view model call is
                    // moved to the UI thread. It only runs if the fragment is still added.
                    activity!!.runOnUiThread {
                        nextPageToken = "0"
                        fromStart = true
                        if (listofSelectedFilters != null) {

                            peopleViewModel.getPeopleListData(requestFromSearch,
                                    listofSelectedFilters, nextPageToken,
                                    searchEditTextPeopleTab.text.toString(), size)
                        }
                    }
                }
            }

        }, DELAY)
    }


    /**
     * An API error only clears isLoading. An HTTP error also shows the error UI, passing the
     * current list size and whether paging has ended.
     */
    private fun handleAPICall(response: NetworkResponse<*>?) {
        if (response?.networkResposnse is APISuccessResponse<*>) {
            handlePeopleList(response.networkResposnse as APISuccessResponse<*>)
        } else if (response?.networkResposnse is APIErrorResponse<*>) {
            isLoading = false
        } else if (response?.networkResposnse is HttpErrorResponse<*>) {
            isLoading = false
            setErrorUI((response.networkResposnse as HttpErrorResponse<*>).message, peopleTabListings.size,
                    rLayoutNodataAvailable, noresultstextview, noresultstextviewText,
                    !MyUtility.isValidString(nextPageToken))
        }
    }

    private fun handlePeopleList(response: APISuccessResponse<*>) {
        // The body is read from a Retrofit Response. A null body fails at the !! below.
        val listing = (response.responseData as? Response<PeopleTabListing>)?.body()

        if (listing!!.result != null) {
            // Only a follow-up page is appended. A first page rebuilds the list from a fresh count
            // header.
            if (!fromStart) {
                // next page: drop the trailing load-more row
                if (peopleTabListings.size > 0) {
                    if (peopleTabListings[peopleTabListings.size - 1].itemType.equals("loadmore", ignoreCase = true)) {
                        peopleTabListings.removeAt(peopleTabListings.size - 1)
                        adapterPeopleList.notifyItemRemoved(peopleTabListings.size)
                    }
                }
            } else {
                // Set to "0" here and then overwritten by the token from the response further
                // down.
                nextPageToken = "0"
                peopleTabListings.clear()

                // A positive total adds a header row at index 0. A zero total shows "no results
                // for" the term when a term was sent, or the filter-criteria message otherwise.
                if ((response.responseData as? Response<PeopleTabListing>)?.body()!!.result?.totalRecords!! > 0) {
                    val model = PeopleTabModel()
                    model.itemType = "peopleCount"
                    model.peopleCount = (response.responseData as? Response<PeopleTabListing>)?.body()!!.result?.totalRecords!!
                    peopleTabListings.add(model)
                    adapterPeopleList.notifyItemInserted(0)
                } else if (MyUtility.isValidString(response.responseExtensions["term"].toString())) {
                    peopleSearchNoResultsLayout(response.responseExtensions["term"] as String)
                } else {
                    peopleSearchNoResultsFiltersCase()
                }
            }

            if (peopleTabListings.size > 0) {
                rLayoutNodataAvailable.visibility = View.GONE
            }

            // For example, a first page with a total of 40, 16 items and token "16" gives a
            // header, 16 people and a "loadmore" row: 18 rows in all.
            nextPageToken = (response.responseData as? Response<PeopleTabListing>)?.body()!!.result?.nextPageToken
            val listOfItems = (response.responseData as? Response<PeopleTabListing>)?.body()!!.result?.listOfItems
            if (listOfItems != null) {
                peopleTabListings.addAll(listOfItems)
            }

            if (MyUtility.isValidString(nextPageToken) && nextPageToken != "0") {
                try {
                    val mTempMode = PeopleTabModel()
                    mTempMode.itemType = "loadmore"
                    peopleTabListings.add(mTempMode)
                    adapterPeopleList.notifyItemInserted(peopleTabListings.size - 1)
                } catch (e: Exception) {
                    BugFenderUtil.logErrorModule(e)
                }

            }

            // Taken from the response extensions, so peopleListItemSelected knows whether the
            // shown rows came from a search.
            isComingFromSearch = response.responseExtensions["isComingFromSearch"] as Boolean
            adapterPeopleList.notifyDataSetChanged()
            hideSkeletonLayout()
            isLoading = false
        }
    }

    /**
     * Empties the list and shows the skeleton right away, before the debounced request fires.
     */
    fun startPeopleSearch() {
        showSkeletonLayout()
        peopleTabListings.clear()
        adapterPeopleList.notifyDataSetChanged()
    }

    private fun startSearchPeople(s: CharSequence?) {
        if (isAdded) {
            // The clear icon follows any non-blank text. A search starts only at three trimmed
            // characters: "al" shows recents or the full list, while "ali" searches.
            val query = s.toString().trim { it <= ' ' }
            if (query.length > 0) {
                clearsearch.visibility = View.VISIBLE
            } else {
                clearsearch.visibility = View.GONE
            }
            if (query.length > 2) {
                startPeopleSearch()
                searchDataPeople(true)
            } else {
                showRecentSearches()
            }
        }
    }

    private fun showSkeletonLayout() {
        if (skeletonLayout != null) {
            if (isAdded) {
                skeletonLayout!!.setVisibility(View.VISIBLE)
                skeletonLayout!!.showShimmer(true)
            }
        }
    }

    /**
     * Same debounce and timer as searchDataPeople. An empty query reloads the chip's unfiltered
     * first page.
     */
    private fun searchFilterData(query: String?) {
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (isAdded) {
                    activity!!.runOnUiThread {
                        run {
                            try {
                                // If no chip has been chosen yet, reading selectedFilter throws,
                                // the catch absorbs it, and no request is sent.
                                val temp = selectedFilter
                                fromStart = true
                                peopleFilterViewModel.getFilterListData(query, 0, temp, size)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

        }, DELAY)
    }


    private fun hideSkeletonLayout() {
        if (skeletonLayout != null) {
            if (isAdded) {
                skeletonLayout!!.setVisibility(View.GONE)
                skeletonLayout!!.hideShimmer()
            }
        }
    }

    private fun hideSkeletonLayoutFilter() {
        if (isAdded) {
            skeletonLayout_filter.setVisibility(View.GONE)
            skeletonLayout_filter.hideShimmer()
        }
    }

    private fun startSearchFilter(query: CharSequence?) {

    }


    inner class PeopleCountQuery : AsyncTask<String, Void, WeakHashMap<String, Any>>() {

        /**
         * searchString[1] is the toolbar text. More than two characters counts only matching
         * people, otherwise all stored people. The text is kept for the no-results message.
         */
        override fun doInBackground(vararg searchString: String): WeakHashMap<String, Any> {
            val peopleQueryParams = WeakHashMap<String, Any>()
            val peopleCount: Int
            if (searchString[1].length > 2) {
                peopleCount = DatabaseManager_room.getInstance().getPeopleCount(searchString[1])
                peopleQueryParams["searchString"] = searchString[1]
            } else {
                peopleCount = DatabaseManager_room.getInstance().peopleCount
                peopleQueryParams["searchString"] = searchString[1]
            }
            peopleQueryParams["count"] = peopleCount

            return peopleQueryParams
        }

        @SuppressLint("NewApi")
        override fun onPostExecute(params: WeakHashMap<String, Any>) {
            // A positive count starts the offline page load. An offset below size marks the first
            // page, so the list is replaced by a header holding the count.
            if (params["count"] as Int > 0) {
                if (nextPageTokenOffline!! < size) {
                    peopleTabListings.clear()
                    adapterPeopleList.notifyDataSetChanged()
                    val model = PeopleTabModel()

                    model.itemType = "peopleCount"
                    model.peopleCount = params["count"] as Int
                    peopleTabListings.add(model)
                    adapterPeopleList.notifyItemInserted(0)

                }

                offlinePeopleSearch = OffLinePeopleSearch()
                offlinePeopleSearch.execute(searchEditTextPeopleTab.text.toString())
            } else {
                // With no offline matches, the refresh and skeleton are ended here, because no
                // OffLinePeopleSearch runs to end them.
                mRefreshLayout.isEnabled = true
                mRefreshLayout.completeRefresh()
                hideSkeletonLayout()
                peopleSearchNoResultsLayout(params["searchString"] as String)
            }

            super.onPostExecute(params)
        }
    }

    inner class OffLinePeopleSearch : AsyncTask<String, Void, List<PeopleTabModel>>() {

        /**
         * Reads one page of size rows from the current offset, filtered by the term when it is
         * longer than two characters. The Room result is parsed with Gson into PeopleTabModel
         * rows.
         */
        override fun doInBackground(vararg searchString: String): List<PeopleTabModel> {
            var result: List<PeopleTabModel>
            result = if (searchString[0].length > 2) {
                Gson().fromJson(DatabaseManager_room.getInstance().getPeopleistOfflie(searchString[0], size, nextPageTokenOffline!!), Array<PeopleTabModel>::class.java).toList()
            } else {
                Gson().fromJson(DatabaseManager_room.getInstance().getPeopleistOfflie(size, nextPageTokenOffline!!), Array<PeopleTabModel>::class.java).toList()
            }
            return result
        }

        override fun onPostExecute(result: List<PeopleTabModel>?) {
            // Rows are appended after any header, and the offset moves forward by size only when
            // rows came back. An empty page therefore leaves the offset where it was.
            if (result != null && result.isNotEmpty() && isAdded) {
                peopleTabListings.addAll(result)

                adapterPeopleList.notifyDataSetChanged()
                if (result.isNotEmpty()) {
                    nextPageTokenOffline = nextPageTokenOffline!! + size
                }
            }
            // Runs even for an empty or late result, so the refresh animation and skeleton always
            // end.
            mRefreshLayout.isEnabled = true
            mRefreshLayout.completeRefresh()
            hideSkeletonLayout()
            super.onPostExecute(result)

        }
    }


    inner class RecentSearchTask : AsyncTask<Void, Void, ArrayList<PeopleTabModel>>() {

        override fun doInBackground(vararg params: Void): ArrayList<PeopleTabModel> {
            // Copies the recent-people list on the background thread.
            return ArrayList(DatabaseManager_room.getInstance().recentPeopleList)
        }

        override fun onPostExecute(result: ArrayList<PeopleTabModel>) {
            // An empty recent list leaves the current rows as they are. Otherwise the list is
            // replaced by a header whose count is -1, unlike the positive totals stored by the
            // network and offline paths, followed by the recent people.
            if (result.size > 0 && isAdded) {
                peopleTabListings.clear()
                val model = PeopleTabModel()
                model.itemType = "peopleCount"
                model.peopleCount = -1
                peopleTabListings.add(model)
                peopleTabListings.addAll(result)
                // Marks the rows as search results, so tapping one records it again in recents.
                isComingFromSearch = true
                adapterPeopleList.notifyDataSetChanged()
                peopleListRecyclerView.visibility = View.VISIBLE
                errorPeopleTextView.visibility = View.GONE
                // "0" stops paging, and isRecentSearchEnabled makes the people observer ignore
                // network responses until searchDataPeople runs again.
                nextPageToken = "0"
                isRecentSearchEnabled = true
                hideSkeletonLayout()
                hideSkeletonLayoutFilter()
                isLoading = false

            }
            super.onPostExecute(result)
        }
    }

    /**
     * Resets paging and rebuilds every chip from the default models, then clears all chosen values
     * and the drawer text. Text of fewer than three characters goes to showRecentSearches, which
     * now finds no chip selected.
     */
    fun unSelectAllFilters() {

        nextPageToken = "0"
        fromStart = true
        nextPageTokenFilter = 0
        listofFiltersHorizontal.clear()
        if (isAnyFilterOn()) {
            fetchItems()
        }
        peopleFilterHorizontalAdapter.notifyDataSetChanged()
        (view?.findViewById<View>(R.id.clearButton) as CustomTextView_Semibold).visibility = View.GONE
        listofSelectedFilters.clear()

        editTextFilterSearch.text.clear()

        if (searchEditTextPeopleTab.text.toString().trim().length < 3) {
            showRecentSearches()

        } else {
            startPeopleSearch()
            searchDataPeople(false)

        }


    }



    /**
     * A row with an empty id, or whose id matches the user's own segment value, clears the current
     * chip's filter instead of setting one.
     */
    fun filterSelected(filterData: ListOfItem, position: Int) {


        if (view?.findViewById<View>(R.id.clearButton) != null) {
            if ((filterData.id.length == 0 || filterData.id.equals(SharedPreferencesManager.getInstance().segmentAttributeValue, ignoreCase = true))) {
                filterUnSelected(filterData)
            } else {
                editTextFilterSearch.text.clear()
                // Reads the chip recorded by horizontalFilterSelected. Its type becomes the key in
                // listofSelectedFilters, and its action, target, title and type are copied into
                // the replacement chip.
                val temp = listofFiltersHorizontal[horizontalfilterSelectedPosition!!]
                val listOfItem = ListOfItem()
                listOfItem.name = filterData.name
                listOfItem.id = filterData.id
                listOfItem.isSelected = true
                // Choosing the user's own segment value by name keeps the chip unselected, so it
                // does not count in isAnyFilterSelected.
                if (filterData.name.equals(SharedPreferencesManager.getInstance().segmentAttributeValue, ignoreCase = true)) {
                    listOfItem.isSelected = false
                }
                // For example, picking department "Sales" with id "42" stores
                // listofSelectedFilters["department"], and the chip at that position then shows
                // "Sales".
                listofSelectedFilters.put(temp.type, listOfItem)
                listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = FilterModel(filterData.name,listOfItem.isSelected, temp.action, temp.target,"",filterData.id ,temp.title, temp.type)


                peopleFilterHorizontalAdapter.notifyDataSetChanged()

                (view?.findViewById<View>(R.id.clearButton) as CustomTextView_Semibold).visibility = View.VISIBLE

                (context as? NavigationDrawerActivity)?.closePeopleDrawer()
                closeKeyBoardEventFilter()
            }
        }
        // Whether a value was chosen or cleared, paging is reset and the list reloads with the
        // updated selections.
        nextPageToken = ""
        nextPageTokenOffline = 0
        nextPageTokenFilter = 0
        fromStart = true

        startPeopleSearch()
        searchDataPeople(isComingFromSearch)
    }

    /**
     * true if at least one chip holds a chosen value; it decides between recents and a reload in
     * showRecentSearches.
     */
    fun isAnyFilterSelected(): Boolean {
        for (filterModel in listofFiltersHorizontal) {
            if (filterModel.selected) {
                return true
            }
        }
        return false
    }


    /**
     * Puts the default chip for the current type back. Those fields exist only for types
     * fetchItems created, which are the only types a chip can have.
     */
    fun filterUnSelected(filterData: ListOfItem) {
        editTextFilterSearch.text.clear()
        val temp = listofFiltersHorizontal[horizontalfilterSelectedPosition!!]
        when(temp.type){
            "department"->{
                listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = departemtnFilter
            }
            "category"->{
                listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = categoryFilter
            }
            "location" ->{
                listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = locationFilter
            }
            "segment" ->{
                listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = segmentFilter
            }

        }




        peopleFilterHorizontalAdapter.notifyDataSetChanged()

        // When no chip remains selected, the whole filter state is reset and reloaded.
        if (!isAnyFilterSelected()) {
            unSelectAllFilters()

        }
        // The selection is removed last, after a possible full reset that has already cleared the
        // map.
        listofSelectedFilters.remove(temp.type)

        (context as? NavigationDrawerActivity)?.closePeopleDrawer()
        closeKeyBoardEventFilter()
    }

    fun closeKeyBoardEventFilter() {
        MyUtility.hideKeyBoard(editTextFilterSearch)

    }

    /**
     * Shows the drawer's loading layout and hides its list and error text while a filter request
     * runs.
     */
    fun showFilterLoadingLayout() {
        filterLoadingLayout.visibility = View.VISIBLE
        filtersDataRecyclerview.visibility = View.GONE
        errorFilterTextView.visibility = View.GONE
    }

    /**
     * Shows the drawer list and hides its loading layout and error text.
     */
    fun showFilterListLayout() {
        filterLoadingLayout.visibility = View.GONE
        filtersDataRecyclerview.visibility = View.VISIBLE
        errorFilterTextView.visibility = View.GONE
    }


    /**
     * The message appears only when a term is present. The list is kept visible, and the chip bar
     * visibility is refreshed from the flags.
     */
    fun peopleSearchNoResultsLayout(searchedFor: String) {
        hideSkeletonLayout()

        if (MyUtility.isValidString(searchedFor)) {
            peopleListRecyclerView.setVisibility(View.VISIBLE)
            errorPeopleTextView.setVisibility(View.VISIBLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                errorPeopleTextView.text =
                        Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>", Html.FROM_HTML_MODE_LEGACY)
            } else {
                errorPeopleTextView.text = Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>")
            }
        }
        hideSkeletonLayoutFilter()
        isAnyFilterOn()

    }

    /**
     * Used when a first page returns zero people and no search term was sent, so only the chips
     * can explain the empty result.
     */
    fun peopleSearchNoResultsFiltersCase() {
        hideSkeletonLayout()
        peopleListRecyclerView.setVisibility(View.VISIBLE)
        errorPeopleTextView.setVisibility(View.VISIBLE)
        errorPeopleTextView.setText(getString(R.string.peopleSearch_no_result_for_search_criteria))
        hideSkeletonLayoutFilter()
        isAnyFilterOn()

    }

    /**
     * The flag must be set first, because showRecentSearches checks it to decide between recents
     * and a reload.
     */
    fun showPeopleSearchBox() {
        isSearchBoxOpen = true
        searchEditTextPeopleTab.requestFocus()
        MyUtility.showKeyBoard()
        if (context is NavigationDrawerActivity && (context != null)) {
            (context as NavigationDrawerActivity).peopleSearchOpen = true
        }
        showRecentSearches()
    }

    /**
     * Flags are reset before the text is cleared. The clear fires textWatcher when the fragment is
     * visible, and with the box marked closed that reloads the full list instead of showing
     * recents. Text is reset only if non-empty, to avoid a needless reload.
     */
    fun hidePeopleSearchBox() {
        isComingFromSearch = false
        isSearchBoxOpen = false
        isRecentSearchEnabled = false
        MyUtility.hideKeyBoard(searchEditTextPeopleTab)
        if (searchEditTextPeopleTab.text.toString() != "") {
            searchEditTextPeopleTab.setText("")
        }
        (context as NavigationDrawerActivity).peopleSearchOpen = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the "shown" branch once when the view first appears, restoring toolbar details and
        // any saved search.
        onHiddenChanged(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding saves the search text and then clears the field. The fragment is no longer
        // visible at this point, so textWatcher starts no search.
        if (hidden) {
            (context as NavigationDrawerActivity).peopleSearchOpen = false
            MyUtility.hideKeyBoard(searchEditTextPeopleTab)
            globalSearchValue = searchEditTextPeopleTab.text.toString()
            searchEditTextPeopleTab.setText("")
            cancelBtn.visibility = View.INVISIBLE
            if (context != null) {
                (context as NavigationDrawerActivity).searchEditEnableBox(false)
            }
            clearsearch.visibility = View.GONE
        } else {
            updateToolBarDetails(true)
            if (MyUtility.isValidString(globalSearchValue)) {
                // Restoring a saved term fires textWatcher, so a search for that term runs again.
                searchEditTextPeopleTab.setText(globalSearchValue)
                cancelBtn.visibility = View.VISIBLE
                clearsearch.visibility = View.VISIBLE
            }
            if (isSearchBoxOpen) {
                showPeopleSearchBox()
            }
        }
    }

    /**
     * The watchers and scroll listener sit on activity-owned views that outlive this view, so they
     * are removed here. textWatcher is removed before hidePeopleSearchBox, so its text clear
     * starts no search.
     */
    override fun onDestroyView() {
        if (searchEditTextPeopleTab != null) {
            searchEditTextPeopleTab.removeTextChangedListener(textWatcher)
            hidePeopleSearchBox()
        }
        filterTextWatcher?.let { editTextFilterSearch.removeTextChangedListener(it) }
        scrollListenerFilter?.let { filtersDataRecyclerview.removeOnScrollListener(it) }
        disposeCloseKeyboard?.invoke()
        disposeCloseKeyboard = null
        super.onDestroyView()

    }

    override fun onPause() {
        // Drops any pending debounced request. Every scheduling path creates a new Timer first, so
        // this cancelled one is never reused.
        timer.cancel()
        super.onPause()
    }

    fun clearEditTextFilter() {
        clearfilterSearch.visibility = View.GONE
        editTextFilterSearch.text!!.clear()
    }

    /**
     * A fresh request resets the offset, scroll state and drawer list and shows the skeleton. A
     * load-more request keeps the list and sends the current offset. The query is always empty,
     * because typed searches go through searchFilterData.
     */
    fun filterApiCall(isFromLoadMore: Boolean) {
        drawerSearchLayout.visibility = View.VISIBLE
        MyUtility.hideKeyBoard(editTextFilterSearch)
        if (!isFromLoadMore) {
            nextPageTokenFilter = 0
            scrollListenerFilter?.resetState()
            listofFilters.clear()
            adapterFilterList.notifyDataSetChanged()
            fromStart = true
            showSkeletonLayoutFilter()
        }
        peopleFilterViewModel.getFilterListData("", nextPageTokenFilter, selectedFilter, size)
        FireBaseAnalytics.getInstance().setPeopleFilterEvent(selectedFilter.label)
    }

    private fun showSkeletonLayoutFilter() {
        if (isAdded) {
            skeletonLayout_filter.visibility = View.VISIBLE
            skeletonLayout_filter.showShimmer(true)
        }
    }

    /**
     * Shows the refresh spinner, scrolls to the top and reloads the first page.
     */
    override fun refeshScreen() {
        mRefreshLayout.setRefreshing(true)
        peopleListRecyclerView.smoothScrollToPosition(0)
        showPeopleDataFromNetworkOrOffline()
    }


    /**
     * Must run before filterApiCall, since that reads selectedFilter. When offline, the drawer
     * shows a message instead of values.
     */
    fun horizontalFilterSelected(position: Int, horizontalFilterModel: FilterModel) {
        this.selectedFilter = horizontalFilterModel
        this.horizontalfilterSelectedPosition = position

        if (!MyUtility.isConnected()) {
            offlineMessageFilter()
        }
    }


    fun offlineMessageFilter() {
        filterLoadingLayout.visibility = View.GONE
        filtersDataRecyclerview.visibility = View.GONE
        errorFilterTextView.visibility = View.VISIBLE

        // The message embeds the chosen chip's title.
        errorFilterTextView.text = getString(R.string.peopleSearch_filters_unavailable_while_offline, selectedFilter.title)

        hideSkeletonLayoutFilter()
    }


    fun peopleListItemSelected(peopleTabModel: PeopleTabModel) {
        var peopleId = peopleTabModel.peopleId
        val peopleSalesforceUserId = peopleTabModel.sfUserId
        val selfPeopleId = SharedPreferencesManager.getPeopleId()
        // Compared ignoring case: the signed-in user's own row opens the self profile. Other rows
        // open a profile only when they have a people id.
        if (peopleId.equals(selfPeopleId, ignoreCase = true)) {
            activityContext!!.startActivity(
                    Intent(activityContext, DetailActivity_All::class.java)
                            .putExtra("contentType", "SelfProfile")
            )
        } else {
            if (peopleId.isNotEmpty()) {
                activityContext!!.startActivity(
                        Intent(activityContext, DetailActivity_All::class.java)
                                .putExtra("peopleId", peopleId)
                                .putExtra("sfUserId", peopleSalesforceUserId)
                                .putExtra("contentType", "OtherProfile")
                )
            }
        }

        // Search results are saved to recents with the current time. With fewer than three
        // characters typed, the tap came from the recent list, so the list is read again after the
        // insert.
        if (isComingFromSearch) {
            peopleTabModel.date = Date()
            DatabaseManager_room.getInstance().insertOrUpdateRecentSearchPeopleTab(peopleTabModel)
            if (searchEditTextPeopleTab.text.toString().trim().length > 2) {
                FireBaseAnalytics.getInstance().searchPeopleEvent(searchEditTextPeopleTab.text.toString(), FireBaseAnalytics.getInstance().TapAutocompleteResult)
            } else {
                showRecentSearches()
                FireBaseAnalytics.getInstance().searchPeopleEvent("", FireBaseAnalytics.getInstance().TapRecent)
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments; all state is built in onCreateView.
         */
        fun newInstance(): PeopleTabFragment {
            return PeopleTabFragment()
        }
    }


}
