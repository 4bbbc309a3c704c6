/*
 * Shows the details of one file inside a fragment. It reads the file id, provider, location,
 * directories and site id from its arguments, then loads the file details with a Retrofit request,
 * but only if the provider's account is connected. Otherwise it shows a panel asking the user to
 * connect that account. The first successful response builds two tabs (file and details), and
 * later responses refresh those same tabs. Like and favourite taps send server requests, and icon
 * and count changes arrive through RxJava event buses. Subscriptions made in onCreateView are
 * disposed in onDestroyView and onDestroy, and ClearMemory drops view references before that.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;
import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.like_unlike.FileLikeUnlikeEventBus;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.zeus.model.ContentDetails.File.File;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result;
import com.oblalin.aurora.zeus.model.Utils.LikeUnlike;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FileRequest so the two tab fragments, which are built with this fragment as their
 * callback, can ask it to reload the details through requestFile.
 */
public class Files_Detail_Activity extends BaseFragment implements FileDetailFileTabFragment.FileRequest {
    /**
     * Alert banner at the top of the layout, visible only while the stored alert count is above
     * zero.
     */
    TextView snackbarTextView;
    /**
     * Both tab fragments are created together on the first successful load and set to null
     * together in ClearMemory, so they are either both null or both set.
     */
    FileDetailFileTabFragment fileDetailFileTabFragment;
    FileDetailDetailTabFragment fileDetailDetailTabFragment;

    /**
     * Used both as a bundle key and as the query key that carries the provider in the details
     * request.
     */
    private static final String PROVIDER = "provider";
    private static final String FILE_ID = "fileId";
    /**
     * Bundle keys for the directory and site arguments that newInstance writes and onCreateView
     * reads back.
     */
    private static final String ROOT_DIRECTORY = "rootDirectory";
    private static final String DIRECTORY = "Directory";
    private static final String SITEID = "SiteID";


    public static String externalfileIds = "externalfileId";
    public static final String fileSzies = "fileSzies";
    /**
     * Bundle key for the location argument, shared by newInstance and onCreateView.
     */
    public static String locations = "location";

    /**
     * Image loader built when the fragment is constructed, using the app's image HTTP client as
     * its downloader; ClearMemory sets it to null.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    FrameLayout aboutTextWithGradient;
    TextView textViewAbout, textViewAboutdetail;
    TextView textViewFileName;
    LinearLayout llayoutAbout, buttonMoreAbout,gradeint_textsummery;
    String location ;
    private CustomTabLayout tabLayout;
    private ViewPagerCustomDuration viewPager;
    private PullRefreshLayout mRefreshLayout;
    private ScrollView nestedScrollView;
    TextView txtViewOn;

    private ImageView seemore_img_about;
    /**
     * Top progress bar, bound and tinted in initProgress; every response path of the details and
     * like requests hides it again.
     */
    public ProgressBar pb;
    private RelativeLayout lLayoutLike, lLayoutfavriouite;
    TextView likeCount, textViewEditedL, textViewLocationL, textViewOwnerl, textViewSizeL, textViewTypeL;
    ImageView imageViewFavourite, likeImage, imageFilePreview;
    TextView textViewTitleMain, textViewTitleMainUnavailable;
    LinearLayout imageViewLl, lmainlayout;
    TextView fileExtension;
    LinearLayout rLayoutNoImageLayout;
    TextView toolbarTitle;
    /**
     * Title of the file from the most recent successful load, written by initializeData.
     */
    String strTitle;
    /**
     * Set to the host activity in onCreateView and set to null in ClearMemory. Network callbacks
     * and bus handlers test it to tell whether the view still exists before touching any widget.
     */
    private Context activityContext;

    ImageView headerImageView, account_not_connected_imageview;
    TextView noresultstextviewText, noresultstextview;
    RelativeLayout rLayoutNodataAvailable, rLayoutComplete;
    RelativeLayout rLayoutAccountDisconnected;
    /**
     * Provider string taken from the last successful details response; sendMixPanelEvent sends it
     * as the file_type property.
     */
    String context;
    private Bundle args;

    TextView account_not_connected_message;

    View lineView;
    /**
     * Time in milliseconds at which the latest details request was started.
     */
    long startTime;
    /**
     * Pager adapter created for each new view with the child fragment manager, so the tab
     * fragments belong to this fragment.
     */
    ViewPagerAdapter adapter;
    /**
     * File id and provider from the arguments. Every request, analytics call and bus-event match
     * uses these.
     */
    String fileid, provider;
    private String rootDirectory = "";
    private String directory = "";
    /**
     * Weak reference to the inflated layout; every use goes through get(), and it is set to null
     * in ClearMemory.
     */
    WeakReference<View> rootView;
    /**
     * Subscriptions to the favourite and like buses, made in onCreateView and disposed in
     * onDestroyView.
     */
    private Disposable favouriteUnfavoriteDisposable, likeUnlikeDisposable;

