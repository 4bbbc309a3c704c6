/*
 * Shows a paged list of event groups in a RecyclerView, where each outer list entry becomes one
 * row with a date heading and one inflated child view per event, and a null entry stands for the
 * loading footer. Binding the last row calls LoadMore when the page token is positive, no request
 * is pending and the device is connected. LoadMore appends the null footer, sends one request for
 * the period chosen by enumListing, removes the footer when the reply arrives and passes any new
 * events to the parent fragment's iterateDataFromApi. The token lives in
 * listListOfEventLoadMoreCount: it is seeded from SharedPreferencesManager and replaced by each
 * reply's token, or by -1 when none is left.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Events;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList.EventList;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Listing_Fragment;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.EventListingEnum;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Events_Listing_Fragment_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in is kept by reference, so the caller and this adapter edit the same rows;
     * each inner list holds the events of one date group, and a null entry marks the footer row.
     */
    private final ArrayList<ArrayList<EventListResult>> listListOfEvent;
    Context aContext;
    /**
     * Filled by Events_Listing_Fragment_Adapter_MembersInjector during the Dagger inject call in
     * the constructor; LoadMore sends its request through it.
     */
    RestAPIInterface restInterface;
    /**
     * Set by setContext or by each Calendar_ThisWeek_Fragment_ViewHolder constructor.
     * onBindViewHolder uses it to inflate child views, read strings and start activities, so one
     * of those must run before any bind.
     */
    private Context context;
    private final RecyclerView recyclerView;
    EventStandardViewModel eventStandardViewModel;
    Fragment parentFragment;
    private final EventListingEnum enumListing;
    /**
     * The view type is BASIC for a date row and FOOTER for the null progress entry.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    /**
     * True from the start of LoadMore until its callback runs; it blocks a second request and
     * decides whether the footer shows its spinner.
     */
    boolean isLoading = false;
    /**
     * Token for the next page. Any value of zero or below stops further loads, and -1 is stored
     * whenever a reply carries no positive token.
     */
    private int listListOfEventLoadMoreCount = -1;
    String siteID;
    /**
     * Stores the shared list and its collaborators and injects restInterface. It then seeds the
     * token from the stored value for this period; for any other enumListing value the token stays
     * -1, so no paging happens.
     */
    public Events_Listing_Fragment_Adapter(Fragment parentFragment, EventStandardViewModel eventStandardViewModel, ArrayList<ArrayList<EventListResult>> listListOfEvent, Context aContext, RecyclerView recyclerView, String siteID, EventListingEnum enumListing) {
        this.listListOfEvent = listListOfEvent;
        this.aContext = aContext;
        this.eventStandardViewModel = eventStandardViewModel;
        this.recyclerView = recyclerView;
        this.parentFragment = parentFragment;
        this.enumListing = enumListing;
        this.siteID = siteID;
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build()
                .inject(this);

        if (EventListingEnum.THISWEEK == enumListing) {
            this.listListOfEventLoadMoreCount = SharedPreferencesManager.getNextPageTokenThisWeek_Calender();
        } else if (EventListingEnum.NEXTWEEK == enumListing) {
            this.listListOfEventLoadMoreCount = SharedPreferencesManager.getNextPageTokenThisMonth_Calender();
        } else if (EventListingEnum.LATER == enumListing) {
            this.listListOfEventLoadMoreCount = SharedPreferencesManager.getNextPageTokenLater_Calendar();
        }
    }

    /**
     * Fetches the next page for this adapter's period. The footer insert is posted to the
     * RecyclerView so that it runs after the bind that called this method, rather than changing
     * the adapter in the middle of that bind.
     */
    private void LoadMore() {

        // Set before the post, so that later binds in the same pass cannot start another request.
        isLoading = true;
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        listListOfEvent.add(null);
                        notifyItemInserted(listListOfEvent.size() - 1);
                    } catch (Exception ex) {
                        BugFenderUtil.logErrorModule(ex);
                    }
                }
            });
        }

        // The body is built as a string map and serialized by MyUtility.getJson; siteID goes both
        // into the header map and into the body.
        WeakHashMap<String, String> mapBody = new WeakHashMap<>();
        mapBody.put("term", "");

        WeakHashMap<String, String> mapHeader_events_site_dashboard = new WeakHashMap<>();
        mapHeader_events_site_dashboard.put("siteId", siteID);

        mapBody.put("siteId", siteID);
        mapBody.put("peopleId", SharedPreferencesManager.getPeopleId());

        // Only future events are requested. The period maps THISWEEK to this_week, NEXTWEEK to
        // this_month and LATER to after_this_month.
        mapBody.put("filter", "future");
        if (EventListingEnum.THISWEEK == enumListing) {
            mapBody.put("period", "this_week");
        } else if (EventListingEnum.NEXTWEEK == enumListing) {
            mapBody.put("period", "this_month");
        } else if (EventListingEnum.LATER == enumListing) {
            mapBody.put("period", "after_this_month");
        }
        mapBody.put("sortBy", "");

        // Example: a stored token of 20 and a listing count of 10 send nextPageToken "20" and size
        // "10".
        mapBody.put("nextPageToken", Integer.toString(listListOfEventLoadMoreCount));
        mapBody.put("size", Integer.toString(SharedPreferencesManager.getListingCount()));


        // Retrofit on Android delivers these callbacks on the main thread, so they can change the
        // list and notify the adapter directly.
        Call<EventList> call = restInterface.getEvents_Site_SiteDashboard(mapHeader_events_site_dashboard, MyUtility.getJson(mapBody));
        call.enqueue(new Callback<EventList>() {
            @Override
            public void onResponse(Call<EventList> call, Response<EventList> response) {
                // The last entry is removed as the footer before any status check, so error
                // replies also clear it.
                isLoading = false;
                if (listListOfEvent.size() > 0) {
                    listListOfEvent.remove(listListOfEvent.size() - 1);
                    notifyItemRemoved(listListOfEvent.size());
                }

                // Events are used only when the call succeeded with no error body, the body's
                // status is not "error", and a result is present.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    if (response.body() != null && !response.body().getStatus().equalsIgnoreCase("error")) {
                        if (response.body().getResult() != null) {
                            ArrayList<EventListResult> listOfEvent = new ArrayList<>();

                            // Each period reads its own token and its own event list from the
                            // result. A token of 0 or below is stored as -1; for example,
                            // nextPageTokenThisWeek 0 stores -1, and no later bind starts
                            // LoadMore.
                            if (EventListingEnum.THISWEEK == enumListing) {
                                if (response.body().getResult().getNextPageTokenThisWeek() > 0) {
                                    listListOfEventLoadMoreCount = response.body().getResult().getNextPageTokenThisWeek();
                                } else {
                                    listListOfEventLoadMoreCount = -1;
                                }
                                if (response.body().getResult().getListOfThisWeekEvents() != null && response.body().getResult().getListOfThisWeekEvents().size() > 0) {
                                    listOfEvent.addAll(response.body().getResult().getListOfThisWeekEvents());
                                }

                            } else if (EventListingEnum.NEXTWEEK == enumListing) {
                                if (response.body().getResult().getNextPageTokenThisMonth() > 0) {
                                    listListOfEventLoadMoreCount = response.body().getResult().getNextPageTokenThisMonth();
                                } else {
                                    listListOfEventLoadMoreCount = -1;
                                }
                                if (response.body().getResult().getListOfThisMonthEvents() != null && response.body().getResult().getListOfThisMonthEvents().size() > 0) {
                                    listOfEvent.addAll(response.body().getResult().getListOfThisMonthEvents());
                                }

                            } else if (EventListingEnum.LATER == enumListing) {
                                if (response.body().getResult().getNextPageTokenLater() > 0) {
                                    listListOfEventLoadMoreCount = response.body().getResult().getNextPageTokenLater();
                                } else {
                                    listListOfEventLoadMoreCount = -1;
                                }
                                if (response.body().getResult().getListOfLaterEvents() != null && response.body().getResult().getListOfLaterEvents().size() > 0) {
                                    listOfEvent.addAll(response.body().getResult().getListOfLaterEvents());
                                }
                            }

                            // The list is made visible for any usable result, even one that has no
                            // events.
                            recyclerView.setVisibility(View.VISIBLE);
                            // The new events are not added here. The parent fragment's
                            // iterateDataFromApi receives them, and for any other parent type they
                            // are dropped.
                            if (listOfEvent.size() > 0) {
                                if (parentFragment instanceof Events_Listing_Fragment) {
                                    ((Events_Listing_Fragment) parentFragment).iterateDataFromApi(listOfEvent);
                                } else if (parentFragment instanceof Sites_DashBoard_Event_Listing_Fragment) {
                                    ((Sites_DashBoard_Event_Listing_Fragment) parentFragment).iterateDataFromApi(listOfEvent);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EventList> call, Throwable t) {
                // The null footer is removed and the flag is reset. The next bind of the last row
                // can retry while a positive token remains.
                t.printStackTrace();
                isLoading = false;
                // In this branch the last entry is removed only when it is the null footer.
                if (listListOfEvent.size() > 0 && listListOfEvent.get(listListOfEvent.size() - 1) == null) {
                    listListOfEvent.remove(listListOfEvent.size() - 1);
                    notifyItemRemoved(listListOfEvent.size());
                }
            }
        });
    }

    /**
     * Sets the read flag on the first event, across all rows, whose content id equals contentId
     * and returns true; returns false if none matches. Null rows such as the footer are skipped.
     * No notify call is made, so the must-read badge changes only when that row is bound again.
     */
    public boolean containsReadContent(String contentId, boolean hasReadstatus) {
        for (int i = 0; i < listListOfEvent.size(); i++) {
            ArrayList<EventListResult> filtered = listListOfEvent.get(i);
            if (filtered != null && filtered.size() > 0) {
                for (EventListResult text : filtered) {
                    if (text.getContentId().equals(contentId)) {
                        text.setHasRead(hasReadstatus);
                        return true;
                    }
                }
            }
        }
        return false;
    }



    @Override
    public int getItemCount() {
        if (listListOfEvent != null) {
            // The footer's null entry counts as a row.
            return listListOfEvent.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null entry is a date row and a null entry is the footer.
        return (listListOfEvent != null && listListOfEvent.size() > 0 && listListOfEvent.get(position) != null && listListOfEvent.get(position) != null) ? ITEM_VIEW_TYPE_BASIC : ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // For a date row, the heading text comes from the first event's group date and is shown
        // only when that event has a start time.
        if (holder instanceof Calendar_ThisWeek_Fragment_ViewHolder) {
            final ArrayList<EventListResult> dataId = listListOfEvent.get(position);
            if (dataId != null && dataId.size() > 0) {
                if (dataId.get(0).getStartsAt() != null && !dataId.get(0).getStartsAt().isEmpty()) {
                    ((Calendar_ThisWeek_Fragment_ViewHolder) holder).textViewTitleDateStart.setVisibility(View.VISIBLE);
                    String getStartDate = MyUtility.formatToYesterdayOrToday_Event_startDate_Club(dataId.get(0).getGroupDate());
                    ((Calendar_ThisWeek_Fragment_ViewHolder) holder).textViewTitleDateStart.setText(getStartDate);
                    ((Calendar_ThisWeek_Fragment_ViewHolder) holder).textViewTitleDateStart.setContentDescription(((Calendar_ThisWeek_Fragment_ViewHolder) holder).textViewTitleDateStart.getText() + context.getString(R.string.accessibility_heading));
                } else {
                    ((Calendar_ThisWeek_Fragment_ViewHolder) holder).textViewTitleDateStart.setVisibility(View.GONE);
                }

                ((Calendar_ThisWeek_Fragment_ViewHolder) holder).dynamic_event_ui_linearlayout.removeAllViews();
                // The removeAllViews call just before this loop clears any child views a recycled
                // holder still has from the row it showed before.
                for (int i = 0; i < dataId.size(); i++) {
                    LayoutInflater dynamic_ui_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dynamic_ui = dynamic_ui_inflater.inflate(R.layout.sf_event_list_item, null);
                    TextView must_read_textview = (TextView) dynamic_ui.findViewById(R.id.must_read_textview);
                    TextView title_textview = (TextView) dynamic_ui.findViewById(R.id.title_textview);
                    TextView date_textview = (TextView) dynamic_ui.findViewById(R.id.date_textview);

                    // Each child is freshly inflated, so the badge is shown only for must-read
                    // events that are unread; otherwise it keeps the layout's default visibility.
                    if (dataId.get(i).getIsMustRead() && !dataId.get(i).getHasRead()) {
                        must_read_textview.setVisibility(View.VISIBLE);
                    }

                    if (dataId.get(i).getTitle() != null && !dataId.get(i).getTitle().isEmpty()) {
                        title_textview.setText(dataId.get(i).getTitle());
                    }

                    date_textview.setTag(context.getString(R.string.accessibility));

                    try {
                        // With a timezone name, a precomputed standardized start date is shown if
                        // present; otherwise the view model is asked for it, with the child index
                        // i and the row position passed along with the timing fields. Without a
                        // timezone name, the text is the event_from string plus the formatted
                        // startsAt.
                        if (MyUtility.isValidString(dataId.get(i).getTimezoneName())) {
                            if (dataId.get(i).getStandardizedEvent() != null && MyUtility.isValidString(dataId.get(i).getStandardizedEvent().getStartDate())) {
                                date_textview.setVisibility(View.VISIBLE);
                                date_textview.setText(dataId.get(i).getStandardizedEvent().getStartDate());
                            } else {
                                eventStandardViewModel.getEventScreenListingDate(
                                        dataId.get(i).getTimezoneIso(),
                                        aContext,
                                        i,
                                        position,
                                        dataId.get(i).getTimezoneName(),
                                        dataId.get(i).getTimezoneOffset(), dataId.get(i).getStartsAt(),
                                        dataId.get(i).getEndsAt(),
                                        dataId.get(i).getIsAllDay(),
                                        dataId.get(i).getIsMultiDay(),
                                        new LocaleManager().getLocale(simpplr.getInstance()),
                                        SharedPreferencesManager.getCurrentUserTimeZone()

                                );
                            }
                        } else {
                            date_textview.setVisibility(View.VISIBLE);
                            date_textview.setText(context.getResources().getString(R.string.event_from) + " " + MyUtility.getTime_new(dataId.get(i).getStartsAt()));
                        }
                    } catch (Exception e) {
                        // A failure while setting the date is logged, and the child view is still
                        // added below.
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    }


                    ((Calendar_ThisWeek_Fragment_ViewHolder) holder).dynamic_event_ui_linearlayout.addView(dynamic_ui);
                    // Copies the loop index because the anonymous listener can only capture
                    // effectively final locals.
                    final int finalI = i;
                    dynamic_ui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The screen name sent with the detail intent is site_events when
                                // a site id is set, and event_listing otherwise.
                                String screenName = "event_listing";
                                if (MyUtility.isValidString(siteID)) {
                                    screenName = "site_events";
                                }
                                if (dataId != null && dataId.get(finalI) != null) {
                                    FireBaseAnalytics.getInstance().setEvent_content_referral(dataId.get(finalI).getContentId(), "event", "events_listing", "");
                                    // Opens the detail screen for the tapped event, passing its
                                    // title and content id with the EventDetail content type.
                                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", dataId.get(finalI).getTitle()).putExtra("contentId", dataId.get(finalI).getContentId()).putExtra("screenName", screenName));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                BugFenderUtil.logErrorModule(e);
                            }
                        }
                    });

                }
            }

        } else {
            // For the footer, the spinner shows only while a request is pending and the device is
            // online; otherwise the row stays but the spinner is hidden.
            if (isLoading && MyUtility.isConnected()) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
        // Request the next page once the last row is bound
        if (position >= getItemCount() - 1 && !isLoading && MyUtility.isConnected() && listListOfEventLoadMoreCount > 0) {
            // Example: with 5 rows and a token of 20, binding position 4 calls LoadMore; a token
            // of -1 stops it.
            LoadMore();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // The view type chosen by getItemViewType picks the row layout or the progress footer
        // layout.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_calender_all_adapter_rowtype_event_dynamic, parent, false);
            holder = new Calendar_ThisWeek_Fragment_ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Its constructor also replaces the adapter's context field with the context of the inflated
     * view.
     */
    public class Calendar_ThisWeek_Fragment_ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewTitleDateStart;
        LinearLayout dynamic_event_ui_linearlayout;

        public Calendar_ThisWeek_Fragment_ViewHolder(View v) {
            super(v);
            context = v.getContext();
            textViewTitleDateStart = v.findViewById(R.id.textViewTitleDateStart);
            dynamic_event_ui_linearlayout = v.findViewById(R.id.dynamic_event_ui_linearlayout);
        }
    }

    /**
     * Resets the token to the stored value for this period, in the same way as the constructor;
     * for any other enumListing value the token is left unchanged.
     */
    public void setNextPageTokentodefault() {
        if (EventListingEnum.THISWEEK == enumListing) {
            listListOfEventLoadMoreCount = SharedPreferencesManager.getNextPageTokenThisWeek_Calender();
        } else if (EventListingEnum.NEXTWEEK == enumListing) {
            listListOfEventLoadMoreCount = SharedPreferencesManager.getNextPageTokenThisMonth_Calender();
        } else if (EventListingEnum.LATER == enumListing) {
            listListOfEventLoadMoreCount = SharedPreferencesManager.getNextPageTokenLater_Calendar();
        }
    }
}
