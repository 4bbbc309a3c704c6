/*
 * Shows a profile's published content as a RecyclerView list, where each Latest item becomes a
 * card for an event, album, page or blog post, and a row with a missing item or type becomes a
 * progress row. getItemViewType picks the row kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands content rows to configureViewHolderBlogPosts, which fills in
 * text, images and dates and makes a tap open DetailActivity_All. Event rows that carry a time
 * zone may ask EventStandardViewModel to work out their display date instead of formatting it
 * here. A separate follow/unfollow path sends a request through the injected REST interface,
 * updates the button text, and posts FollowUnfollowEvent messages on the site bus before and after
 * the server replies.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.ListOfItem;
import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for a mixed list of content cards and progress rows; the same listLatest reference
 * passed in is read on every count, type and bind call, so callers change the list and then notify
 * the adapter.
 */
public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; -1 is a third value produced only when type lookup throws.
     */
    private final int CONTENT = 0;
    private final int PROGRESS = 1;
    /**
     * Used only by followUnFollow_Site; no line in this class assigns it, so it holds a value only
     * if the Dagger injection in the constructor sets it.
     */
    RestAPIInterface restInterface;
    ArrayList<ListOfItem> result_carousal = new ArrayList<>();
    private final List<Latest> listLatest;
    /**
     * Starts as null and becomes an empty, non-null string once updateValue has run; nothing in
     * this class reads it back.
     */
    String loadfromUpdating = null;
    /**
     * Context used for resources, colours and starting activities; it is replaced by each content
     * view holder's inflating context, so its value after the first bind is not always the one
     * passed to the constructor or to setContext.
     */
    Context activityContext;
    /**
     * Chooses the analytics referral label on tap: true logs "my_content", false logs
     * "user_published".
     */
    private final boolean isSelfProfile;
    RecyclerView recyclerView;
    String siteId;
    EventStandardViewModel eventStandardViewModel;
    boolean isFavourited;
    GradientDrawable d_btnBollow;
    String followTextNow;
    /**
     * Defaults to 32 and is replaced by profileImageSize in the constructor.
     */
    int size = 32;
    // Set when following an unlisted site needs a second sync event after the server confirms
    private boolean isSyncForUnlistedSiteRequired;

    /**
     * Stores the caller's list, RecyclerView, site id and view model by reference without copying,
     * then runs dependency injection on this adapter before any row is created.
     */
    public ContentAdapter(EventStandardViewModel eventStandardViewModel,RecyclerView recyclerView, List<Latest> latests, Context context, String idSite,
                          ArrayList<ListOfItem> arrayList_carousal, int profileImageSize, boolean isSelfProfile1) {
        this.result_carousal = arrayList_carousal;
        this.eventStandardViewModel = eventStandardViewModel;
        listLatest = latests;
        isSelfProfile = isSelfProfile1;
        this.recyclerView = recyclerView;
        siteId = idSite;
        activityContext = context;
        size = profileImageSize;

        // Builds a fresh network component for each adapter and injects this instance; the REST
        // call in followUnFollow_Site depends on this step having run.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns CONTENT only when the list is non-empty and the item at this position, plus its
        // type, are non-null; a null placeholder item, as a list appends for "loading more",
        // therefore becomes a PROGRESS row.
        try {
            return (listLatest != null && listLatest.size() > 0 && listLatest.get(position) != null && listLatest.get(position).getType() != null)
                    ? CONTENT : PROGRESS;
        }catch (Exception e){
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
            // Any exception, such as an index past the list end, is logged and yields -1, which
            // onCreateViewHolder maps to a progress layout through its default branch.
            return -1;
        }

    }

    @Override
    public int getItemCount() {
        // The size check only turns an empty list into 0, so the result equals the list size
        // whenever the list is non-null.
        return (listLatest != null && listLatest.size() > 0) ? listLatest.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type rather than recomputing it from the position; a holder
        // created for -1 matches neither case and is left unbound.
        switch (holder.getItemViewType()) {
            case CONTENT:
                configureViewHolderBlogPosts((Activity_Latest_ViewHolderType_Event) holder, position);
                break;
            case PROGRESS:
                // With a connection the spinner shows as indeterminate; offline it is hidden so
                // the row shows no loading state.
                if (MyUtility.isConnected()) {
                    ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setIndeterminate(true);
                } else {
                    ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Content rows inflate the card layout; both PROGRESS and any unknown type such as -1
        // inflate the progress layout, so every type code gets a holder.
        switch (viewType) {
            case CONTENT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sf_content_adapter_layout_newdesign, parent, false);
                return new ContentAdapter.Activity_Latest_ViewHolderType_Event(view);
            case PROGRESS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sf_item_progress_bar, parent, false);
                return new ProgressViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sf_item_progress_bar, parent, false);
                return new ProgressViewHolder(view);

        }
    }

    /**
     * Replaces the context used for resources and navigation; a content holder created later
     * overwrites it again with its view's context.
     */
    public void setContext(Context activityContext) {
        this.activityContext = activityContext;
    }

    /**
     * Stores the favourite flag, marks the adapter as updated and redraws every row, which re-runs
     * configureViewHolderBlogPosts for each visible card.
     */
    public void updateValue(boolean isFavourited) {
        this.isFavourited = isFavourited;
        loadfromUpdating = "";
        notifyDataSetChanged();
    }

    /**
     * Holds the card views for one content row; fields are looked up once here and reused every
     * time the row is recycled and rebound.
     */
    public class Activity_Latest_ViewHolderType_Event extends RecyclerView.ViewHolder {
        public TextView textViewTitle, textViewDate, textViewTitleMain;
        TextView textViewDescription;
        public TextView buttonMustread;
        public TextView monthMonth, monthDate;
        ImageView imageTitleMain, imageviewPlaceHolder;
        FrameLayout frameimagePlaceHolder;
        TextView buttonPageType;
        RelativeLayout eventTimeDateUI;
        TextView topViewEventFromToDate, bottomViewEventFromToTime;
        LinearLayout dateLayout, lmainLayout;
        TextView textViewsubTitle;

        public Activity_Latest_ViewHolderType_Event(View view) {
            super(view);
            // Writes the outer adapter's activityContext, so every later bind, click and follow
            // call uses the context that inflated the most recent content holder.
            activityContext = view.getContext();
            textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
            topViewEventFromToDate = (TextView) view.findViewById(R.id.eventFromToDate);
            bottomViewEventFromToTime = (TextView) view.findViewById(R.id.eventFromToTime);
            eventTimeDateUI = (RelativeLayout) view.findViewById(R.id.eventTimeDateUI);
            textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
            textViewDate = (TextView) view.findViewById(R.id.textViewDate);
            textViewTitleMain = (TextView) view.findViewById(R.id.textViewContentTitle);
            textViewTitleMain = (TextView) view.findViewById(R.id.textViewContentTitle);
            buttonMustread = (TextView) view.findViewById(R.id.buttonMustread);
            monthMonth = (TextView) view.findViewById(R.id.monthMonth);
            monthDate = (TextView) view.findViewById(R.id.monthDate);
            imageTitleMain = (ImageView) view.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = (ImageView) view.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = (FrameLayout) view.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = (TextView) view.findViewById(R.id.buttonContentType);
            // Points at the same view id as textViewDate, so setting the subtitle's text or
            // visibility changes the date view too.
            textViewsubTitle = (TextView) view.findViewById(R.id.textViewDate);
            dateLayout = (LinearLayout) view.findViewById(R.id.dateLayout);
            lmainLayout = (LinearLayout) view.findViewById(R.id.lmainLayout);
        }
    }

    /**
     * Holder for a site row with a follow button and a member count; onCreateViewHolder never
     * creates it.
     */
    public class LatestTagViewHolder extends RecyclerView.ViewHolder {
        ImageView imagefavouriteIcon;
        TextView textViewNoOfPeople, btnFollow;
        RelativeLayout rlayoutimagefavouriteIcon;
        LinearLayout lLayoutLatest_ll;

        public LatestTagViewHolder(View view) {
            super(view);

            textViewNoOfPeople = (TextView) view.findViewById(R.id.textViewNoOfPeople);
            // The member count starts at "0" on creation, before any data is bound.
            textViewNoOfPeople.setText("0");

            imagefavouriteIcon = (ImageView) view.findViewById(R.id.imagefavouriteIcon);
            btnFollow = (TextView) view.findViewById(R.id.btnFollow);
            // The follow button uses the brand colour saved in shared preferences and starts out
            // enabled.
            btnFollow.setTextColor(SharedPreferencesManager.getBrandColor());
            btnFollow.setEnabled(true);
            rlayoutimagefavouriteIcon = (RelativeLayout) view.findViewById(R.id.rlayoutimagefavouriteIcon);
            lLayoutLatest_ll = (LinearLayout) view.findViewById(R.id.lLayoutLatest_ll);
        }


    }

    /**
     * Fills one content card from listLatest at the given position, branching on the item type
     * (Event, Album, Page, or either blog spelling), then sets title, must-read badge, seen
     * background and the tap action that apply to all types.
     */
    private void configureViewHolderBlogPosts(Activity_Latest_ViewHolderType_Event vh1, int position) {

        // The item is read again here, not passed in, so the list must not have shrunk between
        // getItemViewType and this bind.
        final Latest data = listLatest.get(position);
        if (data != null) {
            // A null item or a null title or type leaves the recycled holder exactly as a previous
            // bind left it, including its old click listener.
            if (data.getTitle() != null && data.getType() != null) {

                // On tablets the card shows the excerpt in place of the event date block; the
                // event branch below may reverse this when no time zone is set.
                if (MyUtility.isTablet()) {
                    vh1.eventTimeDateUI.setVisibility(View.GONE);
                    if (MyUtility.isValidString(data.getExcerpt())) {
                        vh1.textViewDescription.setVisibility(View.VISIBLE);
                        vh1.textViewDescription.setText(data.getExcerpt());
                    } else {
                        vh1.textViewDescription.setVisibility(View.GONE);
                    }
                }
                // Type matching ignores case, so "event" and "EVENT" both take this branch; a type
                // matching none of the four branches still gets the shared title and badge
                // handling below.
                if (data.getType().equalsIgnoreCase("Event")) {
                    vh1.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_event));
                    vh1.dateLayout.setVisibility(View.VISIBLE);
                    // Day and month are first taken from the raw start timestamp; a standardized
                    // date, if present, overwrites them a few lines down.
                    if (data.getStartsAt() != null && !data.getStartsAt().isEmpty()) {
                        vh1.monthDate.setText(MyUtility.getEventCalendarDate(data.getStartsAt(), true, activityContext));
                        vh1.monthMonth.setText(MyUtility.getEventCalendarMonth(data.getStartsAt(), true, activityContext));
                    }
                    // Events never show the main image, and the subtitle starts hidden so it
                    // appears only when a standardized start date exists.
                    vh1.imageTitleMain.setVisibility(View.GONE);
                    vh1.textViewsubTitle.setVisibility(View.GONE);

                    // A time zone name switches the row to the standardized-date path; without one
                    // the date is formatted locally from startsAt and endsAt, and only on tablets.
                    if (MyUtility.isValidString(data.getTimezoneName())) {
                        // A start date already computed on the item is shown as the subtitle, so
                        // no new computation is requested for it.
                        if (data.getStandardizedEvent() != null && MyUtility.isValidString(data.getStandardizedEvent().getStartDate())) {
                            vh1.textViewsubTitle.setVisibility(View.VISIBLE);
                            vh1.textViewsubTitle.setText(data.getStandardizedEvent().getStartDate());
                            vh1.textViewsubTitle.setTag(activityContext.getString(R.string.accessibility));
                            // These one-argument overloads take the standardized month-date value,
                            // unlike the three-argument calls above that parse startsAt.
                            vh1.monthDate.setText(MyUtility.getEventCalendarDate(data.getStandardizedEvent().getMonthDate()));
                            vh1.monthMonth.setText(MyUtility.getEventCalendarMonth(data.getStandardizedEvent().getMonthDate()));
                        } else {
                            // Hands the raw time-zone and timing fields, the row position, the app
                            // locale and the user's time zone to the view model; this method
                            // neither waits for nor reads a result, so on this bind the subtitle
                            // stays hidden.
                            eventStandardViewModel.getEventListingDate(
                                    data.getTimezoneIso(),
                                    activityContext,
                                    position,
                                    data.getTimezoneName(),
                                    data.getTimezoneOffset(),
                                    data.getStartsAt(),
                                    data.getEndsAt(),
                                    data.getIsAllDay(),
                                    data.getIsMultiDay(),
                                    new LocaleManager().getLocale(simpplr.getInstance()),
                                    SharedPreferencesManager.getCurrentUserTimeZone()
                            );
                        }

                    } else {
                        // The tablet-only detail block replaces the excerpt with a date line and a
                        // time line chosen by the all-day and multi-day flags.
                        if (MyUtility.isTablet()) {
                            vh1.textViewDescription.setVisibility(View.GONE);
                            vh1.eventTimeDateUI.setVisibility(View.VISIBLE);
                            // The branch order matters: an event that is both multi-day and
                            // all-day takes this first branch ("start - end" dates plus the
                            // all-day label) even though the all-day-only branch below would also
                            // match.
                            if (data.getIsMultiDay() && data.getIsAllDay()) {
                                if (MyUtility.isValidString(data.getStartsAt()) && MyUtility.isValidString(data.getEndsAt())) {
                                    vh1.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(data.getStartsAt()) +
                                            " - " +
                                            MyUtility.getMultiDayEvent_DateFromat_new_2(data.getEndsAt()));
                                    vh1.bottomViewEventFromToTime.setText(activityContext.getResources().getString(R.string.event_all_day));
                                }
                            } else if (data.getIsAllDay()) {
                                if (MyUtility.isValidString(data.getStartsAt())) {
                                    vh1.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(data.getStartsAt()));
                                    vh1.bottomViewEventFromToTime.setText(activityContext.getResources().getString(R.string.event_all_day));
                                }
                            } else if (data.getIsMultiDay()) {
                                if (MyUtility.isValidString(data.getStartsAt()) && MyUtility.isValidString(data.getEndsAt())) {
                                    vh1.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(data.getStartsAt()) +
                                            " - " +
                                            MyUtility.getMultiDayEvent_DateFromat_new_2(data.getEndsAt()));
                                    vh1.bottomViewEventFromToTime.setText(
                                            MyUtility.getTime_new_withoutOffset(data.getStartsAt()) +
                                                    " - " +
                                                    MyUtility.getTime_new_withoutOffset(data.getEndsAt()));
                                }
                            } else {
                                if (MyUtility.isValidString(data.getStartsAt()) && MyUtility.isValidString(data.getEndsAt())) {
                                    vh1.topViewEventFromToDate.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(data.getStartsAt()));
                                    vh1.bottomViewEventFromToTime.setText(
                                            MyUtility.getTime_new_withoutOffset(data.getStartsAt()) +
                                                    " - " +
                                                    MyUtility.getTime_new_withoutOffset(data.getEndsAt()));
                                }
                            }
                            // The time line gets the accessibility tag only in the tablet branch;
                            // phones without a time zone tag only the title.
                            vh1.bottomViewEventFromToTime.setTag(activityContext.getString(R.string.accessibility));
                        }
                        vh1.textViewTitleMain.setTag(activityContext.getString(R.string.accessibility));
                    }
                } else if (data.getType().equalsIgnoreCase("Album")) {
                    // Albums hide the calendar block and show a cover image, or the album
                    // placeholder when there is no URL or loading fails.
                    vh1.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_album));
                    vh1.dateLayout.setVisibility(View.GONE);
                    // The placeholder frame is made visible before loading starts, so it shows
                    // under the cover while the image loads.
                    if (MyUtility.isValidString(data.getImgUrl())) {
                        vh1.imageTitleMain.setVisibility(View.VISIBLE);
                        vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                        vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                        // The dark-mode placeholder helper runs before the background is set here
                        // but after it in the error and no-URL paths, so the final look may depend
                        // on the order of these two calls.
                        MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.album_placeholder_content);
                        vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content);
                        new PicassoUtility.PicassoUtilityBuilder(data.getImgUrl(),
                                vh1.imageTitleMain)
                                .setTransformation(MyUtility.getTransformation(activityContext))
                                .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                                    @Override
                                    public void error(Exception ex) {
                                        // On load failure the empty main image is hidden and the
                                        // album placeholder is shown in its place.
                                        vh1.imageTitleMain.setVisibility(View.GONE);
                                        vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                                        vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                                        vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content);
                                        MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.album_placeholder_content);
                                    }

                                    // Unlike the page cards, a successful album load leaves the
                                    // placeholder frame visible behind the image.
                                    @Override
                                    public void success() {

                                    }
                                })
                                .build()
                                .loadImage();
                    } else {
                        // Without a cover URL, no request is made and the row shows only the album
                        // placeholder.
                        vh1.imageTitleMain.setVisibility(View.GONE);
                        vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                        vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                        vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content);
                        MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.album_placeholder_content);
                    }

                    // The subtitle shows a relative publish label built from publishAt and
                    // modifiedAt, and is hidden when publishAt is null or empty.
                    if (data.getPublishAt() != null && !data.getPublishAt().isEmpty()) {
                        vh1.textViewsubTitle.setVisibility(View.VISIBLE);
                        vh1.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getPublishAt(), data.getModifiedAt(), activityContext, true));
                    } else {
                        vh1.textViewsubTitle.setVisibility(View.GONE);
                    }
                } else if (data.getType().equalsIgnoreCase("Page")) {
                    // Pages prefer their own 240x180 landscape thumbnail and fall back to an image
                    // derived from the site's content document id.
                    vh1.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_page));
                    vh1.dateLayout.setVisibility(View.GONE);

                    // The thumbnail must be a valid string, as MyUtility.isValidString decides,
                    // before the row commits to loading it.
                    if (data.getImgLandscapeFile() != null && MyUtility.isValidString(data.getImgLandscapeFile().getImgTHUMB240BY180URL())) {
                        vh1.imageTitleMain.setVisibility(View.VISIBLE);
                        vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                        vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                        MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.page_placeholder_content);
                        vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                        if (data.getImgLandscapeFile().getImgTHUMB240BY180URL() != null && !data.getImgLandscapeFile().getImgTHUMB240BY180URL().isEmpty()) {
                            new PicassoUtility.PicassoUtilityBuilder(data.getImgLandscapeFile().getImgTHUMB240BY180URL(), vh1.imageTitleMain)
                                    .setTransformation(MyUtility.getTransformation(activityContext))
                                    .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                                        @Override
                                        public void error(Exception ex) {
                                            vh1.imageTitleMain.setVisibility(View.GONE);
                                            vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                                            vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                                            vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                                            MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.page_placeholder_content);
                                        }

                                        @Override
                                        public void success() {
                                            // Once the page thumbnail loads, the placeholder frame
                                            // is hidden so only the image shows.
                                            vh1.frameimagePlaceHolder.setVisibility(View.GONE);
                                        }
                                    })
                                    .build()
                                    .loadImage();

                        }

                    } else {
                        // Fallback when the page has no landscape thumbnail: the site's content
                        // document id, if valid, is turned into a thumbnail URL by
                        // MyUtility.thumbnailImageUrlFromSiteId.
                        if (MyUtility.isValidString(data.getSite().getImgContentDocumentId())) {
                            vh1.imageTitleMain.setVisibility(View.VISIBLE);
                            vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                            vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                            MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.page_placeholder_content);
                            vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                            String logo_image_land_URL = MyUtility.thumbnailImageUrlFromSiteId(data.getSite().getImgContentDocumentId());
                            new PicassoUtility.PicassoUtilityBuilder(logo_image_land_URL,
                                    vh1.imageTitleMain)
                                    .setTransformation(MyUtility.getTransformation(activityContext))
                                    .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                                        @Override
                                        public void error(Exception ex) {
                                            vh1.imageTitleMain.setVisibility(View.GONE);
                                            vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                                            vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                                            vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                                            MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.page_placeholder_content);

                                        }

                                        @Override
                                        public void success() {
                                            vh1.frameimagePlaceHolder.setVisibility(View.GONE);
                                        }
                                    })
                                    .build()
                                    .loadImage();
                        } else {
                            // With neither a thumbnail nor a site image id, the row shows only the
                            // page placeholder and starts no image request.
                            vh1.imageTitleMain.setVisibility(View.GONE);
                            vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                            vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                            vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                            MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.page_placeholder_content);
                        }

                    }

                    // Same publish-label rule as albums: shown only when publishAt is non-empty.
                    if (data.getPublishAt() != null && !data.getPublishAt().isEmpty()) {
                        vh1.textViewsubTitle.setVisibility(View.VISIBLE);
                        vh1.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getPublishAt(), data.getModifiedAt(), activityContext, true));
                    } else {
                        vh1.textViewsubTitle.setVisibility(View.GONE);
                    }

                } else if (data.getType().equalsIgnoreCase("blog_post") || data.getType().equalsIgnoreCase("BlogPost")) {
                    // Both "blog_post" and "BlogPost" are accepted as blog types, here and in the
                    // click handler, so either spelling gets the blog layout and opens BlogDetail.
                    vh1.dateLayout.setVisibility(View.GONE);
                    vh1.buttonPageType.setText(activityContext.getResources().getString(R.string.content_list_type_blog));

                    if (data.getImgLandscapeFile() != null && MyUtility.isValidString(data.getImgLandscapeFile().getImgTHUMB240BY180URL())) {
                        vh1.imageTitleMain.setVisibility(View.VISIBLE);
                        vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                        vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                        MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.blog_placeholder_content);
                        vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content);
                        // Blog cards load only the landscape thumbnail; unlike pages they have no
                        // site-image fallback.
                        new PicassoUtility.PicassoUtilityBuilder(data.getImgLandscapeFile().getImgTHUMB240BY180URL(),
                                vh1.imageTitleMain)
                                .setTransformation(MyUtility.getTransformation(activityContext))
                                .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                                    @Override
                                    public void error(Exception ex) {
                                        vh1.imageTitleMain.setVisibility(View.GONE);
                                        vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                                        vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                                        vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content);
                                        MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.blog_placeholder_content);
                                    }

                                    @Override
                                    public void success() {

                                    }
                                })
                                .build()
                                .loadImage();
                    } else {
                        vh1.imageTitleMain.setVisibility(View.GONE);
                        vh1.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                        vh1.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                        vh1.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content);
                        MyUtility.darkModeImagePlaceholder(activityContext,vh1.imageviewPlaceHolder,R.drawable.blog_placeholder_content);
                    }
                    // Blog rows use the same publish-label rule as albums and pages.
                    if (data.getPublishAt() != null && !data.getPublishAt().isEmpty()) {
                        vh1.textViewsubTitle.setVisibility(View.VISIBLE);
                        vh1.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(data.getPublishAt(), data.getModifiedAt(), activityContext, true));
                    } else {
                        vh1.textViewsubTitle.setVisibility(View.GONE);
                    }

                }

                // Runs for every type that passed the guard; an empty title hides the title view
                // instead of leaving it blank.
                if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                    vh1.textViewTitleMain.setVisibility(View.VISIBLE);
                    vh1.textViewTitleMain.setText(data.getTitle());
                } else {
                    vh1.textViewTitleMain.setVisibility(View.GONE);
                }

                // The badge shows only for items that are marked must-read and not yet read; a
                // read must-read item has no badge.
                if (data.getIsMustRead() && !data.getHasRead()) {
                    vh1.buttonMustread.setVisibility(View.VISIBLE);
                    // Uppercases the localized label with the device's default locale.
                    vh1.buttonMustread.setText(activityContext.getResources().getString(R.string.content_list_tag_must_read).toUpperCase());
                } else {
                    vh1.buttonMustread.setVisibility(View.GONE);
                }

                // Items already seen get the grey background and unseen ones stay white, so the
                // colour is reset on every bind of a recycled row.
                if (data.getHasSeen()) {
                    vh1.lmainLayout.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.systemgrey6));
                } else {
                    vh1.lmainLayout.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.white));
                }

                // Replaces any listener set by an earlier bind of this holder; the captured item
                // is the one bound now, not whatever is at the position later.
                vh1.lmainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (data != null) {
                                // The referral is logged before navigation, with an empty last
                                // argument, and is logged even for types that then start no
                                // activity.
                                FireBaseAnalytics.getInstance().setEvent_content_referral(
                                        data.getContentId(),
                                        data.getType(),
                                        isSelfProfile ? "my_content" : "user_published",
                                        ""
                                );
                                // Each known type opens DetailActivity_All with its own
                                // contentType value plus the title, content id and "profile" as
                                // screen name.
                                if (data.getType().equalsIgnoreCase("Event")) {
                                    activityContext.startActivity(new Intent(activityContext, DetailActivity_All.class)
                                            .putExtra("contentType", "EventDetail")
                                            .putExtra("showApprovreject", false)
                                            .putExtra("title", data.getTitle())
                                            .putExtra("contentId", data.getContentId())
                                            .putExtra("screenName","profile")
                                    );
                                } else if (data.getType().equalsIgnoreCase("Album")) {


                                    // Albums also pass an empty mediaId, so the detail screen
                                    // opens without a specific media item selected.
                                    activityContext.startActivity(new Intent(activityContext, DetailActivity_All.class)
                                            .putExtra("contentType", "AlbumDetail")
                                            .putExtra("showApprovreject", false)
                                            .putExtra("title", data.getTitle())
                                            .putExtra("mediaId", "")
                                            .putExtra("contentId", data.getContentId())
                                            .putExtra("screenName","profile")
                                    );
                                } else if (data.getType().equalsIgnoreCase("Page")) {


                                    activityContext.startActivity(new Intent(activityContext, DetailActivity_All.class)
                                            .putExtra("contentType", "PageDetail")
                                            .putExtra("showApprovreject", false)
                                            .putExtra("title", data.getTitle())
                                            .putExtra("contentId", data.getContentId())
                                            .putExtra("screenName","profile")
                                    );
                                } else if (data.getType().equalsIgnoreCase("blog_post") || data.getType().equalsIgnoreCase("BlogPost")) {

                                    // The blog intent leaves out the showApprovreject extra that
                                    // the other three types set to false.
                                    activityContext.startActivity(new Intent(activityContext, DetailActivity_All.class)
                                            .putExtra("contentType", "BlogDetail")
                                            .putExtra("title", data.getTitle())
                                            .putExtra("contentId", data.getContentId())
                                            .putExtra("screenName","profile"));

                                }
                            }
                        }catch (ArrayIndexOutOfBoundsException e){
                            // Only ArrayIndexOutOfBoundsException is caught here; any other
                            // exception thrown while starting the activity reaches the click
                            // dispatcher.
                            e.printStackTrace();
                            BugFenderUtil.logErrorModule(e);
                        }
                    }
                });
                // The must-read label is set disabled on every bind, whether or not it is visible.
                vh1.buttonMustread.setEnabled(false);
            }
        }
    }


    /**
     * Sets the follow button text for the given state and posts a bus event; with a null button it
     * does nothing, not even post the event.
     */
    private void handleFollowUnfollowSiteEvent(boolean isFollowed, TextView followButton, Latest latestData, boolean isUnlistedAccessReq) {
        if (followButton != null) {
            if (isFollowed) {
                followButton.setText(activityContext.getString(R.string.site_unfollow));
                followButton.setTextColor(SharedPreferencesManager.getBrandColor());
                // The posted followed flag is the opposite of isFollowed: for example,
                // isFollowed=true shows the site_unfollow text and posts followed=false, and
                // isFollowed=false shows site_follow and posts followed=true.
                sendFolowUnFollowSite(false, latestData, isUnlistedAccessReq);
            } else {
                followButton.setText(activityContext.getString(R.string.site_follow));
                followButton.setTextColor(SharedPreferencesManager.getBrandColor());
                sendFolowUnFollowSite(true, latestData, isUnlistedAccessReq);
            }
        }
    }
    /**
     * Builds one FollowUnfollowEvent from the item's site id and the two flags, and posts it on
     * the instance returned by SiteFollowUnfollowEventBus.getBusInstance().
     */
    private void sendFolowUnFollowSite(boolean isFollowed, Latest siteList, boolean unlistedActionRequired) {
        FollowUnfollowEvent followUnfollowEvent = new FollowUnfollowEvent();
        followUnfollowEvent.setFollowed(isFollowed);
        // The event is keyed by the Latest item's own site id, not by the adapter's siteId field.
        followUnfollowEvent.setId(siteList.getSiteId());
        followUnfollowEvent.setUnlistedActionRequired(unlistedActionRequired);
        SiteFollowUnfollowEventBus.getBusInstance().sendEvent(followUnfollowEvent);
    }
    /**
     * Checks access and may close or replace the current screen, updates the button and posts a
     * bus event at once, then sends the follow request and either reverts the change or posts a
     * second unlisted event when the reply arrives.
     */
    public void followUnFollow_Site(final Context mContext, WeakHashMap<String, String> parameters, final boolean isFollowed,
                                    final TextView followButton, final Latest siteList, TextView btnUnsubscribe, String siteId) {
        // Cleared on every call. The response callback uses the value captured when the request
        // was sent.
        isSyncForUnlistedSiteRequired = false;

        try {
            // Access is granted if any role flag is true (owner, system admin, manager, mandatory,
            // member) or the site is public or unlisted; a private site with no role flag is not
            // valid.
            boolean isValidSite = siteList != null && (siteList.getSiteDetail().getIsOwner() || SharedPreferencesManager.getisSysAdmin() || siteList.getSiteDetail().getIsManager() || siteList.getSiteDetail().getIsMandatory() || siteList.getSiteDetail().getIsMember()
                    || siteList.getSiteDetail().getAccess().equalsIgnoreCase("Public") || (siteList.getSiteDetail().getAccess().equalsIgnoreCase("unlisted"))
            );
            if (!isValidSite && siteList != null && siteList.getSiteDetail().getAccess().equalsIgnoreCase("Private")) {
                // A private site is treated as not accessible regardless of this flag
                siteList.getSiteDetail().getIsAccessRequested();
            }
            // For an invalid site, a SiteDetailBase_Activity context is finished first, then a
            // site-request screen is started with the site's category, id, access-request and
            // featured flags, and the context's back action runs.
            if (!isValidSite) {
                // The screen type is matched on a substring of the context's class name before
                // casting, so only matching activities are cast and finished.
                if (mContext.getClass().getName().contains("SiteDetailBase_Activity"))
                    ((SiteDetailBase_Activity) mContext).finish();
                mContext.startActivity(new Intent(mContext, SiteDetailBase_Activity.class)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("categoryId", siteList.getSiteDetail().getCategory().getId())
                        .putExtra("categoryName", siteList.getSiteDetail().getCategory().getName())
                        .putExtra("siteId", siteList.getSiteId())
                        .putExtra("isAccessRequested", siteList.getSiteDetail().getIsAccessRequested())
                        .putExtra("isFeatured", siteList.getSiteDetail().getIsFeatured())
                        .putExtra("redirectionEnabled", false)
                        .putExtra("title", siteList.getSiteDetail().getName())
                );
                ((Activity) mContext).onBackPressed();
            } else {
                // A valid unlisted site seen by a user who is not an unlisted manager closes
                // whichever of the three detail screens the context is; other contexts are left
                // open.
                if (siteList.getSiteDetail().getAccess() != null && siteList.getSiteDetail().getAccess().equalsIgnoreCase("unlisted") && !SharedPreferencesManager.getIsUnlistedManager()) {
                    if (mContext.getClass().getName().contains("SiteDetailBase_Activity"))
                        ((SiteDetailBase_Activity) mContext).finish();
                    else if (mContext.getClass().getName().contains("SearchDetailBase_Activity"))
                        ((SearchDetailBase_Activity) mContext).finish();
                    else if (mContext.getClass().getName().contains("DetailActivity_All"))
                        ((DetailActivity_All) mContext).finish();
                }
            }
            // Runs for valid and invalid sites alike: unlisted, not an unlisted manager and not a
            // member triggers a back action, which may follow a finish above.
            if (siteList.getSiteDetail() != null && siteList.getSiteDetail().getAccess().equalsIgnoreCase("unlisted")
                    && !SharedPreferencesManager.getIsUnlistedManager() &&
                    !siteList.getSiteDetail().getIsMember()) {
                ((Activity) mContext).onBackPressed();
            }

        } catch (Exception e) {
            // Any exception from the checks or navigation above is logged and the method carries
            // on to the sync flag and the network request.
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }

        if (siteList.getSiteDetail().getAccess().equalsIgnoreCase("Unlisted")) {
            SharedPreferencesManager.getInstance();
            // Example: on an unlisted site where the user is neither an unlisted manager nor a
            // member, the flag is true; a member or an unlisted manager makes it false, as does
            // any site whose access is not "unlisted" (case ignored).
            isSyncForUnlistedSiteRequired = !(SharedPreferencesManager.getIsUnlistedManager()
                    || siteList.getSiteDetail().getIsMember());
        } else {
            isSyncForUnlistedSiteRequired = false;
        }
        // Copies the flag into a final local because the field is cleared by the next call; the
        // reply handler must use the value from when this request was sent.
        final boolean syncForUnlistedSite = isSyncForUnlistedSiteRequired;
        // Optimistic update: the button text and the first bus event, with the unlisted flag
        // false, happen before the server replies.
        handleFollowUnfollowSiteEvent(isFollowed, followButton, siteList, false);
        // Sends the caller's parameters as given; the siteId and btnUnsubscribe arguments are not
        // added to the request.
        Call<Follow> commentsCall = restInterface.followUnFollow((java.util.Map) parameters);
        commentsCall.enqueue(new Callback<Follow>() {
            @Override
            public void onResponse(Call<Follow> call, Response<Follow> response) {
                // The button is re-enabled on any HTTP reply, successful or not.
                followButton.setEnabled(true);
                // A missing body or a status other than "success" (case ignored) reverts the
                // optimistic change by calling the handler with the opposite state, which posts an
                // event with the original followed flag.
                if (response.body() == null || !response.body().getStatus().equalsIgnoreCase("success")) {
                    handleFollowUnfollowSiteEvent(!isFollowed, followButton, siteList, false);
                } else {
                    // On a confirmed success for an unlisted non-member site, a second event with
                    // the same followed value is posted, this time with the unlisted flag set to
                    // true.
                    if (syncForUnlistedSite) {
                        handleFollowUnfollowSiteEvent(isFollowed, followButton, siteList, true);
                    }
                }
            }

            @Override
            public void onFailure(Call<Follow> call, Throwable t) {
                t.printStackTrace();
                // A network failure reverts the button text and posts the reversed event, the same
                // as a non-success reply.
                handleFollowUnfollowSiteEvent(!isFollowed, followButton, siteList, false);

            }
        });
    }
}