    /**
     * Subscription to the alert bus. Unlike the other two, it is disposed in onDestroy, or
     * replaced when registerAlertEvent runs again.
     */
    private Disposable alertEvent;

    /**
     * Releases views and references to free memory
     */
    private void ClearMemory() {
        // Runs from onDestroyView before the bus subscriptions are disposed. Setting
        // activityContext to null first makes any network callback or alert handler that arrives
        // later skip its UI work.
        if (activityContext != null) {
            activityContext = null;
        }
        if (lmainlayout != null) {
            lmainlayout.removeAllViews();
            lmainlayout = null;
        }

        if (imageViewLl != null) {
            imageViewLl.removeAllViews();
            imageViewLl = null;
        }

        // Click listeners are removed before the fields are cleared, because the anonymous
        // listeners hold a reference to this fragment.
        if (lLayoutLike != null) {
            lLayoutLike.setOnClickListener(null);
            lLayoutLike.removeAllViews();
            lLayoutLike = null;
        }

        if (lLayoutfavriouite != null) {
            lLayoutfavriouite.setOnClickListener(null);
            lLayoutfavriouite.removeAllViews();
            lLayoutfavriouite = null;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }
        if (aboutTextWithGradient != null) {
            aboutTextWithGradient.removeAllViews();
            aboutTextWithGradient = null;
        }

        SharedPreferencesManager.reset();

        // After this, a favourite or like event can no longer match this fragment, because
        // equals(null) is false for any event id.
        fileid = null;
        provider = null;
        fileDetailFileTabFragment = null;
        fileDetailDetailTabFragment = null;
        noresultstextviewText = null;
        noresultstextview = null;
        toolbarTitle = null;
        textViewTitleMain = null;
        textViewTitleMainUnavailable = null;
        strTitle = null;

        if (rLayoutComplete != null) {
            rLayoutComplete.removeAllViews();
            rLayoutComplete = null;
        }

        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }

        // The icon views are kept, but their drawables and colour filters are dropped.
        if (imageViewFavourite != null) {
            imageViewFavourite.clearColorFilter();
            imageViewFavourite.setImageDrawable(null);
        }

