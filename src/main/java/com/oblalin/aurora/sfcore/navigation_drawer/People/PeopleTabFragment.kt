/*
 * Shows a paged list of people with a toolbar search box, a horizontal row of filter chips and, in
 * the host activity's drawer, a paged list of values for the chosen chip. Online results arrive
 * through the two view models' LiveData and are written in place into peopleTabListings and
 * listofFilters, which the adapters share by reference. Offline results come from the Room
 * database: PeopleCountQuery runs first, then OffLinePeopleSearch. Paging state (fromStart,
 * isLoading and the three page tokens) is shared, and people and filter searches are debounced
 * through one Timer, so a new search of either kind cancels a pending one of the other.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.People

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.CustomFilterTable
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedCloseKeyboardEvent
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.FilterModel
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.FilterData
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.PeopleTabListing
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.PeopleTab.PeopleFilterViewModel
import com.oblalin.aurora.sfcore.viewmodels.PeopleTab.PeopleViewModel
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap

class PeopleTabFragment : BaseFragment() {

    /**
     * Assigned in both onCreate and onCreateView, and used to start the profile screens and for
     * resource lookups.
     */
    private var activityContext: Context? = null

    internal lateinit var peopleViewModel: PeopleViewModel
    internal lateinit  var peopleFilterViewModel: PeopleFilterViewModel

    lateinit var peopleListRecyclerView: CustomRecyclerView

    lateinit var adapterPeopleList: PeopleTabListAdapter
    internal lateinit var adapterFilterList: PeopleFiltersListAdapter

    private var skeletonLayout: ShimmerFrameLayout? = null
    lateinit var skeletonLayout_filter: ShimmerFrameLayout

    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var filterLinearLayoutManager: LinearLayoutManager

    /**
     * Held weakly, and every lookup goes through get()!!, so the inflated view must still be alive
     * whenever these lookups run.
     */
    internal lateinit var rootView: WeakReference<View>
    internal var picasso: Picasso = PicassoUtility.getPicasso()

    /**
     * Blocks duplicate page requests. It is set before a people request and cleared when a page
     * arrives, when an error arrives or when recent searches load. The drawer's load-more listener
     * also checks it.
     */
    private var isLoading: Boolean = false

    /**
     * Page size, used for online people requests, filter requests and as the step of the offline
     * row offset.
     */
    val size = 16

    var term: String? = ""
    var department: String? = null
    var expertise: String? = null
    var location: String? = null
    /**
     * True means the next response replaces its list, and false means it is appended after the
     * "loadmore" row. Both the people list and the filter list read this one flag.
     */
    var fromStart = true

    private var peopleTabListings = ArrayList<PeopleTabModel>()
    /**
     * Server paging token. A valid value other than "0" means another page exists, which is what
     * loadMoreItems and the trailing "loadmore" row depend on.
     */
    private var nextPageToken: String? = "0"
    private var scrollListener: EndlessScrollListener? = null
    private var isComingFromSearch: Boolean = false
    lateinit var errorPeopleTextView: TextView

    private lateinit var  mRefreshLayout: PullRefreshLayout
    /**
     * Records whether the last refresh went online, so loadMoreItems pages through the server or
     * through the local offset.
     */
    var lastStateOfInternet: Boolean = false

    lateinit var searchEditTextPeopleTab: EditText
    private lateinit var textWatcher: TextWatcher
    private var filterTextWatcher: TextWatcher? = null
    private var disposeCloseKeyboard: (() -> Unit)? = null
    lateinit var clearsearch: ImageButton
    lateinit var cancelBtn: TextView
    /**
     * Keeps the search text while the fragment is hidden, so onHiddenChanged can put it back when
     * the fragment is shown again.
     */
    private var globalSearchValue: String? = null
    private var offlinePeopleCountSearch: PeopleCountQuery? = null
    private var offlinePeopleSearch: OffLinePeopleSearch? = null
    /**
     * Offset into the local people rows. It is 0 for the first page and grows by size after each
     * non-empty offline page. A value above 0 allows offline load-more.
     */
    private var nextPageTokenOffline: Int? = 0
    private var isSearchBoxOpen: Boolean = false
    private var recentSearchTask: RecentSearchTask? = null
    /**
     * While true, people responses from the view model are not applied, so the recent-search list
     * on screen is not replaced. RecentSearchTask sets it, and searchDataPeople and
     * hidePeopleSearchBox clear it.
     */
    private var isRecentSearchEnabled = false

    /**
     * A single debounce timer for people and filter searches. A cancelled java.util.Timer cannot
     * schedule again, so each search replaces it with a new one.
     */
    private var timer = Timer()
    /**
     * Debounce delay in milliseconds. Only the last text change within 500 ms sends a request.
     */
    private val DELAY: Long = 500


    //People Filter
    lateinit var  horizontalFilterRecyclerView:RecyclerView
    lateinit var  horizontalScrollViewLayout: LinearLayout
    lateinit var clearfilterSearch: ImageButton
    lateinit var closeDrawer : ImageButton
    lateinit var editTextFilterSearch: EditText
    lateinit var filterCancelTextView: TextView
    lateinit var filtersDataRecyclerview: RecyclerView
    lateinit var filterLoadingLayout: RelativeLayout
    lateinit var drawerSearchLayout: RelativeLayout
    lateinit var errorFilterTextView: TextView
    lateinit var clearButtonHorozontal: TextView
    lateinit var horizontalLayoutManager: LinearLayoutManager
    lateinit var progressFilterLoading:ProgressBar

    /**
     * Filter paging token. 0 means the first page is next or no page is left. Null is treated as
     * another page being available.
     */
    private var nextPageTokenFilter: Int? = 0

    /**
     * Default chip models kept so that filterUnSelected can put a built-in chip back to its
     * unselected state.
     */
    private lateinit var segmentFilter: FilterModel
    private lateinit var departemtnFilter: FilterModel
    private lateinit var locationFilter: FilterModel
    private lateinit var categoryFilter: FilterModel
    private lateinit var expertiseFilter: FilterModel
    lateinit var peopleFilterHorizontalAdapter: PeopleFiltersHorizontalAdapter

    private var scrollListenerFilter: EndlessScrollListener? = null

    /**
     * Set by horizontalFilterSelected. It must be assigned before filterApiCall, searchFilterData
     * or offlineMessageFilter run, or the lateinit access throws.
     */
    private lateinit var selectedFilter: FilterModel
    /**
     * Index of the active chip in listofFiltersHorizontal, read and written by filterSelected and
     * filterUnSelected.
     */
    var horizontalfilterSelectedPosition: Int? = 0

    /**
     * Chip models, shared by reference with peopleFilterHorizontalAdapter, so a change here
     * followed by a notify call updates the chip row.
     */
    val listofFiltersHorizontal = ArrayList<FilterModel>()
    /**
     * Drawer rows for the active chip, shared with adapterFilterList. The list may end with a
     * "loadmore" placeholder row.
     */
    val listofFilters = ArrayList<ListOfItem>()
    /**
     * Chosen filter values keyed by chip type, sent with every people request.
     */
    val listofSelectedFilters = HashMap<String, ListOfItem>()


    /**
     * The order of the steps matters. Views must be bound before any listener that uses them,
     * mRefreshLayout is assigned in pullDownRefresh before the first load, and
     * skeletonLayout_filter is assigned in initProgress before anything shows it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activityContext = activity

        // Inflated without a parent, so the layout's root attributes are not applied against a
        // container.
        rootView = WeakReference(inflater.inflate(R.layout.sf_people_tab_fragment, null))
        skeletonLayout = rootView.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout

        activity!!.title=resources.getString(R.string.people_tab_title)

        val drawable = activityContext!!.getDrawable(R.drawable.close_search)
        // BlendModeColorFilter exists only from API 29, so older versions tint the drawable
        // through PorterDuff.
        if (Build.VERSION.SDK_INT >= 29) {
            drawable!!.colorFilter = BlendModeColorFilter(activityContext!!.getColor(R.color.stickwhite), BlendMode.SRC_ATOP)
        } else {
            drawable!!.setColorFilter(activityContext!!.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP)
        }

        MyUtility.darkModeImagePlaceholderDarkGrey(activityContext, R.drawable.close_people)


        horizontalScrollViewLayout = rootView.get()!!.findViewById(R.id.horizontalScrollViewLayout)
        val linearLayoutManagerHz = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        horizontalLayoutManager = linearLayoutManagerHz
        errorPeopleTextView = rootView.get()!!.findViewById(R.id.errorPeopleTextView)

        // The horizontal adapter is given this same list, and exists before fetchItems, whose
        // custom-field coroutine may notify it before fetchItems returns.
        peopleFilterHorizontalAdapter = PeopleFiltersHorizontalAdapter(this, listofFiltersHorizontal)
        fetchItems()

        // The toolbar views belong to the host activity, so this cast requires the host to be a
        // NavigationDrawerActivity.
        clearsearch = (context as NavigationDrawerActivity?)?.toolbar?.findViewById<View>(R.id.clearsearch) as ImageButton
        // 178 out of 255 is about 70% opacity.
        clearsearch.background.alpha = 178

        clearButtonHorozontal = rootView.get()!!.findViewById(R.id.clearButton)
        clearButtonHorozontal.setTextColor(SharedPreferencesManager.getBrandColor())
        clearButtonHorozontal.setOnClickListener {
            unSelectAllFilters()
        }
        clearsearch.setOnClickListener {
            if (isAdded){
            hidePeopleSearchBox()
            }
        }

        horizontalFilterRecyclerView = rootView.get()!!.findViewById(R.id.peopleRecyclerView)
        horizontalFilterRecyclerView.layoutManager = horizontalLayoutManager
        horizontalFilterRecyclerView.adapter = peopleFilterHorizontalAdapter
        peopleListRecyclerView = rootView.get()!!.findViewById(R.id.recyclerview)


        linearLayoutManager = LinearLayoutManager(activityContext)
        peopleListRecyclerView.layoutManager = linearLayoutManager
        peopleListRecyclerView.setHasFixedSize(true)

        adapterPeopleList = PeopleTabListAdapter(this, activityContext, peopleTabListings)

        // Both view models are scoped to this fragment. The factory's string argument chooses the
        // repository behind each one.
        peopleViewModel = ViewModelProvider(this, BaseViewModelFactory("peopleTabRepository"))[PeopleViewModel::class.java]
        peopleFilterViewModel = ViewModelProvider(this, BaseViewModelFactory("peopleFilterRepository"))[PeopleFilterViewModel::class.java]

        // LiveData delivers only once the view lifecycle is started, after this method returns.
        // Every response, including one ignored during recent searches, hides the skeleton and
        // ends a pull refresh.
        peopleViewModel.fetchValueFromRepository().observe(viewLifecycleOwner, Observer { response ->
            if(!isRecentSearchEnabled) {
                handleAPICall(response)
            }
            hideSkeletonLayout()
            mRefreshLayout.isEnabled = true
            mRefreshLayout.completeRefresh()
        })
        peopleFilterViewModel.fetchValueFromRepository().observe(viewLifecycleOwner, Observer { networkResponse ->
            handlePeopleFilterResult(networkResponse)
        })


        peopleListRecyclerView.adapter = adapterPeopleList
        // Scrolling near the end of the list asks for the next page, and scrolling also hides the
        // search keyboard.
        scrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                loadMoreItems()
            }

            override fun hideKeyboard() {
                MyUtility.hideKeyBoard(searchEditTextPeopleTab)
            }
        }

        peopleListRecyclerView.addOnScrollListener(scrollListener!!)
        adapterFilterList = PeopleFiltersListAdapter(this, listofFilters)
        peopleListRecyclerView.addOnScrollListener(scrollListener!!)

        // The drawer views belong to the activity. This fragment only attaches its own adapter,
        // layout manager and listeners to them.
        filtersDataRecyclerview = (context as NavigationDrawerActivity?)!!.filtersDataRecyclerview
        filterLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        filtersDataRecyclerview.layoutManager = filterLinearLayoutManager
        filtersDataRecyclerview.adapter = adapterFilterList


        scrollViewForFilterScreen()

        filterCancelTextView = (context as NavigationDrawerActivity?)!!.filterCancelTextView
        editTextFilterSearch = (context as NavigationDrawerActivity?)!!.filterSearch

        MyUtility.setCursorDrawableColor(editTextFilterSearch, SharedPreferencesManager.getBrandColor())

        filterLoadingLayout = (context as NavigationDrawerActivity?)!!.filterLoadingLayout

        drawerSearchLayout = (context as NavigationDrawerActivity?)!!.searchLayout
        errorFilterTextView = (context as NavigationDrawerActivity?)!!.errorFilterTextView
        clearfilterSearch = (context as NavigationDrawerActivity?)!!.clearfilterSearch
        closeDrawer = (context as NavigationDrawerActivity?)!!.closeDrawer
        progressFilterLoading = (context as NavigationDrawerActivity?)!!.progressFilterLoading

        searchEditTextPeopleTab = (context as NavigationDrawerActivity?)?.toolbar?.findViewById<View>(R.id.searchEditTextPeopleTab) as EditText
        cancelBtn = (context as NavigationDrawerActivity?)?.toolbar?.findViewById<View>(R.id.cancelBtn) as TextView

        cancelBtn.setOnClickListener {
            if (isAdded) {
                (context as NavigationDrawerActivity?)?.searchEditEnableBox(false)
                hidePeopleSearchBox()
            }
        }

        // filterCancelHide needs editTextFilterSearch, and showPeopleDataFromNetworkOrOffline
        // needs mRefreshLayout, so these calls come after those assignments.
        initProgress()
        showSkeletonLayout()
        filterCancelHide()
        pullDownRefresh()
        showPeopleDataFromNetworkOrOffline()

        // Changes are ignored while the fragment is not visible, for example when onHiddenChanged
        // clears the box on hide.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isVisible) {
                    startSearchPeople(s)
                }
            }
        }
        // Focusing an empty box opens recent searches. Focusing a box that already holds text
        // leaves the current results in place.
        searchEditTextPeopleTab.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (searchEditTextPeopleTab.text.trim().isEmpty()) {
                    isSearchBoxOpen = true
                    showPeopleSearchBox()
                }
            } else {
                isSearchBoxOpen = false
            }
        }
        // Besides the drawer listeners, this also attaches textWatcher to the toolbar search box.
        filterTextChangeListener()
        closeKeyboardEvent()

        return rootView.get()
    }


    /**
     * Queries longer than 2 characters search the filter values. Bulk deletions reload the
     * unfiltered values: clearing "abcd" in one step gives before=4 and count=0, and a keyboard
     * replacing "abc" with "ab" gives before=3 and count=2.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun filterTextChangeListener() {

        filterTextWatcher = object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Offline, typing in the drawer sends no request.
                if (!MyUtility.isConnected()) {
                    return
                }
                // Text set in code while the field lacks focus, such as setText(null) in
                // filterCancelHide, does not start a search.
                if (!editTextFilterSearch.hasFocus()) {
                    return
                }

                val query = s.toString().trim { it <= ' ' }
                if (query.isNotEmpty() && query.length > 2) {
                    showFilterLoadingLayout()
                    filterCancelShow()
                    searchFilterData(query)

                } else if (before == 3 && count == 2
                        || before > 2 && before > count && count == 0) {
                    showFilterLoadingLayout()
                    clearfilterSearch.visibility = View.GONE
                    // The empty query asks for the first page with no search term.
                    searchFilterData("")
                }

            }
        }
        editTextFilterSearch.addTextChangedListener(filterTextWatcher)

        clearfilterSearch.setOnClickListener { clearEditTextFilter() }

        filterCancelTextView.setOnClickListener {
            clearEditTextFilter()
            closeKeyBoardEventFilter()
            filterCancelHide()
        }
        closeDrawer.setOnClickListener {
            editTextFilterSearch.text.clear()
            closePeopleDrawer()

        }

        // filterCancelHide turns focus off. A touch turns it back on, and returning false lets the
        // touch reach the field normally.
        editTextFilterSearch.setOnTouchListener { _, _ ->
            editTextFilterSearch.isFocusableInTouchMode = true
            editTextFilterSearch.isFocusable = true
            false
        }

        searchEditTextPeopleTab.addTextChangedListener(textWatcher)
    }

    /**
     * Resets the drawer search to its idle state. Focus is turned off so the field cannot take
     * focus until it is touched. Hiding the keyboard is posted so that it runs after the current
     * UI work.
     */
    private fun filterCancelHide() {
        editTextFilterSearch.isFocusableInTouchMode = false
        editTextFilterSearch.isFocusable = false
        editTextFilterSearch.setText(null)
        filterCancelTextView.visibility = View.GONE
        clearfilterSearch.visibility = View.GONE
        editTextFilterSearch.post { MyUtility.hideKeyBoard(editTextFilterSearch) }
    }

    private fun filterCancelShow() {
        clearfilterSearch.visibility = View.VISIBLE
        filterCancelTextView.visibility = View.VISIBLE
    }

    /**
     * Runs the Room read on the IO dispatcher and suspends the caller until the rows are returned.
     */
    suspend fun getCustomField(): List<CustomFilterTable> {
        return withContext(Dispatchers.IO) {
            DatabaseManager_room.getInstance().customPeopleAttibute
        }
    }

    private fun closePeopleDrawer() {
        closeKeyBoardEventFilter()
        (context as? NavigationDrawerActivity)?.closePeopleDrawer()
    }

    /**
     * A pull reloads the first page from the network or from the database, whichever the
     * connection allows.
     */
    private fun pullDownRefresh() {
        mRefreshLayout = (rootView.get()!!).findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout

        mRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                showPeopleDataFromNetworkOrOffline()
            }

            override fun onRefreshDistance(distance: Int, percent: Float) {
            }
        })
    }


    /**
     * When the drawer list nears its end, a "loadmore" row is appended and the next page is
     * requested with the current token. For example, a token of 32 requests that page, a token of
     * 0 requests nothing and a null token still sends a request.
     */
    private fun scrollViewForFilterScreen() {

        scrollListenerFilter = object : EndlessScrollListener(filterLinearLayoutManager) {
            override fun onLoadMore() {
                if (!isLoading && (nextPageTokenFilter == null || nextPageTokenFilter != 0)) {
                    try {
                        val listItem = ListOfItem()
                        listItem.itemType = "loadmore"
                        listofFilters.add(listItem)
                        adapterFilterList.notifyItemInserted(listofFilters.size - 1)
                    } catch (e: Exception) {
                        BugFenderUtil.logErrorModule(e)
                    }
                    // Setting this to false makes handlePeopleFilterResultSuccessResponse drop the
                    // "loadmore" row and append the page instead of replacing the list.
                    fromStart = false
                    filterApiCall(true)
                }
            }

            override fun hideKeyboard() {
                // Do Nothing
            }
        }

        filtersDataRecyclerview.addOnScrollListener(scrollListenerFilter!!)
    }


    override fun onDestroy() {
        MyUtility.dismissProgress_Dialog(activityContext)
        super.onDestroy()
    }

    /**
     * Shows the refresh spinner, scrolls to the top and reloads from the first page.
     */
    override fun refeshScreen() {
        mRefreshLayout.setRefreshing(true)
        peopleListRecyclerView.smoothScrollToPosition(0)
        showPeopleDataFromNetworkOrOffline()
    }


    /**
     * Both paths reset all paging state to the first page. The online path marks a load as in
     * progress. The offline path ends the refresh at once and starts the count query, which reads
     * only its second argument, the search text.
     */
    private fun showPeopleDataFromNetworkOrOffline() {
        if (MyUtility.isConnected()) {
            lastStateOfInternet = true
            isLoading = true
            scrollListener!!.resetState()
            fromStart = true
            nextPageToken = "0"
            nextPageTokenOffline = 0
            searchDataPeople(false)
        } else {
            lastStateOfInternet = false
            mRefreshLayout.isEnabled = true
            mRefreshLayout.completeRefresh()
            scrollListener!!.resetState()
            fromStart = true
            nextPageToken = "0"
            nextPageTokenOffline = 0
            offlinePeopleCountSearch = PeopleCountQuery()
            offlinePeopleCountSearch!!.execute("", searchEditTextPeopleTab.text.toString())
        }
    }


    /**
     * Debounced. Text in the search box turns the request into a search even when the caller
     * passes false. That mode is captured in requestFromSearch when the method is called, while
     * the search text, the filters and the connection are read when the timer fires.
     */
    private fun searchDataPeople(isComingFromSearch: Boolean) {
        errorPeopleTextView.visibility = View.GONE
        this.isComingFromSearch = isComingFromSearch
        if (!isComingFromSearch && MyUtility.isValidString(searchEditTextPeopleTab.text.toString())) {
            this.isComingFromSearch = true
        }
        val requestFromSearch = this.isComingFromSearch
        isRecentSearchEnabled = false

        timer.cancel()
        timer = Timer()
        // TimerTask runs on the timer's thread, so the request is posted to the UI thread, and
        // only while the fragment is still added.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (isAdded) {
                    activity!!.runOnUiThread {
                        nextPageToken = "0"
                        fromStart = true
                        if (MyUtility.isConnected()) {
                            if (listofSelectedFilters != null) {
                                    peopleViewModel.getPeopleListData(requestFromSearch, listofSelectedFilters, nextPageToken, searchEditTextPeopleTab.text.toString(), size)
                            }
                        } else {
                            offlineSearchPeople()
                        }
                    }
                }
            }
        }, DELAY)



    }

    /**
     * The clear button follows whether the trimmed text is non-empty. For example, "ab" shows
     * recent searches, or reloads the full list when the box is closed or a filter is chosen,
     * while "abc" clears the list and searches.
     */
    private fun startSearchPeople(s: CharSequence?) {
        if (isAdded) {
            val query = s.toString().trim { it <= ' ' }
            if (query.isNotEmpty()) {
                clearsearch.visibility= View.VISIBLE
            } else {
                clearsearch.visibility= View.GONE

            }
            if (query.length > 2) {
                startPeopleSearch()
                searchDataPeople(true)

            } else {
                showRecentSearches()
            }
        }
    }

    private fun startSearchFilter(s: CharSequence?) {}

    /**
     * Get the offline people search count from SQLite and set it to adapter
     */
    fun offlineSearchPeople() {
        nextPageTokenOffline = 0
        offlinePeopleCountSearch = PeopleCountQuery()
        offlinePeopleCountSearch!!.execute("Search", searchEditTextPeopleTab.text.toString())
    }

    /**
     * Load more items for pagination post People Search
     */
    private fun loadMoreItems() {
        if (lastStateOfInternet && !isLoading && MyUtility.isValidString(nextPageToken) && !nextPageToken.equals("0")) {
            isLoading = true
            fromStart = false
            peopleViewModel.getPeopleListData(isComingFromSearch, listofSelectedFilters, nextPageToken, searchEditTextPeopleTab.text.toString(), size)
        } else if (nextPageTokenOffline!! > 0) {
            if (peopleTabListings[0].peopleCount != nextPageTokenOffline) {
                offlinePeopleSearch = OffLinePeopleSearch()
                offlinePeopleSearch!!.execute(searchEditTextPeopleTab.text.toString())
            }
        }
    }

    /**
     * Empties the list and shows the skeleton before a new first page loads.
     */
    fun startPeopleSearch() {
        showSkeletonLayout()
        peopleTabListings.clear()
        adapterPeopleList.notifyDataSetChanged()
    }


    /**
     * A case-insensitive match with the signed-in user's id opens the user's own profile. An empty
     * id opens nothing.
     */
    fun peopleListItemSelected(peopleTabModel: PeopleTabModel) {

        val id: String = peopleTabModel.peopleId
        val sfuserid = peopleTabModel.sfUserId

        val selfid = SharedPreferencesManager.getPeopleId()
        if (id.equals(selfid, true)) {
            activityContext!!.startActivity(Intent(activityContext, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
        } else {
            if (id.isNotEmpty()) {
                activityContext!!.startActivity(Intent(activityContext, DetailActivity_All::class.java).putExtra("peopleId", id).putExtra("sfUserId", sfuserid).putExtra("contentType", "OtherProfile"))
            }
        }

        // In search mode, the tapped person is saved to recent searches with the current time.
        // With 2 or fewer characters typed, the tap came from the recent list, so that list is
        // reloaded.
        if (isComingFromSearch) {
            peopleTabModel.date = Date()
            DatabaseManager_room.getInstance().insertOrUpdateRecentSearchPeopleTab(peopleTabModel)

            if (searchEditTextPeopleTab.text.toString().trim().length <= 2) {
                showRecentSearches()
                FireBaseAnalytics.getInstance().searchPeopleEvent("", FireBaseAnalytics.getInstance().TapRecent)
            } else {
                FireBaseAnalytics.getInstance().searchPeopleEvent(searchEditTextPeopleTab.text.toString(), FireBaseAnalytics.getInstance().TapAutocompleteResult)
            }
        }
    }

    /**
     * Skipped when the fragment is detached or the layout has not been bound yet.
     */
    private fun showSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.VISIBLE
            skeletonLayout!!.showShimmer(true)
        }
    }

    /**
     * skeletonLayout_filter is lateinit and is assigned in initProgress.
     */
    private fun showSkeletonLayoutFilter() {
        if (isAdded) {
            skeletonLayout_filter.visibility = View.VISIBLE
            skeletonLayout_filter.showShimmer(true)
        }
    }

    private fun hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.GONE
            skeletonLayout!!.hideShimmer()
        }
    }

    private fun hideSkeletonLayoutFilter() {
        if (isAdded) {
            skeletonLayout_filter.visibility = View.GONE
            skeletonLayout_filter.hideShimmer()
        }
    }

    /**
     * The response must not be null. Only a success changes the list.
     */
    private fun handleAPICall(response: NetworkResponse<*>?) {
        response!!.requestType
        when (val networkResponse = response.networkResposnse) {

            is APISuccessResponse<*> -> {
                handlePeopleList(networkResponse)
            }

            // Error responses end the pending load so that paging can continue
            is APIErrorResponse<*> -> {
                isLoading = false
            }

            is HttpErrorResponse<*> -> {
                isLoading = false
            }
        }
    }


    /*
     @param_people_tab_page:
     * PeopleTab List
     * Result = PeopleTabListing
     *
     */
    private fun handlePeopleList(response: APISuccessResponse<*>) {
        val peopleTabListing = (response.responseData as? Response<*>)?.body() as PeopleTabListing?
        if (peopleTabListing!!.result != null) {
            // A first-page load replaces the whole list. Otherwise the response is a further page
            // and is appended after the trailing "loadmore" row is removed.
            if (fromStart) {
                nextPageToken = "0"
                peopleTabListings.clear()
                if (((response.responseData as? Response<*>)?.body() as PeopleTabListing?)!!.result?.totalRecords!! > 0) {
                    val countTabModel = PeopleTabModel()
                    countTabModel.itemType = "peopleCount"
                    countTabModel.peopleCount = ((response.responseData as? Response<*>)?.body() as PeopleTabListing?)!!.result?.totalRecords!!
                    peopleTabListings.add(countTabModel)
                    adapterPeopleList.notifyItemInserted(0)
                } else {
                    // With zero records, a non-empty search term in the response extensions picks
                    // the "no results for" message; otherwise the filter-criteria message is
                    // shown.
                    if (MyUtility.isValidString(response.responseExtensions["term"].toString())) {
                        peopleSearchNoResultsLayout(response.responseExtensions["term"] as String)
                    } else {
                        peopleSearchNoResultsFiltersCase()
                    }
                }
            } else if (peopleTabListings.size > 0) {
                if (peopleTabListings[peopleTabListings.size - 1].itemType.equals("loadmore", true)) {
                    peopleTabListings.removeAt(peopleTabListings.size - 1)
                    adapterPeopleList.notifyItemRemoved(peopleTabListings.size)
                }
            }

            // Taken from this response. A missing or "0" token stops further paging.
            nextPageToken = ((response.responseData as? Response<*>)?.body() as PeopleTabListing?)!!.result?.nextPageToken

            ((response.responseData as? Response<*>)?.body() as PeopleTabListing?)!!.result?.listOfItems?.let {
                peopleTabListings.addAll(it)
            }
            if (MyUtility.isValidString(nextPageToken) && nextPageToken != "0") {
                try {
                    val listItem = PeopleTabModel()
                    listItem.itemType = "loadmore"
                    peopleTabListings.add(listItem)
                    adapterPeopleList.notifyItemInserted(peopleTabListings.size - 1)
                } catch (e: Exception) {
                    BugFenderUtil.logErrorModule(e)
                }
            }
            // Taken from the request's extensions, so the mode matches the results now shown
            // rather than the current box text.
            isComingFromSearch = response.responseExtensions["isComingFromSearch"] as Boolean
            adapterPeopleList.notifyDataSetChanged()
            hideSkeletonLayout()
            isLoading = false
        }
    }

    /**
     * The searched text is shown in bold. API 24 and later use the flags overload of
     * Html.fromHtml, and older versions use the one-argument form.
     */
    fun peopleSearchNoResultsLayout(searchedFor: String) {
        hideSkeletonLayout()
        if (MyUtility.isValidString(searchedFor)) {
            peopleListRecyclerView.visibility = View.VISIBLE
             errorPeopleTextView.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                errorPeopleTextView.text = Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>", 0)
            } else {
                errorPeopleTextView.text = Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>")
            }
        }
        hideSkeletonLayoutFilter()
        // Brings the chip row's visibility up to date alongside the error message.
        isAnyFilterOn()
    }

    fun peopleSearchNoResultsFiltersCase() {
        hideSkeletonLayout()
        peopleListRecyclerView.visibility = View.VISIBLE
        errorPeopleTextView.visibility = View.VISIBLE
         errorPeopleTextView.text = getString(R.string.peopleSearch_no_result_for_search_criteria)
        hideSkeletonLayoutFilter()
        isAnyFilterOn()
    }


    /**
     * Always leaves the loading state and shows the list. Error responses change nothing else.
     */
    private fun handlePeopleFilterResult(response: NetworkResponse<*>) {
        hideSkeletonLayoutFilter()
        showFilterListLayout()
        when (val networkResponse = response.networkResposnse) {

            is APISuccessResponse<*> -> {
                handlePeopleFilterResultSuccessResponse(networkResponse)
            }

            // Error responses are ignored here
            is APIErrorResponse<*> -> {
            }

            is HttpErrorResponse<*> -> {
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun handlePeopleFilterResultSuccessResponse(response: APISuccessResponse<*>) {
        val filterData: FilterData? = (response.responseData as? Response<*>)?.body() as FilterData?

        nextPageTokenFilter = filterData!!.result?.nextPageToken

        if (fromStart) {
            listofFilters.clear()
        } else {
            if (listofFilters.size > 0) {
                if (listofFilters[listofFilters.size - 1].itemType.equals("loadmore", true)) {
                    listofFilters.removeAt(listofFilters.size - 1)
                    adapterFilterList.notifyItemRemoved(listofFilters.size)
                }

            }
        }

        val filterData1: FilterData? = (response.responseData as? Response<*>)?.body() as FilterData?
        val listOfItemsFilter: List<ListOfItem>? = filterData1!!.result?.listOfItems

        if (listOfItemsFilter != null) {
            if (fromStart) {
                if (listofSelectedFilters[response.responseExtensions["title"]] != null) {
                    listofFilters.add(listofSelectedFilters[response.responseExtensions["title"]]!!)
                    addAllFilterAtTop(response, false)
                } else {
                    addAllFilterAtTop(response, true)
                }
            }

            val filterData2: FilterData? = (response.responseData as? Response<*>)?.body() as FilterData?

            val listOfFilterItems: List<ListOfItem> = filterData2!!.result?.listOfItems!!

            for (item in listOfFilterItems) {
                if (listofSelectedFilters[response.responseExtensions["title"]] != null) {
                    if (listofSelectedFilters[response.responseExtensions["title"]]?.name.equals(item.name)) {
                        continue
                    }
                }
                listofFilters.add(item)
            }

            // The list stays empty only when nothing was added, which on a first page also means
            // no "All" row, since that row is skipped when a term is present.
            if (listofFilters.size < 1) {
                if (MyUtility.isValidString(response.responseExtensions["term"] as String)) {
                    filterSearchNoResultsLayout(response.responseExtensions["term"] as String)
                } else {
                    val filterModel = response.responseExtensions["filterData"] as FilterModel
                    filterSearchNoResultsLayout(filterModel.label)
                }
            }
            adapterFilterList.notifyDataSetChanged()

        }
    }

    /**
     * Added only when there is no search term. The label is chosen by the first match in this
     * order: "department" in action, "location" in action, the category target, "segment" in
     * action, then "getFieldValues". Every row gets an empty id except the segment row, whose id
     * is its label. filterSelected sends an empty id to filterUnSelected.
     */
    private fun addAllFilterAtTop(response: APISuccessResponse<*>, isSelected: Boolean) {
        if (!MyUtility.isValidString(response.responseExtensions["term"] as String?)) {
            val addAllFilterItem = ListOfItem()
            addAllFilterItem.isSelected = isSelected
            if (response.responseExtensions["action"].toString().lowercase(java.util.Locale.getDefault()).contains("department")) {
                addAllFilterItem.name = context!!.getString(R.string.peopleFilter_all_filter,
                        context!!.getString(R.string.peopleFilter_department))
                addAllFilterItem.id = ""
                listofFilters.add(addAllFilterItem)
            } else if (response.responseExtensions["action"].toString().lowercase(java.util.Locale.getDefault()).contains("location")) {
                addAllFilterItem.name = context!!.getString(R.string.peopleFilter_all_filter,
                        context!!.getString(R.string.peopleFilter_locations))
                addAllFilterItem.id = ""
                listofFilters.add(addAllFilterItem)
            } else if (response.responseExtensions["target"].toString().contains("PeopleCategoryDataServer")) {
                addAllFilterItem.name = context!!.getString(R.string.peopleFilter_all_filter, SharedPreferencesManager.getInstance().getPeopleCategoryPlural())
                addAllFilterItem.id = ""
                listofFilters.add(addAllFilterItem)
            } else if (response.responseExtensions["action"].toString().lowercase(java.util.Locale.getDefault()).contains("segment")) {
                addAllFilterItem.name = getSegmentColumnName()
                addAllFilterItem.id = addAllFilterItem.name
                listofFilters.add(addAllFilterItem)
            } else if (response.responseExtensions["action"].toString().contains("getFieldValues")) {
                val filterModel11 = response.responseExtensions["filterData"] as FilterModel
                val plural = filterModel11.title
                if (context != null) {
                    addAllFilterItem.name = context!!.getString(R.string.peopleFilter_all_filter, plural)
                    addAllFilterItem.id = ""
                    listofFilters.add(addAllFilterItem)
                }
            }
        }
    }

    /**
     * Replaces the drawer list and its loading view with a "no results for" message that shows the
     * text in bold.
     */
    fun filterSearchNoResultsLayout(searchedFor: String) {
        filterLoadingLayout.visibility = View.GONE
        filtersDataRecyclerview.visibility = View.GONE
        errorFilterTextView.visibility = View.VISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            errorFilterTextView.setText(Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>", 0))
        } else {
            errorFilterTextView.setText(Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>"))
        }

        hideSkeletonLayoutFilter()
    }


    /**
     * Uses the active chip's title, so selectedFilter must already be set.
     */
    fun offlineMessageFilter() {
        filterLoadingLayout.visibility = View.GONE
        filtersDataRecyclerview.visibility = View.GONE
        errorFilterTextView.visibility = View.VISIBLE
        errorFilterTextView.text = getString(R.string.peopleSearch_filters_unavailable_while_offline, selectedFilter.title)

        hideSkeletonLayoutFilter()
    }

    /**
     * A first-page call resets the token and scroll state, clears the list and shows the skeleton.
     * A load-more call keeps them. Both send an empty search term and log the chip's label.
     */
    fun filterApiCall(isFilterMoreCall: Boolean) {
        errorFilterTextView.text = ""
        drawerSearchLayout.visibility = View.VISIBLE
        MyUtility.hideKeyBoard(editTextFilterSearch)
        if (!isFilterMoreCall) {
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


    /**
     * Debounced through the same timer as people searches, so a pending people search is
     * cancelled. Every query starts again at page 0.
     */
    private fun searchFilterData(queryString: String) {
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (isAdded) {
                    activity!!.runOnUiThread {
                        try {
                            fromStart = true
                            peopleFilterViewModel.getFilterListData(queryString, 0, selectedFilter, size)
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        }, DELAY)
    }


    /**
     * Logs the tab view once for each fragment creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = context
        FireBaseAnalytics.getInstance().setPeopleTabViewEvent()

    }

    /**
     * When the second argument is longer than 2 characters, counts the rows matching it; otherwise
     * counts all rows. The result map carries the count and the search text.
     */
    inner class PeopleCountQuery : AsyncTask<String, Void, WeakHashMap<String, Any>>() {
        override fun doInBackground(vararg params: String): WeakHashMap<String, Any> {
            val map= WeakHashMap<String, Any>()
            val peopleCount: Int
            if(params[1].length> 2){
                peopleCount = DatabaseManager_room.getInstance().getPeopleCount(params[1])
                map["searchString"] = params[1]


            }else{
                peopleCount = DatabaseManager_room.getInstance().getPeopleCount()
                map["searchString"] = params[1]
            }
            map["count"] = peopleCount


            return map
        }

        @SuppressLint("NewApi")
        override fun onPostExecute(count: WeakHashMap<String, Any>) {
            if (count["count"] as Int > 0 && nextPageTokenOffline!! < size) {
                if (peopleTabListings != null) {
                    peopleTabListings.clear()
                    adapterPeopleList.notifyDataSetChanged()
                }

                val countTabModel = PeopleTabModel()
                countTabModel.itemType = "peopleCount"
                countTabModel.peopleCount = count ["count"]as Int
                peopleTabListings.add(countTabModel)
                adapterPeopleList.notifyItemInserted(0)
            }
            if (count["count"] as Int > 0) {
                offlinePeopleSearch = OffLinePeopleSearch()
                offlinePeopleSearch!!.execute(searchEditTextPeopleTab.text.toString())

            } else {
                mRefreshLayout.isEnabled = true
                mRefreshLayout.completeRefresh()
                hideSkeletonLayout()
                peopleSearchNoResultsLayout(count["searchString"] as String)

            }
            super.onPostExecute(count)
        }
    }

    /**
     * Loads one page of local people as JSON and parses it with Gson. The same 2-character rule
     * picks a filtered or an unfiltered query. The offset is read in the background, when the task
     * runs.
     */
    inner class OffLinePeopleSearch : AsyncTask<String, Void, List<PeopleTabModel>>() {
        override fun doInBackground(vararg params: String): List<PeopleTabModel>? {
            val models: List<PeopleTabModel>? = if(params[0].length> 2){
                val peopleModels = Gson().fromJson(DatabaseManager_room.getInstance()
                        .getPeopleistOfflie(params[0], size, nextPageTokenOffline!!), Array<PeopleTabModel>::class.java) as Array<PeopleTabModel>
                Arrays.asList<PeopleTabModel>(*peopleModels)

            }else{
                val peopleModels = Gson().fromJson(DatabaseManager_room.getInstance()
                        .getPeopleistOfflie(size, nextPageTokenOffline!!), Array<PeopleTabModel>::class.java) as Array<PeopleTabModel>
                Arrays.asList<PeopleTabModel>(*peopleModels)
            }

            return models

        }

        /**
         * Appends the page and advances the offset by size: 0 becomes 16 after the first non-empty
         * page. An empty page leaves the offset unchanged. The refresh and skeleton end in every
         * case.
         */
        override fun onPostExecute(result: List<PeopleTabModel>?) {
            if (result != null && result.isNotEmpty() && isAdded) {
                peopleTabListings.addAll(result)
                adapterPeopleList.notifyDataSetChanged()
                if (result.isNotEmpty()) {
                    nextPageTokenOffline = nextPageTokenOffline!! + size
                }
            }
            mRefreshLayout.isEnabled = true
            mRefreshLayout.completeRefresh()
            hideSkeletonLayout()
            super.onPostExecute(result)
        }
    }

    /**
     * Removes the listeners added in onCreateView and disposes the event-bus subscription, so
     * callbacks no longer reach a destroyed view.
     */
    override fun onDestroyView() {
        if (searchEditTextPeopleTab != null) {
            searchEditTextPeopleTab.removeTextChangedListener(textWatcher)
        }
        filterTextWatcher?.let { editTextFilterSearch.removeTextChangedListener(it) }
        scrollListenerFilter?.let { filtersDataRecyclerview.removeOnScrollListener(it) }
        disposeCloseKeyboard?.invoke()
        disposeCloseKeyboard = null
        super.onDestroyView()

    }


    /**
     * Updates the toolbar and search state based on the visibility of the Fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            (context as NavigationDrawerActivity?)!!.peopleSearchOpen = false
            MyUtility.hideKeyBoard(searchEditTextPeopleTab)
            globalSearchValue = searchEditTextPeopleTab.text.toString()
            searchEditTextPeopleTab.setText("")
            cancelBtn.visibility = View.INVISIBLE
            (context as NavigationDrawerActivity?)?.searchEditEnableBox(false)
            clearsearch.visibility = View.GONE

        } else {
            updateToolBarDetails(true)

            if (MyUtility.isValidString(globalSearchValue)) {
                searchEditTextPeopleTab.setText(globalSearchValue)
                cancelBtn.visibility = View.VISIBLE
                clearsearch.visibility= View.VISIBLE
            }

            if (isSearchBoxOpen) {
                showPeopleSearchBox()
            }
        }
    }

    /**
     * Marks the search as open in this fragment and in the activity, then shows recent searches,
     * since no filter chip is selected at this point.
     */
    fun showPeopleSearchBox() {
        isSearchBoxOpen = true
        searchEditTextPeopleTab.requestFocus()
        MyUtility.showKeyBoard()
        if (context is NavigationDrawerActivity && context != null) {
            (context as NavigationDrawerActivity?)!!.peopleSearchOpen = true
        }
        showRecentSearches()
    }

    /**
     * isSearchBoxOpen is cleared first, so the following showRecentSearches takes its other branch
     * and reloads the full list.
     */
    fun hidePeopleSearchBox() {
        isComingFromSearch = false
        isSearchBoxOpen = false
        isRecentSearchEnabled = false
        MyUtility.hideKeyBoard(searchEditTextPeopleTab)
        if (searchEditTextPeopleTab.text.toString() != "") {
            searchEditTextPeopleTab.setText("")
        }
        searchEditTextPeopleTab.clearFocus()
        showRecentSearches()
        (context as NavigationDrawerActivity?)!!.peopleSearchOpen= false
    }

    /**
     * The header's peopleCount of -1 marks the list as recent searches. An empty result leaves the
     * list as it was.
     */
    inner class RecentSearchTask : AsyncTask<Void, Void, ArrayList<PeopleTabModel>>() {
        override fun doInBackground(vararg params: Void): ArrayList<PeopleTabModel> {
            return ArrayList(DatabaseManager_room.getInstance().recentPeopleList)
        }

        override fun onPostExecute(result: ArrayList<PeopleTabModel>?) {
            if (result!!.size > 0 && isAdded) {
                peopleTabListings.clear()
                val countTabModel = PeopleTabModel()
                countTabModel.itemType = "peopleCount"
                countTabModel.peopleCount = -1
                peopleTabListings.add(countTabModel)
                peopleTabListings.addAll(result)
                isComingFromSearch = true

                adapterPeopleList.notifyDataSetChanged()
                peopleListRecyclerView.visibility = View.VISIBLE
                errorPeopleTextView.visibility = View.GONE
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
     * Recent searches appear only while the box is open and no chip is selected. Otherwise the
     * first page is reloaded with the current filters.
     */
    fun showRecentSearches() {
        if (isSearchBoxOpen && !isAnyFilterSelected()) {
            recentSearchTask = RecentSearchTask()
            recentSearchTask!!.execute()
        } else {
            startPeopleSearch()
            searchDataPeople(false)
        }
    }

    /**
     * Each bus event asking to hide the keyboard hides it for the drawer search field. The dispose
     * action is kept for onDestroyView.
     */
    fun closeKeyboardEvent() {
        //eventbus
        val subscription = FeedCloseKeyboardEvent.getBusInstance().toObservable().subscribe { closeKeybpard: CloseKeyboardEvent ->
            if (isAdded) {
                if(searchEditTextPeopleTab !=null){
                    if (closeKeybpard.isHideKeyboard) {
                        MyUtility.hideKeyBoard(editTextFilterSearch)
                    }
                }

            }
        }
        disposeCloseKeyboard = { subscription.dispose() }
    }

    fun isAnyFilterSelected(): Boolean {
        for (i in listofFiltersHorizontal.indices) {
            if (listofFiltersHorizontal[i].selected) {
                return true
            }
        }
        return false
    }

    /**
     * Cancels any pending debounced search, so it does not fire while the fragment is paused.
     */
    override fun onPause() {
        timer.cancel()
        super.onPause()
    }

    /**
     * Takes the filter skeleton from the activity and tints the drawer progress bar with the brand
     * color.
     */
    fun initProgress() {
        skeletonLayout_filter = (context as NavigationDrawerActivity?)!!.skeletonLayouts
        val progressColorTint = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progressFilterLoading.progressTintList = progressColorTint
        progressFilterLoading.backgroundTintList = progressColorTint
        progressFilterLoading.indeterminateTintList = progressColorTint
        progressFilterLoading.isIndeterminate= true


    }

    fun closeKeyBoardEventFilter() {
        MyUtility.hideKeyBoard(editTextFilterSearch)
    }

    fun clearEditTextFilter() {
        clearfilterSearch.visibility = View.GONE
        editTextFilterSearch.text.clear()
    }

    fun showFilterLoadingLayout() {
        filterLoadingLayout.visibility = View.VISIBLE
        filtersDataRecyclerview.visibility = View.GONE
        errorFilterTextView.visibility = View.GONE
    }

    fun showFilterListLayout() {
        filterLoadingLayout.visibility = View.GONE
        filtersDataRecyclerview.visibility = View.VISIBLE
        errorFilterTextView.visibility = View.GONE
    }

    /**
     * Records the active chip and its index for the drawer calls that follow. Offline, it shows
     * the unavailable message instead.
     */
    fun horizontalFilterSelected(position: Int, filterData: FilterModel) {
        selectedFilter = filterData
        horizontalfilterSelectedPosition = position
        if (!MyUtility.isConnected()) {
            offlineMessageFilter()
        }
    }

    /**
     * A value with a non-empty id that differs from the segment attribute value becomes the chip's
     * selection, and the chip is replaced by a model labelled with that value. Any other value
     * unselects the chip. In every case, paging resets and the people list reloads.
     */
    fun filterSelected(filterData: ListOfItem, position: Int) {
        // The clear button is looked up in the fragment's view, so the selection changes are made
        // only while that view exists.
        if (view?.findViewById<View>(R.id.clearButton) != null) {
            if (filterData.id.length != 0 && !filterData.id.equals(SharedPreferencesManager.getInstance().getSegmentAttributeValue(), true)) {
                editTextFilterSearch.text.clear()
                val filterModel = listofFiltersHorizontal[horizontalfilterSelectedPosition!!]

                val filterObj = ListOfItem()
                filterObj.name = filterData.name
                filterObj.id = filterData.id
                filterObj.isSelected = true

                // Choosing the segment attribute value keeps the chip shown as unselected, even
                // though the value is stored.
                if (filterData.name.equals(SharedPreferencesManager.getInstance().getSegmentAttributeValue(), true)) {
                    filterObj.isSelected = false
                }


                listofSelectedFilters[filterModel.type] = filterObj

                listofFiltersHorizontal[horizontalfilterSelectedPosition!!] =
                        FilterModel(filterData.name, filterObj.isSelected, filterModel.action, filterModel.target, "", filterData.id,
                                filterModel.title, filterModel.type)

                peopleFilterHorizontalAdapter.notifyDataSetChanged()
                (view?.findViewById<View>(R.id.clearButton) as CustomTextView_Semibold).visibility = View.VISIBLE

                if (context is NavigationDrawerActivity) {
                    val navigationDrawerActivity = context as NavigationDrawerActivity?
                    navigationDrawerActivity?.closePeopleDrawer()
                }
                closeKeyBoardEventFilter()
            } else {
                filterUnSelected(filterData)
            }
        }

        // searchDataPeople sets this back to "0" when its timer fires.
        nextPageToken = ""
        nextPageTokenOffline = 0
        nextPageTokenFilter = 0
        fromStart = true

        startPeopleSearch()
        searchDataPeople(isComingFromSearch)
    }

    /**
     * Custom-field chips are reset in place to their title. Built-in chips are swapped back to
     * their saved defaults. When no chip is left selected, everything is reset through
     * unSelectAllFilters.
     */
    fun filterUnSelected(filterData: ListOfItem) {
        editTextFilterSearch.text.clear()
        val filterModel = listofFiltersHorizontal[horizontalfilterSelectedPosition!!]
        if (filterModel.action.equals("getFieldValues")) {
            filterModel.selected = false
            filterModel.label = filterModel.title
            listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = filterModel
        } else {
            when (filterModel.type) {
                "department" -> listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = departemtnFilter
                "location" -> listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = locationFilter
                "category" -> listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = categoryFilter
                "segment" -> listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = segmentFilter
                "expertise" -> listofFiltersHorizontal[horizontalfilterSelectedPosition!!] = expertiseFilter
            }
        }

        peopleFilterHorizontalAdapter.notifyDataSetChanged()

        if (!isAnyFilterSelected()) {
            unSelectAllFilters()
        }

        listofSelectedFilters.remove(filterModel.type)

        if (context is NavigationDrawerActivity) {
            val navigationDrawerActivity = context as NavigationDrawerActivity?
            navigationDrawerActivity?.closePeopleDrawer()
        }
        closeKeyBoardEventFilter()
    }

    /**
     * Rebuilds the chip row from scratch. The built-in chips appear at once, and custom-field
     * chips follow when fetchItems' coroutine finishes. Then a short search text shows recent
     * searches, and 3 or more characters run a new search.
     */
    fun unSelectAllFilters() {
        nextPageToken = "0"
        fromStart = true
        nextPageTokenFilter = 0
        listofFiltersHorizontal.clear()
        fetchItems()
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
     * Built-in chips are added in this order: department, location (when city, country or state
     * display is on), category, expertise (whenever a context exists) and segment. Custom-field
     * chips are appended later in the activity's lifecycle scope with action "getFieldValues" and
     * their column name as type; fields with a null plural are skipped. Returns the same shared
     * list.
     */
    fun fetchItems(): ArrayList<FilterModel> {
        if (SharedPreferencesManager.getisDepartmentDisplayOn()) {
            val departemntfilterModel = FilterModel(context!!.getString(R.string.peopleFilter_department),
                    false, "searchDepartment", "peopledataserver", "", "", context!!.getString(R.string.peopleFilter_department),
                    "department")
            departemtnFilter = departemntfilterModel
            listofFiltersHorizontal.add(departemtnFilter)
        }
        if (SharedPreferencesManager.getisCityDisplayOn() || SharedPreferencesManager.getisCountryDisplayOn() || SharedPreferencesManager.getisStateDisplayOn()) {
            val locationfilterModel = FilterModel(context!!.getString(R.string.peopleFilter_locations),
                    false, "searchLocation", "peopledataserver", "", "",
                    context!!.getString(R.string.peopleFilter_locations), "location")
            locationFilter = locationfilterModel
            listofFiltersHorizontal.add(locationFilter)
        }
        if (SharedPreferencesManager.getisCategoryDisplayOn()) {
            val peopleCategoryPlural = SharedPreferencesManager.getInstance().getPeopleCategoryPlural()
            val categoryfilterModel = FilterModel(peopleCategoryPlural, false, "search",
                    "PeopleCategoryDataServer", "", "", SharedPreferencesManager.getInstance().getPeopleCategoryPlural(),
                    "category")
            categoryFilter = categoryfilterModel
            listofFiltersHorizontal.add(categoryFilter)
        }
        if (context != null) {
            val expertisefilterModel = FilterModel(context!!.getString(R.string.profile_expertise), false, "search",
                    "ExpertiseDataServer", "", "",
                    context!!.getString(R.string.profile_expertise), "expertise")
            expertiseFilter = expertisefilterModel
            listofFiltersHorizontal.add(expertiseFilter)
        }
        if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
            val segmantfilterModel = FilterModel(SharedPreferencesManager.getInstance().getSegmentAttributeValue(),
                    false, "segment", "nothing", "", "",
                    SharedPreferencesManager.getInstance().getSegmentColumnName(), "segment")
            segmentFilter = segmantfilterModel
            listofFiltersHorizontal.add(segmentFilter)
        }
        // Custom field filters are loaded asynchronously and appended once available
        (context as LifecycleOwner).lifecycleScope.launch {
            val customTableModels: List<CustomFilterTable> = getCustomField()
            getCustomField()?.let { customFields ->
                for (i in 0 until customTableModels.size) {
                    val name = customFields[i].plural
                    if (name != null) {
                        val customfilterModel = FilterModel(name, false, "getFieldValues", "peopledataserver", "", "",
                                name,
                                customFields[i].columnName)
                        listofFiltersHorizontal.add(customfilterModel)
                    }
                }
                peopleFilterHorizontalAdapter.notifyDataSetChanged()
            }
        }
        isAnyFilterOn()
        return listofFiltersHorizontal
    }

    /**
     * The chip row is hidden only when every display preference is off and no chip exists.
     */
    fun isAnyFilterOn(): Boolean {
        if (!SharedPreferencesManager.getisCategoryDisplayOn() && !SharedPreferencesManager.getisDepartmentDisplayOn()
                && !SharedPreferencesManager.getisCityDisplayOn() && !SharedPreferencesManager.getisCountryDisplayOn()
                && !SharedPreferencesManager.getisStateDisplayOn() && listofFiltersHorizontal.size <= 0) {
            horizontalScrollViewLayout.visibility = View.GONE
            return false
        } else {
            horizontalScrollViewLayout.visibility = View.VISIBLE
            return true
        }
    }

    /**
     * Applies the shown state on first display: toolbar details, any restored text and the search
     * box.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onHiddenChanged(false)

    }


    /**
     * With a segment value chosen, the rows are that value and then the attribute-value row,
     * unselected. With none chosen, the attribute-value row is selected and followed by the "All"
     * row named from the segment column. The drawer search is hidden in both cases.
     */
    fun addSegementFilterData() {
        // reset filter view
        showFilterListLayout()
        listofFilters.clear()
        drawerSearchLayout.visibility = View.GONE

        val segmentFilter: ListOfItem? = listofSelectedFilters["segment"]
        if (segmentFilter != null) {
            listofFilters.add(segmentFilter)
            val addAllFilterItem = ListOfItem()
            addAllFilterItem.name = SharedPreferencesManager.getInstance().getSegmentAttributeValue()
            addAllFilterItem.id = SharedPreferencesManager.getInstance().getSegmentAttributeValue()
            addAllFilterItem.isSelected = false
            listofFilters.add(addAllFilterItem)
            adapterFilterList.notifyDataSetChanged()
        } else {
            val addAllFilterItem = ListOfItem()
            addAllFilterItem.name = SharedPreferencesManager.getInstance().getSegmentAttributeValue()
            addAllFilterItem.id = SharedPreferencesManager.getInstance().getSegmentAttributeValue()
            addAllFilterItem.isSelected = true
            listofFilters.add(addAllFilterItem)

            val addSegentItem = ListOfItem()
            addSegentItem.name = getSegmentColumnName()
            addSegentItem.id = getSegmentColumnName()
            addSegentItem.isSelected = false
            listofFilters.add(addSegentItem)
            adapterFilterList.notifyDataSetChanged()
        }
    }

    /**
     * Known column names (compared case-insensitively) map to localized plurals inside the "All
     * ..." string. Any other column name is inserted as it is.
     */
    private fun getSegmentColumnName(): String {
        if(SharedPreferencesManager.getInstance().getSegmentColumnName().equals("Company",true)){
            return getString(R.string.peopleFilter_all_filter,getString(R.string.people_segment_companies))
        }
        else if(SharedPreferencesManager.getInstance().getSegmentColumnName().equals("Division",true)){
            return getString(R.string.peopleFilter_all_filter,getString(R.string.people_segment_divisions))
        }
        else if(SharedPreferencesManager.getInstance().getSegmentColumnName().equals("Country",true)){
            return  getString(R.string.peopleFilter_all_filter,getString(R.string.people_segment_countries))
        }

        else if(SharedPreferencesManager.getInstance().getSegmentColumnName().equals("Department",true)){
            return  getString(R.string.peopleFilter_all_filter,getString(R.string.peopleFilter_department))
        }
        else{
            return  getString(R.string.peopleFilter_all_filter,SharedPreferencesManager.getInstance().getSegmentColumnName())
        }

    }

    companion object {

        /**
         * Creates the fragment with no arguments; everything it needs is read when it is created.
         */
        fun newInstance(): PeopleTabFragment {
            return PeopleTabFragment()
        }
    }
}
