/*
 * Shows one period's upcoming calendar events, grouped into one row per date, with skeleton,
 * empty, error and pull-to-refresh states. getCalenderData posts a request whose period comes from
 * enumListing, clears the shared outerArrayFinal and passes the returned events to
 * iterateDataFromApi. When a user timezone name is set, the list goes through
 * EventStandardViewModel and comes back through the getDateEventList observer, keyed by group
 * date. Otherwise it is keyed by start date directly. Both paths end in countitemsinlist, which
 * appends one sublist per date key to the list the adapter was built on. onCreateView must run
 * before any load, and onDestroyView tears the fields down and disposes the read/unread bus
 * subscription.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Events;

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
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EventListingEnum;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Events_Listing_Fragment extends BaseFragment {


    private CustomRecyclerView recyclerView;
    private Disposable contentMustReadDisposable;
    private Events_Listing_Fragment_Adapter mAdapter;
    PullRefreshLayout mRefreshLayout = null;
    WeakReference<View> rootView;
    ShimmerFrameLayout skeletonLayout;
    int rCode=0;
    /**
     * Outer list holds one inner list per date key, in the order the keys were first seen. The
     * adapter is given this same instance, so each change here must be followed by an adapter
     * notify before it shows.
     */
    ArrayList<ArrayList<EventListResult>> outerArrayFinal = new ArrayList<>();
    /**
     * True when no request is pending: getCalenderData sets it false and both callbacks set it
     * back to true. Pull-to-refresh starts a load only while it is true.
     */
    boolean isLoading=true;
    RelativeLayout rLayoutNodataAvailable;
    ImageView imageViewRefresh;
    TextView noresultstextview,noresultstextviewText;
    EventStandardViewModel eventStandardViewModel;
    /**
     * Date keys in first-seen order. The insertion order of this LinkedHashSet fixes the order of
     * the date groups in outerArrayFinal.
     */
    LinkedHashSet<String> uniqueDates ;
    private Context activityContext;
    /**
     * Chooses the period sent to the server and which response list and page token are read. It is
     * kept across re-creation through onSaveInstanceState.
     */
    private EventListingEnum enumListing;

    /**
     * With this constructor enumListing is null until onCreate reads it back from the saved state
     * of a fragment the system re-creates.
     */
    public Events_Listing_Fragment() {

    }

    /**
     * Restores the period only when it is still null, so a value set by the other constructor is
     * kept. activityContext is captured here for the adapter and loads and is cleared again by
     * ClearMemory.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
        if (enumListing == null && savedInstanceState != null) {
            enumListing = (EventListingEnum) savedInstanceState.getSerializable("enumListing");
        }
    }

    /**
     * Writes enumListing under the same key onCreate reads back, so the period survives
     * re-creation of the fragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("enumListing", enumListing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and held through a WeakReference, and every lookup
        // below goes through rootView.get().
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_common_listing_categories, null));
        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);

        recyclerView.setHasFixedSize(true);
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel.class);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // A fresh list is made for each view, since ClearMemory nulls this field. The adapter
        // receives this instance, so later edits to outerArrayFinal are what it displays.
        outerArrayFinal = new ArrayList<>();
        mAdapter = new Events_Listing_Fragment_Adapter(this,eventStandardViewModel,outerArrayFinal,activityContext,recyclerView,"", enumListing);
        recyclerView.setAdapter(mAdapter);

        noresultstextviewText =  rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview =  rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable =  rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        imageViewRefresh =  rootView.get().findViewById(R.id.imageViewRefresh);

        // The empty-state views start hidden. They are shown only by the load callbacks or by the
        // events-off branch below.
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh.setVisibility(View.GONE);
        noresultstextviewText.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.GONE);

        // Retry reloads with the skeleton shown.
        imageViewRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCalenderData(true,activityContext);
            }
        });

        
        // Created before the observers below, which add keys to it.
        uniqueDates = new LinkedHashSet<>();
        // Receives a standardized date for one event, addressed by its group row and its position
        // inside that row.
        eventStandardViewModel.getDateListing().observe(getViewLifecycleOwner(), new Observer<EventDetailDateModel>() {
            @Override
            public void onChanged(EventDetailDateModel eventDetailDateModel) {
                // Posting runs the edit later on the UI thread's queue rather than inside the
                // observer call.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, position 2 with inner position 0 updates the first event of
                        // the third date group, and only row 2 is redrawn.
                        outerArrayFinal.get(eventDetailDateModel.getPosition()).get(eventDetailDateModel.getAdapterInAdapterPosition()).setStandardizedEvent(eventDetailDateModel);
                        mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                    }
                });

            }
        });

        
        // Result of getEventListingDate on the timezone path: the events are keyed here by
        // getGroupDate, the same field countitemsinlist compares when a timezone name is set.
        eventStandardViewModel.getDateEventList().observe(getViewLifecycleOwner(), new Observer<ArrayList<EventListResult>>() {
            @Override
            public void onChanged(ArrayList<EventListResult> eventList) {
                for (int i = 0; i < eventList.size(); i++) {
                    if(eventList.get(i) != null){
                        uniqueDates.add(MyUtility.formatToYesterdayOrToday_Event_startDate_Club(eventList.get(i).getGroupDate()));
                    }
                }
                // Each key yields one appended group. Dates A, B, A give keys {A, B} and groups
                // [[e1, e3], [e2]].
                Iterator itr = uniqueDates.iterator();
                while(itr.hasNext()){
                    String key = (String) itr.next();
                    countitemsinlist(eventList, key);
                }
            }
        });
        
        // When events are switched off in preferences, no request is made and the no-items message
        // is shown at once.
        if (SharedPreferencesManager.getisEventOn()) {
            getCalenderData(true,activityContext);
        } else {
            noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
            imageViewRefresh.setVisibility(View.GONE);
            noresultstextviewText.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        }

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new load starts only when none is pending. Otherwise the pull just ends, so
                // pulling during a load does not send a second request.
                if(isLoading){
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);

                    // Passing false skips the skeleton for pull-to-refresh loads.
                    getCalenderData(false,activityContext);
                }
                else{
                    if(mRefreshLayout!=null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }

            @Override
            public void onRefreshDistance(int distance, float maxDistance) {
            }
        });
        // Any scroll state change ends a running refresh animation and re-enables pulling.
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
        // Subscribes once per created view. The matching dispose is in onDestroyView.
        registerContentReadUnreadBus();

        return rootView.get();
    }

    /**
     * Drops list, adapter and view references when the view is destroyed. Afterwards
     * outerArrayFinal, uniqueDates, mAdapter and the views stay null until onCreateView runs
     * again.
     */
    private void ClearMemory() {
        if (uniqueDates != null) {
            uniqueDates.clear();
            uniqueDates = null;
        }

        activityContext = null;
        if (mRefreshLayout != null) {
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }

        if (outerArrayFinal != null) {
            outerArrayFinal.clear();
            outerArrayFinal = null;

        }

        // Notified after outerArrayFinal is cleared, so the adapter sees an empty list before this
        // reference is dropped.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }

        // The adapter is detached from the RecyclerView before the field is nulled.
        if (recyclerView != null) {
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


        SharedPreferencesManager.reset(); /** Reset SharedPreferencesManager to reset all values in Manager.**/

        if (noresultstextviewText != null) {
            noresultstextviewText = null;
        }

        if (noresultstextview != null) {
            noresultstextview = null;
        }
    }

    /**
     * Builds the request body from preferences and enumListing and posts it asynchronously.
     * Passing true for iscallForReload shows the skeleton first. The hosting activity must be a
     * BaseActivity, whose restInterface sends the call.
     */
    public void getCalenderData(boolean iscallForReload, Context activityContext) {

        if(iscallForReload) {
            showSkeletonLayout();
        }

        // Marks a load as pending until one of the callbacks resets it.
        isLoading=false;


        // MyUtility.getJson turns this map of string keys and values into the request body.
        WeakHashMap<String,String> params = new WeakHashMap<>();
        params.put("term","");
        params.put("siteId","");
        params.put("peopleId",SharedPreferencesManager.getPeopleId());
        params.put("filter","future");
        // THISWEEK sends this_week, NEXTWEEK sends this_month and LATER sends after_this_month.
        // With a null or any other enumListing, no period key is sent.
        if (EventListingEnum.THISWEEK == enumListing){
            params.put("period","this_week");
        }
        else if(EventListingEnum.NEXTWEEK == enumListing) {
            params.put("period","this_month");
        }
        else if(EventListingEnum.LATER == enumListing) {
            params.put("period", "after_this_month");
        }
        params.put("sortBy","");
        // Page size comes from the stored listing count.
        params.put("size", Integer.toString(SharedPreferencesManager.getListingCount()));
        ((BaseActivity)getActivity()).restInterface.getCalenderList_Calendar(MyUtility.getJson(params)).enqueue(new Callback<EventList>() {
            @Override
            public void onResponse(Call<EventList> call, Response<EventList> response) {
                // The response can arrive after the fragment is detached or its view destroyed, so
                // the UI is touched only while it is still added and has its view.
                if(getActivity() !=null && isAdded() && getView() != null) {
                    isLoading = true;
                    hideSkeletonLayout();

                    if(mRefreshLayout!=null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                    // Old groups are removed before the result is parsed. An error or empty
                    // response therefore leaves an empty list rather than the previous data.
                    if(outerArrayFinal!=null&&outerArrayFinal.size()>0){
                        outerArrayFinal.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    // Only a successful status with no error body reaches parsing. Anything else
                    // goes to the activity's error handling below.
                    if (response != null && response.isSuccessful() && response.errorBody() == null) {
                        // Keys from the previous load are cleared, so they cannot add groups for
                        // dates missing from this response.
                        if(uniqueDates!=null && uniqueDates.size()>0){
                            uniqueDates.clear();
                        }

                        if (response.body() != null) {
                            // error holds the message only when it contains the 404 or 403 text;
                            // otherwise it stays empty. The branches after the result path compare
                            // it with "404" and "403".
                            String error ="";
                            if (response.body().getMessage()!=null && response.body().getMessage()!=null && (response.body().getMessage().contains( (getResources().getString(R.string.error_404)))|| response.body().getMessage().contains((getResources().getString(R.string.error_403)) ))) {
                                error = response.body().getMessage();
                            }
                            // The result path needs a non-null message that contains neither error
                            // text. A null message skips it and, with error still empty, reaches
                            // the generic error branch.
                            if (response!=null && response.body()!=null && response.body().getMessage()!=null &&!response.body().getMessage().contains( (getResources().getString(R.string.error_404)))&& !response.body().getMessage().contains((getResources().getString(R.string.error_403)) )) {

                                if (response.body().getResult() != null) {
                                    ArrayList<EventListResult> eventList = new ArrayList<>();
                                    if (EventListingEnum.THISWEEK == enumListing) {
                                        // A positive token is saved for the period; otherwise -1
                                        // is saved, so a token from an earlier load is replaced.
                                        // The month and later branches follow the same pattern
                                        // with their own keys.
                                        if(response.body().getResult().getNextPageTokenThisWeek() > 0) {
                                            SharedPreferencesManager.getInstance().saveNextPageTokenThisWeek_Calender(response.body().getResult().getNextPageTokenThisWeek());
                                        } else {
                                            SharedPreferencesManager.getInstance().saveNextPageTokenThisWeek_Calender(-1);
                                        }
                                        if (response.body().getResult().getListOfThisWeekEvents() != null && response.body().getResult().getListOfThisWeekEvents().size() > 0) {
                                            eventList.addAll(response.body().getResult().getListOfThisWeekEvents());
                                        }
                                    } else if (EventListingEnum.NEXTWEEK == enumListing) {
                                        if(response.body().getResult().getNextPageTokenThisMonth() > 0) {
                                            SharedPreferencesManager.getInstance().saveNextPageTokenThisMonth_Calender(response.body().getResult().getNextPageTokenThisMonth());
                                        } else {
                                            SharedPreferencesManager.getInstance().saveNextPageTokenThisMonth_Calender(-1);
                                        }
                                        if (response.body().getResult().getListOfThisMonthEvents() != null && response.body().getResult().getListOfThisMonthEvents().size() > 0) {
                                            eventList.addAll(response.body().getResult().getListOfThisMonthEvents());
                                        }
                                    } else if (EventListingEnum.LATER == enumListing) {
                                        if(response.body().getResult().getNextPageTokenLater() > 0) {
                                            SharedPreferencesManager.getInstance().saveNextPageTokenLater_Calendar(response.body().getResult().getNextPageTokenLater());
                                        } else {
                                            SharedPreferencesManager.getInstance().saveNextPageTokenLater_Calendar(-1);
                                        }
                                        if (response.body().getResult().getListOfLaterEvents() != null && response.body().getResult().getListOfLaterEvents().size() > 0) {
                                            eventList.addAll(response.body().getResult().getListOfLaterEvents());
                                        }
                                    }
                                    // The list is made visible before the choice between grouping
                                    // and the empty state below.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    rLayoutNodataAvailable.setVisibility(View.GONE);
                                    // Only a non-empty list is grouped. An empty list, like a null
                                    // result, shows the no-items message instead.
                                    if (eventList.size() > 0) {
                                        iterateDataFromApi(eventList);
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
                            } else if (error.equalsIgnoreCase("404")) {
                                ((Events_Activity) getParentFragment()).eventsDeleted(404);
                                // By this point the parent fragment has been cast to
                                // Events_Activity and told the code. Then the not-found message is
                                // shown.
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_404));
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                                imageViewRefresh.setVisibility(View.GONE);
                            } else if (error.equalsIgnoreCase("403")) {
                                ((Events_Activity) getParentFragment()).eventsDeleted(403);
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_403));
                                imageViewRefresh.setVisibility(View.GONE);
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                            } else {
                                // Other messages go to the activity's handleError when the
                                // activity is an HttpRequestActivity. The group count passed to
                                // setErrorUI is zero after the clear above.
                                if(getActivity() instanceof HttpRequestActivity) {
                                    Throwable throwable = ((HttpRequestActivity) getActivity()).handleError(response);
                                    setErrorUI(throwable, outerArrayFinal.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                                }
                                else{
                                    noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                                    imageViewRefresh.setVisibility(View.GONE);
                                    noresultstextviewText.setVisibility(View.GONE);
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else if (getActivity() instanceof HttpRequestActivity) {
                        // Covers a failed status or an error body. Nothing is shown here when the
                        // activity is not an HttpRequestActivity.
                        setErrorUI(((HttpRequestActivity) getActivity()).handleError(response), outerArrayFinal.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    }

                }
            }

            @Override
            public void onFailure(Call<EventList> call, Throwable t) {
                t.printStackTrace();
                // Unlike onResponse, this path does not clear outerArrayFinal, so the count passed
                // to setErrorUI is that of the previous load. It checks only getActivity and
                // isAdded.
                if (getActivity() != null && isAdded()) {
                    isLoading = true;
                    hideSkeletonLayout();

                    if(mRefreshLayout!=null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    if (getActivity()  instanceof  HttpRequestActivity ) {
                        Throwable throwable = ((HttpRequestActivity) getActivity()).getThrowable(t);
                        setErrorUI(throwable, outerArrayFinal.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    }
                }
            }

        });
    }

    /**
     * Groups a fetched list. With a user timezone name, it only asks the view model to compute
     * dates, and the grouping happens later in the getDateEventList observer. Without one, it
     * groups at once by start date.
     */
    public void iterateDataFromApi(ArrayList<EventListResult> list) {
        // The same check in countitemsinlist decides which date field is compared, so keys and
        // matches come from one field.
        if(MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
            eventStandardViewModel.getEventListingDate(list, new LocaleManager().getLocale(getContext()), SharedPreferencesManager.getCurrentUserTimeZone());
        }
        else {
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i) != null){
                    // Keys here come from getStartsAt, and countitemsinlist matches on the same
                    // date when no timezone name is set.
                    uniqueDates.add(MyUtility.formatToYesterdayOrToday_Event_startDate_Club(list.get(i).getStartsAt()));
                }

            }
            Iterator itr = uniqueDates.iterator();
            while(itr.hasNext()){
                String key = (String) itr.next();
                countitemsinlist(list, key);
            }
        }
    }

    /**
     * Appends one group holding every event whose formatted date equals key, ignoring case, then
     * notifies the adapter. It scans the whole list once per key, so 10 events across 3 dates cost
     * 30 formatting calls.
     */
    private void countitemsinlist(ArrayList<EventListResult> list, String key) {
        ArrayList<EventListResult> innerArray = new ArrayList<>();
        boolean byGroupDate = MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName());
        for(EventListResult eventList:list){
            String eventDate = byGroupDate ? MyUtility.formatToYesterdayOrToday_Event_startDate_Club(eventList.getGroupDate()) : MyUtility.formatToYesterdayOrToday_Event_startDate_Club(eventList.getStartsAt());
            if(eventDate.equalsIgnoreCase(key)){
                innerArray.add(eventList);
            }
        }
        // A group is appended even when no event matches the key, in which case it is empty.
        outerArrayFinal.add(innerArray);
        // The adapter is refreshed after each group and its next-page token is reset to default.
        // The null check covers calls arriving after ClearMemory.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
            mAdapter.setNextPageTokentodefault();
        }
    }

    /**
     * The isAdded check skips the change once the fragment is detached.
     */
    private void hideSkeletonLayout() {
        if(skeletonLayout!=null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    /**
     * Shows the placeholder and starts its shimmer animation. The isAdded check skips this once
     * the fragment is detached.
     */
    private void showSkeletonLayout() {
        if(skeletonLayout!=null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    /**
     * Listens for read/unread changes posted on the shared bus. Only EVENT content whose id and
     * read state the adapter's containsReadContent accepts triggers a full redraw.
     */
    private void registerContentReadUnreadBus() {
        contentMustReadDisposable = ContentReadUnreadEventBus.getBusInstance().toObservable()
                .subscribe(new Consumer<ReadUnreadEvent>() {
                    @Override
                    public void accept(final ReadUnreadEvent event) {
                        if(event.getContentType() == ContentEnum.EVENT && isAdded() && mAdapter != null &&mAdapter.containsReadContent(event.getId(),event.getIsRead())) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // ClearMemory runs before the bus subscription is disposed and before the superclass call.
        ClearMemory();
        // Ends the subscription made in onCreateView, so each view keeps at most one consumer
        // referring to this fragment.
        contentMustReadDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets the period at creation. onSaveInstanceState carries it when the system later re-creates
     * the fragment through the no-argument constructor.
     */
    public Events_Listing_Fragment(EventListingEnum listingEnum){
        this.enumListing = listingEnum;
    }
}
