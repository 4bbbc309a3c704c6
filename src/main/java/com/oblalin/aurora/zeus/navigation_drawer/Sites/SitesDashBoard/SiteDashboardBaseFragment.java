/*
 * Builds a site detail screen as a tabbed pager. onCreateView reads the site id, title, serialized
 * site object and a landing value from the arguments that newInstance sets. It then fills a
 * ViewPagerAdapter with a dashboard tab, an optional feed tab, an about tab, and optional pages,
 * events and albums tabs. Which optional tabs appear depends on preference switches and, when the
 * site object parses, on its has-pages, has-events and has-albums flags. Because optional tabs may
 * be absent, tab constants are matched to pager positions by page title, and page selections are
 * reported to Firebase and Mixpanel. The site id and header view live in static fields shared by
 * every instance and are cleared in onDestroyView.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.home.fragment.HomeFragment;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SiteDashboardBaseFragment extends BaseFragment {

    /**
     * Held weakly, so each access goes through get(); the view is returned from onCreateView and
     * kept alive by the fragment's view hierarchy while it is shown.
     */
    WeakReference<View> rootView;
    TextView noresultstextviewText, noresultstextview;
    RelativeLayout rLayoutNodataAvailable;
    Drawable drawable;
    ImageView imageViewRefresh;
    /**
     * These keys name the argument entries; siteIds and sitenames map to "contentId" and "title",
     * and the same keys are read back in onCreateView.
     */
    public static final String siteObjectOld = "siteObjectOld";
    public static final String siteIds = "contentId";
    public static final String landto = "landto";
    public static final String sitenames = "title";
    Toolbar toolbar;
    public static TextView titleTextView;
    /**
     * Raw landing value from the arguments; it is parsed as an int by redirectToTabCase, so a
     * non-numeric value throws NumberFormatException there.
     */
    String toTandon;
    private CustomTabLayout tabLayout;
    private ViewPagerCustomDuration viewPager;
    ViewPagerAdapter adapter;
    /**
     * Tab constants index the titles array in tabPosition, so their order must stay dashboard,
     * feed, about, pages, events, albums, from 0 to 5.
     */
    private final int SiteDashboard = 0;
    private final int SiteFeed = 1;
    private final int SiteAbout = 2;
    private final int SitePages = 3;
    private final int SiteEvent = 4;
    private final int SiteAlbum = 5;
    public ProgressBar pb;
    /**
     * Static, so it keeps the last title set by any instance when a later instance's arguments
     * carry no title.
     */
    public static String titlehere = "";


    /**
     * The caller supplies the site object as a JSON string; onCreateView parses it with Gson into
     * Latest.
     */
    public static BaseFragment newInstance(String siteobject, String siteid, String title, String landto) {

        BaseFragment fragment = new SiteDashboardBaseFragment();
        Bundle args = new Bundle();
        args.putString(siteIds, siteid);
        args.putString(siteObjectOld, siteobject);
        args.putString(SiteDashboardBaseFragment.landto, landto);
        args.putString(SiteDashboardBaseFragment.sitenames, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a tab title back to a Mixpanel section name by comparing it, case-insensitively, with
     * the localized tab titles. The feed title has no entry, so a feed visit is sent with an empty
     * section.
     */
    private String getSectionVisited(String sectionName) {
        if (sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_dashboard))) {
            return "site_dashboard";
        } else if (sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_about))) {
            return "site_about";
        } else if (sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_pages))) {
            return "site_pages";
        } else if (sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_events))) {
            return "site_events";
        } else if (sectionName.equalsIgnoreCase(getResources().getString(R.string.sitedetail_albums))) {
            return "site_albums";
        }
        return "";
    }

    /**
     * Static, so child fragments created in this screen and any other instance all see the same
     * id; onDestroyView sets it to null.
     */
    public static String siteid_atDashboard;
    ///redirecting
    private void redirectToTab(int id) {
        // The tab is looked up by its title, so missing optional tabs do not shift it.
        int position = tabPosition(id);
        // A negative position means the wanted tab was not added, so nothing is selected and no
        // screen view is sent.
        if (position >= 0) {
            viewPager.setCurrentItem(position);
            sendAnalyticsEvent(id);
        }
    }

    private int tabPosition(int tab) {
        // Indexed by the tab constants. For example, with pages and feed off, the tabs are
        // dashboard, about, events and albums, so tabPosition(SiteEvent) looks up the events title
        // and returns 2.
        int[] titles = {R.string.sitedetail_dashboard, R.string.sitedetail_feed, R.string.sitedetail_about, R.string.sitedetail_pages, R.string.sitedetail_events, R.string.sitedetail_albums};
        String title = getResources().getString(titles[tab]);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Titles are compared exactly here, unlike the case-insensitive match in
            // getSectionVisited.
            if (title.equals(adapter.getPageTitle(i).toString())) return i;
        }
        return -1;
    }

    /**
     * Inverse of tabPosition: it tries all six constants and returns the one whose title sits at
     * the given position, or -1, which sendAnalyticsEvent ignores because no case matches.
     */
    private int tabConstant(int position) {
        for (int tab = SiteDashboard; tab <= SiteAlbum; tab++) {
            if (tabPosition(tab) == position) return tab;
        }
        return -1;
    }

    private void redirectToTabCase(String id) {
        // The landing value is shifted one tab along: 1 opens About, 2 Pages, 3 Events and 4
        // Albums. 5 opens Feed only when the feed switch is on, and 0 stays on the dashboard and
        // only reports its screen view.
        switch (Integer.parseInt(id)) {

            case SiteDashboard:
                sendAnalyticsEvent(SiteDashboard);
                break;

            case SiteFeed:
                redirectToTab(SiteAbout);
                break;

            case SiteAbout:
                redirectToTab(SitePages);
                break;
            case SitePages:
                redirectToTab(SiteEvent);
                break;
            case SiteEvent:
                redirectToTab(SiteAlbum);
                break;
            case SiteAlbum:
                // The feed check is repeated here because tabPosition would return -1 anyway if
                // the feed tab was never added.
                if (SharedPreferencesManager.isFeedOn()) {
                    redirectToTab(SiteFeed);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each tab constant maps to one Firebase screen name; only the feed view passes a screen class
     * name, and unknown values such as -1 send nothing.
     */
    private void sendAnalyticsEvent(int categoryId) {
        switch (categoryId) {
            case SiteDashboard:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Dashoard.toString(), getActivity(), null);
                break;

            case SiteEvent:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteEvents.SiteEvent_ThisWeek.toString(), getActivity(), null);
                break;
            case SiteAlbum:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Album.toString(), getActivity(), null);
                break;
            case SiteAbout:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_About.toString(), getActivity(), null);
                break;
            case SitePages:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Pages.toString(), getActivity(), null);
                break;
            case SiteFeed:
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.SITE_FEEDVIEW.toString(), getActivity(), "Home_BaseActivity");
                break;
        }

    }
    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String siteName, String sectionVisited) {

        JSONObject object = new JSONObject();
        // If a put fails, the error is logged and the event is still sent, with whichever fields
        // were already set.
        try {

            object.put("site_name", siteName);
            object.put("section_visited", sectionVisited);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, object);
    }


    /**
     * Used only when the site object parses to null, so the site's has-flags are unknown. It never
     * adds a feed tab, and it replaces the adapter created earlier in onCreateView.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(HomeFragment.Companion.newInstance(siteid_atDashboard), getResources().getString(R.string.sitedetail_dashboard));
        adapter.addFragment(new SitesDashBoardAboutFragment(), getResources().getString(R.string.sitedetail_about));
        if (SharedPreferencesManager.getisPageOn()) {
            adapter.addFragment(new Site_Dashboard_Pages_Fragment(), getResources().getString(R.string.sitedetail_pages));
        }
        if (SharedPreferencesManager.getisEventOn()) {
            new Events_Listing_Fragment();
            adapter.addFragment(Events_Listing_Fragment.newInstance(siteid_atDashboard), getResources().getString(R.string.sitedetail_events));
        }

        if (SharedPreferencesManager.getisAlbumOn())
            adapter.addFragment(new Site_Dashboard_Album_Fragment(), getResources().getString(R.string.sitedetail_albums));
        viewPager.setAdapter(adapter);
    }

    /**
     * Needs rootView to be inflated first, since pb is looked up from it; onCreateView calls it
     * before the refresh listener can read pb.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        // One brand color tints the progress bar's foreground, background and indeterminate
        // drawables.
        ColorStateList color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(color);
        pb.setBackgroundTintList(color);
        pb.setIndeterminateTintList(color);
        pb.setIndeterminate(true);
    }

    PullRefreshLayout mRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The site id is stored in the shared preferences before any tab fragment is created, and
        // the site-changed flag is cleared.
        siteid_atDashboard = getArguments().getString(siteIds);
        SharedPreferencesManager.getInstance().setsiteChangedId(siteid_atDashboard);
        SharedPreferencesManager.getInstance().setsitechanged(false);
        toTandon = getArguments().getString(landto);
        if (getArguments().getString(sitenames) != null) {
            titlehere = getArguments().getString(sitenames);
        }
        // Inflated with a null parent, so the layout's root layout parameters come from the
        // fragment's container rather than the inflate call.
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_site_dashboard, null));
        rootView.get().findViewById(R.id.viewseperator).setVisibility(View.GONE);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        // The no-data panel starts hidden; nothing in this file shows it again.
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh = rootView.get().findViewById(R.id.imageViewRefresh);
        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        if (mRefreshLayout != null)
            mRefreshLayout.setEnabled(false);
        mRefreshLayout.setOnRefreshListener(
                new PullRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Whether offline, still loading or neither, the listener re-enables the
                        // layout and ends the refresh at once, so no reload happens here.
                        if (!MyUtility.isConnected() || pb.getVisibility() == View.VISIBLE) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setEnabled(true);
                                mRefreshLayout.completeRefresh();
                            }
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setEnabled(true);
                                mRefreshLayout.completeRefresh();
                            }
                        }
                    }

                    @Override
                    public void onRefreshDistance(int distance, float fraction) {
                    }
                });
        toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        // Tabs stay hidden until the site object argument is present and the tabs have been built
        // below.
        rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.GONE);

        RelativeLayout navigationBack = rootView.get().findViewById(R.id.backbutton_action);
        titleTextView = rootView.get().findViewById(R.id.textviewHeader);
        navigationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        initProgress();
        viewPager = rootView.get().findViewById(R.id.viewpager);
        // A factor below 1 makes animated page switches, such as those in redirectToTab, run
        // faster than the default.
        viewPager.setScrollDurationFactor(0.20);

        tabLayout = rootView.get().findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
        // The tab layout follows the pager's adapter, so tabs appear once viewPager.setAdapter is
        // called later.
        tabLayout.setupWithViewPager(viewPager);
        // Starts empty; it is filled in place when the site object parses, replaced by
        // setupViewPager when it parses to null, and left empty when there is no site object.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The selected page is reported by the constant matching its title.
                sendAnalyticsEvent(tabConstant(position));
                // The section name comes from the selected page's title, so it follows the actual
                // tab order whatever optional tabs exist.
                sendMixPanelEvent(MixPanelEvents.siteSectionVisited, titlehere, getSectionVisited(adapter.getPageTitle(position).toString()));
                ((NavigationDrawerActivity) getActivity()).showSnackBar();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (getArguments().getString(siteObjectOld) != null) {
            Latest feedObj = new Gson().fromJson(getArguments().getString(siteObjectOld), Latest.class);

            // The tab build is skipped if the fragment is not attached, but the separator below is
            // shown either way.
            if (getActivity() != null && isAdded()) {

                pb.setVisibility(View.GONE);

                rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.VISIBLE);

                mRefreshLayout.setEnabled(false);
                rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.VISIBLE);
                rootView.get().findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
                titleTextView.setText(getArguments().getString(sitenames));

                if (feedObj == null) {
                    viewPager.setOffscreenPageLimit(5);
                    setupViewPager(viewPager);
                    // The landing value is accepted only if it does not exceed the tab count; with
                    // 3 tabs, "4" is ignored and "3" is passed on.
                    if (toTandon != null && !toTandon.equalsIgnoreCase("") && adapter.getCount() >= Integer.parseInt(toTandon)) {
                        redirectToTabCase(toTandon);
                    }

                } else {

                    viewPager.setOffscreenPageLimit(5);
                    // The dashboard tab is always first, which is why the initial Mixpanel event
                    // below reads the title at position 0.
                    adapter.addFragment(HomeFragment.Companion.newInstance(siteid_atDashboard), getResources().getString(R.string.sitedetail_dashboard));
                    if (SharedPreferencesManager.isFeedOn())
                        adapter.addFragment(FeedFragment.newInstance(false, "", siteid_atDashboard, "", FeedListingTypes.SITE, getArguments().getString(siteObjectOld), "", siteid_atDashboard), getResources().getString(R.string.sitedetail_feed));

                    adapter.addFragment(new SitesDashBoardAboutFragment(), getResources().getString(R.string.sitedetail_about));
                    // Each optional tab needs both the app-wide switch and the site's own flag;
                    // for example, events on but getHasEvents false leaves the events tab out.
                    if (SharedPreferencesManager.getisPageOn() && feedObj.getHasPages()) {
                        adapter.addFragment(new Site_Dashboard_Pages_Fragment(), getResources().getString(R.string.sitedetail_pages));
                    }
                    if (SharedPreferencesManager.getisEventOn() && feedObj.getHasEvents()) {
                        new Events_Listing_Fragment();
                        adapter.addFragment(Events_Listing_Fragment.newInstance(siteid_atDashboard), getResources().getString(R.string.sitedetail_events));
                    }

                    if (SharedPreferencesManager.getisAlbumOn() && feedObj.getHasAlbums()) {
                        adapter.addFragment(new Site_Dashboard_Album_Fragment(), getResources().getString(R.string.sitedetail_albums));
                    }
                    viewPager.setAdapter(adapter);
                    // This raises the earlier limit of 5 to the real tab count, so every tab
                    // fragment is kept alive while switching pages.
                    viewPager.setOffscreenPageLimit(adapter.getCount());
                    // Selecting the first page on setup does not call onPageSelected, so the
                    // dashboard visit is reported here by hand.
                    sendMixPanelEvent(MixPanelEvents.siteSectionVisited, titlehere, getSectionVisited(adapter.getPageTitle(0).toString()));

                    if (toTandon != null && !toTandon.equalsIgnoreCase("") && adapter.getCount() >= Integer.parseInt(toTandon)) {
                        redirectToTabCase(toTandon);
                    }
                }


            }
            rootView.get().findViewById(R.id.viewseperator).setVisibility(View.VISIBLE);
        }

        // Five or more tabs scroll sideways; fewer are laid out fixed. For example, dashboard,
        // feed, about, pages and events make 5 and scroll.
        if (adapter.getCount() >= 5)
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // Reaches into the tab layout's first child strip and clears the padding of its first
            // tab view, assuming both children are LinearLayouts.
            LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout viewGroup = (LinearLayout) slidingTabStrip.getChildAt(0);
            if (viewGroup != null)
                viewGroup.setPadding(0, 0, 0, 0);
        }
        return rootView.get();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // No state is saved for this screen.
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is emptied and notified before the pager's adapter is set to null further
        // down, so the pager sees an empty data set first.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
        }
        drawable = null;
        // The shared static id and header view are cleared so later code does not hold this
        // instance's site or a detached view.
        siteid_atDashboard = null;

        if (titleTextView != null) {
            titleTextView = null;
        }
        // Resets the shared preferences state that onCreateView set for this site.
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
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }

    @Override
    public void onPause() {
        ((NavigationDrawerActivity) getActivity()).hideSnackBar();
        super.onPause();
    }

    @Override
    public void onResume() {
        ((NavigationDrawerActivity) getActivity()).showSnackBar();
        super.onResume();
    }
}
