/*
 * Runs the search screen inside NavigationDrawerActivity. It uses the activity's search field,
 * clear button and cancel button, and turns typing into server queries, while it shows recent and
 * popular searches and matching apps. A TextWatcher pushes each text change into an RxJava
 * PublishSubject. The stream is de-duplicated, debounced, filtered to two or more characters and
 * handed to AutoCompleteSearchViewModel. Results return as Resource states collected in a
 * coroutine into AutoSearchListAdapter, and as an observed app list into SearchAppsAdapter, while
 * layout listeners measure heights to place the apps strip. Row clicks are logged and saved, then
 * routed by row type to search detail, profile, site, content or link screens.
 */
package com.oblalin.aurora.sfcore.search.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.commons.extensions.visible
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentAutoCompleteSearchBinding
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.search.POPULAR_VIEW
import com.oblalin.aurora.sfcore.search.adapter.AutoSearchListAdapter
import com.oblalin.aurora.sfcore.search.adapter.SearchAppsAdapter
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.search.models.StringData
import com.oblalin.aurora.sfcore.search.viewModel.AutoCompleteSearchViewModel
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.KeyboardUtils
import com.oblalin.aurora.sfcore.utils.LinksUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.extensions.clear
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * AutoSearchListAdapter receives this instance as its click listener, so onItemClick gets either
 * popular StringData rows or Recent_search rows.
 */
class AutoCompleteSearchFragment : BaseFragment(), IRecyclerViewClickListener<ISearchBaseModel> {

    companion object {
        @JvmStatic
        fun newInstance(): AutoCompleteSearchFragment {
            return AutoCompleteSearchFragment()
        }

        /**
         * Row count above which the list height is capped in adjustRecyclerViewHeight while the
         * keyboard is open and apps are shown; the same number is also added as extra dp to that
         * capped height.
         */
        const val MAX_ITEM_COUNT_FOR_APPS = 4
    }

