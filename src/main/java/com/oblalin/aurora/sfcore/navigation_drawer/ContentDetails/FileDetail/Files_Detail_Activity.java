/*
 * Shows the detail screen for one file as a fragment: it fetches the file's metadata, fills a
 * header with title, like and favourite controls, and builds a two-tab pager (file view and
 * details). onCreateView reads the arguments, binds views and either calls FileDetailsApi or shows
 * the not-connected message, depending on the provider's account flag. A response goes through
 * handleSuccess or the video observer, which build the tabs on the first load and refresh them
 * after that, then initializeData. Like and favourite taps send changes that come back through the
 * event buses registered here, so the header icons and counts change only inside those bus
 * subscribers. Alert events and the selected tab together decide whether the alert bar is shown.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.File;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetails;
import com.oblalin.aurora.sfcore.Model.Utils.LikeUnlike;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;
import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.like_unlike.FileLikeUnlikeEventBus;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoFileDetailViewModel;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosted as a tab or screen fragment; it is also the FileRequest callback for both file-tab
 * fragments, so they can ask it to fetch the file again.
 */
public class Files_Detail_Activity extends BaseFragment implements FileDetailFileTabFragment.FileRequest, ExternalFileFragment.FileRequest {
    /**
     * Keys for the JSON request body sent to getFileDetails; ROOT_DIRECTORY, DIRECTORY and SITEID
     * also serve as argument-bundle keys in newInstance.
     */
    private static final String FILE_ID = "fileId";
    private static final String PROVIDER = "provider";
    private static final String ROOT_DIRECTORY = "rootDirectory";
    private static final String DIRECTORY = "directory";
    private static final String SITEID = "siteId";
    /**
     * Public argument keys shared with callers; the values are the literal bundle keys, not the
     * words their names suggest.
     */
    public static final  String fileSzies ="fileSzies";
    public static final  String fileids ="fileid";
    public static final  String fileproviders ="fileprovider";
    public static  String externalfileIds ="externalfileId";
    public static  String locations ="location";
    /**
     * Provider values for which initializeData hides the favourite button and the divider line.
     */
    private String SHARE_POINT = "sharepoint", ONE_DRIVE = "onedrive";
    /**
     * Stays "" until onCreateView overwrites it from the arguments; FileDetailsApi checks it for
     * null before comparing it.
     */
    private String contentType = "";
    FrameLayout aboutTextWithGradient;
    ViewPagerAdapter adapter;
    TextView noresultstextviewText, noresultstextview, toolbarTitle, textViewAbout, textViewAboutdetail, textViewTitleMain, textViewTitleMainUnavailable, snackbarTextView, textViewOpenWith, account_not_connected_message_description;
    ImageView  imageFilePreview,
            headerImageView,  likeImage, imageViewFavourite, account_not_connected_imageview;
    ExternalFileFragment externalFileFragment;
    TextView textViewFileName, fileExtension, textViewOwnerl, textViewLocationL, textViewSizeL, textViewTypeL, textViewEditedL;
    LinearLayout llayoutAbout,  buttonMoreAbout, imageViewLl;
    LinearLayout gradeint_textsummery;
    String strTitle;
    TextView likeCount;
    View lineView;
    /**
     * Both tab fragments stay null until initializeTabs runs; FileDetailsApi and handleSuccess use
     * a null here to tell a first load from a refresh.
     */
    FileDetailDetailTabFragment fileDetailDetailTabFragment;
    FileDetailFileTabFragment fileDetailFileTabFragment;
    Observer<VideoFileDetails> videoFileDetailsObserver;
    String  fileid;
    /**
     * provider comes from the arguments and drives the external checks; context is overwritten
     * from each result and is sent as the analytics file type.
     */
    String provider, context, location;
    private String rootDirectory = "";
    private String directory = "";
    private String siteId = "";
    private PullRefreshLayout  mRefreshLayout;
    private RelativeLayout lLayoutLike, lLayoutfavriouite;
    private Context activityContext;
    private ViewPagerCustomDuration viewPager;
    private CustomTabLayout tabLayout;
    TextView account_not_connected_message, account_not_connected_message_not_connected;
    private ScrollView nestedScrollView;
    public ProgressBar pb;
    /**
     * Bus subscriptions created in onCreateView; the like and favourite ones are disposed in
     * onDestroyView, the alert one in onDestroy.
     */
    private Disposable likeUnlikeDisposable, favouriteUnfavoriteDisposable, alertEvent;
    long startTime;
    /**
     * Every view lookup in this class goes through rootView.get(), so the inflated hierarchy is
     * reached only through this weak reference until ClearMemory nulls it.
     */
    WeakReference<View> rootView;
    RelativeLayout rLayoutNodataAvailable, rLayoutComplete, rLayoutAccountDisconnected;
    private ImageView seemore_img_about;
    private Bundle args;
    /**
     * Image loader built with the app-wide instance and the utility's OkHttp client; ClearMemory
     * sets it to null.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    /**
     * Index of the pager page being shown; 0 is the file tab, so showSnackBar shows the alert bar
     * only on later tabs.
     */
    int position = 0;