        if (likeImage != null) {
            likeImage.clearColorFilter();
            likeImage.setImageDrawable(null);
        }

        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            this.rootView = null;
        }

        if (picasso != null) {
            picasso = null;
        }
        if (likeCount != null) {
            likeCount = null;
        }
        textViewTitleMain = null;
    }

    /**
     * This api Will call to get All file details
     */
    private void FileDetailsApi(final boolean showProgress) {
        // Each call, whether first load, offline retry or a tab's request, restarts the timer and
        // makes the root visible.
        startTime = System.currentTimeMillis();
        rootView.get().setVisibility(View.VISIBLE);
        // The spinner appears only when the caller asks for it; every caller in this fragment
        // passes true.
        if (showProgress) {
            pb.setVisibility(View.VISIBLE);
        }
        WeakHashMap<String, String> weakHashMap = new WeakHashMap<String, String>();
        // The siteId key is always present. Its value is null when the static siteId is null or
        // empty, for example "" becomes null.
        weakHashMap.put("siteId", siteId != null && !siteId.equals("") ? siteId : null);
        // The provider is sent only when MyUtility.isValidString accepts it, so internal files
        // with no provider send just the site id.
        if (MyUtility.isValidString(provider)) {
            weakHashMap.put(PROVIDER, provider);
        }
        ((BaseActivity) getActivity()).restInterfaceNull.getFileDetails(fileid, weakHashMap).enqueue(new Callback<File>() {
            @Override
            public void onFailure(Call<File> call, final Throwable e) {
                e.printStackTrace();
                // Nothing is shown unless the view still exists and the fragment is attached. A
                // failure after the user has left the screen is only printed.
                if (activityContext != null && isAdded()) {
                    // The error panel is filled only when the host is an HttpRequestActivity,
                    // which turns the throwable into the error shown; other hosts just lose the
                    // spinner.
                    if (getActivity() instanceof HttpRequestActivity) {
                        Throwable error = ((HttpRequestActivity) getActivity()).getThrowable(e);
                        setErrorUI(error, 0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    }
                    // Failures drop the spinner at once. Only offline failures schedule a delayed
                    // retry.
                    pb.setVisibility(View.GONE);
                    if (!MyUtility.isConnected()) {
                        // retry once the connection is back
                        pb.postDelayed(new Runnable() {
                                       public void run() {
                                           // The check is made when the 2000 ms delay ends: the
                                           // view must still exist and the device must be online
                                           // again. If it is still offline at that moment, nothing
                                           // more is scheduled.
                                           if (activityContext != null && isAdded() && MyUtility.isConnected()) {
                                               FileDetailsApi(showProgress);
                                           }
                                       }
                                   }
                            , 2000);
                    }
                }
            }

            @Override
            public void onResponse(Call<File> call, Response<File> response) {
                // Same alive-and-attached guard as onFailure, so a late response after
                // onDestroyView is ignored.
                if (getActivity() != null && isAdded() && activityContext != null) {
                    pb.setVisibility(View.GONE);
                    // The pull-to-refresh layout is re-enabled and its animation finished,
                    // whatever the outcome.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    int code = 0;

                    // code stays 0 unless the message contains the 404 or 403 resource string. In
                    // that case it is set to the matching code so it can be matched against 404
                    // and 403 below.
                    if (response != null && response.body() != null && response.body().getMessage() != null && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403)))) {
                        // When the message contains both resource strings, the 404 test is checked
                        // first and wins. For example, a message holding both gives code 404.
                        code = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                    }
                    // Success needs all of these: a 2xx response, a body with a non-null result,
                    // no error body, and a status other than "error" in any case.
                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                        rLayoutNodataAvailable.setVisibility(View.GONE);
                        rLayoutComplete.setVisibility(View.VISIBLE);
                        rootView.get().findViewById(R.id.rlayoutDetailAction).setVisibility(View.VISIBLE);
                        // The provider is stored before the preview event is sent, so file_type in
                        // that event describes this response.
                        context = response.body().getResult().getProvider();
                        sendMixPanelEvent(MixPanelEvents.filePreview);
                        // Only the details tab is tested, but both tabs are refreshed. This relies
                        // on initializeTabs and ClearMemory always setting or clearing the two
                        // together.
                        if (fileDetailDetailTabFragment != null) {
                            fileDetailFileTabFragment.refresh(response.body().getResult());
                            fileDetailDetailTabFragment.refresh(response.body().getResult());

                        } else {
                            initializeTabs(response.body().getResult());
                        }
                        // Runs on every success, so the title, icon states, like count and both
                        // click listeners are reapplied from the fresh result.
                        initializeData(response.body().getResult(), showProgress);


                    } else {
                        // Reached on any non-success. A connected or internal provider can show a
                        // specific 404 or 403 page. A disconnected provider falls through to the
                        // account-connect panel.
                        if (isExternalProviderOn()) {
                            // The 404 page hides the content, puts the error string in the
                            // toolbar, and shows the generic not-found message. The error string
                            // set on noresultstextview stays hidden.
                            if (code == 404) {
                                rLayoutComplete.setVisibility(View.GONE);
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_404));
                                toolbarTitle.setText(getResources().getString(R.string.error_404));
                                noresultstextview.setVisibility(View.GONE);
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                            } else if (code == 403) {
                                rLayoutComplete.setVisibility(View.GONE);

                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_403));
                                toolbarTitle.setText(getResources().getString(R.string.error_403));
                                noresultstextview.setVisibility(View.GONE);
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                            } else {
                                if (!isExternalProviderOn()) {
                                    showErrorMessage();
                                    // check if error is in response
                                } else if (getActivity() instanceof HttpRequestActivity) {
                                    // handleError turns the failed response into a Throwable,
                                    // which setErrorUI uses to fill the no-data panel.
                                    Throwable error = ((HttpRequestActivity) getActivity()).handleError(response);
                                    setErrorUI(error, 0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                                } else {
                                    showErrorMessage();
                                }
                            }
                        } else {

                            // This branch runs when the provider's account is not connected, so
                            // the first test normally holds and showErrorMessage shows the connect
                            // panel.
                            if (!isExternalProviderOn()) {
                                showErrorMessage();
                                // check if error is in response
                            } else if (getActivity() instanceof HttpRequestActivity) {
                                Throwable error = ((HttpRequestActivity) getActivity()).handleError(response);
                                setErrorUI(error, 0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                            } else {
                                showErrorMessage();
                            }

                        }
                    }


                }


            }
        });

    }

    /**
     * Returns the display name for the provider and, as a side effect, sets the matching icon on
     * the disconnected-account image. An unrecognised provider returns "" and leaves the image
     * unchanged.
     */
    private String getExternalAppName() {

        // Reached only through showErrorMessage when isExternalProviderOn is false, which requires
        // provider to pass MyUtility.isValidString, so the equalsIgnoreCase calls below run on a
        // real string.
        if (MyUtility.isGoogleDrive(provider)) {
            account_not_connected_imageview.setBackgroundResource(R.drawable.gdrive);
            return getString(R.string.external_google_drive);
        } else if (provider.equalsIgnoreCase("box")) {
            account_not_connected_imageview.setBackgroundResource(R.drawable.box);
            return getString(R.string.globalsearch_box);
        } else if (provider.equalsIgnoreCase("dropbox")) {
            account_not_connected_imageview.setBackgroundResource(R.drawable.dropbox);
            return getString(R.string.globalsearch_dropbox);
        } else if (provider.equalsIgnoreCase("sharepoint")) {
            account_not_connected_imageview.setBackgroundResource(R.drawable.sharepoint);
            return getString(R.string.globalsearch_sharepoint);
        } else if (provider.equalsIgnoreCase("onedrive")) {
            account_not_connected_imageview.setBackgroundResource(R.drawable.onedrive);
            return getString(R.string.globalsearch_onedrive);
        }


        return "";

    }

    /**
     * Reads the number currently shown and returns it plus one when liking, or minus one but not
     * below zero when unliking. For example "5" with true gives 6, and "0" with false gives 0.
     * Empty text, or text that fails to parse, returns 0; a parse failure is also logged.
     */
    private int getLikeCount(TextView likeCount, boolean isIncludeCount) {
        int count = 0;
        if (likeCount != null && likeCount.getText().length() > 0) {

            try {
                count = Integer.parseInt(likeCount.getText().toString().trim());
                if (isIncludeCount) {
                    count = count + 1;
                } else {
                    if (count > 0) {
                        count = count - 1;
                    } else {
                        count = 0;
                    }
                }

            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
            }
        }
        return count;
    }

    int likeCountno = -1;

    /**
     * Applies one details result to the header: it sets the title, favourite and like states and
     * the count, and attaches both click listeners. The view tags it sets ("enabled"/"disabled",
     * "likedempty"/"likedAdded") are what the click handlers read later.
     */
    private void initializeData(final Result data, final boolean showProgress) {
        String name = data.getTitle();
        strTitle = name;
        toolbarTitle.setText(name);
        rootView.get().setVisibility(View.VISIBLE);
        if (data.getIsBookmarked()) {
            imageViewFavourite.setTag("enabled");
            imageViewFavourite.setBackgroundResource(R.drawable.favouritesselected_detail);
        } else {
            imageViewFavourite.setTag("disabled");
            imageViewFavourite.setBackgroundResource(R.drawable.favourites_detail);
        }

        // Screen analytics for the provider are sent only on loads that show the spinner.
        if (showProgress) {
            sendAnalytics(data.getProvider());
        }
        lineView.setVisibility(View.VISIBLE);
        lLayoutfavriouite.setVisibility(View.VISIBLE);
        // Tapping favourite does not change the icon or tag here; both change only when a matching
        // favourite bus event arrives or the details are reloaded.
        lLayoutfavriouite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.isConnected()) {
                    WeakHashMap<String, Object> likeapidata = new WeakHashMap<String, Object>();
                    // The context entry is always sent, as "" when there is no provider, while the
                    // provider entry is added only for a valid provider string.
                    if (provider != null && !provider.equalsIgnoreCase("")) {
                        likeapidata.put("context", provider);
                    } else {
                        likeapidata.put("context", "");
                    }
                    likeapidata.put("recordId", fileid);
                    // Starts as unbookmark and becomes bookmark only when the icon is not
                    // currently enabled. The boolean passed alongside is true only for
                    // bookmarking.
                    likeapidata.put("action", "unbookmark");
                    if (MyUtility.isValidString(provider)) {
                        likeapidata.put("provider", provider);
                    }
                    if (imageViewFavourite.getTag().equals("enabled")) {
                        SyncServerOperations.getInstance().updateFavrioute_file(likeapidata, false, fileid, ContentEnum.FILE);
                    } else {
                        likeapidata.put("action", "bookmark");
                        SyncServerOperations.getInstance().updateFavrioute_file(likeapidata, true, fileid, ContentEnum.FILE);
                    }
                } else {
                    // Offline taps send nothing. A network error is shown only when the host is a
                    // NetworkActivity.
                    if (getActivity() instanceof NetworkActivity) {
                        ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }

            }
        });


        if (data.getIsLiked()) {
            likeImage.setImageResource(R.drawable.content_liked);
            MyUtility.darkModeImagePlaceholderBrand(activityContext, R.drawable.content_liked);
            likeImage.setTag("likedAdded");
        } else {
            likeImage.setTag("likedempty");
            likeImage.setImageResource(R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderBlack60(activityContext, R.drawable.content_like);
        }
        // The count is hidden at zero, but its text is still set to that number so getLikeCount
        // can later parse it.
        if (data.getLikedCount() > 0) {
            likeCount.setText("" + data.getLikedCount());
            likeCount.setVisibility(View.VISIBLE);
        } else {
            likeCount.setText("" + data.getLikedCount());
            likeCount.setVisibility(View.GONE);
        }
        // The tag flips right after likeApi is called, so a second tap reverses the action even
        // before the server answers.
        lLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.isConnected()) {
                    if (likeImage.getTag().toString().equalsIgnoreCase("likedempty")) {
                        sendMixPanelEvent(MixPanelEvents.fileLike);
                        likeApi(true, likeImage, likeCount.getText().toString(), likeCount);
                        likeImage.setTag("likedAdded");
                    } else {
                        likeApi(false, likeImage, likeCount.getText().toString(), likeCount);
                        likeImage.setTag("likedempty");
                    }
                } else {
                    if (getActivity() instanceof NetworkActivity) {
                        ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }

            }
        });
    }

    /**
     * This method initialize the tab(detail, file) method
     */
    private void initializeTabs(Result result) {

        // Called only when no tabs exist yet, that is on the first successful response for this
        // view. Both tabs get this fragment as their FileRequest and the same initial result.
        fileDetailFileTabFragment = new FileDetailFileTabFragment(this, result);
        fileDetailDetailTabFragment = new FileDetailDetailTabFragment(this, result);
        adapter.addFragment(fileDetailFileTabFragment, getString(R.string.common_file));
        adapter.addFragment(fileDetailDetailTabFragment, getString(R.string.common_details));
        // A factor of 0.2 shortens the pager's page-change animation.
        viewPager.setScrollDurationFactor(0.2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each page change re-checks the alert count and shows or hides the banner to
                // match.
                showSnackBar();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
        // With only two pages, a limit of 4 keeps both tab fragments alive, so refresh can reach
        // the page that is not visible.
        viewPager.setOffscreenPageLimit(4);
        // The adapter must be set before setupWithViewPager, because the tab layout takes its tabs
        // and titles from the pager's adapter.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * This method will check for the external provide are connect with application or not
     */
    private boolean isExternalProviderOn() {
        // With no valid provider, or with intranet or crm, the content is treated as always
        // reachable. Each named external provider instead returns its stored connected flag, and
        // native_video returns its enabled flag, compared case-insensitively, so "Box" matches
        // "box". Any other string returns false.
        if (!MyUtility.isValidString(provider) || provider.equalsIgnoreCase("intranet") || provider.equalsIgnoreCase("crm")) {
            return true;
        } else if (MyUtility.isGoogleDrive(provider)) {
            return SharedUserPreferencesManager.getInstance().getConnectedGoogleDriveAccount();
        } else if (provider.equalsIgnoreCase("box")) {
            return SharedUserPreferencesManager.getInstance().getConnectedBoxAccount();
        } else if (provider.equalsIgnoreCase("dropbox")) {
            return SharedUserPreferencesManager.getInstance().getConnectedDropboxAccount();
        } else if (provider.equalsIgnoreCase("sharepoint")) {
            return SharedUserPreferencesManager.getInstance().getConnectedSharePointAccount();
        } else if (provider.equalsIgnoreCase("onedrive")) {
            return SharedUserPreferencesManager.getInstance().getConnectedOneDriveAccount();
        } else if (provider.equalsIgnoreCase("native_video")) {
            return SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();
        } else {
            return false;
        }
    }

    /**
     * This method will show the error message
     */
    private void showErrorMessage() {
        // When the provider is usable, only the no-data panel is shown. Otherwise the
        // connect-account panel is shown, with the provider name in the toolbar.
        if (isExternalProviderOn()) {
            rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.VISIBLE);
        } else {
            rLayoutAccountDisconnected.setVisibility(View.VISIBLE);
            String appName = SharedPreferencesManager.getAppName();
            String externalApp = getExternalAppName();
            toolbarTitle.setText(externalApp);
            // The message combines the provider display name and the app name. For an unrecognised
            // provider the name part is "".
            account_not_connected_message.setText(getResources().getString(R.string.filedetail_connect_external_message, externalApp, appName));

        }
    }

    /**
     * This method will call the like and unliked api
     */
    private void likeApi(final boolean like, final ImageView likeDImage, String likeCount, final TextView likeCountText) {

        // The like event is posted before the request, so the icon and count change at once. For
        // example, a count of 3 shows 4 at once; if the request fails, the reverse event brings it
        // back to 3.
        postContentLike(like, fileid);

        // The request carries the file id, the action like or unlike, and the provider only when
        // it is valid.
        WeakHashMap<String, String> likeapidata = new WeakHashMap<String, String>();
        likeapidata.put("id", fileid);
        if (like) {
            likeapidata.put("action", "like");
        } else {
            likeapidata.put("action", "unlike");
        }
        if (MyUtility.isValidString(provider)) {
            likeapidata.put("provider", provider);
        }
        FireBaseAnalytics.getInstance().setEvent_file_like(fileid, like);
        ((BaseActivity) getActivity()).restInterface.getLikeUnlikeContent(likeapidata).enqueue(new Callback<LikeUnlike>() {
            @Override
            public void onFailure(Call<LikeUnlike> call, Throwable e) {
                e.printStackTrace();
                // Only activityContext is checked here. The rollback event is posted only while
                // the view still exists.
                if (activityContext != null) {
                    pb.setVisibility(View.GONE);
                    postContentLike(!like, fileid);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }

            @Override
            public void onResponse(Call<LikeUnlike> call, Response<LikeUnlike> response) {
                if (activityContext != null) {
                    pb.setVisibility(View.GONE);
                    if (activityContext != null) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setEnabled(true);
                            mRefreshLayout.completeRefresh();
                        }
                        // A null response, a non-2xx code, an error body, or a status of "error"
                        // each post the opposite like state to undo the change made at once.
                        if (response == null || !response.isSuccessful() || response.errorBody() != null || response.body().getStatus().equalsIgnoreCase("error")) {
                            postContentLike(!like, fileid);
                        }
                    }

                }


            }
        });

    }

    /**
     * This method will call when we create the fragment
     */
    public static BaseFragment newInstance(String fileID, String provider, String location,String rootDirectory,String directory,String siteID) {
        // Each argument is stored under the key that onCreateView reads back. The fileids and
        // fileproviders keys are declared further down in the class.
        Files_Detail_Activity audioDetailVideo = new Files_Detail_Activity();
        Bundle bundle = new Bundle();
        bundle.putString(fileids, fileID);
        bundle.putString(fileproviders, provider);
        bundle.putString(Files_Detail_Activity.locations, location);
        bundle.putString(ROOT_DIRECTORY,rootDirectory);
        bundle.putString(DIRECTORY,directory);
        bundle.putString(SITEID,siteID);
        audioDetailVideo.setArguments(bundle);
        return audioDetailVideo;
    }

    /**
     * Posts a like/unlike event for the given content id
     */
    private void postContentLike(Boolean isLiked, String id) {
        // The event goes to the shared file like bus. This fragment's own handler from
        // registerLikeUnlikeBus applies it only when the id matches fileid.
        LikeUnlikeEvent likeUnlike = new LikeUnlikeEvent();
        likeUnlike.setId(id);
        likeUnlike.setLiked(isLiked);
        FileLikeUnlikeEventBus.getBusInstance().sendEvent(likeUnlike);

    }

    /**
     * This method will register Alert Event
     */
    private void registerAlertEvent() {

        // Any previous alert subscription is disposed first, so calling this again never stacks
        // two handlers.
        if (alertEvent != null && !alertEvent.isDisposed()) {
            alertEvent.dispose();
        }
        alertEvent = AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                if (activityContext != null) {
                    // Removal always hides the banner. Update or show calls showSnackBar, which
                    // still hides it when the stored count is zero.
                    if (alertEvent.isAlertRemoved()) {
                        hideSnackBar();
                    } else if (alertEvent.isAlertUpdated()) {
                        showSnackBar();
                    } else if (alertEvent.isShowAlert()) {
                        showSnackBar();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Errors are only printed. Under RxJava rules the subscription then ends and no
                // further alerts arrive.
                MyUtility.print("error " + throwable);
            }
        });
    }

    /**
     * This method will register Favoret Unfavorite Bus
     */
    private void registerFavoriteUnfavoriteBus() {
        // Registered once per onCreateView and disposed in onDestroyView. Unlike
        // registerAlertEvent, it does not dispose a previous subscription first.
        favouriteUnfavoriteDisposable = FileFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe(new Consumer<FavoriteEvent>() {
            @Override
            public void accept(FavoriteEvent event) {
                // Events for other file ids are ignored, so many detail screens can share the bus.
                if (isAdded()) {
                    if (event.getId().equals(fileid)) {
                        if (event.getIsMarkingFavorite()) {
                            imageViewFavourite.setTag("enabled");
                            // The background is cleared before the new drawable is set, and the
                            // tag is kept in step with the icon for the next favourite tap.
                            imageViewFavourite.setBackgroundResource(0);
                            imageViewFavourite.setBackgroundResource(R.drawable.favouritesselected_detail);
                        } else {
                            imageViewFavourite.setTag("disabled");
                            imageViewFavourite.setBackgroundResource(0);
                            MyUtility.darkModeImagePlaceholderBlack60(activityContext, R.drawable.favourites_detail);
                            imageViewFavourite.setBackgroundResource(R.drawable.favourites_detail);
                        }
                    }
                }
            }

        });
    }

    /**
     * This method will register Like Unlike Bus
     */
    private void registerLikeUnlikeBus() {
        // The handler adjusts the shown count by one per event instead of reading a server value.
        // For example, "2" plus a like event becomes 3, and "1" plus an unlike becomes 0, which is
        // then hidden.
        likeUnlikeDisposable = FileLikeUnlikeEventBus.getBusInstance().toObservable().subscribe(new Consumer<LikeUnlikeEvent>() {
            @Override
            public void accept(LikeUnlikeEvent event) {
                if (isAdded()) {
                    if (event.getId().equals(fileid)) {
                        int like = 0;
                        if (event.isLiked()) {
                            likeImage.setTag("likedAdded");
                            // The tag is updated here as well, so state stays consistent when the
                            // event comes from a rollback and not from a tap.
                            like = getLikeCount(likeCount, true);
                            likeImage.setImageResource(R.drawable.content_liked);
                            MyUtility.darkModeImagePlaceholderBrand(activityContext, R.drawable.content_liked);
                        } else {
                            likeImage.setTag("likedempty");
                            like = getLikeCount(likeCount, false);
                            MyUtility.darkModeImagePlaceholderBlack60(activityContext, R.drawable.content_like);
                            likeImage.setImageResource(R.drawable.content_like);
                        }
                        if (like > 0) {
                            likeCount.setText("" + like);
                            likeCount.setVisibility(View.VISIBLE);
                        } else {
                            likeCount.setText("" + like);
                            likeCount.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * This method will set the analyics of the file provider
     */
    private void sendAnalytics(String stringProvider) {
        // Matches the provider case-insensitively against the known external providers, intranet
        // and crm, and logs a file-detail analytics event with the matching type. An invalid or
        // unrecognised provider sends nothing.
        if (MyUtility.isValidString(stringProvider)) {
            if (MyUtility.isGoogleDrive(stringProvider)) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.GoogleDrive.toString());
            } else if (stringProvider.equalsIgnoreCase("box")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.Box.toString());
            } else if (stringProvider.equalsIgnoreCase("dropbox")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.DropBox.toString());
            } else if (stringProvider.equalsIgnoreCase("sharepoint")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.SharePoint.toString());
            } else if (stringProvider.equalsIgnoreCase("onedrive")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.OneDrive.toString());
            } else if (stringProvider.equalsIgnoreCase("intranet")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.Intranet.toString());
            } else if (stringProvider.equalsIgnoreCase("crm")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.CRM.toString());
            }
        }

    }

    /**
     * This method will set the Mixpannel Event
     */
    private void sendMixPanelEvent(MixPanelEvents event) {
        // The properties are the provider from the last successful response and the file id. If
        // building them throws, the error is logged and the event is still sent.
        JSONObject props = new JSONObject();
        try {
            props.put("file_type", context);
            props.put("file_id", fileid);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, props);
    }

    /**
     * This method will hide the SnackBar
     */
    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);
    }

    /**
     * This method will show the SnackBar
     */
    public void showSnackBar() {
        // The count comes from shared preferences. Above zero, the banner is shown and tapping it
        // opens the host's alert bottom sheet; at zero or below, it is hidden.
        int count = SharedPreferencesManager.getInstance().getAlertCount();
        if (count > 0) {
            snackbarTextView.setVisibility(View.VISIBLE);
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) getActivity()).showAlertBottomSheet(false);

                }
            });
        } else {
            hideSnackBar();
        }
    }


    @Override
    public void onDestroy() {
        // The progress bar field is not cleared by ClearMemory, so it is still set here. The alert
        // subscription lives until the fragment itself is destroyed, and its handler is guarded by
        // activityContext.
        pb.setVisibility(View.GONE);
        if (alertEvent != null && !alertEvent.isDisposed()) {
            alertEvent.dispose();
        }
        super.onDestroy();
    }

    public void initProgress() {
        // Needs rootView to be already inflated. The bar is tinted in the brand colour and left
        // indeterminate, since no request reports progress.
        pb = (ProgressBar) rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Arguments are read before anything else, because isExternalProviderOn, FileDetailsApi
        // and the bus handlers all depend on fileid and provider.
        activityContext = getActivity();
        fileid = getArguments().getString(fileids);
        provider = getArguments().getString(fileproviders);
        location = getArguments().getString(locations);
        rootDirectory=getArguments().getString(ROOT_DIRECTORY);
        directory=getArguments().getString(DIRECTORY);
        siteId=getArguments().getString(SITEID);
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_file_detail, container, false));
        Toolbar toolbar = ((Toolbar) rootView.get().findViewById(R.id.toolbar));
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        MyUtility.darkModeImagePlaceholderBlack60(activityContext, R.drawable.favourites_detail);
        snackbarTextView = (TextView) rootView.get().findViewById(R.id.snackbarTextView);

        // The pull-to-refresh layout is only bound here. The response handlers enable it and
        // finish its animation after each load.
        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        lineView = rootView.get().findViewById(R.id.centerShim);
        account_not_connected_message = (TextView) rootView.get().findViewById(R.id.account_not_connected_message);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        rLayoutAccountDisconnected = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutAccountDisconnected);
        rLayoutComplete = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutComplete);
        // The content area stays hidden until a details response succeeds.
        rLayoutComplete.setVisibility(View.GONE);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager = (ViewPagerCustomDuration) rootView.get().findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) rootView.get().findViewById(R.id.tabs);
        RelativeLayout backbutton = (RelativeLayout) rootView.get().findViewById(R.id.backbutton_action);
        toolbarTitle = (TextView) rootView.get().findViewById(R.id.textviewHeader);
        toolbarTitle.setText(strTitle);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // initProgress runs before any request starts, because FileDetailsApi shows the progress
        // bar right away.
        initProgress();
        rootView.get().setVisibility(View.GONE);

        lLayoutLike = (RelativeLayout) rootView.get().findViewById(R.id.lLayoutLike);
        lLayoutfavriouite = (RelativeLayout) rootView.get().findViewById(R.id.lLayoutfavriouite);

        likeCount = (TextView) rootView.get().findViewById(R.id.likeCount);
        likeImage = (ImageView) rootView.get().findViewById(R.id.likeDImage);
        account_not_connected_imageview = (ImageView) rootView.get().findViewById(R.id.account_not_connected_imageview);
        imageViewFavourite = (ImageView) rootView.get().findViewById(R.id.favriouiteImage);
        rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
        rootView.get().setVisibility(View.VISIBLE);
        // A disconnected provider never sends a request. Only the connect panel is shown until the
        // view is created again.
        if (isExternalProviderOn()) {
            FileDetailsApi(true);
        } else {
            showErrorMessage();
        }

        // The three bus subscriptions are made after the request has been started. Its response is
        // delivered later through the Retrofit callback.
        registerFavoriteUnfavoriteBus();
        registerLikeUnlikeBus();
        registerAlertEvent();
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileDetailScreen.FileDetailScreen.toString(), getActivity(), null);
        // Sets the banner for the current alert count as soon as the view is built.
        showSnackBar();

        return rootView.get();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner is re-checked on each resume, since the alert count may have changed while
        // the screen was hidden.
        showSnackBar();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // ClearMemory runs before the subscriptions are disposed. Both disposables are used
        // without null checks, so this assumes onCreateView registered them.
        ClearMemory();
        favouriteUnfavoriteDisposable.dispose();
        likeUnlikeDisposable.dispose();

        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Bundle keys for the file id and provider, shared by newInstance and onCreateView.
     */
    public static final String fileids = "fileid";
    public static final String fileproviders = "fileprovider";
    /**
     * Static field that onCreateView sets from the arguments and FileDetailsApi reads for the
     * siteId query value.
     */
    public static String siteId="";

    @Override
    public void requestFile(boolean load) {
        if (MyUtility.isConnected()) {
            FileDetailsApi(true);
        }

    }


}
