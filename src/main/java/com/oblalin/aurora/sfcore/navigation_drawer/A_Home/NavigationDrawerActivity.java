/*
 * Runs a screen shell that hosts a left navigation drawer list, a right-hand people filter drawer,
 * a bottom navigation bar and a toolbar whose navigation icon stacks the user's round profile
 * picture under a small hamburger badge. onCreate inflates the layout and reads the icon sizes,
 * then init binds the views and calls setupToolbar, which starts the Picasso load that ends in
 * setDrawerIcon, and intializeDrawer, which subscribes to the RxJava buses, sizes the drawer and
 * builds the list through drawerItems. Bus events either rebuild the whole list or patch the
 * profile row at index 0 of navigationItems. Every subscription goes into one CompositeDisposable,
 * and onDestroy disposes it and shuts down the Picasso instance. The concrete type of this (tested
 * with instanceof) decides whether the bottom bar shows and whether the drawers start locked, and
 * the selected bottom item lives in the static AppConstants.selectedBottomViewItemId so it
 * survives across screens.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.DrawerItemOnOffEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.HelpFeedbackDrawerItemEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.LaunchpadDrawerItemEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.other.PeopleInfoChangeEvent;
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity;
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter.NavigateListner;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter.NavigationDrawerAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.EmptyView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.NavigationAppVersion;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.NavigationDrawerItem;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.NavigationFooterView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.ProfileModel;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment;
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment;
import com.oblalin.aurora.sfcore.settings.SettingsActivity;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteGridFragment;
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NavigationDrawerActivity extends BaseActivity implements NavigateListner, DrawerLocker {

    /**
     * Holds both the start-edge navigation list and the right-edge people drawer; most methods
     * below dereference it without a null check, so it must be bound by init first.
     */
    public DrawerLayout drawer;
    RecyclerView listViewDrawer;
    NavigationDrawerAdapter adapter;
    public BottomNavigationView bottomNavigationView;
    public ActionBarDrawerToggle mDrawerToggle;
    /**
     * Profile layer side in pixels, read from R.dimen.profile_bitmap in onCreate; it stays 0 until
     * then, so setToolBarHamburgerIcon must not run earlier.
     */
    private int BITMAP_SIZE = 0;
    /**
     * Side of the hamburger badge in pixels, read from R.dimen.hamburger_bitmap in onCreate before
     * init needs it.
     */
    private int HAMBURGER_ICON_SIZE = 0;
    /**
     * Mixed row models in display order: ProfileModel at index 0, the menu items, an EmptyView
     * spacer, footer rows and the version row; notifyItemChanged(0) calls assume the adapter shows
     * this list in this order.
     */
    public ArrayList<Object> navigationItems = new ArrayList<Object>();
    public Context activityContext;
    /**
     * A dedicated Picasso instance that fetches through OkHttp with the client from
     * MyUtility.imageClient(); onDestroy shuts it down, so it cannot serve requests afterwards.
     */
    public Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();


    public TextView textviewHeader;

    public FrameLayout fragmentContainer;
    /**
     * Remembers the last connectivity state so the online banner is shown only on an
     * offline-to-online change; seeded in intializeDrawer.
     */
    boolean alreadyconnected = false;
    public TextView snackbarTextView;
    public RelativeLayout searchLayout;
    public AppCompatEditText searchEditTextPeopleTab;
    public Toolbar toolbar;
    public NavigationView rightDrawerPeople;
    public EditText filterSearch;
    public RelativeLayout editQuery;
    public ImageButton clearfilterSearch;
    public ImageButton closeDrawer;
    public TextView titleFilter;
    public TextView errorFilterTextView;
    public RecyclerView filtersDataRecyclerview;
    public RelativeLayout filterLoadingLayout;
    public TextView filterCancelTextView;
    public ProgressBar progressBarFilter;
    public ShimmerFrameLayout skeletonLayouts;
    /**
     * Collects every bus subscription made by this activity so one dispose call in onDestroy ends
     * them all; being final it is never null.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    private TextView cancelBtn;
    public boolean peopleSearchOpen = false;
    /**
     * Holds one of the SEARCH_ constants declared below, starting at SEARCH_DEFAULT (0).
     */
    public int searchView = SEARCH_DEFAULT;
    public static final int SEARCH_DEFAULT = 0;
    public static final int SEARCH_PEOPLE = 1;
    public static final int SEARCH_NONE = 2;
    /**
     * Set and cleared only by searchEditEnableBox; while true, another tap on the search field
     * does not add a second autocomplete fragment.
     */
    public boolean isSearchFragmentVisible;
    public ProgressBar progressFilterLoading;
    public ProgressBar pb;
    /**
     * Becomes true once a real bitmap reaches the toolbar icon, turning further
     * setToolBarHamburgerIcon calls into no-ops; a failed load leaves it false so a later call
     * retries.
     */
    public boolean isToolbarImageSet;
    /**
     * Emptied when a load finishes or fails, so it holds at most the targets still waiting for
     * Picasso.
     */
    final Set<Target> targetSet = new HashSet<>();
    /**
     * Request code that onActivityResult matches to recognise the return from
     * HelpFeedbackActivity.
     */
    private static final int HELP_FEEDBACK = 1312;

    /**
     * Builds a square canvas whose side is the shorter bitmap side plus a 2dp stroke, draws the
     * picture on it and adds either a white backing disc (name card) or a white ring, then wraps
     * the result as a circular drawable; with a 100 by 120 bitmap and a 4px stroke the canvas is
     * 104 by 104.
     */
    private RoundedBitmapDrawable createRoundedBitmapDrawableWithBorder(Bitmap bitmap, boolean isNameCard) {
        int bitmapOriginalWidth = bitmap.getWidth();
        int bitmapOriginalHeight = bitmap.getHeight();
        int bitmapWidth = Math.min(bitmapOriginalWidth, bitmapOriginalHeight);
        int bitmapHeight = bitmapWidth;
        int strokeWidth = MyUtility.convertDpToPixel(2.0f);
        Bitmap canvasBitmap = Bitmap.createBitmap(bitmapWidth + strokeWidth, bitmapHeight + strokeWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        // Draw offsets for the source bitmap; in the 100 by 120 example widthDiff is 104 - 100 = 4
        // and heightDiff is 104 - 120 = -16, so the bitmap is drawn 4px right and 16px up.
        int widthDiff = (bitmapWidth + strokeWidth) - bitmapOriginalWidth;
        int heightDiff = (bitmapHeight + strokeWidth) - bitmapOriginalHeight;
        int center = canvas.getWidth() / 2;
        // The name-card style is what the placeholder paths request; the photo path passes false.
        if (isNameCard) {
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setStrokeWidth(strokeWidth * 2);
            strokePaint.setColor(Color.WHITE);
            Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmapPaint.setStyle(Paint.Style.FILL);
            bitmapPaint.setColor(Color.WHITE);
            // Fills a white disc whose radius is half the canvas side, so the tinted placeholder
            // sits on a white background.
            canvas.drawCircle(center, center, (bitmapWidth + strokeWidth) / 2, strokePaint);
            // SRC_IN keeps only the bitmap's alpha and paints it in systemgrey2, so the
            // placeholder shape turns uniformly grey.
            bitmapPaint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.systemgrey2), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, widthDiff, heightDiff, bitmapPaint);
        } else {
            Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmap, widthDiff, heightDiff, bitmapPaint);
            // The ring is drawn after the photo so it sits on top; a stroke of twice the 2dp width
            // centred on a radius of half the side leaves half of it outside the canvas, so about
            // 2dp of white shows on the edge.
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth * 2);
            strokePaint.setColor(Color.WHITE);
            canvas.drawCircle(center, center, (bitmapWidth + strokeWidth) / 2, strokePaint);
        }
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), canvasBitmap);
        // setCircular clips to a circle and the corner radius is half the canvas width, so only
        // the round part of the square canvas is shown.
        roundedBitmapDrawable.setCircular(true);
        roundedBitmapDrawable.setCornerRadius(canvasBitmap.getWidth() / 2.0f);
        roundedBitmapDrawable.setAntiAlias(true);


        return roundedBitmapDrawable;
    }


    /**
     * Rebuilds the entire drawer list from scratch and installs a new adapter each time, so it is
     * used both for the first build and for every flag change; mDrawerList must already be bound,
     * which intializeDrawer does just before its first call.
     */
    private void drawerItems(boolean isEventOn, boolean isFeedOn, boolean isSocailCampaignOn) {
        // Turning the feed flag off also removes the Feed entry from the bottom bar;
        // highlightSelectedBottomViewItem checks for that missing item.
        if (!isFeedOn) {
            bottomNavigationView.getMenu().removeItem(R.id.menu_feed);
        }
        navigationItems.clear();
        ProfileModel model = new ProfileModel(SharedPreferencesManager.getUserName(), SharedPreferencesManager.getMediumPhotoUrl());
        navigationItems.add(model);

        String[] list = getResources().getStringArray(R.array.navigation_drawer_items_array);
        final EmptyView emptyView = new EmptyView(0);
        Integer[] imagesArray = MyUtility.imageIdsonEvent_feed;
        String navigationEvents = getResources().getString(R.string.navigation_events);
        String navigationSocialcampaign = getResources().getString(R.string.navigation_social_campaign);
        // Entries are skipped for events when isEventOn is false, for social campaign when
        // isSocailCampaignOn is false, and for apps when the launchpad setting is off, all matched
        // by their displayed string.
        for (int i = 0; i < list.length; i++) {
            if (!isEventOn && list[i].equals(navigationEvents)) {
                continue;
            } else if (!isSocailCampaignOn && list[i].equals(navigationSocialcampaign)) {
                continue;
            }
            if (!SharedUserPreferencesManager.getInstance().getLaunchpadEnable() && list[i].equals(this.getString(R.string.navigation_apps))) {
                continue;
            }
            // The icon is taken at the original array index i, not at the number of rows added, so
            // skipping an entry does not shift the icons of later ones; imagesArray must be at
            // least as long as the string array.
            NavigationDrawerItem menuItem = new NavigationDrawerItem(list[i], imagesArray[i]);
            navigationItems.add(menuItem);
        }

        // position of the spacer that fills the remaining drawer height
        final int postion = navigationItems.size();
        // The spacer is added with height 0 and resized after layout by the listener below.
        navigationItems.add(emptyView);
        // The Settings footer is added only on API level 29 and above; itemClicked still handles
        // its title if present.
        if (Build.VERSION.SDK_INT >= 29) {
            NavigationFooterView navigationSettingsView = new NavigationFooterView(this.getString(R.string.settings));
            navigationItems.add(navigationSettingsView);
        }
        // The help row exists only while feedback is enabled in user preferences, and
        // HelpFeedbackDrawerItemEvent triggers a rebuild so the row follows that setting.
        if (SharedUserPreferencesManager.getInstance().getFeedbackEnabled()) {
            NavigationFooterView navigationHelpFeedbackView = new NavigationFooterView(this.getString(R.string.navigation_help_feedback));
            navigationItems.add(navigationHelpFeedbackView);
        }
        NavigationFooterView navigationPrivacyPolicyView = new NavigationFooterView(this.getString(R.string.navigation_privacy_policy));
        navigationItems.add(navigationPrivacyPolicyView);
        NavigationFooterView navigationLogoutView = new NavigationFooterView(this.getString(R.string.navigation_logout));
        navigationItems.add(navigationLogoutView);
        // Fixed version label and number shown in the last row of the list.
        NavigationAppVersion navigationAppVersion = new NavigationAppVersion("4.20.00", 42010);
        navigationItems.add(navigationAppVersion);
        // A fresh adapter receives the drawer, this activity as listener, the shared list and the
        // Picasso instance.
        adapter = new NavigationDrawerAdapter(drawer, NavigationDrawerActivity.this, navigationItems, picasso, this);
        mDrawerList.setAdapter(adapter);
        // One-shot layout callback: the listener removes itself first so the relayout caused by
        // notifyItemChanged does not run it again. If the list fits without scrolling, the spacer
        // grows to fill the gap under the last row, pinning the footers to the bottom; with a list
        // height of 1800px and a last-child bottom of 1500px the spacer becomes 300px.
        mDrawerList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDrawerList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!isRecyclerScrollable(mDrawerList) && mDrawerList.getChildCount() > 0) {
                    View lastChild = mDrawerList.getChildAt(mDrawerList.getChildCount() - 1);
                    emptyView.setHeight(mDrawerList.getHeight() - lastChild.getBottom());
                    adapter.notifyItemChanged(postion);
                }
            }
        });
    }


    private RecyclerView mDrawerList;

    /**
     * Binds every view after setContentView, styles the filter field and bottom bar, then calls
     * setupToolbar, intializeDrawer and disablePeopleDrawer in that order; the first two need the
     * toolbar, search field, drawers and filter field already bound here.
     */
    public void init() {
        textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        snackbarTextView = (TextView) findViewById(R.id.snackbarTextView);
        searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        textviewHeader = (TextView) findViewById(R.id.textviewHeader);
        listViewDrawer = (RecyclerView) findViewById(R.id.list_view_drawer);
        rightDrawerPeople = (NavigationView) findViewById(R.id.rightDrawerPeople);
        closeDrawer = (ImageButton) findViewById(R.id.closeDrawer);
        titleFilter = (TextView) findViewById(R.id.titlefilter);
        errorFilterTextView = (TextView) findViewById(R.id.errorFilterTextView);
        filtersDataRecyclerview = (RecyclerView) findViewById(R.id.filtersDataRecyclerview);
        filterSearch = (EditText) findViewById(R.id.searchFilter);
        // Tints the left compound drawable of the filter field grey; index 0 is the left drawable,
        // so the layout must define one or this dereference fails.
        filterSearch.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(NavigationDrawerActivity.this, R.color.systemgrey2), PorterDuff.Mode.SRC_IN));

        clearfilterSearch = (ImageButton) findViewById(R.id.clearFilterSearch);
        filterLoadingLayout = (RelativeLayout) findViewById(R.id.filterLoadingLayout);
        filterCancelTextView = (TextView) findViewById(R.id.filterCancelTextView);
        progressBarFilter = (ProgressBar) findViewById(R.id.progressBarFilter);
        skeletonLayouts = (ShimmerFrameLayout) findViewById(R.id.skeletonLayout);
        searchEditTextPeopleTab = (AppCompatEditText) findViewById(R.id.searchEditTextPeopleTab);
        cancelBtn = (TextView) findViewById(R.id.cancelBtn);
        progressFilterLoading = (ProgressBar) findViewById(R.id.progressFilterLoading);
        filterCancelTextView.setTextColor(SharedPreferencesManager.getBrandColor());
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        editQuery = (RelativeLayout) findViewById(R.id.searchView);
        // Item colors of the bottom navigation per checked state
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
                new int[]{}
        };

        // Colours pair by index with the states above and the first matching state wins: checked
        // items use the brand colour, unchecked ones black_60, and the empty state is the
        // fallback.
        int[] colors = new int[]{
                getColor(R.color.black_60),
                SharedPreferencesManager.getBrandColor(),
                getColor(R.color.black_60)
        };
        ColorStateList navigationColor = new ColorStateList(states,colors);
        bottomNavigationView.setItemTextColor(navigationColor);
        bottomNavigationView.setItemIconTintList(navigationColor);
        // Each tap stores the chosen id in the static AppConstants field before selectItem starts
        // the home activity, so the next screen can restore the highlight; returning true lets the
        // bar mark the item checked.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            AppConstants.selectedBottomViewItemId = item.getItemId();
            selectItem(item.getItemId());
            return true;
        });
        setupToolbar();
        intializeDrawer();
        disablePeopleDrawer();

        MyUtility.darkModeImagePlaceholderDarkGrey(this, R.drawable.close_all);
        MyUtility.darkModeImagePlaceholderDarkGrey(this, R.drawable.close_people);


    }


    /**
     * Three subscriptions rebuild the list: the on/off event supplies its own flags, while the
     * help-feedback and launchpad events re-read the flags from SharedPreferencesManager. Events
     * arriving before the first adapter exists are ignored.
     */
    private void draweritemOnOffListener() {
        compositeDisposable.add(DrawerItemOnOffEvent.getBusInstance().toObservable().subscribe(drawerItemEvent -> {
            if (adapter != null) {
                drawerItems(drawerItemEvent.isEventOn(), drawerItemEvent.isFeedOn(), drawerItemEvent.isSocialCampaignOn());
            }
        }));
        compositeDisposable.add(HelpFeedbackDrawerItemEvent.getBusInstance().toObservable().subscribe(helpFeedbackEvent -> {
            if (adapter != null) {
                drawerItems(SharedPreferencesManager.getisEventOn(), SharedPreferencesManager.isFeedOn(), SharedPreferencesManager.getIsEmployeeAdvocacyEnabled());
            }
        }));
        compositeDisposable.add(LaunchpadDrawerItemEvent.getInstance().toObservable().subscribe(launchpadEvent -> {
            if (adapter != null) {
                drawerItems(SharedPreferencesManager.getisEventOn(), SharedPreferencesManager.isFeedOn(), SharedPreferencesManager.getIsEmployeeAdvocacyEnabled());
            }
        }));
    }

    /**
     * Forwards every app-config event to onMessageEvent.
     */
    private void subscribeAppConfigEvent() {
        compositeDisposable.add(AppConfigUpdatesEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<AppConfigEvent>() {
            @Override
            public void accept(AppConfigEvent appConfigEvent) {
                onMessageEvent(appConfigEvent);
            }
        }));
    }

    /**
     * Network callbacks are moved to the UI thread with runOnUiThread before touching views;
     * states other than connected and not connected are ignored.
     */
    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<NetworkEvent>() {
            @Override
            public void accept(final NetworkEvent event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (event.getNetworkState()) {
                            case NETWORK_STATE_CONNECTED:
                                onNetworkAvailable();
                                break;
                            case NETWORK_STATE_NOT_CONNECTED:
                                onNetworkUnavailable();
                                break;
                        }
                    }
                });
            }
        }));
    }

    /**
     * Deprecation is suppressed for Display.getWidth and getHeight. Order matters: the
     * subscriptions start first, then the connectivity seed, the profile-name subscription, drawer
     * sizing, the first list build, and finally the listeners and toggle.
     */
    @SuppressWarnings("deprecation")
    public void intializeDrawer() {

        subscribeAppConfigEvent();
        draweritemOnOffListener();
        // Seeding the flag when already online means the first CONNECTED event shows no online
        // banner.
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }
        // A people-info change only renames the profile row at index 0; the photo is refreshed
        // separately through updateProileImage.
        compositeDisposable.add(PeopleInfoChangeEvent.getBusInstance().toObservable().subscribe(newPeople -> {
            if (navigationItems.size() > 0 && navigationItems.get(0) instanceof ProfileModel) {
                ProfileModel model = (ProfileModel) navigationItems.get(0);
                model.setName(newPeople.getName());
                navigationItems.set(0, model);
                adapter.notifyItemChanged(0);
            }
        }));
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) listViewDrawer.getLayoutParams();
        // Orientation comes from the display size, and a square display counts as landscape
        // because the test is width >= height.
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        Display display = getWindowManager().getDefaultDisplay();
        if (display.getWidth() >= display.getHeight())
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Tablets use a fixed dimen width; phones use the shorter screen side minus 50dp, e.g. a
        // 1080px-wide portrait screen at density 3 gives 1080 - 150 = 930px, and landscape takes
        // heightPixels so the width stays based on the shorter side.
        if (MyUtility.isTablet()) {
            params.width = (int) getResources().getDimension(R.dimen.drawer_layout_width);
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = displaymetrics.heightPixels - MyUtility.convertDpToPixel(50f, this);
            } else {
                params.width = displaymetrics.widthPixels - MyUtility.convertDpToPixel(50f, this);
            }
        }
        listViewDrawer.setLayoutParams(params);

        // Same view as listViewDrawer (same id); drawerItems and its layout callback work through
        // this field.
        mDrawerList = (RecyclerView) findViewById(R.id.list_view_drawer);
        drawerItems(SharedPreferencesManager.getisEventOn(), SharedPreferencesManager.isFeedOn(), SharedPreferencesManager.getIsEmployeeAdvocacyEnabled());
        if (drawer != null) {
            // While the right people drawer is open the left drawer is locked closed; closing it
            // hides the keyboard, clears the filter text and unlocks the left drawer. Both paths
            // call invalidateOptionsMenu so the options menu is rebuilt for the new drawer state.
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    if (drawerView.equals(rightDrawerPeople)) {//This below line disable the leftdrawer gesture .
                        NavigationDrawerActivity.this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, listViewDrawer);
                    }
                    invalidateOptionsMenu();
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    if (drawerView.equals(rightDrawerPeople)) {
                        MyUtility.hideKeyBoard(filterSearch);
                        filterSearch.getText().clear();
                        NavigationDrawerActivity.this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, listViewDrawer);
                    }
                    invalidateOptionsMenu();
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                }
            });
        }
        // The toggle's only change from the default is hiding the keyboard of the filter field
        // when a drawer opens.
        mDrawerToggle = new ActionBarDrawerToggle(NavigationDrawerActivity.this, drawer, R.string.accessibility_hamburger, R.string.app_name) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // hide the keyboard after drawer is opened
                MyUtility.hideKeyBoard(NavigationDrawerActivity.this.filterSearch);

            }
        };

        // syncState aligns the toggle indicator with the current drawer state, then the start
        // drawer is closed so the screen opens with it shut.
        mDrawerToggle.syncState();
        drawer.closeDrawer(Gravity.START);
        // This click listener takes over the toolbar navigation button and toggles the start
        // drawer open or closed.
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {

                    drawer.openDrawer(Gravity.START);
                }
            }
        });
        // The toggle is registered as a second drawer listener next to the anonymous one above, so
        // both receive open and close callbacks.
        drawer.addDrawerListener(mDrawerToggle);
    }

    /**
     * Scrollable means the total content height exceeds the visible height; equal heights count as
     * not scrollable, which still lets the spacer fill the gap.
     */
    public boolean isRecyclerScrollable(RecyclerView recyclerView) {
        if (recyclerView.computeVerticalScrollRange() > recyclerView.getHeight())
            return true;
        return false;
    }

    /**
     * Shows the online banner only on a change from offline; with alreadyconnected true, repeated
     * CONNECTED events do nothing.
     */
    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode();
            alreadyconnected = true;
        }
    }

    /**
     * Shows the offline banner on every NOT_CONNECTED event and clears the flag so the next
     * CONNECTED event shows the online banner.
     */
    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }

    /**
     * Footer rows are told apart by their displayed title, so the strings here must match those
     * used in drawerItems; titles not listed do nothing in this method. Help is started for a
     * result so onActivityResult can show the success dialog.
     */
    @Override
    public void itemClicked(String title) {
        if (title.equals(this.getString(R.string.settings))) {
            // The drawer closes without animation before SettingsActivity starts.
            drawer.closeDrawer(Gravity.START, false);
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (title.equals(this.getString(R.string.navigation_privacy_policy))) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://www.intranet-vendor.example/policy"));
            i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
        } else if (title.equals(this.getString(R.string.navigation_help_feedback))) {
            Intent i = new Intent(this, HelpFeedbackActivity.class);
            startActivityForResult(i, HELP_FEEDBACK);
        } else if (title.equals(this.getString(R.string.navigation_logout))) {
            new DialogUtil().logoutDialogAction(this);

        }
    }

    /**
     * The value passed as position is a bottom menu item id from the navigation listener; it is
     * forwarded as the Openitempos extra along with whether this screen is a site detail screen.
     */
    @Override
    public void selectItem(int position) {
        startActivity(new Intent(this, Home_BaseActivity.class).putExtra("Openitempos", position)
                .putExtra("IS_FROM_SITE_DETAIL", this instanceof SiteDetailBase_Activity));
    }

    /**
     * Without a gravity argument the lock mode applies to both edges, so this also unlocks the
     * people drawer that disablePeopleDrawer locked.
     */
    @Override
    public void unlockDrawer() {
        if (drawer != null) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Paints the toolbar with the stored brand colour; does nothing before the toolbar is bound.
     */
    public void setUpToolBarBranding() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColorStick());
        }
    }

    /**
     * Locks both edges closed, which also makes the toolbar's drawer toggle unable to open the
     * start drawer by swipe.
     */
    @Override
    public void lockDrawer() {
        if (drawer != null) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Closes the start drawer without animation; drawer must already be bound.
     */
    @Override
    public void closeDrawer() {
        drawer.closeDrawer(Gravity.START, false);
    }

    /**
     * The icon sizes are read before init because setupToolbar starts the profile load, and its
     * placeholder callback uses them. The bottom bar stays only for the home, site-detail and
     * search-detail types, and only the home type leaves the drawers unlocked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_simpplr_base_navigation_menu_);
        BITMAP_SIZE = (int) getResources().getDimension(R.dimen.profile_bitmap);
        HAMBURGER_ICON_SIZE = (int) getResources().getDimension(R.dimen.hamburger_bitmap);
        init();
        subscribeNetworkEventObserver();
        if (!(this instanceof Home_BaseActivity) && !(this instanceof SiteDetailBase_Activity) && !(this instanceof SearchDetailBase_Activity)) {
            bottomNavigationView.setVisibility(View.GONE);
        }
        if (this instanceof Home_BaseActivity) {

            unlockDrawer();
        } else {
            lockDrawer();
        }

    }

    @Override
    protected void onDestroy() {
        // The navigation click listener is cleared and the toggle dropped before teardown.
        if (mDrawerToggle != null) {
            mDrawerToggle.setToolbarNavigationClickListener(null);
            mDrawerToggle = null;
        }
        if (compositeDisposable != null) {
            // Disposing ends every bus subscription so no callback rebuilds views of a destroyed
            // activity.
            compositeDisposable.dispose();
        }
        // Records running status 2 in preferences and shuts down this activity's Picasso instance.
        SharedPreferencesManager.getInstance().setAppRunningStatus(2);
        picasso.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The alert snackbar is hidden on every pause; showSnackBar must be called again to bring
        // it back.
        hideSnackBar();
        super.onPause();
    }

    /**
     * Event type 5 reloads the profile photo and type 0 redraws every row; other types are
     * ignored. Type 0 dereferences adapter, so it must arrive after the first list build.
     */
    public void onMessageEvent(AppConfigEvent pEvent) {
        if (pEvent.getiEventType() == 5) {
            updateProileImage();
        } else if (pEvent.getiEventType() == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes only the photo URL of the profile row in place and redraws row 0; nothing happens
     * when the list is empty or row 0 is not a ProfileModel.
     */
    public void updateProileImage() {
        if (navigationItems.size() > 0 && navigationItems.get(0) instanceof ProfileModel) {
            ProfileModel model = (ProfileModel) navigationItems.get(0);
            model.setImageUrl(SharedPreferencesManager.getMediumPhotoUrl());
            navigationItems.set(0, model);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Like updateProileImage but also refreshes the name from preferences.
     */
    public void updateProileDetails() {
        if (navigationItems.size() > 0 && navigationItems.get(0) instanceof ProfileModel) {
            ProfileModel model = (ProfileModel) navigationItems.get(0);
            model.setName(SharedPreferencesManager.getUserName());
            model.setImageUrl(SharedPreferencesManager.getMediumPhotoUrl());
            navigationItems.set(0, model);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Gravity.RIGHT is the edge of the people filter drawer.
     */
    public void openPeopleDrawer() {
        if (drawer != null) {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }

    public void closePeopleDrawer() {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Locks only the right drawer closed so it cannot be swiped open; openPeopleDrawer still opens
     * it by code.
     */
    public void disablePeopleDrawer() {
        if (drawer != null) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightDrawerPeople);
        }
    }


    /**
     * The alert bar shows only while the stored alert count is above zero, tapping it calls
     * showAlertBottomSheet(false), and a count of zero hides it.
     */
    public void showSnackBar() {
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setVisibility(View.VISIBLE);

            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertBottomSheet(false);
                }
            });
        } else {
            hideSnackBar();
        }

    }

    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);
    }

    /**
     * The home button hides the filter keyboard and opens the start drawer, consuming the event;
     * any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                MyUtility.hideKeyBoard(filterSearch);
                drawer.openDrawer(Gravity.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The hamburger icon is set before setSupportActionBar, branding and home-button flags follow,
     * and unlockDrawer runs here before init's disablePeopleDrawer relocks the right edge.
     */
    public void setupToolbar() {
        if (toolbar != null) {
            setToolBarHamburgerIcon(toolbar);
            setSupportActionBar(toolbar);
            setUpToolBarBranding();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            unlockDrawer();
            // On finger up the search field is switched into editing mode; returning
            // v.onTouchEvent keeps normal touch handling such as cursor placement.
            searchEditTextPeopleTab.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    searchEditEnableBox(true);
                }
                return v.onTouchEvent(event);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The success dialog appears only when the feedback screen
        // reports success.
        if (requestCode == HELP_FEEDBACK && resultCode == RESULT_OK) {
            new DialogUtil().sucessErrorDialog(this, false, R.string.help_feedback_sucess_message);
        }
        // super runs for every request code, including HELP_FEEDBACK.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the autocomplete fragment only when none is showing, visible is true and the hint is
     * exactly the common_search text followed by "..."; the stored search item is reset to an
     * empty string first. TYPE_NULL input type on hide keeps the soft keyboard from opening when
     * the field is touched.
     */
    public void searchEditEnableBox(boolean visible) {
        if (!isSearchFragmentVisible && visible && searchEditTextPeopleTab.getHint().equals(getString(R.string.common_search) + "...")) {
            SharedPreferencesManager.getInstance().setCurrentSearchItem("");
            AutoCompleteSearchFragment fragment = AutoCompleteSearchFragment.newInstance();
            addSearchFragment(fragment, fragment.getClass().getName(), true);
        }
        searchEditTextPeopleTab.setCursorVisible(visible);

        if (visible) {
            isSearchFragmentVisible = true;
            searchEditTextPeopleTab.setInputType(InputType.TYPE_CLASS_TEXT);
            searchEditTextPeopleTab.requestFocus();
            cancelBtn.setVisibility(View.VISIBLE);

        } else {
            isSearchFragmentVisible = false;
            searchEditTextPeopleTab.setInputType(InputType.TYPE_NULL);
            cancelBtn.setVisibility(View.INVISIBLE);
            searchEditTextPeopleTab.clearFocus();
        }

    }

    /**
     * Adds the fragment on top of fragment_container rather than replacing it, so the fragment
     * underneath stays; commitAllowingStateLoss allows the call after state was saved, and then
     * the transaction is not kept for restore. A null fragment is ignored.
     */
    protected void addSearchFragment(BaseFragment fragment, String tag, boolean addToBackstack) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, fragment, tag);
        if (addToBackstack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * A right drawer that is visible, even partly open, is closed first; only otherwise does back
     * go to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerVisible(Gravity.RIGHT)) {
            closePeopleDrawer();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Checks only the last fragment the manager reports; if it is the autocomplete fragment its
     * search box is hidden and it is removed, otherwise nothing changes. The list must hold at
     * least one fragment.
     */
    public void removeSearchFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        Fragment fragment = fragmentList.get(fragmentList.size() - 1);
        if (fragment instanceof AutoCompleteSearchFragment) {
            AutoCompleteSearchFragment autoCompleteSearchFragment = (AutoCompleteSearchFragment) fragment;
            autoCompleteSearchFragment.hideSearchBox();
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Swaps the navigation icon for a back arrow that calls onBackPressed and locks both drawers;
     * isToolbarImageSet is left as it was.
     */
    public void setBackToolbar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_arrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            lockDrawer();
        }
    }

    /**
     * Opens the user's own profile screen through the contentType extra set to SelfProfile, then
     * closes the drawer without animation.
     */
    @Override
    public void profileItemClicked() {
        startActivity(new Intent(this, DetailActivity_All.class).putExtra("contentType", "SelfProfile"));
        drawer.closeDrawer(Gravity.START, false);
    }

    /**
     * Returns at once after a successful load. A valid medium photo URL is loaded from the
     * network; otherwise the placeholder resource goes through the same Target, so every path ends
     * in setDrawerIcon.
     */
    public void setToolBarHamburgerIcon(final Toolbar toolbar) {
        if (isToolbarImageSet) {
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The target side is BITMAP_SIZE minus the profile padding, multiplied by the
                // factor from calculateInSampleSizeByReqestedSize; with BITMAP_SIZE 120, padding
                // 20 and a factor of 2 the bitmap becomes 200 by 200. Output is always square,
                // whatever the source aspect.
                int subtract = (int) NavigationDrawerActivity.this.getResources().getDimension(R.dimen.padding_profile);
                int profileBitmapSize = BITMAP_SIZE - subtract;
                int scaleSize = MyUtility.calculateInSampleSizeByReqestedSize(bitmap.getWidth(), bitmap.getHeight(), profileBitmapSize, profileBitmapSize);
                scaleSize = profileBitmapSize * scaleSize;
                bitmap = Bitmap.createScaledBitmap(bitmap, scaleSize, scaleSize, true);
                // A real photo URL gets the white ring style; without one the loaded bitmap is the
                // placeholder and gets the grey name-card style.
                if (MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl())) {
                    RoundedBitmapDrawable roundedBitmapDrawable = createRoundedBitmapDrawableWithBorder(bitmap, false);
                    setDrawerIcon(roundedBitmapDrawable, toolbar);
                } else {
                    RoundedBitmapDrawable roundedBitmapDrawable = createRoundedBitmapDrawableWithBorder(bitmap, true);
                    setDrawerIcon(roundedBitmapDrawable, toolbar);
                }
                // Marks success so later setToolBarHamburgerIcon calls skip the load, and clears
                // the held target.
                isToolbarImageSet = true;
                targetSet.clear();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // On failure the placeholder resource is decoded and scaled to the target side
                // without filtering, drawn in name-card style, and the flag stays false so a later
                // call retries the load.
                int subtract = (int) NavigationDrawerActivity.this.getResources().getDimension(R.dimen.padding_profile);
                int profileBitmapSize = BITMAP_SIZE - subtract;
                Bitmap bitmap = BitmapFactory.decodeResource(NavigationDrawerActivity.this.getResources(), R.drawable.profile_redesign_placeholder);
                bitmap = Bitmap.createScaledBitmap(bitmap, profileBitmapSize, profileBitmapSize, false);
                RoundedBitmapDrawable roundedBitmapDrawable = createRoundedBitmapDrawableWithBorder(bitmap, true);
                setDrawerIcon(roundedBitmapDrawable, toolbar);
                isToolbarImageSet = false;
                targetSet.clear();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                int subtract = (int) NavigationDrawerActivity.this.getResources().getDimension(R.dimen.padding_profile);
                int profileBitmapSize = BITMAP_SIZE - subtract;
                Bitmap bitmap = BitmapFactory.decodeResource(NavigationDrawerActivity.this.getResources(), R.drawable.profile_redesign_placeholder);
                bitmap = Bitmap.createScaledBitmap(bitmap, profileBitmapSize, profileBitmapSize, false);
                RoundedBitmapDrawable roundedBitmapDrawable = createRoundedBitmapDrawableWithBorder(bitmap, true);
                setDrawerIcon(roundedBitmapDrawable, toolbar);
            }
        };
        RequestCreator requestCreator = null;
        boolean isValidImageUrl = (MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl()));
        if (isValidImageUrl) {
            requestCreator = picasso.load(SharedPreferencesManager.getMediumPhotoUrl());
        } else {
            requestCreator = picasso.load(R.drawable.profile_redesign_placeholder);
        }
        requestCreator.into(target);
        // keeps a strong reference so the target is not garbage collected while loading
        targetSet.add(target);
    }

    /**
     * Stacks three layers in array order, so later ones draw on top: the profile drawable at
     * BITMAP_SIZE, a white circle at HAMBURGER_ICON_SIZE, and the brand-tinted round hamburger
     * bitmap shrunk by hamburger_padding. The insets move the circle and hamburger to the corner
     * set by the layer_ dimens, and the whole stack becomes the toolbar navigation icon.
     */
    private void setDrawerIcon(Drawable profileDrawable, Toolbar toolbar) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_drawer);
        bitmap = Bitmap.createScaledBitmap(bitmap, HAMBURGER_ICON_SIZE, HAMBURGER_ICON_SIZE, true);
        RoundedBitmapDrawable hamburgerIcon = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        hamburgerIcon.setCircular(true);
        hamburgerIcon.setCornerRadius(HAMBURGER_ICON_SIZE / 2.0f);
        // SRC_IN recolours the hamburger bitmap in the brand colour while keeping its shape from
        // the alpha channel.
        hamburgerIcon.setColorFilter(new PorterDuffColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN));
        Drawable[] drawables = {
                profileDrawable,
                ContextCompat.getDrawable(NavigationDrawerActivity.this, R.drawable.circle_white),
                hamburgerIcon
        };
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerWidth(0, BITMAP_SIZE);
        layerDrawable.setLayerHeight(0, BITMAP_SIZE);
        layerDrawable.setLayerWidth(1, HAMBURGER_ICON_SIZE);
        layerDrawable.setLayerHeight(1, HAMBURGER_ICON_SIZE);
        layerDrawable.setLayerWidth(2, HAMBURGER_ICON_SIZE - (int) getResources().getDimension(R.dimen.hamburger_padding));
        layerDrawable.setLayerHeight(2, HAMBURGER_ICON_SIZE - (int) getResources().getDimension(R.dimen.hamburger_padding));
        layerDrawable.setLayerInsetTop(1, (int) getResources().getDimension(R.dimen.layer_circle_top));
        layerDrawable.setLayerInsetStart(1, (int) getResources().getDimension(R.dimen.layer_circle_start));
        layerDrawable.setLayerInsetTop(2, (int) getResources().getDimension(R.dimen.layer_hamburger_top));
        layerDrawable.setLayerInsetStart(2, (int) getResources().getDimension(R.dimen.layer_hamburger_start));
        layerDrawable.setLayerInsetBottom(2, (int) getResources().getDimension(R.dimen.layer_hamburger_bottom));
        layerDrawable.setLayerInsetEnd(2, (int) getResources().getDimension(R.dimen.layer_hamburger_bottom));
        toolbar.setNavigationIcon(layerDrawable);
    }

    /**
     * Syncs the bottom bar with the fragment now shown: the five root fragments check their item,
     * store it in the static selection and show the bar. Site request and dashboard screens decide
     * from intent extras, the search screens restore the stored selection, and any other fragment
     * unchecks all items and hides the bar; the notification badge is refreshed at the end of
     * every call.
     */
    public void highlightBottomNavigation(Fragment fragment) {

        if ((fragment instanceof HomeFragment)) {
            bottomNavigationView.getMenu().findItem(R.id.menu_home).setChecked(true);
            AppConstants.selectedBottomViewItemId = R.id.menu_home;
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if ((fragment instanceof FeedFragment)) {
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setChecked(true);
            AppConstants.selectedBottomViewItemId = R.id.menu_feed;

            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if ((fragment instanceof PeopleTabFragment)) {
            bottomNavigationView.getMenu().findItem(R.id.menu_people).setChecked(true);
            AppConstants.selectedBottomViewItemId = R.id.menu_people;

            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if ((fragment instanceof SiteGridFragment)) {
            bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
            AppConstants.selectedBottomViewItemId = R.id.menu_sites;
            bottomNavigationView.setVisibility(View.VISIBLE);

        } else if ((fragment instanceof NotificationFragment)) {
            bottomNavigationView.getMenu().findItem(R.id.menu_notification).setChecked(true);
            AppConstants.selectedBottomViewItemId = R.id.menu_notification;
            bottomNavigationView.setVisibility(View.VISIBLE);

        } else if ((fragment instanceof SiteRequestFragment) || (fragment instanceof SiteDashboardBaseFragment)) {
            // With no extras nothing changes for site screens. A link launch hides the bar, the
            // autocomplete and recent search sources restore the stored selection, favourites,
            // notification and global search sources hide it, and any other source checks Sites
            // without storing it.
            if (this.getIntent().getExtras() != null) {
                String originSource = "";
                if (this.getIntent().getExtras().containsKey("site_source")) {
                    originSource = this.getIntent().getExtras().getString("site_source");
                }
                boolean isComingFromLink = this.getIntent().getExtras().getBoolean("comingFromLink");
                if (isComingFromLink) {
                    bottomNavigationView.setVisibility(View.GONE);
                } else if (originSource.equalsIgnoreCase("search_autocomplete") || originSource.equalsIgnoreCase("search_recent")) {
                    highlightSelectedBottomViewItem();
                } else if (originSource.equalsIgnoreCase("favorite") || originSource.equalsIgnoreCase("inapp_notification") || originSource.equalsIgnoreCase("push_notification") || originSource.equalsIgnoreCase("search_global")) {
                    bottomNavigationView.setVisibility(View.GONE);
                } else {
                    bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
                    bottomNavigationView.setVisibility(View.VISIBLE);

                }
            }
        } else if ((fragment instanceof SearchDetailFragment)) {
            bottomNavigationView.setVisibility(View.VISIBLE);
            highlightSelectedBottomViewItem();
        } else if ((fragment instanceof AutoCompleteSearchFragment)) {
            bottomNavigationView.setVisibility(View.VISIBLE);
            highlightSelectedBottomViewItem();
        } else {
            Menu menu = bottomNavigationView.getMenu();
            // Group 0 is made non-exclusive so every item can be unchecked, then made exclusive
            // again so later taps check a single item.
            menu.setGroupCheckable(0, true, false);
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setChecked(false);
            }
            menu.setGroupCheckable(0, true, true);
            bottomNavigationView.setVisibility(View.GONE);
        }
        setNotificationBadge(SharedPreferencesManager.getNotificationCount());
    }

    /**
     * A count above zero shows the badge with at most 3 characters, so a count of 150 shows as
     * 99+; zero or below hides the badge but keeps it attached to the notification item.
     */
    public void setNotificationBadge(int pNotificationCount) {
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.menu_notification);
        if (pNotificationCount > 0) {
            badge.setVisible(true);
            badge.setMaxCharacterCount(3);
            badge.setBackgroundColor(getColor(R.color.warning3));
            badge.setBadgeTextColor(getColor(android.R.color.white));
            badge.setVerticalOffset(MyUtility.dpToPx(5));
            badge.setHorizontalOffset(MyUtility.dpToPx(3));
            badge.setNumber(pNotificationCount);
        } else {
            badge.setVisible(false);
        }
    }

    /**
     * Re-checks the item stored in AppConstants.selectedBottomViewItemId; Feed is looked up first
     * because drawerItems may have removed it from the menu, and an unmatched id leaves the bar
     * unchanged.
     */
    private void highlightSelectedBottomViewItem() {
        if (AppConstants.selectedBottomViewItemId == R.id.menu_home)
            bottomNavigationView.getMenu().findItem(R.id.menu_home).setChecked(true);
        else if (AppConstants.selectedBottomViewItemId == R.id.menu_feed && bottomNavigationView.getMenu().findItem(R.id.menu_feed) != null)
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setChecked(true);
        else if (AppConstants.selectedBottomViewItemId == R.id.menu_sites)
            bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
        else if (AppConstants.selectedBottomViewItemId == R.id.menu_people)
            bottomNavigationView.getMenu().findItem(R.id.menu_people).setChecked(true);
        else if (AppConstants.selectedBottomViewItemId == R.id.menu_notification)
            bottomNavigationView.getMenu().findItem(R.id.menu_notification).setChecked(true);

    }

}