    /**
     * Called from onDestroyView: detaches listeners, empties containers and nulls view and data
     * fields. Because activityContext becomes null here, pending network callbacks that check it
     * return early instead of touching released views.
     */
    private void ClearMemory() {
        activityContext = null;
        if (imageViewLl != null) {
            imageViewLl.removeAllViews();
            imageViewLl = null;
        }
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
        // Runs on every view teardown, so state kept by SharedPreferencesManager is cleared
        // whenever this screen's view goes away.
        SharedPreferencesManager.reset();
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
            rootView = null;
        }
        picasso=null;
        likeCount = null;
        textViewTitleMain = null;
    }


    /**
     * Loads the file either through the video view model (content type "native_video" with
     * isFuji() true) or through the REST file-details call. Both paths end in the same UI steps:
     * show the content, build or refresh the tabs, then initializeData. loader controls the
     * spinner, and initializeData uses it to decide whether to send screen analytics.
     */
    private void FileDetailsApi(boolean loader) {

        // The spinner is hidden again by the observer, handleSuccess or handleFailure.
        if (loader) {
            pb.setVisibility(View.VISIBLE);
        }
        /**
         *  Call the video detail api this implemented only for fuji video
         */
        if (contentType != null && contentType.equals("native_video") && SharedUserPreferencesManager.getInstance().isFuji()) {
            // The factory tag selects the video detail view model; scoping it to this fragment
            // means repeated calls get the same instance and its LiveData.
            VideoFileDetailViewModel videoFileDetailViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("videoFileDetails")).get(VideoFileDetailViewModel.class);
            // Without this check every reload (requestFile, retry) would add another observer, and
            // each emission would rebuild or refresh the UI several times.
            if (!videoFileDetailViewModel.videoFileDetailsLiveData.hasObservers()) {
            videoFileDetailsObserver = new Observer<VideoFileDetails>() {
                @Override
                public void onChanged(VideoFileDetails videoDetail) {
                    // A video result always counts as content, so the no-data layout is hidden
                    // without the permission check done in handleSuccess.
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    rLayoutComplete.setVisibility(View.VISIBLE);

                    if(MyUtility.isConnected()) {
                        pb.setVisibility(View.GONE);
                    }
                    else {
                        pb.setVisibility(View.GONE);
                    }

                    // The like/favourite action row stays hidden until a result arrives.
                    rootView.get().findViewById(R.id.rlayoutDetailAction).setVisibility(View.VISIBLE);
                    // The result's context becomes the file_type in the Mixpanel event sent on the
                    // next line.
                    Files_Detail_Activity.this.context = videoDetail.getResult().getContext();
                    sendMixPanelEvent(MixPanelEvents.filePreview);

                    // A non-null detail tab means the tabs already exist, so only the fragments
                    // are refreshed; adding pages again would repeat the tabs.
                    if (fileDetailDetailTabFragment != null) {
                        if (isExternalFile()) {
                            externalFileFragment.refresh(videoDetail.getResult());
                        } else {
                            fileDetailFileTabFragment.refresh(videoDetail.getResult());
                        }

                        fileDetailDetailTabFragment.refresh(videoDetail.getResult());

                    } else {
                        initializeTabs(videoDetail.getResult());
                    }
                    initializeData(videoDetail.getResult(), loader);
                }
            };
            // Tied to the view lifecycle, so the observer is removed when the view is destroyed,
            // not kept until the fragment itself is destroyed.
            videoFileDetailViewModel.videoFileDetailsLiveData.observe(getViewLifecycleOwner(), videoFileDetailsObserver);
            }
            // Runs on each call even when the observer already exists; the result reaches the UI
            // through videoFileDetailsObserver.
            videoFileDetailViewModel.fetchVideoDetails(requireContext(), fileid);
        } else      /**
         *  Call the file detail api
         */{
            // Set before the request but not read anywhere in this class.
            startTime = System.currentTimeMillis();
            rootView.get().setVisibility(View.VISIBLE);
            // Null fields are sent as "" so each of the five keys is always in the JSON body; the
            // file id is sent as it is.
            WeakHashMap<String, String> params = new WeakHashMap<String, String>();
            params.put(FILE_ID, fileid);
            params.put(PROVIDER, provider == null ? "" : provider);
            params.put(ROOT_DIRECTORY, rootDirectory == null ? "" : rootDirectory);
            params.put(DIRECTORY, directory == null ? "" : directory);
            params.put(SITEID, siteId == null ? "" : siteId);

            // Needs a BaseActivity host for its restInterface; the call is asynchronous and
            // replies arrive in handleSuccess or handleFailure.
            Call<File> call = ((BaseActivity) getActivity()).restInterface.getFileDetails(MyUtility.getJson(params));
            call.enqueue(new Callback<File>() {
                @Override
                public void onResponse(Call<File> call, Response<File> response) {

                    handleSuccess(response, loader);

                }

                @Override
                public void onFailure(Call<File> call, Throwable t) {
                    handleFailure(t, loader);

                }
            });

        }
    }

    /**
     * Shows the error UI and drops the spinner. Only an offline failure schedules a retry after
     * 2000 ms, made if the device is connected again by then.
     */
    private void handleFailure(Throwable t, boolean loader) {
        t.printStackTrace();
        // The callback can arrive after the view is torn down; ClearMemory has then nulled
        // activityContext, so nothing is touched.
        if (activityContext == null || !isAdded()) {
            return;
        }
        if (getActivity() instanceof HttpRequestActivity) {
            setErrorUI(((HttpRequestActivity) getActivity()).getThrowable(t), 0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
        }
        pb.setVisibility(View.GONE);
        // The retry is scheduled only once per failure; if the device is still offline after 2000
        // ms nothing happens and no further retry is queued.
        if (!MyUtility.isConnected()) pb.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityContext != null && isAdded()) {
                    if (MyUtility.isConnected()) {
                        FileDetailsApi(loader);
                    }

                }
            }
        }, 2000);

    }

    /**
     * Success needs a response, isSuccessful() true, a non-null body and result, a null errorBody(), and a status
     * other than "error". A permissions value of "none" shows the open-externally message for
     * external providers; for other providers that case leaves the screen as it is apart from the
     * hidden progress bar.
     */
    private void handleSuccess(Response<File> response, boolean loader) {

        // Same teardown guard as handleFailure: a late response after onDestroyView is dropped.
        if (getActivity() == null || !isAdded() || activityContext == null) {
            return;
        }
        // Spinner and pull-to-refresh are reset before the body is checked, so they stop for both
        // success and error outcomes.
        pb.setVisibility(View.GONE);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        if (response != null && response.body() != null && response.body().getMessage() != null && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403)))) {
            try {
                Integer.parseInt(response.body().getMessage());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (response != null && response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
            // Any permissions value other than "none" (case ignored) shows the full content;
            // getPermissions() must be non-null here.
            if (!response.body().getResult().getPermissions().equalsIgnoreCase("none")) {

                // The disconnected and no-data layouts are hidden here, because an earlier error
                // may have left them visible.
                rLayoutAccountDisconnected.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.GONE);
                rLayoutComplete.setVisibility(View.VISIBLE);
                rootView.get().findViewById(R.id.rlayoutDetailAction).setVisibility(View.VISIBLE);
                Files_Detail_Activity.this.context = response.body().getResult().getContext();
                sendMixPanelEvent(MixPanelEvents.filePreview);

                // As in the video observer: the first result builds the tabs and later ones
                // refresh the existing fragments.
                if (fileDetailDetailTabFragment != null) {
                    if (isExternalFile()) {
                        externalFileFragment.refresh(response.body().getResult());
                    } else {
                        fileDetailFileTabFragment.refresh(response.body().getResult());
                    }
                    fileDetailDetailTabFragment.refresh(response.body().getResult());
                } else {
                    initializeTabs(response.body().getResult());
                }
                // Runs on every successful load, so the header icons and like count are reset from
                // the server after each refresh.
                initializeData(response.body().getResult(), loader);
            }   else if (isExternalFile()) {
                showErrorMessageWithOpen(response.body().getResult());
            }
        } else if (isExternalFile()) {
                showErrorMessage();
            }   else if (getActivity() instanceof HttpRequestActivity) {
                // Error responses for non-external files are turned into a message by the host
                // activity and shown in the no-data layout.
                setErrorUI(((HttpRequestActivity) getActivity()).handleError(response), 0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);

        }
    }

    /**
     * Fills the header from a result: title, favourite state (tag "enabled"/"disabled"), like
     * state (tag "likedAdded"/"likedempty") and count. It also sets the two click listeners; their
     * tags are later changed by the bus subscribers and by the like click itself.
     */
    private void initializeData(final Result result, final boolean loader) {

        strTitle = result.getTitle();
        toolbarTitle.setText(result.getTitle());
        rootView.get().setVisibility(View.VISIBLE);

        // A file counts as favourited if either flag is set; the tag, not the drawable, is what
        // the click handler reads later.
        if (result.getIsBookmarked() || result.isFavorited()) {
            imageViewFavourite.setTag("enabled");
            imageViewFavourite.setBackgroundResource(R.drawable.favouritesselected_detail);
        } else {
            imageViewFavourite.setTag("disabled");
            MyUtility.darkModeImagePlaceholderBlack60(activityContext, R.drawable.favourites_detail);
            imageViewFavourite.setBackgroundResource(R.drawable.favourites_detail);
        }
        // This local shadows the field: it holds the result's context, so the hide rule and the
        // favourite request use the server's provider value, not the argument.
        final String provider = result.getContext();
        // Analytics are sent only when loader is true.
        if (loader) {
            sendAnalytics(provider);
        }
        lineView.setVisibility(View.VISIBLE);
        lLayoutfavriouite.setVisibility(View.VISIBLE);
        // Only these two providers hide the button; a null context leaves it visible.
        if (provider != null && (provider.equalsIgnoreCase(SHARE_POINT) ||
                provider.equalsIgnoreCase(ONE_DRIVE))) {
            lineView.setVisibility(View.GONE);
            lLayoutfavriouite.setVisibility(View.GONE);
        }
        // The request action comes from the icon's tag: with tag "enabled" it sends "unbookmark"
        // and passes false, otherwise it changes the action to "bookmark" and passes true. The
        // icon does not change here; it updates when the favourite bus event arrives.
        lLayoutfavriouite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (MyUtility.isConnected()) {
                    WeakHashMap<String, String> params = new WeakHashMap<String, String>();
                    // An empty provider and a null one both become an empty context value.
                    if (provider == null || provider.equalsIgnoreCase("")) {
                        params.put("context", "");
                    } else {
                        params.put("context", provider);
                    }
                    params.put("recordId", fileid);
                    params.put("action", "unbookmark");

                    if (imageViewFavourite.getTag().equals("enabled")) {
                        SyncServerOperations.getInstance().updateFavrioute_content(params, false, fileid, ContentEnum.FILE);
                    } else {
                        params.put("action", "bookmark");
                        SyncServerOperations.getInstance().updateFavrioute_content(params, true, fileid, ContentEnum.FILE);
                    }
                } else {
                    if (getActivity() instanceof NetworkActivity) {
                        ((NetworkActivity) (getActivity())).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }
            }
        });
        // Sets the like icon and its tag together; the click handler and the like bus subscriber
        // use the tag to decide the next action.
        if (result.getIsLiked()) {
            likeImage.setImageResource(R.drawable.content_liked);
            MyUtility.darkModeImagePlaceholderBrand( activityContext,R.drawable.content_liked);
            likeImage.setTag("likedAdded");
        } else {
            likeImage.setTag("likedempty");
            likeImage.setImageResource(R.drawable.content_like);
            MyUtility.darkModeImagePlaceholderBlack60( activityContext,R.drawable.content_like);
        }

        // A count of 0 is still written to the view but hidden; getLikeCount later parses this
        // text, so it must stay a plain integer.
        if (result.getLikedCount() > 0) {
            likeCount.setText(result.getLikedCount() + "");
            likeCount.setVisibility(View.VISIBLE);
        } else {
            likeCount.setText(result.getLikedCount() + "");
            likeCount.setVisibility(View.GONE);
        }
        // Flips the tag straight away, before the server answers; likeApi posts the bus event that
        // updates the icon and count. Example: tag "likedempty" with count "3" sends like, the bus
        // shows 4, and a failed call posts the reverse event, bringing it back to 3.
        lLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                        ((NetworkActivity) (getActivity())).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }
            }
        });
    }


    /**
     * Adds the file tab at index 0 (external or internal fragment, depending on isExternalFile)
     * and the details tab at index 1, then connects the pager and tab strip. It must run only once
     * per view, since it adds pages to the adapter.
     */
    private void initializeTabs(final Result result) {

        if (isExternalFile()) {
            // The external fragment gets only these fields from the result; its callback is this
            // class so it can call requestFile.
            ExternalFileData data=new ExternalFileData(result.getFileType(),result.getFileUrl(),fileid,rootDirectory, result.getIsImage(), result.getContext(), result.getType(), result.getId());
            externalFileFragment = ExternalFileFragment.Companion.getInstance(data);
            externalFileFragment.setCallBack(this);
            adapter.addFragment(externalFileFragment, getString(R.string.common_file));
        } else {
            fileDetailFileTabFragment = new FileDetailFileTabFragment(this, result);
            adapter.addFragment(fileDetailFileTabFragment, getString(R.string.common_file));
        }

        // The details tab gets the argument provider, not the result's context.
        fileDetailDetailTabFragment = new FileDetailDetailTabFragment(this, result, provider);
        adapter.addFragment(fileDetailDetailTabFragment, getString(R.string.common_details));
        // Shortens page-scroll animation time to a fifth of the default duration.
        viewPager.setScrollDurationFactor(0.2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll tick updates the position and re-checks the alert bar, so the bar
                // shows or hides as the user swipes between tabs.
                Files_Detail_Activity.this.position = position;
                showSnackBar();
            }

            @Override
            public void onPageSelected(int position) {
                Files_Detail_Activity.this.position = position;
                showSnackBar();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
        // Larger than the page count, so both tab fragments stay in memory and refresh() can
        // always reach them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * True only for a valid provider matching the Google Drive check or one of the fixed names,
     * case ignored; it picks the tab fragment type and the error view used.
     */
    private boolean isExternalFile() {
        if (!MyUtility.isValidString(provider)) {
            return false;
        } else {
            if (MyUtility.isGoogleDrive(provider) ||
                    provider.equalsIgnoreCase("box") ||
                    provider.equalsIgnoreCase("dropbox") ||
                    provider.equalsIgnoreCase("sharepoint") ||
                    provider.equalsIgnoreCase("onedrive")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Reports whether content from this provider may be loaded. An invalid provider, "intranet" or
     * "crm" returns true; the listed external names and "native_video" return the matching stored
     * flag; any other name returns false. Example: provider "box" with no box account connected
     * returns false, so onCreateView shows the connect message instead of calling the API.
     */
    private boolean isExternalProviderOn() {
        if ( MyUtility.isValidString(provider) && !provider.equalsIgnoreCase("intranet") && !provider.equalsIgnoreCase("crm")) {
            if ( MyUtility.isGoogleDrive(provider)) {
                return SharedUserPreferencesManager.getInstance().getConnectedGoogleDriveAccount();
            } else if ( provider.equalsIgnoreCase("box")) {
                return SharedUserPreferencesManager.getInstance().getConnectedBoxAccount();
            } else if ( provider.equalsIgnoreCase("dropbox")) {
                return SharedUserPreferencesManager.getInstance().getConnectedDropboxAccount();
            } else if ( provider.equalsIgnoreCase("sharepoint")) {
                return SharedUserPreferencesManager.getInstance().getConnectedSharePointAccount();
            } else if ( provider.equalsIgnoreCase("onedrive")) {
                return SharedUserPreferencesManager.getInstance().getConnectedOneDriveAccount();
            }  else if ( provider.equalsIgnoreCase("native_video")) {
                return SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();
            }else {
                return false;
            }
        }
        return true;
    }

    /**
     * Optimistic like: the bus event is posted before the request, so the UI changes at once, and
     * the opposite event is posted if the call fails or the server reports an error. stLikeCount,
     * likeImageD and likeCount are not read.
     */
    private void likeApi(final boolean likeButton, ImageView likeImageD, final String stLikeCount, final TextView likeCount) {


        postContentLike(likeButton, fileid);
        WeakHashMap<String, String> params = new WeakHashMap<String, String>();
        params.put("recordId", fileid);
        params.put("likeType", "file");
        if (likeButton) {
            params.put("action", "like");
        } else {
            params.put("action", "unlike");
        }
        FireBaseAnalytics.getInstance().setEvent_file_like(fileid, likeButton);
        // Sent as a plain form map, unlike the file-details call, which wraps its params in JSON.
        Call<LikeUnlike> call = ((BaseActivity) getActivity()).restInterface.getLikeUnlikeContent(params);
        call.enqueue(new Callback<LikeUnlike>() {
            @Override
            public void onResponse(Call<LikeUnlike> call, Response<LikeUnlike> response) {

                // Ignores replies after the view is torn down.
                if (activityContext == null) {
                    return;
                }
                pb.setVisibility(View.GONE);
                if (activityContext != null) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    // Reverts on a null response, a non-2xx code, an error body or status "error";
                    // getStatus() and body() must be non-null when the response succeeds.
                    if (response == null || (response != null && (!response.isSuccessful() || response.errorBody() != null || response.body().getStatus().equalsIgnoreCase("error")))) {
                        postContentLike(!likeButton, fileid);
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeUnlike> call, Throwable t) {
                t.printStackTrace();
                if (activityContext == null) {
                    return;
                }
                pb.setVisibility(View.GONE);
                // A network failure always reverts the optimistic change by posting the opposite
                // state.
                postContentLike(!likeButton, fileid);
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }
        });

    }


    /**
     * Builds the fragment with its arguments; every value is stored as a string, null included,
     * and onCreateView reads them back.
     */
    public static BaseFragment newInstance(String fileId, String fileProvider, String locations, String rootDirectory, String directory, String siteId,String contentType) {
        Files_Detail_Activity fragment = new Files_Detail_Activity();
        Bundle args = new Bundle();
        args.putString(fileids, fileId);
        args.putString(fileproviders, fileProvider);
        args.putString(Files_Detail_Activity.locations, locations);
        args.putString(ROOT_DIRECTORY, rootDirectory);
        args.putString(DIRECTORY, directory);
        args.putString(SITEID, siteId);
        // The content type is stored under the literal key "contentType", which onCreateView reads
        // with the same literal.
        args.putString("contentType",contentType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be made through
        // newInstance.
        activityContext = getActivity();
        args = getArguments();
        fileid = args.getString(fileids);
        provider = args.getString(fileproviders);
        location = args.getString(locations);
        rootDirectory = args.getString(ROOT_DIRECTORY);
        contentType=args.getString("contentType");
        directory = args.getString(DIRECTORY);
        siteId = args.getString(SITEID);

        // Inflated without attaching; the strong reference is the returned view, so the fragment
        // keeps the hierarchy only through this weak reference.
        rootView = new WeakReference<View>(inflater.inflate(R.layout.sf_activity_file_detail, container, false));
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);


        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        MyUtility.darkModeImagePlaceholderBlack60(activityContext,R.drawable.favourites_detail);

        snackbarTextView = rootView.get().findViewById(R.id.snackbarTextView);
        textViewOpenWith = rootView.get().findViewById(R.id.textViewOpenWith);
        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        lineView = rootView.get().findViewById(R.id.centerShim);
        account_not_connected_message = rootView.get().findViewById(R.id.account_not_connected_message);
        account_not_connected_message_not_connected = rootView.get().findViewById(R.id.account_not_connected_message_not_connected);
        account_not_connected_message_description = rootView.get().findViewById(R.id.account_not_connected_message_description);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        rLayoutAccountDisconnected = rootView.get().findViewById(R.id.rLayoutAccountDisconnected);
        rLayoutComplete = rootView.get().findViewById(R.id.rLayoutComplete);
        // The content area stays hidden until a successful load makes it visible.
        rLayoutComplete.setVisibility(View.GONE);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager = rootView.get().findViewById(R.id.viewpager);
        tabLayout = rootView.get().findViewById(R.id.tabs);
        RelativeLayout backbuttonAction = rootView.get().findViewById(R.id.backbutton_action);
        toolbarTitle = rootView.get().findViewById(R.id.textviewHeader);
        // strTitle is null on a first creation; the real title is set in initializeData.
        toolbarTitle.setText(strTitle);
        backbuttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // Must run before FileDetailsApi, which sets the visibility of pb.
        initProgress();
        rootView.get().setVisibility(View.GONE);
        lLayoutLike = rootView.get().findViewById(R.id.lLayoutLike);
        lLayoutfavriouite = rootView.get().findViewById(R.id.lLayoutfavriouite);
        likeCount = rootView.get().findViewById(R.id.likeCount);
        likeImage = rootView.get().findViewById(R.id.likeDImage);
        account_not_connected_imageview = rootView.get().findViewById(R.id.account_not_connected_imageview);
        imageViewFavourite = rootView.get().findViewById(R.id.favriouiteImage);
        rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
        rootView.get().setVisibility(View.VISIBLE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        // 4 dp corner radius and 1 dp border in the brand colour for the "open with" button; each
        // corner takes an x and y radius, so the array has eight entries.
        int cornerRadius = MyUtility.convertDpToPixel(4, getContext());

        gradientDrawable.setStroke(MyUtility.convertDpToPixel(1, getContext()), SharedPreferencesManager.getBrandColor()); //border width and color
        gradientDrawable.setCornerRadii(new float[]{
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        });
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        textViewOpenWith.setBackground(gradientDrawable);
        textViewOpenWith.setTextColor(SharedPreferencesManager.getBrandColor());

        // The only place the first load starts; if the provider's account isn't connected, no
        // request is made.
        if (isExternalProviderOn()) {
            FileDetailsApi(true);

        } else {
            showErrorMessage();
        }
        // The buses are subscribed on every view creation; onDestroyView disposes the like and
        // favourite subscriptions, and registerAlertEvent disposes any earlier alert subscription.
        registerFavoriteUnfavoriteBus();
        registerLikeUnlikeBus();
        registerAlertEvent();

        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileDetailScreen.FileDetailScreen.toString(), getActivity(), null);
        return rootView.get();
    }


    /**
     * Colours the indeterminate spinner with the brand colour; later visibility changes all go
     * through pb.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList csl = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(csl);
        pb.setBackgroundTintList(csl);
        pb.setIndeterminateTintList(csl);
        pb.setIndeterminate(true);
    }

    /**
     * Besides returning the provider's display name, sets the "open in" button text and the icon
     * of the disconnected view. Returns "" for other providers and leaves those views unchanged;
     * provider must be non-null once the Google Drive check fails.
     */
    private String getExternalAppName() {
        if (MyUtility.isGoogleDrive(provider)) {
            textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_gdrive)));
            account_not_connected_imageview.setBackgroundResource(R.drawable.gdrive);
            return getString(R.string.external_google_drive);
        } else if (provider.equalsIgnoreCase("box")) {
            textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_box)));
            account_not_connected_imageview.setBackgroundResource(R.drawable.box);
            return getString(R.string.globalsearch_box);

        } else if (provider.equalsIgnoreCase("dropbox")) {
            textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_dropbox)));
            account_not_connected_imageview.setBackgroundResource(R.drawable.dropbox);
            return getString(R.string.globalsearch_dropbox);

        } else if (provider.equalsIgnoreCase("sharepoint")) {
            textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_sharepoint)));
            account_not_connected_imageview.setBackgroundResource(R.drawable.sharepoint);
            return getString(R.string.globalsearch_sharepoint);

        } else if (provider.equalsIgnoreCase("onedrive")) {
            textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_onedrive)));
            account_not_connected_imageview.setBackgroundResource(R.drawable.onedrive);
            return getString(R.string.globalsearch_onedrive);

        }
        return "";
    }
    /**
     * Used when the server returns permissions "none" for an external file: shows the permission
     * message with the provider name and, if the result has a view-in-external link, the "open
     * with" button.
     */
    private void showErrorMessageWithOpen(final Result result) {
        rLayoutAccountDisconnected.setVisibility(View.VISIBLE);
        account_not_connected_message_not_connected.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        String externalAppName = getExternalAppName();
        toolbarTitle.setText(externalAppName);
        account_not_connected_message.setText(getResources().getString(R.string.filePreview_permission_error_message, externalAppName));
        if (MyUtility.isValidString(result.getViewInExternalLink())) {
            textViewOpenWith.setVisibility(View.VISIBLE);
        } else {
            textViewOpenWith.setVisibility(View.GONE);
        }
        textViewOpenWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtility.isConnected()) {
                    if (result != null && result.getExternalLink() != null) {
                        String URL = result.getExternalLink();
                        // Tries the browser's own URI scheme first; if no activity handles it,
                        // falls back to a plain VIEW intent for the link.
                        try {
                            //Check if Chrome is installed or not. Fire intent if installed else open link in new activity
                            Uri uri = Uri.parse("googlechrome://navigate?url=" + URL);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // Chrome browser presumably not installed
                            // so allow user to choose instead
                            Uri uri = Uri.parse(URL);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Starts the fallback only if some activity can handle it; otherwise
                            // the tap does nothing.
                            if (getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                                startActivity(intent);

                            }
                        }
                    }
                } else {
                    if (getActivity() instanceof NetworkActivity) {
                        ((NetworkActivity) (getActivity())).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }
            }
        });
    }

    /**
     * Has two variants: with the provider's account connected it shows the permission-error text,
     * otherwise the connect-your-account text built from the provider and app names. The "open
     * with" button is hidden in both.
     */
    private void showErrorMessage() {
        rLayoutAccountDisconnected.setVisibility(View.VISIBLE);
        String ExternalAppName = getExternalAppName();
        toolbarTitle.setText(ExternalAppName);
        if(isExternalProviderOn()) {
            account_not_connected_message.setVisibility(View.VISIBLE);
            account_not_connected_message_not_connected.setVisibility(View.GONE);
            account_not_connected_message_description.setVisibility(View.VISIBLE);
            account_not_connected_message.setText(getResources().getString(R.string.filePreview_permission_error_message, ExternalAppName));
            textViewOpenWith.setVisibility(View.GONE);
            return;
        }
        String simpplr_app_name = SharedPreferencesManager.getAppName();
        account_not_connected_message.setVisibility(View.GONE);
        account_not_connected_message_not_connected.setVisibility(View.VISIBLE);
        account_not_connected_message_description.setVisibility(View.GONE);
        account_not_connected_message_not_connected.setText(getResources().getString(R.string.filedetail_connect_external_message, ExternalAppName,simpplr_app_name));
        textViewOpenWith.setVisibility(View.GONE);

    }

    /**
     * The alert subscription is disposed here, not in onDestroyView, so it can outlive the view
     * until the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        pb.setVisibility(View.GONE);

        if(alertEvent != null  && ! alertEvent.isDisposed()) {
            alertEvent.dispose();
        }
        super.onDestroy();
    }

    /**
     * ClearMemory runs first so pending callbacks see a null activityContext; both disposables
     * must be set, which onCreateView does.
     */
    @Override
    public void onDestroyView() {
        ClearMemory();
        favouriteUnfavoriteDisposable.dispose();
        likeUnlikeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-checks the alert bar on return, as the alert count may have changed while the screen was
     * away.
     */
    @Override
    public void onResume() {
        showSnackBar();
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Tab fragments call this to reload; it shows the spinner and does nothing when offline.
     */
    @Override
    public void requestFile(boolean isFirstTime) {
        if (MyUtility.isConnected()) {
            FileDetailsApi(true);
        }
    }

    //region Like-UnLike bus register and event handling
    private void registerLikeUnlikeBus() {
        // Applies like changes for this file only, from this screen or elsewhere: sets tag and
        // icon and derives the new count from the current text. Example: text "3", liked, gives 4
        // shown; text "1", unliked, gives 0 and the count is hidden.
        likeUnlikeDisposable = FileLikeUnlikeEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<LikeUnlikeEvent>() {
            @Override
            public void accept(LikeUnlikeEvent likeUnlikeEvent) {
                if (!isAdded()) {
                    return;
                }
                if (likeUnlikeEvent.getId().equals(fileid)) {
                    int BylikeCount = 0;
                    if (likeUnlikeEvent.isLiked()) {
                        likeImage.setTag("likedAdded");
                        BylikeCount = getLikeCount(likeCount, true);
                        likeImage.setImageResource(R.drawable.content_liked);
                        MyUtility.darkModeImagePlaceholderBrand(activityContext,R.drawable.content_liked);
                    } else {
                        likeImage.setTag("likedempty");
                        BylikeCount = getLikeCount(likeCount, false);
                        MyUtility.darkModeImagePlaceholderBlack60(activityContext,R.drawable.content_like);
                        likeImage.setImageResource(R.drawable.content_like);
                    }
                    if (BylikeCount > 0) {
                        likeCount.setText(BylikeCount + "");
                        likeCount.setVisibility(View.VISIBLE);
                    } else {
                        likeCount.setText(BylikeCount + "");
                        likeCount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Returns the displayed count adjusted by one: +1 for a like, −1 for an unlike only if above
     * 0. Empty or missing text gives 0, and text that isn't an integer is logged and gives 0.
     */
    private int getLikeCount(TextView tvLikeCount, boolean isLiked) {
        int likeCount = 0;
        if (tvLikeCount != null && tvLikeCount.getText().length() > 0) {
            try {
                likeCount = Integer.parseInt(tvLikeCount.getText().toString().trim());
                if (isLiked) {
                    likeCount++;
                } else if (likeCount > 0) {
                    likeCount--;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
            }
        }
        return likeCount;
    }

    /**
     * Posts to the app-wide file like bus; the change reaches the UI only through subscribers such
     * as registerLikeUnlikeBus.
     */
    private void postContentLike(Boolean isLiked, String likedFileId) {
        LikeUnlikeEvent likeUnlikeEvent = new LikeUnlikeEvent();
        likeUnlikeEvent.setId(likedFileId);
        likeUnlikeEvent.setLiked(isLiked);
        FileLikeUnlikeEventBus.getBusInstance().sendEvent(likeUnlikeEvent);
    }
    //endregion


    //region favoriteUnFavoriteEvent
    private void registerFavoriteUnfavoriteBus() {
        // Updates the favourite icon and tag when an event for this file id arrives; events for
        // other ids are ignored.
        favouriteUnfavoriteDisposable = FileFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<FavoriteEvent>() {
            @Override
            public void accept(FavoriteEvent favoriteEvent) {
                if (!isAdded())
                    return;
                if (favoriteEvent.getId().equals(fileid)) {
                    if (favoriteEvent.getIsMarkingFavorite()) {

                        imageViewFavourite.setTag("enabled");
                        // The background is cleared before the new drawable is set.
                        imageViewFavourite.setBackgroundResource(0);
                        imageViewFavourite.setBackgroundResource(R.drawable.favouritesselected_detail);
                    } else {
                        imageViewFavourite.setTag("disabled");
                        imageViewFavourite.setBackgroundResource(0);
                        MyUtility.darkModeImagePlaceholderBlack60(activityContext,R.drawable.favourites_detail);
                        imageViewFavourite.setBackgroundResource(R.drawable.favourites_detail);
                    }
                }
            }
        });
    }
    // endregion

    // region Analytics
    private void sendAnalytics(String context) {

        // Sends a file-detail event only for the seven known contexts (case ignored); any other or
        // invalid value sends nothing.
        if (MyUtility.isValidString(context)) {
            if (MyUtility.isGoogleDrive(context)) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.GoogleDrive.toString());

            } else if (context.equalsIgnoreCase("box")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.Box.toString());

            } else if (context.equalsIgnoreCase("dropbox")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.DropBox.toString());

            } else if (context.equalsIgnoreCase("sharepoint")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.SharePoint.toString());

            } else if (context.equalsIgnoreCase("onedrive")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.OneDrive.toString());

            } else if (context.equalsIgnoreCase("intranet")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.Intranet.toString());

            } else if (context.equalsIgnoreCase("crm")) {
                FireBaseAnalytics.getInstance().fileDetailEvent(fileid, ScreenViewMapping.FileDetailType.CRM.toString());

            }

        }
    }
    //endregion

    //region Snackbar
    //Alert

    private void registerAlertEvent() {
        // Disposes any earlier subscription so repeated view creation never leaves two alert
        // listeners.
        if (alertEvent != null && !alertEvent.isDisposed()) {
            alertEvent.dispose();
        }
        alertEvent = AlertEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                // After ClearMemory, alert events are ignored until the view is rebuilt.
                if (activityContext != null) {
                    if (alertEvent.isAlertRemoved()) {
                        hideSnackBar();
                    } else if (alertEvent.isAlertUpdated()) {
                        showSnackBar();
                    } else if (alertEvent.isShowAlert()) {
                        showSnackBar();
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MyUtility.print("error " + throwable);
            }
        });
    }


    /**
     * Sends file_type from the context field set by the last result, and file_id; with org.json, a
     * null value removes the key instead of storing null.
     */
    private void sendMixPanelEvent(MixPanelEvents event) {
        JSONObject json = new JSONObject();
        try {
            json.put("file_type", context);
            json.put("file_id", fileid);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, json);
    }


    /**
     * Shows the alert bar only when there is at least one alert and a page after the first tab is
     * selected; otherwise it hides it. Example: alert count 2 on tab 1 shows it; the same count on
     * tab 0 hides it.
     */
    public void showSnackBar() {
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0 && position > 0) {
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

    /**
     * Also called from the alert bus when an alert is removed.
     */
    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);
    }


}
