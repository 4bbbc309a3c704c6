/*
 * Shows one period's events for the site open on the dashboard, as a list grouped by date.
 * onCreateView builds a JSON body from the site id and the period picked by the EventListingEnum,
 * and posts it through the host activity's REST interface. On success the matching result list is
 * split into outerArrayFinal, a list of per-date lists that the adapter draws. When a user
 * timezone name is stored, grouping waits for the view model's date event list; otherwise it runs
 * at once. The isLoading flag gates pull to refresh, and a read/unread bus subscription redraws
 * rows when an event's read state changes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent;
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList.EventList;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EventListingEnum;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also listens to app bar offsets, so pulling the list can start a refresh only while the bar is
 * fully expanded.
 */
public class Sites_DashBoard_Event_Listing_Fragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private Events_Listing_Fragment_Adapter mAdapter;
    private EventListingEnum enumListing;
    TextView noresultstextviewText,noresultstextview;
    RelativeLayout rLayoutNodataAvailable;
    /**
     * The layout is held only weakly here; the fragment manager holds the returned view after
     * onCreateView.
     */
    WeakReference<View> rootView;

    ShimmerFrameLayout skeletonLayout;
    PullRefreshLayout mRefreshLayout = null;
    private CustomRecyclerView recyclerView;
    List<EventListResult> listListOfEvents = new ArrayList<>();
    ImageView imageViewRefresh;
    EventListResult data = null;
    /**
     * Date groups in display order, where each inner list holds the events sharing one formatted
     * date label. The adapter gets this same instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<ArrayList<EventListResult>> outerArrayFinal = new ArrayList<>();
    /**
     * True when no request is pending. It is set false when a request is sent and true again when
     * the response or failure arrives; the refresh listener reads it to decide whether to fetch.
     */
    boolean isLoading = true;
    /**
     * Read once from SiteDashboardBaseFragment's static field in onCreateView; a later site change
     * takes effect only on the next view creation.
     */
    String siteIds;
    private Context activityContext;
    EventStandardViewModel eventStandardViewModel;
    /**
     * Formatted date labels in first-seen order, so iterating it yields one group per label in the
     * order the events came.
     */
    LinkedHashSet<String> uniqueDates;
    /**
     * Kept so onDestroyView can end the bus subscription that registerContentReadUnreadBus opens.
     */
    private Disposable contentMustReadDisposable;

    /**
     * Used when the framework recreates the fragment; enumListing then comes from the saved state
     * in onCreate.
     */
    public Sites_DashBoard_Event_Listing_Fragment() {
    }

    /**
     * The enum picks the period sent, the page token saved and the result list read. With the
     * no-argument constructor it stays null, unless restored from saved state, and no period
     * branch matches.
     */
    public Sites_DashBoard_Event_Listing_Fragment(EventListingEnum mEnumListing) {
        this.enumListing = mEnumListing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept for the adapter and the request; ClearMemory and onDestroy set it
        // back to null.
        activityContext = getActivity();
        // Restores only when the constructor did not set it, so a new instance keeps its argument.
        if (enumListing == null && savedInstanceState != null) {
            enumListing = (EventListingEnum) savedInstanceState.getSerializable("enumListing");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads; without it a recreated fragment would have a
        // null enum and pick no period.
        outState.putSerializable("enumListing", enumListing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_common_listing_categories, null));
        // get the reference of RecyclerView
        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        // The empty-state panel stays hidden until a response decides between list and message.
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh = rootView.get().findViewById(R.id.imageViewRefresh);
        siteIds = SiteDashboardBaseFragment.siteid_atDashboard;
        // View model scoped to this fragment and handed to the adapter, so both use the same
        // instance.
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel.class);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        RelativeLayout relativeLayout = rootView.get().findViewById(R.id.relativelayout);

        uniqueDates = new LinkedHashSet<>();
        // Created again before the adapter is built, so the adapter and the fragment share this
        // list.
        outerArrayFinal = new ArrayList<>();

        mAdapter = new Events_Listing_Fragment_Adapter(this, eventStandardViewModel, outerArrayFinal, activityContext, recyclerView, siteIds,enumListing);
        // Views of type 0 are dropped instead of pooled, so each such row is bound on a newly
        // created holder.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setAdapter(mAdapter);
        // The first load shows the skeleton; refreshes pass false and rely on the pull indicator.
        getEvents_Site_SiteDashboard(true, activityContext);

        // Each date model names a group position and a position inside that group. That event gets
        // the standardized date and only that group row is redrawn. Posting to the RecyclerView
        // defers the change past the current layout pass, and isAdded skips it after detach.
        eventStandardViewModel.getDateListing().observe(getViewLifecycleOwner(), eventDetailDateModel -> recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            if (outerArrayFinal != null) {

                                // For example, position 2 with inner position 0 updates the first
                                // event of the third date group.
                                outerArrayFinal.get(eventDetailDateModel.getPosition()).get(eventDetailDateModel.getAdapterInAdapterPosition()).setStandardizedEvent(eventDetailDateModel);
                                mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                            }
                        }
                    }
                })
        );

        // Receives an event list from the view model after iterateDataFromApi has sent it the
        // timezone case. Labels are built from getGroupDate, the same source countitemsinlist
        // compares against when a timezone name is stored.
        eventStandardViewModel.getDateEventList().observe(getViewLifecycleOwner(), new Observer<ArrayList<EventListResult>>() {
            @Override
            public void onChanged(ArrayList<EventListResult> events) {
                for (int i = 0; i < events.size(); i++) {
                    if (events.get(i) != null) {
                        uniqueDates.add(MyUtility.formatToYesterdayOrToday_Event_startDate_Club(events.get(i).getGroupDate()));
                    }
                }

                // uniqueDates is cleared on every response, so labels from an earlier load do not
                // add groups here.
                for (String itr : uniqueDates) {
                    countitemsinlist(events, itr);
                }
            }

        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshDistance(int distance, float percent) {

            }

            @Override
            public void onRefresh() {
                // A fetch starts only when none is pending. Otherwise the indicator is just closed
                // and the flag is set back to true.
                if (isLoading) {
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    // Hides the empty-state views first so the old message does not show during
                    // the reload.
                    getEvents_Site_SiteDashboard(false,activityContext);
                } else {
                    isLoading = true;
                    if(mRefreshLayout!=null) {
                        mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                    }
                }
            }

        });

        // Any change of scroll state closes a visible refresh indicator and enables pulling again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(mRefreshLayout!=null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        // Subscribed after the adapter exists, since the consumer checks mAdapter before using it.
        registerContentReadUnreadBus();
        return rootView.get();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {

            // Hands the adapter the current activity on every resume, since the context it was
            // built with may be gone.
            mAdapter.setContext(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the NEXTWEEK and LATER tabs log a screen view; NEXTWEEK logs the this-month name,
        // matching the this_month period it requests.
        if (isVisibleToUser) {
            if (EventListingEnum.NEXTWEEK == enumListing) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteEvents.SiteEvent_ThisMonth.toString(), getActivity(), null);
            } else if (EventListingEnum.LATER == enumListing) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteEvents.SiteEvent_Later.toString(), getActivity(), null);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // View references are cleared first; responses that arrive later are stopped by the
        // getView check in onResponse.
        ClearMemory();
        // Ends bus delivery for this view; the next onCreateView subscribes again.
        contentMustReadDisposable.dispose();
        super.onDestroyView();
    }


    private void registerContentReadUnreadBus() {
        contentMustReadDisposable = ContentReadUnreadEventBus.getBusInstance().toObservable().subscribe(new Consumer<ReadUnreadEvent>() {
            @Override
            public void accept(ReadUnreadEvent eventData) {
                // Only EVENT items count. The adapter's containsReadContent gets the id and read
                // flag, and the whole list is redrawn only when it returns true.
                if (eventData.getContentType() == ContentEnum.EVENT) {
                    if (isAdded() && mAdapter != null && mAdapter.containsReadContent(eventData.getId(), eventData.getIsRead())) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Sends one request for the current period. loader true shows the skeleton; success, empty and
     * error outcomes are all handled in the callback.
     */
    public void getEvents_Site_SiteDashboard(boolean loader, Context context) {
        if (loader) {
            showSkeletonLayout();
        }
        // Cleared before sending; onResponse and onFailure set it back so a later pull can fetch
        // again.
        isLoading = false;
        WeakHashMap<String, String> headers = new WeakHashMap<String, String>();
        String requestBody;
        // Values are quoted by hand into JSON string literals; siteIds goes in as-is, with no
        // escaping.
        String siteIdBody = "\"" + siteIds + "\"";
        String peopleIdbody = '"' + "" + '"';
        String filterBody = '"' + "future" + '"';
        // THISWEEK sends this_week, NEXTWEEK sends this_month and LATER sends after_this_month;
        // any other value leaves the period text empty.
        String periodBody = EventListingEnum.THISWEEK == enumListing ? '"' + "this_week" + '"' : EventListingEnum.NEXTWEEK == enumListing ? '"' + "this_month" + '"' : EventListingEnum.LATER == enumListing ? '"' + "after_this_month" + '"' : "";
        String termBody = '"' + "" + '"';

        headers.put("siteId",siteIds);

        // With siteIds abc and THISWEEK the body is
        // {"filter":"future","peopleId":"","siteId":"abc","period":"this_week","term":"","size":N},
        // where N is the stored listing count.
        requestBody = "{\"filter\":" + filterBody + ",\"peopleId\":" + peopleIdbody + ",\"siteId\":" + siteIdBody + ",\"period\":" + periodBody +
                ",\"term\":" + termBody + ",\"size\":" + SharedPreferencesManager.getListingCount() + "}";



        ((BaseActivity) getActivity()).restInterface.getEvents_Site_SiteDashboard(headers,requestBody).enqueue(new Callback<EventList>() {
            @Override
            public void onResponse(Call<EventList> call, Response<EventList> response) {
                // The response can arrive after the fragment has been detached or its view
                // destroyed. In that case no views or resources are touched.
                if (getActivity() == null || !isAdded() || getView() == null) {
                    return;
                }
                // The flag, skeleton and refresh indicator are reset before parsing, so every
                // outcome below starts from the same idle state.
                isLoading = true;
                hideSkeletonLayout();
                if(mRefreshLayout!=null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }

                // Old groups and labels are cleared so a refresh replaces the list rather than
                // appending to it; the adapter is told at the end with notifyDataSetChanged.
                if (listListOfEvents != null && listListOfEvents.size() > 0)
                    listListOfEvents.clear();

                if (outerArrayFinal != null && outerArrayFinal.size() > 0)
                    outerArrayFinal.clear();

                if (uniqueDates != null && uniqueDates.size() > 0)
                    uniqueDates.clear();

                // A 2xx response with no error body whose status is not error counts as success.
                // Anything else goes to the activity's error handling when the activity is an
                // HttpRequestActivity.
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    if (response.body().getMessage() != null && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403)))) {
                        int statuscode = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                    }

                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        // This local list hides the field of the same name; only the events of the
                        // current period are copied into it.
                        ArrayList<EventListResult> data = new ArrayList<>();

                        // Each period reads only its own page token and list. A positive token is
                        // saved for paging, and zero or below saves -1; for example, token 20 is
                        // saved as 20 and token 0 as -1.
                        if(EventListingEnum.THISWEEK == enumListing)
                        {
                            if (response.body().getResult().getNextPageTokenThisWeek() > 0) {
                                SharedPreferencesManager.getInstance().saveNextPageTokenThisWeek_Calender(response.body().getResult().getNextPageTokenThisWeek());
                            } else {
                                SharedPreferencesManager.getInstance().saveNextPageTokenThisWeek_Calender(-1);
                            }

                            if (response.body().getResult().getListOfThisWeekEvents()!=null && response.body().getResult().getListOfThisWeekEvents().size() > 0) {
                                data.addAll(response.body().getResult().getListOfThisWeekEvents());
                            }


                        }else if(EventListingEnum.NEXTWEEK == enumListing)
                        {
                            if (response.body().getResult().getNextPageTokenThisMonth() > 0) {
                                SharedPreferencesManager.getInstance().saveNextPageTokenThisMonth_Calender(response.body().getResult().getNextPageTokenThisMonth());
                            } else {
                                SharedPreferencesManager.getInstance().saveNextPageTokenThisMonth_Calender(-1);
                            }

                            if (response.body().getResult().getListOfThisMonthEvents()!=null && response.body().getResult().getListOfThisMonthEvents().size() > 0) {
                                data.addAll(response.body().getResult().getListOfThisMonthEvents());
                            }


                        }else if(EventListingEnum.LATER == enumListing)
                        {
                            if (response.body().getResult().getNextPageTokenLater() > 0) {
                                SharedPreferencesManager.getInstance().saveNextPageTokenLater_Calendar(response.body().getResult().getNextPageTokenLater());
                            } else {
                                SharedPreferencesManager.getInstance().saveNextPageTokenLater_Calendar(-1);
                            }

                            if (response.body().getResult().getListOfLaterEvents()!=null && response.body().getResult().getListOfLaterEvents().size() > 0) {
                                data.addAll(response.body().getResult().getListOfLaterEvents());
                            }


                        }



                        // The list is shown and the panel hidden before the data size decides
                        // whether the no-items message replaces them.
                        recyclerView.setVisibility(View.VISIBLE);
                        rLayoutNodataAvailable.setVisibility(View.GONE);

                        // With events present, grouping starts here; with none, the no-items panel
                        // shows without the retry text.
                        if (data.size() > 0) {
                            iterateDataFromApi(data);
                        } else {
                            noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                            imageViewRefresh.setVisibility(View.GONE);
                            noresultstextviewText.setVisibility(View.GONE);
                            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                        }

                    } else {
                        noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                        imageViewRefresh.setVisibility(View.GONE);
                        noresultstextviewText.setVisibility(View.GONE);
                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                    }
                } else if (getActivity() instanceof HttpRequestActivity) {
                    Throwable throwable = ((HttpRequestActivity) getActivity()).handleError(response);
                    // uniqueDates was cleared above, so the count passed here is 0.
                    setErrorUI(throwable, uniqueDates.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                } else {
                    noresultstextview.setText(getString(R.string.common_no_list_item));
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
                // Redraws after grouping and the empty or error branches, and resets the adapter's
                // page token.
                mAdapter.notifyDataSetChanged();
                mAdapter.setNextPageTokentodefault();
            }

            @Override
            public void onFailure(Call<EventList> call, Throwable error) {
                error.printStackTrace();
                if (getActivity() instanceof HttpRequestActivity) {
                    Throwable throwable = ((HttpRequestActivity) getActivity()).getThrowable(error);
                    // uniqueDates is not cleared on failure, so this passes the label count from
                    // the last successful load.
                    setErrorUI(throwable, uniqueDates.size(), rLayoutNodataAvailable, noresultstextview,noresultstextviewText);
                } else if (getActivity() != null && isAdded()) {
                    noresultstextview.setText(getString(R.string.common_no_list_item));
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.VISIBLE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
                hideSkeletonLayout();
                // Restored so the next pull can send a new request.
                isLoading = true;
                if(mRefreshLayout!=null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    /*
        groups the events whose date matches the given date into one list and adds it to outerArrayFinal*/
    private void countitemsinlist(ArrayList<EventListResult> data, String countdata) {
        ArrayList<EventListResult> innerArraymy = new ArrayList<>();
        // The event's date field is chosen the same way the labels were made: group date when a
        // timezone name is stored, start time otherwise. Labels are compared case-insensitively.
        // For example, with A and B labelled Mon and C labelled Tue, passing Mon appends [A, B].
        boolean byGroupDate = MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName());
        for (EventListResult inn : data) {
            String innDate = byGroupDate ? MyUtility.formatToYesterdayOrToday_Event_startDate_Club(inn.getGroupDate()) : MyUtility.formatToYesterdayOrToday_Event_startDate_Club(inn.getStartsAt());
            if (innDate.equalsIgnoreCase(countdata)) {
                innerArraymy.add(inn);
            }
        }
        // A label with no matching event still appends an empty group.
        outerArrayFinal.add(innerArraymy);
        if (mAdapter != null) {
            // The list is redrawn after every group, so n labels cause n full redraws.
            mAdapter.notifyDataSetChanged();
            mAdapter.setNextPageTokentodefault();
        }
    }


    /**
     * With a stored timezone name, the list is passed to the view model with the current locale
     * and timezone, and grouping waits for its date event list. Without one, events are grouped
     * here by start time.
     */
    public void iterateDataFromApi(ArrayList<EventListResult> data) {
        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
            eventStandardViewModel.getEventListingDate(data, new LocaleManager().getLocale(getContext()), SharedPreferencesManager.getCurrentUserTimeZone());
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null) {
                    // Null entries add no label.
                    uniqueDates.add(MyUtility.formatToYesterdayOrToday_Event_startDate_Club(data.get(i).getStartsAt()));
                }
            }

            for (String itr : uniqueDates) {
                countitemsinlist(data, itr);
            }
        }
    }

    private void showSkeletonLayout() {
        // Guarded by isAdded because it is also reached from network callbacks.
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    private void hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    @Override
    public void onDestroy() {

        // Releases again what ClearMemory may already have released, so each step first checks for
        // null.
        if (uniqueDates != null) {
            uniqueDates.clear();
            uniqueDates = null;
        }

        activityContext = null;

        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout.removeAllViews();
            mRefreshLayout = null;
        }
        data = null;

        if (listListOfEvents != null) {
            listListOfEvents.clear();
            listListOfEvents = null;
        }

        if (outerArrayFinal != null) {
            outerArrayFinal.clear();
            outerArrayFinal = null;
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }

        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }

        SharedPreferencesManager.reset();

        if (imageViewRefresh != null) {
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setOnClickListener(null);
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh = null;
        }

        noresultstextviewText = null;
        noresultstextview = null;

        if (rootView != null) {
            // ClearMemory usually sets rootView to null earlier, so this block runs only when
            // onDestroy comes without a prior onDestroyView.
            rootView.get().removeCallbacks(null);
            rootView = null;
        }

        super.onDestroy();
    }

    /**
     * Runs from onDestroyView and drops the views, adapter, group list and refresh layout.
     * onCreateView assigns each of them again, so a new view gets working fields.
     */
    private void ClearMemory() {
        activityContext = null;

        if (mRefreshLayout != null) {
            mRefreshLayout.clearAnimation();
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }
        data = null;

        if (listListOfEvents != null) {
            listListOfEvents.clear();
            listListOfEvents = null;
        }

        if (outerArrayFinal != null) {
            outerArrayFinal.clear();
            outerArrayFinal = null;
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }

        if (recyclerView != null) {
            // Empties the recycled view pool before the adapter is detached, so no pooled holders
            // outlive the list.
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }

        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }

        if (imageViewRefresh != null) {
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh = null;
        }

        SharedPreferencesManager.reset();

        noresultstextviewText = null;
        noresultstextview = null;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded; any negative offset while collapsing, such as -40,
        // disables pulling.
        mRefreshLayout.setEnabled(verticalOffset == 0);
    }

}