    /**
     * Same view as mBinding.pullToRefreshSearch, bound in initPullToRefreshListener; it is
     * lateinit, so the text watcher and scroll listeners that use it rely on onCreateView having
     * finished.
     */
    private lateinit var mPullRefreshLayout: PullRefreshLayout
    /**
     * This field and the next hold views from the host activity's layout, not this fragment's;
     * initiateParentUi looks them up, so they outlive this fragment's view.
     */
    private var mCancelBtn: TextView? = null
    private var mSearchEditText: AppCompatEditText? = null
    lateinit var mSearchViewAdapter: AutoSearchListAdapter
    private lateinit var mBinding: SfFragmentAutoCompleteSearchBinding
    /**
     * Set in onAttach and cleared in onDestroy and onDetach; most uses go through ?. so calls made
     * after that do nothing.
     */
    private var activityContext: NavigationDrawerActivity? = null
    /**
     * Subscription from observeSearchView; it is disposed only in onDestroy, so the search
     * pipeline survives view recreation until then.
     */
    private var disposable: Disposable? = null
    /**
     * Debounce window in milliseconds for typed queries.
     */
    private val DELAY = 300L
    private var clearSearchBtn: ImageButton? = null
    private var linkHandler: LinksUtility? = null
    /**
     * Kept so onDestroyView can take the watcher off the activity-owned edit text, which outlives
     * this fragment's view.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Created on first access, through BaseViewModelFactory with the "auto_complete_search"
     * argument.
     */
    private val mViewModel: AutoCompleteSearchViewModel by lazy {
        viewModel(
            BaseViewModelFactory("auto_complete_search"),
            AutoCompleteSearchViewModel::class
        )
    }
    /**
     * Pixel heights read from layout passes: layoutHeight is captured once and recyclerViewHeight
     * on every layout of rvSearch; adjustViewPosition compares the two.
     */
    private var recyclerViewHeight: Int = 0
    private var layoutHeight: Int = 0
    private var adapter: SearchAppsAdapter? = null
    /**
     * Written by the KeyboardUtils toggle callback and read by adjustRecyclerViewHeight.
     */
    private var isKeyboardOpen: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a NavigationDrawerActivity; any other host throws ClassCastException
        // here.
        activityContext = context as NavigationDrawerActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_fragment_auto_complete_search,
            container,
            false
        )
        // Order matters: initiateParentUi sets mSearchEditText, which initEditTextListener needs
        // for its watcher and editor action, and initRecyclerView creates the lateinit adapter
        // before the observers and keyboard listener use it.
        initiateParentUi()
        initRecyclerView()
        initalizeViewModelObserver()
        getRecentAndPopularDataAtInitalPhase()
        initEditTextListener()
        initPullToRefreshListener()
        initLinksHandler()
        initAppsLayout()
        addLayoutHeight()
        addRecyclerViewHeight()
        addKeyboardListener()
        FireBaseAnalytics.getInstance().setScreenView(
            ScreenViewMapping.SearchScreen.Search.toString(),
            activity,
            null
        )
        return mBinding.root
    }

    private fun addKeyboardListener() {
        // On each keyboard toggle the state is stored and the height cap is applied again with the
        // current row count, because the cap holds only while the keyboard is open.
        KeyboardUtils.addKeyboardToggleListener(activityContext) {
                isKeyboardOpen -> this.isKeyboardOpen = isKeyboardOpen
                adjustRecyclerViewHeight(mSearchViewAdapter.itemCount)
        }
    }
    private fun addLayoutHeight() {
        mBinding.layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so layoutHeight keeps the first
                // measured height and later size changes of layout are ignored.
                mBinding.layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutHeight = mBinding.layout.measuredHeight
            }
        })
    }

    /**
     * Runs on every global layout of rvSearch's tree; on tablets the pixel size of dp_20 is added
     * to the measured list height before the apps strip is repositioned.
     */
    private val observer = ViewTreeObserver.OnGlobalLayoutListener {
        recyclerViewHeight = if (MyUtility.isTablet()) {
            mBinding.rvSearch.measuredHeight + resources.getDimensionPixelSize(R.dimen.dp_20)
        } else {
            mBinding.rvSearch.measuredHeight
        }

        adjustViewPosition()
    }

    private fun addRecyclerViewHeight() {
        mBinding.rvSearch.viewTreeObserver.addOnGlobalLayoutListener(observer)
    }



    /**
     * Caps rvSearch's height only when all three hold: the keyboard is open, there are more than
     * MAX_ITEM_COUNT_FOR_APPS rows, and there is at least one filtered app. A null app list counts
     * as 0, so the list then wraps its content.
     */
    fun adjustRecyclerViewHeight(count: Int = 0) {
        if(
            isKeyboardOpen && count > MAX_ITEM_COUNT_FOR_APPS
            && (mViewModel.filteredApps.value?.size ?:0) > 0){
            val layoutParams: ViewGroup.LayoutParams = mBinding.rvSearch.layoutParams
            // The height is the dp_60 dimension passed through pxToDp, multiplied by 4 and passed
            // back through dpToPx, plus dpToPx(4); if pxToDp yields 60, the result is dpToPx(240)
            // + dpToPx(4).
            layoutParams.height = MyUtility.dpToPx(
                MyUtility.pxToDp(resources.getDimension(R.dimen.dp_60).toInt()) * MAX_ITEM_COUNT_FOR_APPS) +
                    MyUtility.dpToPx(MAX_ITEM_COUNT_FOR_APPS)
            mBinding.rvSearch.layoutParams = layoutParams
        }
        else{
            val layoutParams: ViewGroup.LayoutParams = mBinding.rvSearch.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.rvSearch.layoutParams = layoutParams
        }
    }

    /**
     * Puts appsLayout directly below the list when the space left under it is taller than dp_85;
     * otherwise it pins the strip dp_85 above the layout's bottom and shows the separator view.
     * Example: layoutHeight 1000, list 600, dp_85 = 255 px gives a gap of 400 > 255, so y = 600 +
     * dp_1 and view is gone; with a list of 800 the gap is 200, so y = 745.
     */
    private fun adjustViewPosition(){
        val viewHeight = resources.getDimensionPixelSize(R.dimen.dp_85)

        (layoutHeight - recyclerViewHeight).also { imageViewHeight ->
            if (imageViewHeight > viewHeight) {
                mBinding.appsLayout.y = (recyclerViewHeight + resources.getDimensionPixelSize(R.dimen.dp_1)).toFloat()
                mBinding.view.gone()
            } else {
                mBinding.appsLayout.y = (layoutHeight - viewHeight).toFloat()
                mBinding.view.visible()
            }
        }
    }

    private fun cancelApiRequest() {
        // Cancels the view model's current search job, if there is one, so an earlier request is
        // not left running after the text changes or is cleared; the listed exceptions are only
        // logged.
        try {
            mViewModel.apiJob?.let {job->
                job.cancel()
            }
        } catch (exp: CancellationException) {
            exp.printStackTrace()
        } catch (exp: NullPointerException) {
            exp.printStackTrace()
        } catch (exp: IllegalStateException) {
            exp.printStackTrace()
        }
    }

    /**
     * Used by the keyboard search action: it stops and disables pull-to-refresh, saves the query
     * as a recent string, logs it as a global search and opens the search detail screen.
     */
    private fun doGlobalSearch(finalSearchString: String) {
        mBinding.pullToRefreshSearch.completeRefresh()
        mBinding.pullToRefreshSearch.isEnabled = false
        mViewModel.saveStringDataInDataBase(finalSearchString)
        FireBaseAnalytics .getInstance().searchEvent(finalSearchString, "globalsearch")
        startSearchDetailActivity(finalSearchString)
    }

    private fun getDetailActivityIntent(): Intent {
        return Intent(activity, DetailActivity_All::class.java)
    }

    /**
     * Bridges the activity's edit text to RxJava: each text change goes into a PublishSubject,
     * which delivers nothing until observeSearchView subscribes, and the subject never completes.
     */
    private fun getObserverFromView(): Observable<String> {
        val searchText = PublishSubject.create<String>()
        val watcher = object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Callbacks are ignored unless the fragment is added and not detached, because the
                // edit text belongs to the activity rather than this fragment.
                if (isAdded && !isDetached) {
                    if (text.isNotNullAndEmpty()) {
                        mViewModel.searchText = text.toString()
                        // The first character of a new query clears the previous results in the
                        // view model before the text is emitted.
                        if(text?.length == 1) {
                            mViewModel.clearOldData()
                        }
                        // Non-empty text is always emitted, but the filter in observeSearchView
                        // drops it unless it has at least two characters.
                        searchText.onNext(text?.toString() ?: "")
                        clearSearchBtn?.visibility = View.VISIBLE
                    } else {
                        // An emptied field cancels the pending request and reloads the recent and
                        // popular lists; the empty string emitted below is dropped by the length
                        // filter.
                        mViewModel.searchText = ""
                        clearSearchBtn?.visibility = View.GONE
                        cancelApiRequest()
                        mPullRefreshLayout.completeRefresh()
                        mViewModel.refreshPopularAndRecentData()
                        searchText.onNext("")
                    }
                }
            }
        }
        textWatcher = watcher
        mSearchEditText?.addTextChangedListener(watcher)
        return searchText
    }


    /**
     * Loads both sections at startup; the localized "recent" and "popular searches" titles go to
     * the view model with the popular request.
     */
    private fun getRecentAndPopularDataAtInitalPhase() {
        val recentText = getString(R.string.common_recent)
        val popularSearchText = getString(R.string.common_popular_searches)
        mViewModel.getPopularData(recentText, popularSearchText)
        mViewModel.getRecentData()
    }

    /**
     * Normalizes the app URL with fixURLPrefix and hands it to LinksUtility, and a blank URL does
     * nothing. An exception from the link handler or the analytics call shows a generic error
     * dialog.
     */
    private fun handleApp(app: ListOfApp) {
        val url =  MyUtility.fixURLPrefix(app.url)
        if(!url.isNullOrBlank()){
            try {
                context?.let {
                    linkHandler?.evaluateJavaScript(url,it)
                }
                FireBaseAnalytics.getInstance().setEventLaunchPad("app",app.name)
            }
            catch (exception : Exception){
                DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
            }
        }
    }

    /**
     * Same flow as handleApp, with the URL and title taken from a link row's fields.
     */
    private fun handleLinks(url: String, title: String) {
        val fixUrlPrefix = MyUtility.fixURLPrefix(url)
        if(!fixUrlPrefix.isNullOrBlank()){
            try {
                context?.let {
                    linkHandler?.evaluateJavaScript(fixUrlPrefix,it)
                }
                FireBaseAnalytics.getInstance().setEventLaunchPad("link",title)
            }
            catch (exception : Exception){
                DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
            }
        }
    }

    private fun handleNavigation(recentSearch: Recent_search, currentScreen: String) {
        // Type matching ignores case through Locale.ROOT, so "Site" and "SITE" both open the site
        // screen, and pairs such as person/people and blogpost/blog_post share a target. A link
        // row uses img as its URL and name as its title.
        when(recentSearch.type.lowercase(Locale.ROOT)){
            "person", "people"-> openPeopleScreen(recentSearch.peopleId ?: "", recentSearch.isRecent_orlocal)
            "site"-> openSiteScreen(recentSearch.siteId, currentScreen)
            "page"-> openPageAndEventScreen(recentSearch, currentScreen, "PageDetail")
            "event"-> openPageAndEventScreen(recentSearch, currentScreen, "EventDetail")
            "album"-> openPageAndEventScreen(recentSearch, currentScreen, "AlbumDetail")
            "native_video" ->   openVideoDetailScreen(recentSearch, currentScreen)
            "blogpost", "blog_post"-> openPageAndEventScreen(recentSearch, currentScreen, "BlogDetail")
            "link"-> handleLinks(recentSearch.img, recentSearch.name)
            else -> {
                // Any other type falls back to a full search for the row's name.
                startSearchDetailActivity(recentSearch.name)
            }
        }
    }

    /**
     * Hides the soft keyboard through the focused view's window token; nothing happens when no
     * view has focus or the activity reference is cleared.
     */
    private fun hideKeyboard(){
        activityContext?.let { activity ->
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        }
    }

    /**
     * Works out how many app tiles fit across the screen and stores that count in the view model.
     * Example: screenWidthDp 360, a 106 dp tile and a 10 dp margin give 360 / 116 = 3 by integer
     * division.
     */
    private fun initAppsLayout(){
        val viewWidth = MyUtility.pxToDp(resources.getDimensionPixelSize(R.dimen.dp_106))
        val margin = MyUtility.pxToDp(resources.getDimensionPixelSize(R.dimen.dp_10))
        val totalWidthRequired = resources.configuration.screenWidthDp
        val maxSlots = totalWidthRequired/(viewWidth + margin)
        mViewModel.appsToShow = maxSlots
        // A tile click casts the generic item to ListOfApp and passes it to handleApp.
        adapter = SearchAppsAdapter(object : IRecyclerViewClickListener<ListOfApp>{
            override fun <T> onItemClick(model: T) {
                handleApp(model as ListOfApp)
            }
        })
        mBinding.list.adapter = adapter as SearchAppsAdapter
    }

    private fun initEditTextListener() {
        // The clear button lives in the activity layout. Clearing the text runs the watcher's
        // empty branch, and setting an empty app list makes the filteredApps observer hide
        // appsLayout.
        clearSearchBtn = activityContext?.findViewById(R.id.clearsearch)
        observeSearchView()
        clearSearchBtn?.setOnClickListener {
            mSearchEditText?.clear()
            mViewModel.filteredApps.value = listOf()
        }
        // The keyboard search action is always consumed, but only text longer than one character
        // before trimming starts a global search, using the trimmed string; other actions are
        // passed on by returning false.
        mSearchEditText?.let { editText ->
            editText.setOnEditorActionListener { view, actionId, event ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editText.text.toString().length > 1) {
                        MyUtility.hideKeyBoard(mSearchEditText)
                        mPullRefreshLayout.completeRefresh()
                        val finalSearchString: String = editText.text.toString().trim()
                        doGlobalSearch(finalSearchString)
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
    private fun initLinksHandler(){
        linkHandler = LinksUtility()
    }

    /**
     * Pull-to-refresh starts disabled, and the list's scroll listener enables it only while the
     * first row is fully visible.
     */
    private fun initPullToRefreshListener() {
        mPullRefreshLayout = mBinding.pullToRefreshSearch
        mBinding.pullToRefreshSearch.isEnabled = false
        mPullRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                hideKeyboard()
                val isNetworkAvailable = MyUtility.isConnected()
                if (isNetworkAvailable) {
                    // After a fixed 2000 ms the server search runs again if the trimmed text has
                    // at least two characters, and the spinner stops if the fragment is still
                    // added; when offline the spinner stops at once.
                    mPullRefreshLayout.postDelayed({
                        // Null text counts as length 0 here, so no request is made.
                        if (mSearchEditText?.text?.toString()?.trim()?.length ?: 0 >= 2) {
                            mViewModel.getSearchDataFromServer(mSearchEditText?.text?.toString()?.trim() ?: "")
                        }
                        if (isAdded) {
                            mPullRefreshLayout.isEnabled = true
                            mPullRefreshLayout.completeRefresh()
                        }
                    }, 2000)
                } else {
                    mPullRefreshLayout.isEnabled = true
                    mPullRefreshLayout.completeRefresh()
                }
            }

            override fun onRefreshDistance(distance: Int, totalDistance: Float) {}
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        MyUtility.removeTopPaddingE(mBinding.rvSearch)
        mBinding.rvSearch.setHasFixedSize(false);
        mSearchViewAdapter = AutoSearchListAdapter(
            this
        )
        mBinding.rvSearch.adapter = mSearchViewAdapter
        val linearLayoutManager = LinearLayoutManager(activity)
        mBinding.rvSearch.layoutManager = linearLayoutManager
        mBinding.rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any change in scroll state stops a running refresh spinner.
                mPullRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //Swipe down not to be triggered if the list is not scrolled to the top
                mPullRefreshLayout.isEnabled =
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
            }
        })
        // Scrolling the outer container away from the top hides the activity's snackbar, and
        // returning to scrollY 0 shows it again.
        mBinding.parentScroll.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            mPullRefreshLayout.completeRefresh()
            if (scrollY > 0) {
                activityContext?.hideSnackBar()
            } else{
                activityContext?.showSnackBar()
            }
        }
        // Every touch on the list hides the keyboard first.
        mBinding.rvSearch.setOnTouchListener { v, event ->
            MyUtility.hideKeyBoard(mSearchEditText)

            // Let the list handle the touch as usual
            return@setOnTouchListener false
        }
    }

    /**
     * Two streams feed the screen: the filtered app list, observed for the view's lifetime, and
     * the recent and popular rows, collected in the view's lifecycle scope.
     */
    private fun initalizeViewModelObserver() {
        mViewModel.filteredApps.observe(viewLifecycleOwner){ apps->
            if(apps != null){
                adapter?.setData(apps)
                // A null app list is ignored, and an empty one hides the apps strip.
                if(apps.isEmpty()){
                    mBinding.appsLayout.gone()
                }
                else{
                    mBinding.appsLayout.visible()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends collection while the view is below STARTED, so rows are not
            // sent to the adapter while the fragment is stopped.
            viewLifecycleOwner.lifecycle.whenStarted {
                mViewModel.recentAndPopularData.collect() { dataState ->
                    when (dataState) {
                        is Resource.Success -> {
                            dataState.data?.let {
                                // The height cap is worked out from the new row count before the
                                // adapter receives the rows.
                                adjustRecyclerViewHeight(it.size)
                                mSearchViewAdapter.updateData(it)
                            }
                        }
                        is Resource.Error -> {
                        }
                        is Resource.Loading -> {

                        }
                        is Resource.NoData -> {
                            // NoData empties the list, while Error and Loading leave the current
                            // rows in place.
                            val newData = ArrayList<ISearchBaseModel>()
                            mSearchViewAdapter.updateData(newData)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Takes the activity's cancel button and search field. A cancel click resets the search box,
     * stops and disables pull-to-refresh, then asks the activity to remove this fragment.
     */
    private fun initiateParentUi() {
        mCancelBtn = activityContext?.findViewById(R.id.cancelBtn)
        mSearchEditText = activityContext?.searchEditTextPeopleTab
        mCancelBtn?.setOnClickListener {
            hideSearchBox()
            mPullRefreshLayout.completeRefresh()
            mPullRefreshLayout.isEnabled = false
            activityContext?.removeSearchFragment()
        }
    }

    private fun observeSearchView() {
        // Only queries of two or more characters reach the server, and only after typing pauses
        // for DELAY (300 ms). Repeated raw values are dropped before the debounce, so typing "ab",
        // deleting to "a" and retyping "ab" sends the query again.
        getObserverFromView().distinctUntilChanged()
            .debounce(DELAY, TimeUnit.MILLISECONDS)
            .filter { text -> text.isNotNullAndEmpty() && text.length >= 2 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(text: String) {
                    // A new query cancels the previous request before it starts its own, so an
                    // earlier search is not left running.
                    cancelApiRequest()
                    mViewModel.getSearchDataFromServer(text)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }
    /**
     * Opens DetailActivity_All for page, event, album and blog rows, which differ only in
     * contentType; albums also get an empty mediaId.
     */
    private fun openPageAndEventScreen(result: Recent_search, currentScreen: String, contentType : String) {
        val intent = getDetailActivityIntent()
            .putExtra("contentType", contentType)
            .putExtra("showApprovreject",false)
            .putExtra("title",result.name)
            .putExtra("contentId", result.contentId)
            .putExtra("screenName", currentScreen)
        if(contentType == "AlbumDetail"){
            intent.putExtra("mediaId","")
        }
        startActivity(intent)
    }

    /**
     * An id that matches the stored user's id, ignoring case, opens SelfProfile without a peopleId
     * extra; any other id opens OtherProfile with it.
     */
    private fun openPeopleScreen(peopleId: String,isRecentSearch : Boolean) {
        val detailActivityIntent = getDetailActivityIntent()
        detailActivityIntent.putExtra("comingFrom","contentFeed")
        if (peopleId.equals(SharedPreferencesManager.getPeopleId(), true)) {
            detailActivityIntent.putExtra("contentType", "SelfProfile")
        } else {
            detailActivityIntent.putExtra("peopleId",peopleId)
            detailActivityIntent.putExtra("contentType", "OtherProfile")
        }
        startActivity(detailActivityIntent)
    }

    /**
     * Only siteId and the source screen carry values; the other site extras are empty strings.
     */
    private fun openSiteScreen(siteId: String, screenFrom: String) {
        val intentSiteDetail = Intent(activity, SiteDetailBase_Activity::class.java)
        intentSiteDetail.putExtra(
            "contentType",
            "SiteRequest"
        ).putExtra(
            "categoryId",
            ""
        )
            .putExtra(
                "categoryName",
                ""
            )
            .putExtra("siteId", siteId)
            .putExtra("title", "")
            .putExtra("isAccessRequested", "")
            .putExtra("isFeatured", "")
            .putExtra("site_source",screenFrom)
        startActivity(intentSiteDetail)
    }

    /**
     * Video rows open the file detail screen, with the row's type sent as context and its
     * contentId as fileid.
     */
    private fun openVideoDetailScreen(result: Recent_search, screenName: String) {
        val detailAct = Intent(activity, DetailActivity_All::class.java)
            .putExtra("contentType", "FileDetail")
            .putExtra("context", result.type)
            .putExtra("fileid", result.contentId)
            .putExtra("screenName", screenName)
        startActivity(detailAct)
    }

    /**
     * Does nothing once the activity reference has been cleared.
     */
    private fun startSearchDetailActivity(s: String) {
        activityContext?.let {
            startActivity(
                Intent(it, SearchDetailBase_Activity::class.java)
                    .putExtra(
                        "contentType",
                        "SeachDetail"
                    ).putExtra("searchString", s)
            )
        }
    }

    /**
     * Also called by the cancel button. Clearing the text runs the watcher's empty branch while
     * the fragment is added, and clearOldData drops stale results.
     */
    fun hideSearchBox() {
        activityContext?.searchEditEnableBox(false)
        MyUtility.hideKeyBoard(mSearchEditText)
        mSearchEditText?.clear()
        mViewModel.clearOldData()
    }

    /**
     * Resets the activity's visibility flag and reference, and disposes the text subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityContext?.isSearchFragmentVisible = false
        activityContext = null
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the watcher stops text callbacks from the activity's edit text once this view
        // is gone.
        textWatcher?.let { mSearchEditText?.removeTextChangedListener(it) }
        textWatcher = null
        // The view has already left the window here, so the listener is taken off the window's
        // observer, into which rvSearch's observer was merged when it was attached.
        activityContext?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(observer)
    }

    override fun onDetach() {
        super.onDetach()
        // Repeats the reset done in onDestroy.
        activityContext?.isSearchFragmentVisible = false
        activityContext = null
    }

    /**
     * Hiding empties the shared search field, which runs the watcher's empty branch if the
     * fragment is still added, and hides the cursor; showing brings the cursor back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            activityContext?.searchEditTextPeopleTab?.isCursorVisible = false
            activityContext?.searchEditTextPeopleTab?.setText("")
        } else {
            activityContext?.searchEditTextPeopleTab?.isCursorVisible = true
        }
    }

    /**
     * Popular rows start a full search with their text and post an AppConfigEvent of type 2.
     * Recent and autocomplete rows are stamped, logged, saved and then routed by their type.
     */
    override fun <T> onItemClick(item: T) {
        val model = item as ISearchBaseModel
        hideKeyboard()
        val finalSearchString: String
        val currentScreen: String
        if (model.getTypeOfModel() == POPULAR_VIEW) {
            val stringData = model as StringData
            finalSearchString = stringData.value
            mViewModel.saveStringDataInDataBase(finalSearchString)
            val appConfigEvent = AppConfigEvent()
            appConfigEvent.setiEventType(2)
            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent)
            FireBaseAnalytics.getInstance().searchEvent(finalSearchString, "popularsearch")
            SharedPreferencesManager.getInstance().setCurrentSearchItem("")
            startSearchDetailActivity(finalSearchString)
        } else {

            //for handling recent and auto search
            val result = model as Recent_search
            result.date = Date()
            // name_type joins name and type with no separator, so "Budget" with "page" gives
            // "Budgetpage".
            result.name_type = result.name + result.type
            // A true isRecent_orlocal is logged as an autocomplete pick and a false one as a
            // recent-search pick; the chosen screen name is passed on to the target screen.
            if (result.isRecent_orlocal) {
                FireBaseAnalytics.getInstance().searchEvent(result.name, "autosearch")
                currentScreen = "search_autocomplete"
            } else {
                FireBaseAnalytics.getInstance().searchEvent(result.name, "recentsearch")
                currentScreen = "search_recent"
            }
            sendMixPanelEventFromBase(MixPanelEvents.search, result.name, currentScreen)
            mViewModel.saveRecentDataToDatabase(result)
            handleNavigation(result,currentScreen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the search field's cursor once the view exists, the same as when the fragment
        // becomes visible.
        onHiddenChanged(false)
    }
}
