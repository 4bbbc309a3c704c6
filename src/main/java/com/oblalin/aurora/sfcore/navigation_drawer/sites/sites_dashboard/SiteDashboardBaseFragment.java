/*
 * Shows one site's detail screen as swipeable tabs (dashboard, feed, about, pages, events, albums,
 * files) and reports tab visits to Firebase and Mixpanel. onCreateView reads the arguments packed
 * by newInstance, keeps the site id in a static field and in preferences, and wires up the
 * toolbar, progress bar, refresh layout and tab strip. When a site JSON argument is present it is
 * parsed with Gson. Tabs are then added according to preference switches, and also the site's own
 * has-pages, has-events and has-albums flags if the parse gives a result. An optional landing
 * value then selects a tab by looking up its title. onDestroyView releases the pager and clears
 * the static state for the next site.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Fragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileFragment;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SiteDashboardBaseFragment extends BaseFragment {
    /**
     * Tab constants 0 to 5 index the titles array in tabTitle, so their order must match it; they
     * are logical tab ids, not pager positions, since optional tabs can be missing.
     */
    private final int SiteDashboard = 0;
    private final int SiteFeed = 1;
    private final int SiteAbout = 2;
    private final int SitePages = 3;
    private final int SiteEvent = 4;
    private final int SiteAlbum = 5;
    /**
     * Landing value from the "landto" argument, a numeric string that is parsed in onCreateView
     * and redirectToTabCase.
     */
    String toTandon;

    /**
     * Only the view inflated in onCreateView is kept here, and every view lookup goes through
     * get().
     */
    WeakReference<View> rootView;

    private ViewPagerCustomDuration viewPager;
    private CustomTabLayout tabLayout;
    public ProgressBar pb;
    Toolbar toolbar;
    TextView noresultstextview;
    TextView noresultstextviewText;
    RelativeLayout rLayoutNodataAvailable;
    Drawable drawable;
    ViewPagerAdapter adapter;
    ImageView imageViewRefresh;
    public static final String siteIds = "contentId";
    public static final String siteObjectOld = "siteObjectOld";
    public static final String landto = "landto";
    PullRefreshLayout mRefreshLayout;
    /**
     * Static, so it outlives the instance; when the title argument is null the previous site's
     * title is kept and sent to Mixpanel.
     */
    public static String titlehere = "";
    public static final String sitenames = "title";
    /**
     * Static reference to the header text view, set in onCreateView and nulled in onDestroyView.
     */
    public static TextView titleTextView;

    /**
     * Packs the four strings under their keys: contentid under "contentId", site_object (Gson JSON
     * of a ContentListing) under "siteObjectOld", notifid under "landto" and title_here under
     * "title".
     */
    public static BaseFragment newInstance(String site_object, String contentid, String title_here,String notifid){
        SiteDashboardBaseFragment currentfrag = new SiteDashboardBaseFragment();
        Bundle args = new Bundle();
        args.putString(siteIds,contentid);
        args.putString(siteObjectOld,site_object);
        args.putString(landto,notifid);
        args.putString(sitenames,title_here);
        currentfrag.setArguments(args);
        return currentfrag;
    }
    /**
     * Static site id read by setupViewPager and the dashboard tab, written in onCreateView and
     * cleared in onDestroyView.
     */
    public static  String siteid_atDashboard;

    // Deliberately does not call super.
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    private void redirectToTab(int infite){

        // The tab is looked up by its title, so missing optional tabs do not shift it.
        int position = tabPosition(infite);
        // A tab that was left out by its switch gives -1, so the pager stays where it is and no
        // screen view is sent.
        if(position >= 0) {
            viewPager.setCurrentItem(position);
            sendAnalyticsEvent(infite);
        }

    }

    /**
     * The tab constant is the array index, for example SiteEvent 4 gives sitedetail_events; a
     * value outside 0 to 5 would throw ArrayIndexOutOfBoundsException, and tabConstant only passes
     * 0 to 5.
     */
    private String tabTitle(int tab){
        int[] titles = {R.string.sitedetail_dashboard, R.string.sitedetail_feed, R.string.sitedetail_about, R.string.sitedetail_pages, R.string.sitedetail_events, R.string.sitedetail_albums};
        return getResources().getString(titles[tab]);
    }

    /**
     * Linear search comparing the exact title text of each adapter page, so it depends on every
     * tab title being distinct; it returns -1 when the tab is absent.
     */
    private int tabPosition(int tab){
        String title = tabTitle(tab);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(adapter.getPageTitle(i).toString())) return i;
        }
        return -1;
    }

    /**
     * Reverse lookup: tries each constant and returns the first whose title sits at this position.
     * With tabs Dashboard, Feed, About, Files, position 2 gives SiteAbout, while position 3 gives
     * -1 because the Files tab has no constant.
     */
    private int tabConstant(int position){
        for (int tab = SiteDashboard; tab <= SiteAlbum; tab++) {
            if (tabPosition(tab) == position) return tab;
        }
        return -1;
    }


    // The landing value is shifted against the tab indices: 1..4 open About..Album, 5 opens the feed.
    private void redirectToTabCase(String infinte){

        // parseInt throws NumberFormatException on non-numeric text; values outside 0 to 5 match
        // no case and change nothing.
        switch (Integer.parseInt(infinte)){

            // Landing value 0 keeps the first page and only reports the dashboard screen view.
            case 0:
                sendAnalyticsEvent(SiteDashboard);
                break;
            case 1:
                redirectToTab(SiteAbout);
                break;
            case 2:
                redirectToTab(SitePages);
                break;
            case 3:
                redirectToTab(SiteEvent);
                break;
            case 4:
                redirectToTab(SiteAlbum);
                break;
            case 5:
                // The feed tab exists only when the feed switch is on, and the same switch is
                // checked again here before moving.
                if(SharedPreferencesManager.isFeedOn()) {
                    redirectToTab(SiteFeed);
                }
                break;
        }
    }

    /**
     * Takes a tab constant, not a pager position; -1 from tabConstant matches no case, so the
     * Files tab and unknown pages send nothing.
     */
    private void sendAnalyticsEvent(int pageSelected){

        switch (pageSelected) {

            case SiteDashboard:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Dashoard.toString(),getActivity(),null);
                break;

            case SiteAbout:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_About.toString(),getActivity(),null);

                break;
            case SitePages:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Pages.toString(),getActivity(),null);

                break;
            case SiteFeed:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.SITE_FEEDVIEW.toString(),getActivity(),"Home_BaseActivity");
                break;
            case SiteEvent:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteEvents.SiteEvent_ThisWeek.toString(),getActivity(),null);
                break;
            case SiteAlbum:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Album.toString(),getActivity(),null);
                break;
        }
    }
    private void sendMixPanelEvent(MixPanelEvents eventName, String titleSite,String sectionname){

        // JSONObject.put can throw JSONException; it is logged, and the event is still sent with
        // whatever properties were stored.
        JSONObject props = new JSONObject();
        try {
            props.put("site_name",titleSite);
            props.put("section_visited",sectionname);
        } catch (Exception ex){
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventName,props);

    }

    /**
     * Maps a tab title to the Mixpanel section label, ignoring case; a title not listed here, such
     * as the feed tab's, gives an empty string.
     */
    private String getSectionVisited(String sectionName){
        if(sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_dashboard))){
            return "site_dashboard";
        }else if(sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_about))){
            return "site_about";
        }else if(sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_pages))) {
            return "site_pages";
        }else if(sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_events))) {
            return "site_events";
        } else if(sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_albums))){
            return "site_albums";
        } else if(sectionName.equalsIgnoreCase(getResources().getString(R.string.common_files))){
            return "site_files";
        }
        return "";
    }
    /**
     * Fallback tab set used when the site JSON parses without a result: there is no feed tab, and
     * the optional tabs follow the preference switches alone. It replaces the adapter created in
     * onCreateView.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(HomeFragment.Companion.newInstance(siteid_atDashboard),getResources().getString(R.string.sitedetail_dashboard));
        adapter.addFragment(new SitesDashBoardAboutFragment(), getResources().getString(R.string.sitedetail_about));
        if(SharedPreferencesManager.getisPageOn()) {
            adapter.addFragment(new Site_Dashboard_Pages_Fragment(), getResources().getString(R.string.sitedetail_pages));
        }
        // checking events
        if(SharedPreferencesManager.getisEventOn()){
            adapter.addFragment(new Sites_DashBoard_Event_Fragment(), getResources().getString(R.string.sitedetail_events));
        }
        // checking albums
        if(SharedPreferencesManager.getisAlbumOn()){
            adapter.addFragment(new Site_Dashboard_Album_Fragment(), getResources().getString(R.string.sitedetail_albums));
        }
        //check for files
        if(SharedPreferencesManager.isFileOn()){
            adapter.addFragment(new SiteDashboardFileFragment(),getResources().getString(R.string.common_files));
        }
        viewPager.setAdapter(adapter);
    }
    /**
     * Needs rootView to be set first; the bar is tinted with the brand colour and spins without a
     * set progress value.
     */
    public void initProgress(){

        pb = (ProgressBar)rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorState = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorState);
        pb.setBackgroundTintList(colorState);
        pb.setIndeterminateTintList(colorState);
        pb.setIndeterminate(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is expected to be non-null, which holds when the fragment comes from
        // newInstance.
        siteid_atDashboard = getArguments().getString(siteIds);
        // The site id is also pushed to preferences, and the site-changed flag is cleared for this
        // new dashboard.
        SharedPreferencesManager.getInstance().setsiteChangedId(siteid_atDashboard);
        SharedPreferencesManager.getInstance().setsitechanged(false);
        toTandon = getArguments().getString(landto);
        if(getArguments().getString(sitenames) != null){
            titlehere = getArguments().getString(sitenames);
        }
        // Inflated with no parent, so the container's layout params are not applied at inflation.
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_activity_site_dashboard,null));
        rootView.get().findViewById(R.id.viewseperator).setVisibility(View.GONE);
        noresultstextviewText = (TextView)rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview=(TextView)rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable=(RelativeLayout)rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        // The no-data panel starts hidden; nothing in this class shows it again.
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh=(ImageView)rootView.get().findViewById(R.id.imageViewRefresh);
        imageViewRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        if(mRefreshLayout != null){
            mRefreshLayout.setEnabled(false);
        }
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh(){
                // Whether or not the device is online and idle, the layout is re-enabled and the
                // refresh finishes at once; no data is reloaded here.
                if(MyUtility.isConnected() && (pb.getVisibility() != View.VISIBLE))
                {
                    if( mRefreshLayout != null){
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }else{
                    if( mRefreshLayout != null){
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }


            }

            @Override
            public void onRefreshDistance(int distance, float rate){

            }
        });
        toolbar = (Toolbar)rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        // The tab strip stays hidden until site data is ready below; if there is no site JSON it
        // is never shown.
        rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.GONE);
        RelativeLayout back_button_action = (RelativeLayout)rootView.get().findViewById(R.id.backbutton_action);
        titleTextView = (TextView)rootView.get().findViewById(R.id.textviewHeader);
        back_button_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity handles back navigation, and getActivity() must be attached
                // when the click arrives.
                getActivity().onBackPressed();
            }
        });
        initProgress();
        viewPager = (ViewPagerCustomDuration)rootView.get().findViewById(R.id.viewpager);
        viewPager.setScrollDurationFactor(0.2);
        tabLayout = (CustomTabLayout) rootView.get().findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
        tabLayout.setupWithViewPager(viewPager);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // The selected page is reported by the constant matching its title.
                sendAnalyticsEvent(tabConstant(i));
                // The section label comes from the page title, so it stays correct whatever tabs
                // exist.
                SiteDashboardBaseFragment.this.sendMixPanelEvent(MixPanelEvents.siteSectionVisited, titlehere, getSectionVisited((adapter.getPageTitle(i)).toString()));
                ((NavigationDrawerActivity) (getActivity())).showSnackBar();


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if(getArguments().getString(siteObjectOld) !=  null){
            Gson gson = new Gson();
            ContentListing mcontentlisting = gson.fromJson(getArguments().getString(siteObjectOld),ContentListing.class);
            // The views are filled in only while the fragment is attached to an activity.
            if(getActivity()!= null && isAdded()) {
                pb.setVisibility(View.GONE);
                rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.VISIBLE);
                mRefreshLayout.setEnabled(false);
                rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.VISIBLE);
                rootView.get().findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
                titleTextView.setText(getArguments().getString(sitenames));
                if(mcontentlisting.getResult() != null) {
                    viewPager.setOffscreenPageLimit(5);
                    // The order in which tabs are added fixes their positions.
                    adapter.addFragment(HomeFragment.Companion.newInstance(siteid_atDashboard), getResources().getString(R.string.sitedetail_dashboard));
                    if (SharedPreferencesManager.isFeedOn()) {
                        // The site's chatter group id is passed for two parameters, and the raw
                        // site JSON and site id go to the feed.
                        adapter.addFragment(FeedFragment.newInstance(false, "", mcontentlisting.getResult().getSiteDetail().getChatterGroupId(), mcontentlisting.getResult().getSiteDetail().getChatterGroupId(), FeedListingTypes.SITE, getArguments().getString(siteObjectOld), "", mcontentlisting.getResult().getSiteDetail().getSiteId()), getResources().getString(R.string.sitedetail_feed));
                    }
                    adapter.addFragment(new SitesDashBoardAboutFragment(), getResources().getString(R.string.sitedetail_about));
                    // Each optional tab needs both the app switch and the site's own flag, for
                    // example pages need getisPageOn() and getHasPages().
                    if (SharedPreferencesManager.getisPageOn() && mcontentlisting.getResult().getSiteDetail().getHasPages()) {
                        adapter.addFragment(new Site_Dashboard_Pages_Fragment(), getResources().getString(R.string.sitedetail_pages));
                    }
                    // checking events
                    if (SharedPreferencesManager.getisEventOn() && mcontentlisting.getResult().getSiteDetail().getHasEvents()) {
                        adapter.addFragment(new Sites_DashBoard_Event_Fragment(), getResources().getString(R.string.sitedetail_events));
                    }
                    // checking albums
                    if (SharedPreferencesManager.getisAlbumOn() && mcontentlisting.getResult().getSiteDetail().getHasAlbums()) {
                        adapter.addFragment(new Site_Dashboard_Album_Fragment(), getResources().getString(R.string.sitedetail_albums));
                    }

                    //Check for files
                    if (SharedPreferencesManager.isFileOn()) {
                        adapter.addFragment(new SiteDashboardFileFragment(),getResources().getString(R.string.common_files));
                    }

                    viewPager.setAdapter(adapter);
                    // Setting the offscreen limit to the tab count keeps every page alive, so
                    // switching tabs never rebuilds them.
                    viewPager.setOffscreenPageLimit(adapter.getCount());
                    // Reports the first tab as visited at setup, since the page listener reports
                    // later selections.
                    sendMixPanelEvent(MixPanelEvents.siteSectionVisited, titlehere, getSectionVisited(adapter.getPageTitle(0).toString()));
                    // The landing number is compared with the tab count before redirecting. For
                    // example "4" with three tabs (Dashboard, About, Pages) is skipped because 3 <
                    // 4, while with six tabs it is passed on and opens the album tab if that tab
                    // exists.
                    if((toTandon !=null) && !(toTandon.equalsIgnoreCase("")) && adapter.getCount() >= Integer.parseInt(toTandon)) {
                        redirectToTabCase(toTandon);
                    }
                }else{
                    viewPager.setOffscreenPageLimit(5);
                    // setupViewPager swaps in a new adapter, so the landing check below counts the
                    // fallback tabs.
                    setupViewPager(viewPager);
                    if ((toTandon != null) && !(toTandon.equalsIgnoreCase("")) && adapter.getCount() >= Integer.parseInt(toTandon)) {
                        redirectToTabCase(toTandon);
                    }
                }
            }


            // Runs whenever the site JSON argument exists, even when the fragment is not attached.
            rootView.get().findViewById(R.id.viewseperator).setVisibility(View.VISIBLE);
        }
        // The adapter's page count and the tab strip's tab count are passed to the custom tab
        // layout.
        tabLayout.setTabLayoutWithTabCount(adapter.getCount(),tabLayout.getTabCount());
        return rootView.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the pages and notifies the pager before dropping the adapter, so the pager does
        // not keep references to the old child fragments.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
        }
        drawable = null;
        // Static fields are cleared so the next dashboard cannot see this site's id or header
        // view.
        siteid_atDashboard = null;
        if(titleTextView!=null){
            titleTextView = null;
        }
        // Preference state is reset when the dashboard view goes away.
        SharedPreferencesManager.reset();

        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (viewPager != null) {
            viewPager.removeAllViews();
            // Detaching the adapter lets the pager let go of its pages before its reference is
            // dropped.
            viewPager.setAdapter(null);
            viewPager = null;
        }


    }

    @Override
    public void onPause() {

        ((NavigationDrawerActivity) (getActivity())).hideSnackBar();
        super.onPause();
    }

    @Override
    public void onResume() {

        ((NavigationDrawerActivity)(getActivity())).showSnackBar();
        super.onResume();
    }
}
