/*
 * Base screen that hosts a left navigation drawer, a right-hand people filter drawer, a branded
 * toolbar and a bottom navigation bar. The toolbar's navigation icon stacks the user's photo, a
 * white circle and a hamburger badge. onCreate reads the icon sizes, then init finds every view,
 * styles the bottom bar, sets up the toolbar and builds the drawer rows. After that, onCreate
 * hides the bottom bar and locks the drawer depending on the running activity's type. Bus
 * subscriptions for app config, drawer item toggles, help/feedback, launchpad, profile changes and
 * network state all go into one CompositeDisposable, which onDestroy disposes along with the
 * activity's own Picasso instance. Drawer rows and bottom bar items both end in selectItem, which
 * starts Home_BaseActivity with the chosen id as an extra.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.event.DrawerItemEvent;
import com.oblalin.aurora.zeus.bus.event.HelpFeedbackEvent;
import com.oblalin.aurora.zeus.bus.event.HomeFeedUpdateFound;
import com.oblalin.aurora.zeus.bus.event.LaunchPadEvent;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.event.PeopleChangeEvent;
import com.oblalin.aurora.zeus.bus.eventbus.DrawerItemOnOffEvent;
import com.oblalin.aurora.zeus.bus.eventbus.HelpFeedbackDrawerItemEvent;
import com.oblalin.aurora.zeus.bus.eventbus.LaunchpadDrawerItemEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedUpdateFoundBus;
import com.oblalin.aurora.zeus.bus.eventbus.other.PeopleInfoChangeEvent;
import com.oblalin.aurora.zeus.help.HelpFeedbackActivity;
import com.oblalin.aurora.zeus.home.fragment.HomeFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DrawerLocker;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment;
import com.oblalin.aurora.zeus.settings.SettingsActivity;
import com.oblalin.aurora.zeus.sitelisting.views.SiteGridFragment;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NavigationDrawerActivity extends BaseActivity implements DrawerLocker {
    /**
     * Switches between search in search page (default)
     */
    public static final int SEARCH_DEFAULT = 0;
    /**
     * Switches between search in people fragment
     */
    public static final int SEARCH_PEOPLE = 1;
    /**
     * No search allowed
     */
    public static final int SEARCH_NONE = 2;
    /**
     * Request code for HelpFeedbackActivity; onActivityResult matches on it to decide whether to
     * show the success dialog.
     */
    private static final int HELP_FEEDBACK = 1312;
    public boolean peopleSearchOpen = false;
    public DrawerLayout drawer;
    ImageView closeMenuDrawer;
    private ListView mDrawerList;
    DrawerItemCustomAdapter adapter;
    public Toolbar toolbar;
    public ActionBarDrawerToggle mDrawerToggle;
    RelativeLayout mDrawerRelativeLayout;
    public RelativeLayout searchLayout, filterLoadingLayout, editQuery;
    RelativeLayout profilePicImageLayout;
    public FrameLayout fragmentContainer;
    public TextView snackbarTextView, textviewHeader, userName, titleFilter, viewProfile, filterCancelTextView, errorFilterTextView;
    public ImageView imgprofile;
    public ProgressBar pb, progressBarFilter, progressFilterLoading;
    public RecyclerView filtersDataRecyclerview;
    public NavigationView rightDrawerPeople;
    public ImageButton closeDrawer, clearfilterSearch;
    public String mNavigationDrawerItemTitles[];
    public EditText filterSearch;
    /**
     * Holds one of the SEARCH_ constants above and starts at SEARCH_DEFAULT.
     */
    public int searchView = NavigationDrawerActivity.SEARCH_DEFAULT;
    public ShimmerFrameLayout skeletonLayouts;
    /**
     * Turns true only after onBitmapLoaded has built the toolbar icon from a loaded bitmap, and
     * while true setToolBarHamburgerIcon does nothing. A failed load sets it back to false, so a
     * later call tries again.
     */
    public boolean isToolbarImageSet;
    public Context activityContext;
    public BottomNavigationView bottomNavigationView;
    public AppCompatEditText searchEditTextPeopleTab;
    /**
     * Each activity instance builds its own Picasso with its own OkHttp downloader; onDestroy
     * shuts it down and drops the reference.
     */
    public Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();

    /**
     * Last known connectivity, so onNetworkAvailable reacts only to a change from offline to
     * online. intializeDrawer sets it to true when the device is already connected at start, so
     * the first connected event then shows no online banner.
     */
    boolean alreadyconnected = false;

    /**
     * Pixel sizes of the profile layer and the hamburger layer of the toolbar icon, read from
     * dimens in onCreate. Both are zero before that, so an icon built earlier would get zero-size
     * layers.
     */
    private int BITMAP_SIZE = 0;
    private int HAMBURGER_ICON_SIZE = 0;
    /**
     * Collects every bus subscription made in this class so that onDestroy can end them all in one
     * call and no event reaches a destroyed activity.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    private TextView cancelBtn;
    /**
     * Picasso keeps only a weak reference to a Target, so this set holds the toolbar icon target
     * strongly until its load ends. onBitmapLoaded and onBitmapFailed clear the set.
     */
    final Set<Target> targetSet = new HashSet<>();
    /**
     * Looked up lazily because either intializeDrawer or the help/feedback bus handler may be the
     * first to need it.
     */
    private TextView textviewfooterHelpFeedback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simpplr_base_navigation_menu_);
        // Sizes must be read before init, because init reaches setToolBarHamburgerIcon. Its
        // Picasso callbacks, including onPrepareLoad, use these values to size the icon.
        BITMAP_SIZE = (int) getResources().getDimension(R.dimen.profile_bitmap);
        HAMBURGER_ICON_SIZE = (int) getResources().getDimension(R.dimen.hamburger_bitmap);
        init();
        subscribeNetworkEventObserver();
        // The bottom bar stays only in Home_BaseActivity, SiteDetailBase_Activity and
        // SearchDetailBase_Activity; in any other activity running this code it is hidden.
        if(!(this instanceof Home_BaseActivity) && !(this instanceof SiteDetailBase_Activity) && !(this instanceof SearchDetailBase_Activity)){
            bottomNavigationView.setVisibility(View.GONE);
        }
        // setupToolbar already unlocked the drawer during init, so this check sets the final lock
        // state: the drawer can be swiped only in Home_BaseActivity.
        if(this instanceof Home_BaseActivity){
            unlockDrawer();
        }else{
            lockDrawer();
        }
    }

    /**
     * Creates the round profile image used as the toolbar icon.
     *
     * @param targetBitmap used for creating bitmap drawable
     * @param useBorder true draws the image grey-tinted on a white disc, false draws it with a white ring around it
     * @return rounded drawable to be used as icon in Toolbar
     */
    private androidx.core.graphics.drawable.RoundedBitmapDrawable createRoundedBitmapDrawableWithBorder(Bitmap targetBitmap, boolean useBorder) {
        int width = targetBitmap.getWidth();
        int height = targetBitmap.getHeight();
        int borderWidthHalf = MyUtility.convertDpToPixel(2);
        // The canvas side is the shorter bitmap side plus the 2dp value. With a 100x80 bitmap and
        // a 4px result, for example, the canvas is 84x84.
        int bitmapDimen = (Math.min(width, height)) + borderWidthHalf;
        Bitmap outputImage = Bitmap.createBitmap(bitmapDimen, bitmapDimen, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputImage);
        // These offsets push the image toward the bottom-right. For 100x80 on an 84 canvas, imageX
        // is -16 and imageY is 4, so 16px of width is cut off on the left and 4px stays empty
        // above. A square 76x76 bitmap lands at (4, 4).
        int imageX = bitmapDimen - width;
        int imageY = bitmapDimen - height;
        // Centre of the square canvas, used as both the x and y of the circles drawn below.
        int cx = canvas.getWidth() / 2;
        if(!useBorder){
            canvas.drawBitmap(targetBitmap, imageX, imageY, null);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on a circle whose radius is half the canvas, so half of its
            // width falls outside the canvas. With 4px, the visible white ring is 4px wide.
            paint.setStrokeWidth(borderWidthHalf * 2);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cx, bitmapDimen / 2, paint);
        }else{
            Paint border = new Paint();
            border.setStyle(Paint.Style.FILL);
            border.setStrokeWidth(borderWidthHalf * 2);
            border.setColor(Color.WHITE);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            // The white filled disc is drawn first so the tinted image sits on a white backdrop.
            canvas.drawCircle(cx, cx, bitmapDimen / 2, border);
            // SRC_IN keeps the bitmap's alpha but replaces its colour with systemgrey2, so its
            // opaque pixels show as grey on the white disc.
            paint.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.systemgrey2), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(targetBitmap, imageX, imageY, paint);
        }

        // Create a new rounded drawable
        androidx.core.graphics.drawable.RoundedBitmapDrawable r = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), outputImage);
        // The canvas is square, so circular clipping with a radius of half its side trims it to a
        // disc and hides any corners outside the ring.
        r.setCircular(true);
        r.setCornerRadius(outputImage.getWidth()/2f);
        r.setAntiAlias(true);
        return r;
    }

    /**
     * Checks the bottom bar item that matches the shown fragment's type and shows or hides the
     * bar. Site dashboards decide from the intent extras; unknown fragment types uncheck every
     * item and hide the bar. Every call ends by refreshing the notification badge.
     */
    public void highlightBottomNavigation(Fragment fragment){
        if(fragment instanceof HomeFragment){
            bottomNavigationView.getMenu().findItem(R.id.menu_home).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        }else if(fragment instanceof FeedFragment){
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        }else if(fragment instanceof PeopleTabFragment){
            bottomNavigationView.getMenu().findItem(R.id.menu_people).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        }else if(fragment instanceof SiteGridFragment){
            bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        }else if(fragment instanceof NotificationFragment){
            bottomNavigationView.getMenu().findItem(R.id.menu_notification).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        }else if(fragment instanceof SiteDashBoard_Request_Activity || fragment instanceof SiteDashboardBaseFragment){
            // With no extras, a site dashboard changes nothing, so the bar keeps whatever state it
            // had before.
            if(getIntent().getExtras() != null){
                String source = "";
                if(getIntent().getExtras().containsKey("site_source")) {
                    source = getIntent().getExtras().getString("site_source");
                }
                // getBoolean returns false when the key is missing, so only an explicit true hides
                // the bar here, ahead of any source check.
                if(getIntent().getExtras().getBoolean("comingFromLink")){
                    bottomNavigationView.setVisibility(View.GONE);
                }else if(source.equalsIgnoreCase("search_autocomplete") || source.equalsIgnoreCase("search_recent")){
                    highlightSelectedBottomViewItem();
                }else if(source.equalsIgnoreCase("favorite") || source.equalsIgnoreCase("inapp_notification") ||
                        source.equalsIgnoreCase("push_notification") || source.equalsIgnoreCase("search_global")){
                    bottomNavigationView.setVisibility(View.GONE);
                }else {
                    bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
                    bottomNavigationView.setVisibility(View.VISIBLE);
                }
            }
        }else if(fragment instanceof SearchDetailFragment){
            bottomNavigationView.setVisibility(View.GONE);
        }else if(fragment instanceof SearchFragment){
            bottomNavigationView.setVisibility(View.VISIBLE);
            highlightSelectedBottomViewItem();
        }else {
            Menu menu = bottomNavigationView.getMenu();
            // While its group is exclusive, BottomNavigationView keeps one item checked. Making
            // the group non-exclusive lets the loop clear every item, and the last call restores
            // exclusivity.
            menu.setGroupCheckable(Menu.NONE, true, false);
            for (int i = 0; i < menu.size(); i++) {
                bottomNavigationView.getMenu().getItem(i).setChecked(false);
            }
            menu.setGroupCheckable(Menu.NONE, true, true);
            bottomNavigationView.setVisibility(View.GONE);
        }
        // The badge count is read from stored preferences on every call, whatever the fragment.
        setNotificationBadge(SharedPreferencesManager.getNotificationCount());
    }

    private void initializeBottomNavigationView(){
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // ColorStateList uses the first state set that matches: unchecked items get the first
        // colour, checked items the brand colour, and the empty set is the fallback.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        // init builds a second list from colours resolved with getColor and sets it after this
        // method returns, so that list and init's listener are the ones in effect.
        int[] colors = new int[]{
                R.color.black_60,
                SharedPreferencesManager.getBrandColor(),
                R.color.black_60
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        bottomNavigationView.setItemTextColor(colorStateList);
        bottomNavigationView.setItemIconTintList(colorStateList);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // The picked item is stored in the static AppConstants field before navigating, so
            // highlightSelectedBottomViewItem can restore it in the next activity.
            AppConstants.selectedBottomViewItemId = item.getItemId();
            selectItem(item.getItemId());
            return true;
        });
        // The Feed tab is shown or hidden from the stored feed setting each time the bar is set
        // up.
        if(SharedPreferencesManager.isFeedOn()){
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setVisible(true);
        }else{
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setVisible(false);
        }
    }

    /**
     * Maintains state of current highlighted bottomNavigationView item
     */
    private void highlightSelectedBottomViewItem() {
        // The id lives in a static field, so the choice carries across activity instances. An id
        // that matches none of the five items leaves the bar's checks as they are.
        if(AppConstants.selectedBottomViewItemId == R.id.menu_home){
            bottomNavigationView.getMenu().findItem(R.id.menu_home).setChecked(true);
        }else if(AppConstants.selectedBottomViewItemId == R.id.menu_feed){
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setChecked(true);
        }else if(AppConstants.selectedBottomViewItemId == R.id.menu_sites){
            bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
        }else if(AppConstants.selectedBottomViewItemId == R.id.menu_people){
            bottomNavigationView.getMenu().findItem(R.id.menu_people).setChecked(true);
        }else if(AppConstants.selectedBottomViewItemId == R.id.menu_notification){
            bottomNavigationView.getMenu().findItem(R.id.menu_notification).setChecked(true);
        }
    }

    /**
     * Looks up every view first. setupToolbar, intializeDrawer and disablePeopleDrawer all run
     * after the lookups because they use the fields found here.
     */
    public void init() {
        viewProfile = findViewById(R.id.viewProfileTxt);
        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        searchLayout = findViewById(R.id.searchLayout);
        closeMenuDrawer = findViewById(R.id.closeMenuDrawer);
        drawer = findViewById(R.id.drawer_layout);
        fragmentContainer = findViewById(R.id.fragment_container);
        snackbarTextView = findViewById(R.id.snackbarTextView);
        toolbar = findViewById(R.id.toolbar);
        textviewHeader = findViewById(R.id.textviewHeader);
        mDrawerRelativeLayout = findViewById(R.id.rrls);
        profilePicImageLayout = findViewById(R.id.profilePicImageLayout);
        imgprofile = findViewById(R.id.imageView);
        userName = findViewById(R.id.userNamenav);
        rightDrawerPeople = findViewById(R.id.rightDrawerPeople);
        closeDrawer = findViewById(R.id.closeDrawer);
        titleFilter = findViewById(R.id.titlefilter);
        errorFilterTextView = findViewById(R.id.errorFilterTextView);
        filtersDataRecyclerview = findViewById(R.id.filtersDataRecyclerview);
        filterSearch = findViewById(R.id.searchFilter);
        // Tints the search field's start compound drawable grey, so the layout must give that
        // field a left drawable.
        filterSearch.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.systemgrey2), PorterDuff.Mode.SRC_IN));
        clearfilterSearch = findViewById(R.id.clearsearch);
        filterLoadingLayout = findViewById(R.id.filterLoadingLayout);
        filterCancelTextView = findViewById(R.id.filterCancelTextView);
        progressBarFilter = findViewById(R.id.progressBarFilter);
        skeletonLayouts = findViewById(R.id.skeletonLayout);
        searchEditTextPeopleTab = findViewById(R.id.searchEditTextPeopleTab);
        cancelBtn = findViewById(R.id.cancelBtn);
        progressFilterLoading = findViewById(R.id.progressFilterLoading);
        filterCancelTextView.setTextColor(SharedPreferencesManager.getBrandColor());
        initializeBottomNavigationView();
        editQuery = findViewById(R.id.searchView);
        // Same state order as in initializeBottomNavigationView, but with colours resolved through
        // getColor. Setting the list and the selection listener again here replaces the earlier
        // ones.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] colors = new int[]{
                getColor(R.color.black_60),
                SharedPreferencesManager.getBrandColor(),
                getColor(R.color.black_60)
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        bottomNavigationView.setItemTextColor(colorStateList);
        bottomNavigationView.setItemIconTintList(colorStateList);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            AppConstants.selectedBottomViewItemId = item.getItemId();
            selectItem(item.getItemId());
            return true;
        });
        setupToolbar();
        intializeDrawer();
        // The people drawer starts locked closed, so it cannot be swiped open. openPeopleDrawer
        // can still open it from code.
        disablePeopleDrawer();
        MyUtility.darkModeImagePlaceholderDarkGrey(this,R.drawable.close_all);
        MyUtility.darkModeImagePlaceholderDarkGrey(this,R.drawable.close_people);
    }

    /**
     * Loads the stored medium photo URL into the drawer header image when it is valid. Otherwise,
     * or when picasso is null after onDestroy, it passes the fixed fallback address instead and
     * hands picasso on as it is.
     */
    public void updateProfileImage() {
        if (picasso != null) {
            if (MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl())) {
                MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), this, imgprofile, picasso);
            } else {
                MyUtility.setProfilePlaceHolder("https://company.example", this, imgprofile, picasso);
            }
        } else {
            MyUtility.setProfilePlaceHolder("https://company.example", this, imgprofile, picasso);
        }
    }

    /**
     * Applies LOCK_MODE_LOCKED_CLOSED to rightDrawerPeople only. Does nothing once onDestroy has
     * set drawer to null.
     */
    public void disablePeopleDrawer() {
        if (drawer != null) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightDrawerPeople);
        }
    }

    public void closePeopleDrawer() {
        if (drawer != null) {
            // Gravity.RIGHT reaches rightDrawerPeople through its layout gravity; a null drawer
            // after onDestroy makes this a no-op.
            drawer.closeDrawer(Gravity.RIGHT);
        }
    }

    public void openPeopleDrawer() {
        if (drawer != null) {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * The icon request runs first, so onPrepareLoad can put a placeholder icon on the toolbar. The
     * toolbar then becomes the support action bar, gets its brand colour and home-as-up, and the
     * drawer is unlocked.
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
            // The listener reacts only to ACTION_UP, so a tap starts search once rather than on
            // both down and up. Returning v.onTouchEvent keeps the normal EditText handling.
            searchEditTextPeopleTab.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    searchEditEnableBox(true);
                }
                return v.onTouchEvent(event);
            });
        }
    }

    /**
     * The toolbar background uses getBrandColorStick, which is a separate value from the
     * getBrandColor used for text and tints.
     */
    public void setUpToolBarBranding() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColorStick());
        }
    }

    /**
     * While the field still shows the default common_search hint followed by "...", enabling it
     * clears the current search item and opens SearchDetailBase_Activity for a local search.
     * Inside that activity, or when disabling, it toggles the field itself.
     */
    public void searchEditEnableBox(boolean enable) {
        if(enable && searchEditTextPeopleTab.getHint().equals(getString(R.string.common_search)+"...") && !(this instanceof SearchDetailBase_Activity)){
            SharedPreferencesManager.getInstance().setCurrentSearchItem("");
            startActivity(new Intent(NavigationDrawerActivity.this, SearchDetailBase_Activity.class).putExtra("contentType", "LocalSearch"));
        }else{
            searchEditTextPeopleTab.setCursorVisible(enable);
            if (enable) {
                // TYPE_CLASS_TEXT lets the keyboard type into the field; TYPE_NULL below stops the
                // input method from editing it, so it acts only as a tap target.
                searchEditTextPeopleTab.setInputType(InputType.TYPE_CLASS_TEXT);
                searchEditTextPeopleTab.requestFocus();
                cancelBtn.setVisibility(View.VISIBLE);
            } else {
                searchEditTextPeopleTab.setInputType(InputType.TYPE_NULL);
                cancelBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void intializeDrawer() {
        // These subscriptions start before mDrawerList and adapter exist. Their handlers check
        // adapter for null, so events that arrive before the first build are ignored.
        subscribeAppConfigEvent();
        draweritemOnOffListener();
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }
        // Keeps the header name and the image's accessibility label in step with profile changes.
        // The empty error handler swallows bus errors, which ends this subscription without a
        // crash.
        compositeDisposable.add(PeopleInfoChangeEvent.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<PeopleChangeEvent>() {
            @Override
            public void accept(PeopleChangeEvent event) {
                if (userName != null) {
                    userName.setText(event.getName());
                    imgprofile.setContentDescription(getString(R.string.accessibility_profile_image_of_user, event.getName()));
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {

            }
        })
        );
        // Initial name and label come from stored preferences until a PeopleChangeEvent replaces
        // them.
        userName.setText(SharedPreferencesManager.getUserName());
        imgprofile.setContentDescription(getString(R.string.accessibility_profile_image_of_user, SharedPreferencesManager.getUserName()));
        TextView textviewHeader = (TextView) findViewById(R.id.textviewfooterAppVersion);
        // The footer label is built by passing fixed values into the navigation_appversion format
        // string.
        String str = getString(R.string.navigation_appversion, "4.20.00", Integer.toString(42010));
        textviewHeader.setText(str);
        TextView textviewfooterlogout = findViewById(R.id.textviewfooterlogout);
        TextView textviewfooterPrivacypolicy = findViewById(R.id.textviewfooterPrivacypolicy);
        TextView textViewFooterSettings = findViewById(R.id.textViewFooterSettings);
        // The Settings footer entry and its divider become visible only on Android 10 (API 29) and
        // later; below that they keep their layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textViewFooterSettings.setVisibility(View.VISIBLE);
            findViewById(R.id.settingsDivider).setVisibility(View.VISIBLE);
        }

        if (textviewfooterHelpFeedback == null) {
            textviewfooterHelpFeedback = findViewById(R.id.textviewfooterHelpFeedback);
        }
        // Initial help/feedback visibility comes from the user preference;
        // HelpFeedbackDrawerItemEvent can change it later.
        if (SharedUserPreferencesManager.getInstance().getFeedbackEnabled()) {
            textviewfooterHelpFeedback.setVisibility(View.VISIBLE);
            findViewById(R.id.helpFeedbackDivider).setVisibility(View.VISIBLE);
        } else {
            textviewfooterHelpFeedback.setVisibility(View.GONE);
            findViewById(R.id.helpFeedbackDivider).setVisibility(View.GONE);
        }

        textviewfooterHelpFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NavigationDrawerActivity.this, HelpFeedbackActivity.class);
                // Started for a result, so onActivityResult can confirm a submitted message
                // through HELP_FEEDBACK.
                startActivityForResult(intent, HELP_FEEDBACK);
            }
        });

        textViewFooterSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The false argument closes the drawer without animation before Settings opens.
                drawer.closeDrawer(8388611, false);
                startActivity(new Intent(NavigationDrawerActivity.this, SettingsActivity.class));
            }
        });

        textviewfooterPrivacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/policy"));
                // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition into the activity that
                // handles the policy page.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        closeMenuDrawer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                drawer.closeDrawer(Gravity.START, false);
            }
        });

        textviewfooterlogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Connectivity picks which DialogUtil call handles logout: online uses
                // logoutDialogAction on a new instance, offline uses logoutDialog with its flag
                // set to true.
                if (MyUtility.isConnected()) {
                    DialogUtil dialogUtil = new DialogUtil();
                    dialogUtil.logoutDialogAction(NavigationDrawerActivity.this);
                } else {
                    dialogUtil.logoutDialog(NavigationDrawerActivity.this, true);
                }

            }
        });
        updateProfileImage();
        // The photo, the name, the photo container and viewProfile each open the self profile in
        // DetailActivity_All and close the drawer without animation.
        imgprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavigationDrawerActivity.this, DetailActivity_All.class).putExtra("contentType", "SelfProfile"));
                drawer.closeDrawer(Gravity.START, false);
            }
        });
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavigationDrawerActivity.this, DetailActivity_All.class).putExtra("contentType", "SelfProfile"));
                drawer.closeDrawer(Gravity.START, false);
            }
        });
        profilePicImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavigationDrawerActivity.this, DetailActivity_All.class).putExtra("contentType", "SelfProfile"));
                drawer.closeDrawer(Gravity.START, false);
            }
        });
        viewProfile.setTextColor(SharedPreferencesManager.getBrandColor());
        viewProfile.setOnClickListener((View.OnClickListener) v -> {
            startActivity(new Intent(NavigationDrawerActivity.this, DetailActivity_All.class).putExtra("contentType", "SelfProfile"));
            drawer.closeDrawer(Gravity.START, false);
        });
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) mDrawerRelativeLayout.getLayoutParams();
        // drawer width: fixed on tablets, otherwise the shorter screen side minus 50dp
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final Display display = getWindowManager().getDefaultDisplay();
        // Tablets use a fixed dimen. Phones take the shorter screen side minus 50dp. For example,
        // a 1080x2340 portrait screen at 3x density gives 1080 - 150 = 930px, and the same device
        // in landscape takes heightPixels 1080 the same way.
        if (MyUtility.isTablet()) {
            params.width = (int) getResources().getDimension(R.dimen.drawer_layout_width);
        } else if (display.getWidth() >= display.getHeight()) {
            params.width = displayMetrics.heightPixels - MyUtility.convertDpToPixel(50, this);
        } else {
            params.width = displayMetrics.widthPixels - MyUtility.convertDpToPixel(50, this);
        }
        mDrawerRelativeLayout.setLayoutParams(params);
        // Populate the list view
        mDrawerList = (ListView) findViewById(R.id.list_view_drawer);
        // First build of the drawer rows, using the stored feed, events and employee advocacy
        // flags.
        drawerItems(SharedPreferencesManager.getisEventOn(), SharedPreferencesManager.isFeedOn(), SharedPreferencesManager.getIsEmployeeAdvocacyEnabled());
        if (drawer != null) {
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View v, float slideOffset) {

                }

                @Override
                public void onDrawerStateChanged(int i) {
                    InputMethodManager inputMethodManager = (InputMethodManager) NavigationDrawerActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                }

                @Override
                public void onDrawerOpened(View view) {
                    // Locking mDrawerRelativeLayout while the people drawer is open stops the left
                    // drawer from being swiped over it.
                    if (view.equals(rightDrawerPeople)) {
                        // While the people drawer is open the main drawer stays locked
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mDrawerRelativeLayout);
                    }
                    // invalidateOptionsMenu makes the options menu rebuild for the new drawer
                    // state.
                    invalidateOptionsMenu();
                }

                @Override
                public void onDrawerClosed(View view) {
                    if (view.equals(rightDrawerPeople)) {
                        // Closing the people drawer hides the keyboard and clears the filter
                        // query, so the next opening starts empty.
                        MyUtility.hideKeyBoard(filterSearch);
                        filterSearch.getText().clear();
                        // Once the people drawer is closed the main drawer is unlocked again
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, mDrawerRelativeLayout);
                    }
                    invalidateOptionsMenu();
                }
            });
        }
        // ActionBarToggle
        mDrawerToggle = new ActionBarDrawerToggle(NavigationDrawerActivity.this, drawer, R.string.accessibility_hamburger, R.string.app_name) {

            @Override
            public void onDrawerOpened(View arg0) {
                super.onDrawerOpened(arg0);
                MyUtility.hideKeyBoard(filterSearch);
            }

        };
        // syncState aligns the indicator with the drawer, which is then closed so every screen
        // starts with it shut.
        mDrawerToggle.syncState();
        drawer.closeDrawer(Gravity.START);
        // A navigation click opens or closes the start drawer depending on whether it is open now.
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        // Registering the toggle as a listener lets it follow drawer slides; it runs alongside the
        // listener added above.
        drawer.addDrawerListener(mDrawerToggle);
    }

    /**
     * Builds the rows from navigation_drawer_items_array and MyUtility.imageIdsonEvent_feed, which
     * must line up index for index. Each disabled feature's title is found by its localized string
     * and removed from both lists at the same index, so titles and icons stay paired. For example,
     * [Home, Feed, Events, Apps] with feed off loses index 1 in both lists, leaving three matched
     * rows.
     */
    private void drawerItems(boolean isEventOn, boolean isFeedOn, boolean isSocialCampaignOn) {

        // Navigation list
        mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        Integer[] tempimageIds = MyUtility.imageIdsonEvent_feed;
        List<String> navigationMenu = new ArrayList<>(Arrays.asList(mNavigationDrawerItemTitles));
        List<Integer> attachmentType = new ArrayList<>(Arrays.asList(tempimageIds));
        // indexOf returns -1 when the title is absent from the array; the check keeps remove from
        // running with that index.
        if (!isFeedOn && navigationMenu.indexOf(getString(R.string.screen_title_feed)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.screen_title_feed));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
        }
        if (!isEventOn && navigationMenu.indexOf(getString(R.string.navigation_events)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.navigation_events));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
        }
        if (!isSocialCampaignOn && navigationMenu.indexOf(getString(R.string.navigation_social_campaign)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.navigation_social_campaign));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
        }
        // The launchpad flag comes from SharedUserPreferencesManager, not from the arguments.
        if (!SharedUserPreferencesManager.getInstance().getLaunchpadEnable() && navigationMenu.indexOf(getString(R.string.navigation_apps)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.navigation_apps));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
        }
        // Appends the apps title at the end of both lists, taking its icon from the position the
        // title holds in the resource array.
        if (SharedUserPreferencesManager.getInstance().getLaunchpadEnable() && navigationMenu.indexOf(getString(R.string.navigation_apps)) == -1) {
            List<String> titleClone = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.navigation_drawer_items_array)));
            int temp = titleClone.indexOf(getString(R.string.navigation_apps));
            navigationMenu.add(getString(R.string.navigation_apps));
            attachmentType.add(tempimageIds[temp]);
        }

        // A new adapter replaces the list's adapter on each call, so the ListView shows the
        // rebuilt rows at once.
        mNavigationDrawerItemTitles = navigationMenu.toArray(new String[0]);
        tempimageIds = attachmentType.toArray(new Integer[0]);
        // Set the adapter for the list view
        adapter = new DrawerItemCustomAdapter(drawer, NavigationDrawerActivity.this, R.layout.list_view_item_row, mNavigationDrawerItemTitles, tempimageIds);
        mDrawerList.setAdapter(adapter);
    }

    private void draweritemOnOffListener() {
        compositeDisposable.add(DrawerItemOnOffEvent.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<DrawerItemEvent>() {
            @Override
            public void accept(DrawerItemEvent event) {
                // A null adapter means the list has not been built yet. When it has, the flags are
                // taken from the event rather than from preferences.
                if (adapter != null) {
                    drawerItems(event.isEventOn(), event.isFeedOn(), event.isSocialCampaignOn());
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {

            }
        })
        );

        compositeDisposable.add(HelpFeedbackDrawerItemEvent.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<HelpFeedbackEvent>() {
            @Override
            public void accept(HelpFeedbackEvent event) {
                if (adapter != null) {
                    if (textviewfooterHelpFeedback == null) {
                        textviewfooterHelpFeedback = findViewById(R.id.textviewfooterHelpFeedback);
                    }
                    // Only the footer entry's visibility follows the event.
                    if (event.isHelpFeedbackOn()) {
                        textviewfooterHelpFeedback.setVisibility(View.VISIBLE);

                    } else {
                        textviewfooterHelpFeedback.setVisibility(View.GONE);
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {

            }
        })
        );

        compositeDisposable.add(LaunchpadDrawerItemEvent.getInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<LaunchPadEvent>() {
            @Override
            public void accept(LaunchPadEvent event) {
                // Launchpad events go through launchPadItemRefresh, which reads the other feature
                // flags from preferences.
                if (adapter != null) {
                    launchPadItemRefresh(event.isLaunchpadEnable());
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {

            }
        })
        );
    }

    @Override
    public void onBackPressed() {
        // isDrawerVisible is true even while the drawer is only partly open, so back first closes
        // the people drawer and only otherwise runs the default back handling.
        if (drawer.isDrawerVisible(Gravity.RIGHT)) {
            closePeopleDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // The alert bar is hidden on pause; showSnackBar has to run again to bring it back.
        hideSnackBar();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back arrow replaces the composite profile icon, a navigation click goes to
     * onBackPressed, and the drawer is locked so it cannot be swiped open.
     */
    public void setBackToolbar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_arrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            lockDrawer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id opens the start drawer after hiding the filter keyboard, and returning true
        // consumes the click.
        switch (item.getItemId()) {
            case android.R.id.home:
                MyUtility.hideKeyBoard(filterSearch);
                drawer.openDrawer(Gravity.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showSnackBar() {
        // The alert count comes from preferences. A count above zero shows the bar and lets a tap
        // open the alert bottom sheet through showAlertBottomSheet(false); zero or less hides it.
        int alertCount = SharedPreferencesManager.getInstance().getAlertCount();
        if (alertCount > 0) {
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

    @Override
    public void unlockDrawer() {
        // Without a gravity argument the mode applies to every drawer edge. This means it also
        // overrides the lock that disablePeopleDrawer puts on the people drawer.
        if (drawer != null) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void lockDrawer() {
        if (drawer != null) {
            // Locks every drawer edge closed; code can still open the drawers, but swipes cannot.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void setToolBarHamburgerIcon(Toolbar toolbar) {
        // Builds the toolbar icon from the stored photo URL, or from the placeholder drawable when
        // there is no valid URL. The icon is built through a Picasso Target that composes the
        // rounded image with the hamburger badge.
        if (!isToolbarImageSet) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The image side is BITMAP_SIZE minus padding_profile, for example 40px - 4px
                    // = 36px. The scaled bitmap below is that side times the returned scale, so
                    // 72x72 when the scale is 2.
                    int targetImageDimen = BITMAP_SIZE - (int)getResources().getDimension(R.dimen.padding_profile);
                    //Calculate scale for the bitmap (For optimum and efficient utilization of memory)
                    int scale = MyUtility.calculateInSampleSizeByReqestedSize(bitmap.getWidth(), bitmap.getHeight(), targetImageDimen, targetImageDimen);
                    //Efficient resizing of the bitmap
                    Bitmap bitmapOffline = Bitmap.createScaledBitmap(bitmap, targetImageDimen * scale, targetImageDimen * scale, true);
                    //Rounding the Bitmap
                    androidx.core.graphics.drawable.RoundedBitmapDrawable r;
                    // A valid stored URL means the photo itself was loaded, so it gets the
                    // unfiltered style with a white ring. Otherwise the placeholder was loaded and
                    // gets the grey style on a white disc.
                    if (MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl())) {
                        //if custom DP is set Bitmap color filter is null
                        r = createRoundedBitmapDrawableWithBorder(bitmapOffline, false);
                        setDrawerIcon(r, toolbar);
                    } else {
                        //when default dp is set Bitmap with grey colorfilter is set
                        r = createRoundedBitmapDrawableWithBorder(bitmapOffline, true);
                        setDrawerIcon(r, toolbar);
                    }
                    isToolbarImageSet = true;
                    targetSet.clear();
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    //when loading fails the placeholder bitmap with grey colorfilter is set
                    int targetImageDimen = BITMAP_SIZE - (int)getResources().getDimension(R.dimen.padding_profile);
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.profile_redesign_placeholder);
                    bm = Bitmap.createScaledBitmap(bm, targetImageDimen, targetImageDimen, false);
                    androidx.core.graphics.drawable.RoundedBitmapDrawable r;
                    r = createRoundedBitmapDrawableWithBorder(bm, true);
                    setDrawerIcon(r, toolbar);
                    // Left false so a later setToolBarHamburgerIcon call retries the load instead
                    // of keeping the placeholder for good.
                    isToolbarImageSet = false;
                    targetSet.clear();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    //While loading the placeholder bitmap with grey colorfilter is set
                    int targetImageDimen = BITMAP_SIZE - (int)getResources().getDimension(R.dimen.padding_profile);
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.profile_redesign_placeholder);
                    bm = Bitmap.createScaledBitmap(bm, targetImageDimen, targetImageDimen, false);
                    androidx.core.graphics.drawable.RoundedBitmapDrawable r;
                    r = createRoundedBitmapDrawableWithBorder(bm, true);
                    setDrawerIcon(r, toolbar);
                }
            };
            RequestCreator request;
            // A valid stored URL loads from the network through this activity's Picasso; otherwise
            // the bundled placeholder resource is loaded.
            if (MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl())) {
                request = picasso.load(SharedPreferencesManager.getMediumPhotoUrl());
            } else {
                request = picasso.load(R.drawable.profile_redesign_placeholder);
            }
            // The target is added before into(), because Picasso can call onPrepareLoad during
            // into() itself and must find the target already held.
            targetSet.add(target); //To add the target in the set
            request.into(target);
        }
    }

    private void setDrawerIcon(Drawable bitmapDrawable, Toolbar toolbar) {
        // ic_drawer is decoded and scaled again on every call, so each icon update makes new
        // bitmaps.
        Bitmap drawerbmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_drawer);
        Bitmap scaledDrawerbmp = Bitmap.createScaledBitmap(drawerbmp, HAMBURGER_ICON_SIZE, HAMBURGER_ICON_SIZE, true);

        androidx.core.graphics.drawable.RoundedBitmapDrawable bvalue = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), scaledDrawerbmp);
        bvalue.setCircular(true);
        bvalue.setCornerRadius(HAMBURGER_ICON_SIZE / 2f);
        // SRC_IN paints the hamburger's opaque pixels in the brand colour.
        bvalue.setColorFilter(new PorterDuffColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN));
        // profile image, white circle and hamburger icon stacked as layers
        Drawable[] layers = new Drawable[3];
        layers[0] = bitmapDrawable;
        layers[1] = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.circle_white);
        layers[2] = bvalue;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Per-layer sizes override the drawables' intrinsic sizes: the photo gets BITMAP_SIZE, the
        // circle gets HAMBURGER_ICON_SIZE, and the hamburger is smaller by hamburger_padding. The
        // insets below place the circle and the hamburger over a corner of the photo; the end
        // inset reuses the layer_hamburger_bottom dimen.
        layerDrawable.setLayerWidth(0, BITMAP_SIZE);
        layerDrawable.setLayerHeight(0, BITMAP_SIZE);
        layerDrawable.setLayerWidth(1, HAMBURGER_ICON_SIZE);
        layerDrawable.setLayerHeight(1, HAMBURGER_ICON_SIZE);
        layerDrawable.setLayerWidth(2, HAMBURGER_ICON_SIZE - (int)getResources().getDimension(R.dimen.hamburger_padding));
        layerDrawable.setLayerHeight(2, HAMBURGER_ICON_SIZE - (int)getResources().getDimension(R.dimen.hamburger_padding));
        layerDrawable.setLayerInsetTop(1, (int) getResources().getDimension(R.dimen.layer_circle_top));
        layerDrawable.setLayerInsetStart(1, (int) getResources().getDimension(R.dimen.layer_circle_start));
        layerDrawable.setLayerInsetTop(2, (int)getResources().getDimension(R.dimen.layer_hamburger_top));
        layerDrawable.setLayerInsetStart(2, (int)getResources().getDimension(R.dimen.layer_hamburger_start));
        layerDrawable.setLayerInsetBottom(2, (int)getResources().getDimension(R.dimen.layer_hamburger_bottom));
        layerDrawable.setLayerInsetEnd(2, (int)getResources().getDimension(R.dimen.layer_hamburger_bottom));
        toolbar.setNavigationIcon(layerDrawable);
    }

    public void setNotificationBadge(int notificationCount) {
        // getOrCreateBadge reuses the existing badge for the notification item. A count above zero
        // shows it with at most three characters, so 150 is shown as 99+. Zero or less hides the
        // badge but keeps the badge object.
        com.google.android.material.badge.BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.menu_notification);
        if (notificationCount > 0) {
            badge.setVisible(true);
            badge.setMaxCharacterCount(3);
            badge.setBackgroundColor(getColor(R.color.warning3));
            badge.setBadgeTextColor(getColor(android.R.color.white));
            badge.setVerticalOffset(MyUtility.dpToPx(5));
            badge.setHorizontalOffset(MyUtility.dpToPx(3));
            badge.setNumber(notificationCount);
        } else {
            badge.setVisible(false);
        }
    }
    public void onMessageEvent(AppConfigEvent event) {
        // Event types are compared as raw numbers. Type 5 reloads the header photo if picasso and
        // imgprofile are still set; type 0 re-applies the brand colour to viewProfile; any other
        // type is ignored.
        if (event.getiEventType() == 5) {
            if (picasso != null && imgprofile != null) {
                if (MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl())) {
                    MyUtility.setProfilePlaceHolder(SharedPreferencesManager.getMediumPhotoUrl(), this, imgprofile, picasso);
                } else {
                    MyUtility.setProfilePlaceHolder("https://company.example", this, imgprofile, picasso);
                }
            }
        } else if (event.getiEventType() == 0) {
            viewProfile.setTextColor(SharedPreferencesManager.getBrandColor());
        }
    }

    private void subscribeAppConfigEvent() {
        // Each config event goes straight to onMessageEvent on whichever thread the bus emits on.
        compositeDisposable.add(AppConfigUpdatesEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<AppConfigEvent>() {
            @Override
            public void accept(AppConfigEvent event) {
                onMessageEvent(event);
            }
        }));
    }

    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<NetworkEvent>() {
            @Override
            public void accept(final NetworkEvent event) {
                // The handler moves to the UI thread because both branches update views. The
                // notification websocket URL is requested on every connected event, not only after
                // a change.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (event.getNetworkState()) {
                            case NETWORK_STATE_CONNECTED:
                                onNetworkAvailable();
                                SyncServerOperations.getInstance().getNotificationWebSocketURL();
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

    public void onNetworkAvailable() {

        // The online banner shows only on a change from offline; repeated connected events do
        // nothing here.
        if (alreadyconnected == false) {
            showOnlineMode();
            alreadyconnected = true;
        }
    }

    public void onNetworkUnavailable() {
        // The offline banner is shown on every disconnected event, and the flag resets so the next
        // connected event shows the online banner.
        showOfflineMode();
        alreadyconnected = false;
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter, the toggle's click listener and the drawer listener drops their
        // links back to this activity before the fields are nulled.
        if (mDrawerList != null) {
            mDrawerList.setAdapter(null);
        }
        if (mDrawerToggle != null) {
            mDrawerToggle.setToolbarNavigationClickListener(null);
            mDrawerToggle = null;
        }
        if (drawer != null) {
            drawer.setDrawerListener(null);
            drawer = null;
        }
        if (compositeDisposable != null) {
            // Disposing ends every bus subscription made in this class, so no later event runs a
            // handler against the nulled fields.
            compositeDisposable.dispose();
        }
        if (imgprofile != null) {
            imgprofile.setOnClickListener(null);
            imgprofile = null;
        }
        if (userName != null) {
            userName = null;
        }
        if (picasso != null) {
            // shutdown stops this activity's Picasso. The field becomes null, which
            // updateProfileImage and onMessageEvent check for.
            picasso.shutdown();
            picasso = null;
        }
        SharedPreferencesManager.getInstance().setAppRunningStatus(2);
        super.onDestroy();
    }

    /**
     * Row adapter whose titles in data and icons in imageIds are paired by position; drawerLayout
     * is kept so that a tap can close the drawer.
     */
    class DrawerItemCustomAdapter extends ArrayAdapter<String> {
        Context mContext;
        int layoutResourceId;
        String data[] = null;
        Integer imageIds[] = null;
        DrawerLayout drawerLayout;

        public DrawerItemCustomAdapter(DrawerLayout drawerLayout, Context mContext, int layoutResourceId, String[] data, Integer[] imageIds) {
            super(mContext, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.mContext = mContext;
            this.data = data;
            this.imageIds = imageIds;
            this.drawerLayout = drawerLayout;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated from list_view_item_row on every call.
            View listItem = ((AppCompatActivity) mContext).getLayoutInflater().inflate(R.layout.list_view_item_row, parent, false);

            TextView textViewName = (TextView) listItem.findViewById(R.id.textViewName);
            ImageView imageViewIcon = (ImageView) listItem.findViewById(R.id.imageviewPlaceHolder);

            final String folder = data[position];
            // The icon resource at the same position doubles as the id passed on to selectItem
            // when the row is tapped.
            final Integer imgRes = imageIds[position];

            listItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A row whose title matches the literal Feed, ignoring case, first marks the
                    // feed as updated and posts a HomeFeedUpdateFound with no update available,
                    // then navigates.
                    if (folder.equalsIgnoreCase("Feed")) {
                        SharedPreferencesManager.getInstance().setFeedUpdated(true);
                        HomeFeedUpdateFound homeFeedUpdateFound = new HomeFeedUpdateFound();
                        homeFeedUpdateFound.setUpdateAvailable(false);
                        HomeFeedUpdateFoundBus.getBusInstance().sendEvent(homeFeedUpdateFound);
                    }
                    // The false argument closes the drawer without animation before navigating.
                    drawerLayout.closeDrawer(8388611, false);
                    selectItem(imgRes);
                }
            });

            textViewName.setText(folder);
            imageViewIcon.setImageResource(imgRes);
            MyUtility.darkModeImagePlaceholderStickWhite(mContext, imageViewIcon, imgRes);
            return listItem;
        }
    }


    /**
     * Starts Home_BaseActivity with the id under the Openitempos extra. Callers pass either a
     * bottom menu item id or a drawer row's icon resource id, so the receiver tells destinations
     * apart by that id.
     */
    private void selectItem(int position) {

        Intent intent = new Intent(NavigationDrawerActivity.this, Home_BaseActivity.class);
        intent.putExtra("Openitempos", position);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the HELP_FEEDBACK request that ends with RESULT_OK shows the success dialog; any
        // other result shows nothing.
        if (requestCode == HELP_FEEDBACK && resultCode == Activity.RESULT_OK) {
            new DialogUtil().sucessErrorDialog(NavigationDrawerActivity.this, false, R.string.help_feedback_sucess_message);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Repeats the filtering in drawerItems, but takes the feed, events and employee advocacy flags
     * from preferences and the launchpad flag from the argument.
     */
    private void launchPadItemRefresh(boolean isLaunchpadEnabled) {
        // Navigation list
        mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        Integer[] tempimageIds = MyUtility.imageIdsonEvent_feed;
        List<String> navigationMenu = new ArrayList<>(Arrays.asList(mNavigationDrawerItemTitles));
        List<Integer> attachmentType = new ArrayList<>(Arrays.asList(tempimageIds));
        if (!SharedPreferencesManager.isFeedOn() && navigationMenu.indexOf(getString(R.string.screen_title_feed)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.screen_title_feed));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
        }
        if (!SharedPreferencesManager.getisEventOn() && navigationMenu.indexOf(getString(R.string.navigation_events)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.navigation_events));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
        }
        if (!SharedPreferencesManager.getIsEmployeeAdvocacyEnabled() && navigationMenu.indexOf(getString(R.string.navigation_social_campaign)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.navigation_social_campaign));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
        }
        // shouldRefreshDrawer turns true only when this rebuild removes or appends the apps title
        // relative to the freshly read array. For example, an off event with the apps title at
        // index 3 removes it from both lists and sets the flag; otherwise the current adapter
        // stays in place.
        boolean shouldRefreshDrawer = false;
        if (!isLaunchpadEnabled && navigationMenu.indexOf(getString(R.string.navigation_apps)) != -1) {
            int temp = navigationMenu.indexOf(getString(R.string.navigation_apps));
            navigationMenu.remove(temp);
            attachmentType.remove(temp);
            shouldRefreshDrawer = true;
        }
        if (isLaunchpadEnabled && navigationMenu.indexOf(getString(R.string.navigation_apps)) == -1) {
            List<String> titleClone = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.navigation_drawer_items_array)));
            int temp = titleClone.indexOf(getString(R.string.navigation_apps));
            navigationMenu.add(getString(R.string.navigation_apps));
            attachmentType.add(tempimageIds[temp]);
            shouldRefreshDrawer = true;
        }

        if (shouldRefreshDrawer) {
            mNavigationDrawerItemTitles = navigationMenu.toArray(new String[0]);
            tempimageIds = attachmentType.toArray(new Integer[0]);
            // Set the adapter for the list view
            adapter = new DrawerItemCustomAdapter(drawer, NavigationDrawerActivity.this, R.layout.list_view_item_row, mNavigationDrawerItemTitles, tempimageIds);
            mDrawerList.setAdapter(adapter);
        }
    }
}
