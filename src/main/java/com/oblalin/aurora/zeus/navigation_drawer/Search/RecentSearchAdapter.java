/*
 * Shows a list of Recent_search entries as rows and opens the matching screen when a row is
 * tapped. Each row uses one layout. Binding shows one of three forms: a "see results" query line,
 * a content row whose icon depends on the entry's type, or a title-only row. A tap hides the
 * keyboard, logs the search to Firebase and Mixpanel, and then opens an activity or fragment based
 * on the type. Entries flagged isRecent_orlocal are also rebuilt as a new Recent_search and stored
 * through DatabaseManager_room. The shared context field is set by each holder's constructor, not
 * by the adapter's constructor, so binding and clicks use the context of the most recently created
 * row view.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Adapter with a single view type: every position is inflated and bound as an OtherHolderType,
 * whatever the entry's type string says.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference from the caller. Bind and click read it by adapter position;
     * getItemCount treats null as an empty list.
     */
    private final ArrayList<Recent_search> moviesList;
    /**
     * Filled in by OtherHolderType's constructor from its item view. onCreateViewHolder runs
     * before any bind of that holder, so bind code sees it set.
     */
    Context context;
    private final int EVENT = 0;
    private final int ALBUMS = 1;
    private final int PAGES = 2;
    private final int BLOGPOSTS = 3;
    private final int SITES = 4;
    private final int PEOPLE = 5;
    private final int PROGRESS = 6;
    /**
     * One Picasso instance shared by all adapters, built on the application instance and the OkHttp client
     * from MyUtility.imageClient, so image requests share that client's configuration.
     */
    Picasso picasso = PicassoUtility.getPicasso();

    /**
     * Keeps only the list. The context field is filled later, when the first holder is created.
     */
    public RecentSearchAdapter(ArrayList<Recent_search> moviesList,Context context) {
        this.moviesList = moviesList;

    }


    /**
     * Binds the entry at position pine. The type string, compared without case, picks which
     * sub-layouts are visible and what image they load. RecyclerView passes positions below
     * getItemCount, so the get after the size check finds an element.
     */
    private void configureViewHolder_Site_Album_BlogPost(OtherHolderType HolderType, int pine) {
        if (moviesList.size() >= pine) {
            Recent_search object = moviesList.get(pine);

            // A query row is an entry of type "nothing" that is also flagged recent_orlocal; it
            // shows the see-results line instead of the content block.
            if (object != null && object.getType() != null && object.getType().equalsIgnoreCase("nothing") && object.isRecent_orlocal()) {
                HolderType.lLayoutOtherContent.setVisibility(View.GONE);
                HolderType.llayoutRecentSearxh.setVisibility(View.VISIBLE);

                // With a single row in the adapter the link is disabled and greyed. With more
                // rows, for example three, it takes the brand colour and shows search_see_results
                // formatted with the entry's name.
                if (getItemCount() == 1) {
                    HolderType.textViewseemore_results.setEnabled(false);
                    HolderType.textViewseemore_results.setTextColor(context.getResources().getColor(R.color.black_60));
                } else {
                    HolderType.textViewseemore_results.setTextColor(SharedPreferencesManager.getBrandColor());
                    HolderType.textViewseemore_results.setEnabled(true);
                    HolderType.textViewseemore_results.setText(context.getResources().getString(R.string.search_see_results, object.getName()));
                    HolderType.textViewseemore_results.setVisibility(View.VISIBLE);
                }
                HolderType.ivLock.setVisibility(View.GONE);
            } else if (object != null && object.getType() != null && !object.getType().equalsIgnoreCase("nothing")) {
                HolderType.lLayoutOtherContent.setVisibility(View.VISIBLE);
                HolderType.imageLayout.setVisibility(View.VISIBLE);
                HolderType.llayoutRecentSearxh.setVisibility(View.GONE);
                // People use the circular profile image; the square image and event tile are
                // hidden.
                if(object.getType().equalsIgnoreCase("people")){
                    HolderType.imageTitleMainLayout.setVisibility(View.GONE);
                    HolderType.profilePicImageLayout.setVisibility(View.VISIBLE);
                    HolderType.eventlayout.setVisibility(View.GONE);
                    // A valid image string is loaded as the profile picture. Otherwise a fixed
                    // placeholder address is used, but only when the entry has a name.
                    if (MyUtility.isValidString(object.getImg())) {
                        MyUtility.setProfilePlaceHolder(object.getImg(), context, HolderType.imageTitleMain_circular, picasso);
                    } else if (object.getName() != null && !object.getName().isEmpty()) {
                        MyUtility.setProfilePlaceHolder("https://placeholder.example", context, HolderType.imageTitleMain_circular, picasso);
                    }
                    HolderType.ivLock.setVisibility(View.GONE);
                } else if (object.getType().equalsIgnoreCase("Event")) {
                    HolderType.profilePicImageLayout.setVisibility(View.GONE);
                    HolderType.imageTitleMainLayout.setVisibility(View.GONE);
                    HolderType.eventlayout.setVisibility(View.VISIBLE);

                    if (object.getStartsAt() != null && !object.getStartsAt().isEmpty()) {
                        HolderType.monthDate.setText(MyUtility.getEventCalendarDate(object.getStartsAt(), false, context));
                        HolderType.monthMonth.setText(MyUtility.getEventCalendarMonth(object.getStartsAt(), false, context));
                    }
                    HolderType.ivLock.setVisibility(View.GONE);
                } else if (object.getType().equalsIgnoreCase("Album")) {
                    HolderType.eventlayout.setVisibility(View.GONE);
                    HolderType.profilePicImageLayout.setVisibility(View.GONE);
                    HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                    if (MyUtility.isValidString(object.getImg())) {
                        Drawable drawable = context.getDrawable(R.drawable.album_40x40);
                        MyUtility.setPlaceHolderContent(object.getImg(), context, HolderType.imageTitleMain, picasso, drawable);
                    } else {
                        HolderType.eventlayout.setVisibility(View.GONE);
                        HolderType.profilePicImageLayout.setVisibility(View.GONE);
                        HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                        HolderType.imageTitleMain.setBackgroundResource(R.drawable.album_40x40);

                    }
                    HolderType.ivLock.setVisibility(View.GONE);
                } else if (object.getType().equalsIgnoreCase("Page")) {
                    HolderType.eventlayout.setVisibility(View.GONE);
                    HolderType.profilePicImageLayout.setVisibility(View.GONE);
                    HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                    if (MyUtility.isValidString(object.getImg())) {
                        Drawable drawable = context.getDrawable(R.drawable.page_40x40);
                        MyUtility.setPlaceHolderContent(object.getImg(), context, HolderType.imageTitleMain, picasso, drawable);
                    } else {
                        HolderType.eventlayout.setVisibility(View.GONE);
                        HolderType.profilePicImageLayout.setVisibility(View.GONE);
                        HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                        HolderType.imageTitleMain.setBackgroundResource(R.drawable.page_40x40);
                    }
                    HolderType.ivLock.setVisibility(View.GONE);
                } else if (object.getType().equalsIgnoreCase("Site")) {
                    HolderType.eventlayout.setVisibility(View.GONE);
                    HolderType.profilePicImageLayout.setVisibility(View.GONE);
                    HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                    if (MyUtility.isValidString(object.getAccess()) && (object.getAccess().equalsIgnoreCase("Private") || object.getAccess().equalsIgnoreCase("Unlisted"))) {
                        MyUtility.darkModeImagePlaceholder(context, R.drawable.lock);
                        HolderType.ivLock.setVisibility(View.VISIBLE);
                    } else {
                        HolderType.ivLock.setVisibility(View.GONE);
                    }
                    if (MyUtility.isValidString(object.getImg())) {
                        Drawable drawable = context.getDrawable(R.drawable.site_40x40);
                        MyUtility.setPlaceHolderContent(object.getImg(), context, HolderType.imageTitleMain, picasso, drawable);
                    } else {
                        HolderType.eventlayout.setVisibility(View.GONE);
                        HolderType.profilePicImageLayout.setVisibility(View.GONE);
                        HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                        HolderType.imageTitleMain.setBackgroundResource(R.drawable.site_40x40);
                    }

                } else if (object.getType().equalsIgnoreCase("BlogPost") || object.getType().equalsIgnoreCase("blog_post")) {
                    HolderType.eventlayout.setVisibility(View.GONE);
                    HolderType.profilePicImageLayout.setVisibility(View.GONE);
                    HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                    if (MyUtility.isValidString(object.getImg())) {
                        Drawable drawable = context.getDrawable(R.drawable.blog_40x40);
                        MyUtility.setPlaceHolderContent(object.getImg(), context, HolderType.imageTitleMain, picasso, drawable);
                    } else {
                        HolderType.eventlayout.setVisibility(View.GONE);
                        HolderType.profilePicImageLayout.setVisibility(View.GONE);
                        HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                        HolderType.imageTitleMain.setBackgroundResource(R.drawable.blog_40x40);
                    }
                    HolderType.ivLock.setVisibility(View.GONE);
                }  else if (object.getType().equalsIgnoreCase("string")) {
                    HolderType.eventlayout.setVisibility(View.GONE);
                    HolderType.profilePicImageLayout.setVisibility(View.GONE);
                    HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                    HolderType.imageLayout.setVisibility(View.GONE);

                    HolderType.ivLock.setVisibility(View.GONE);
                }

            } else {
                HolderType.eventlayout.setVisibility(View.GONE);
                HolderType.profilePicImageLayout.setVisibility(View.GONE);
                HolderType.imageTitleMainLayout.setVisibility(View.VISIBLE);
                HolderType.imageLayout.setVisibility(View.GONE);

                HolderType.ivLock.setVisibility(View.GONE);
            }
            // The title is replaced only for a non-empty name.
            if (object != null && object.getName() != null && !object.getName().isEmpty()){
                HolderType.textViewTitleMain.setText(object.getName());
            }

        }
    }
    /**
     * Builds a JSON payload with keyword and source. If a put throws, the error is printed and
     * sent to BugFender, and the event is still sent with whatever fields were added.
     */
    private void sendMixPanelEvent(MixPanelEvents event, String keyword, String source) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("keyword", keyword);
            obj.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, obj);
    }
    @Override
    public int getItemCount() {
        return moviesList != null ? moviesList.size() : 0;
    }

    /**
     * The cast holds because onCreateViewHolder always returns an OtherHolderType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        configureViewHolder_Site_Album_BlogPost((OtherHolderType) viewholder, position);
    }

    /**
     * viewType is ignored. The row is inflated with attachToRoot false because RecyclerView
     * attaches it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_search_adapter_row, parent, false);
        viewHolder = new OtherHolderType(v1);
        return viewHolder;
    }

    /**
     * Holds every sub-view of the row layout, since bind switches among them by visibility. The
     * holder is also the row's click handler.
     */
    public class OtherHolderType extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView imageTitleMain, imageTitleMain_circular, ivLock;
        RelativeLayout imageTitleMainLayout;
        TextView textViewTitleMain, monthDate, monthMonth, textViewseemore_results;
        LinearLayout eventlayout, llayoutRecentSearxh, lLayoutOtherContent;
        RelativeLayout imageLayout, profilePicImageLayout;

        public OtherHolderType(View itemView) {
            super(itemView);

            // Overwrites the adapter's shared context with this row's context each time a holder
            // is built.
            context = itemView.getContext();
            itemView.setOnClickListener(this);

            imageTitleMain = (ImageView) itemView
                    .findViewById(R.id.imageTitleMain);
            imageTitleMainLayout = (RelativeLayout) itemView
                    .findViewById(R.id.imageTitleMainLayout);
            imageTitleMain_circular = (ImageView) itemView
                    .findViewById(R.id.imageTitleMain_circular);
            textViewTitleMain = (TextView) itemView
                    .findViewById(R.id.textViewContentTitle);
            monthDate = (TextView) itemView
                    .findViewById(R.id.monthDate);
            monthMonth = (TextView) itemView
                    .findViewById(R.id.monthMonth);
            eventlayout = (LinearLayout) itemView.findViewById(R.id.eventlayout);

            llayoutRecentSearxh = (LinearLayout) itemView.findViewById(R.id.recentsearchlayout);
            lLayoutOtherContent = (LinearLayout) itemView.findViewById(R.id.othercontentlayout);
            textViewseemore_results = (TextView) itemView
                    .findViewById(R.id.textViewseemore_results);
            imageLayout = (RelativeLayout) itemView.findViewById(R.id.image);
            profilePicImageLayout = (RelativeLayout) itemView.findViewById(R.id.profilePicImageLayout);
            ivLock = (ImageView) itemView.findViewById(R.id.iv_lock);

            // Runs each of the four square placeholder drawables through
            // MyUtility.darkModeImagePlaceholderGrey once per holder, before bind uses them as
            // placeholders or backgrounds.
            MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.page_40x40);
            MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.blog_40x40);
            MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.site_40x40);
            MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.album_40x40);
        }

        /**
         * Order of steps: hide the keyboard, check the position, log analytics, then navigate.
         * Only entries flagged recent_orlocal build and store a Recent_search record.
         */
        @Override
        public void onClick(View view) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);

            // Casts context to Activity, so rows must be inflated under an Activity context. The
            // keyboard is hidden only when some view currently holds focus.
            View currentView = ((Activity) context).getCurrentFocus();
            if (currentView != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        ((Activity) context).
                                getCurrentFocus().
                                getWindowToken(),
                        0);
            }


            // Record to be stored. It is filled and written only in the flagged branch below.
            Recent_search rs = new Recent_search();
            // NO_POSITION is reported while the row is being removed or laid out; the click is
            // then ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION || moviesList.size() < getAdapterPosition()) {
                return;
            }
            Recent_search object = moviesList.get(getAdapterPosition());

            // The flag picks the Firebase label: "autosearch" when set, "recentsearch" otherwise.
            if(object.isRecent_orlocal()){
                FireBaseAnalytics.getInstance().searchEvent(object.getName(),"autosearch");
            }else{
                FireBaseAnalytics.getInstance().searchEvent(object.getName(), "recentsearch");
            }
            // The same flag picks the Mixpanel source, "search_autocomplete" or "search_recent".
            // The value is also passed to several detail screens as screenName or site_source.
            String source;
            if (object.isRecent_orlocal()){
                source = "search_autocomplete";
            } else {
                source = "search_recent";
            }
            sendMixPanelEvent(MixPanelEvents.search, object.getName(),source);

            // Flagged entries are copied into rs with name, type and the current time before
            // navigation.
            if (object.isRecent_orlocal()) {
                rs.setName(object.getName());
                rs.setType(object.getType());
                rs.setDate(new Date());

                // getPeopleId must be non-null here, because it is compared with the stored id
                // without a null check. A match opens the SelfProfile screen; any other id opens
                // OtherProfile with that id.
                if ("people".equalsIgnoreCase(object.getType())) {
                    // Online, the profile opens as a DetailActivity_All. Offline, it opens as a
                    // ProfileFragmentNew through MyUtility.startFragment, with an empty id for the
                    // user's own profile.
                    if (MyUtility.CheckInternetConnectivity(context)) {
                        if (object.getPeopleId().equalsIgnoreCase(SharedPreferencesManager.getPeopleId())){
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "SelfProfile"));
                        } else {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed")
                                    .putExtra("peopleId", object.getPeopleId())
                                    .putExtra("contentType", "OtherProfile"));
                        }

                        rs.setPeopleId(object.getPeopleId());

                    } else {
                        // Offline path: the record is written here with the recent flag and image.
                        // The shared save at the end of this branch writes it again under the same
                        // name_type.
                        rs.setName(object.getName());
                        rs.setType(object.getType());
                        rs.setRecent_orlocal(true);
                        rs.setDate(new Date());
                        rs.setImg(object.getImg());
                        if (object.getPeopleId().equalsIgnoreCase(SharedPreferencesManager.getPeopleId())){
                            ProfileFragmentNew newFrag= ProfileFragmentNew.Companion.newInstance("");
                            MyUtility.startFragment(context, false, newFrag, "","");
                        }
                        else {
                            ProfileFragmentNew newFrag = ProfileFragmentNew.Companion.newInstance(object.getPeopleId());
                            MyUtility.startFragment(context, false, newFrag, "", "");
                        }

                        rs.setPeopleId(object.getPeopleId());
                        // name_type is name and type joined with no separator, so a page named
                        // "Design" gets "DesignPage".
                        rs.setName_type(object.getName() + object.getType());
                        DatabaseManager_room.getInstance().insertOrUpdateRecentSearch(rs);
                    }
                } else if ("site".equalsIgnoreCase(object.getType())) {
                    rs.setSiteId(object.getSiteId());
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest")
                            .putExtra("categoryId", "").putExtra("categoryName", "")
                            .putExtra("siteId", object.getSiteId()).putExtra("title", "")
                            .putExtra("isAccessRequested", "").putExtra("isFeatured", "").putExtra("site_source",source));
                } else if (MyUtility.isValidString(object.getType()) && object.getType().equalsIgnoreCase("nothing")) {

                    BaseFragment search_detailfrag = SearchDetailFragment.newInstance(object.getName());
                    MyUtility.startFragment(context, false, search_detailfrag, "","");
                } else if (MyUtility.isValidString(object.getType())) {
                    FireBaseAnalytics.getInstance().setEvent_content_referral(object.getContentId(), object.getType(), object.isRecent_orlocal() ? "search_auto_complete" : "recent_search", "");
                    if (object.getType().equalsIgnoreCase("Page")) {
                        rs.setSiteId(object.getSiteId());
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("contentId", object.getContentId()).putExtra("siteId", object.getSiteId())
                                .putExtra("screenName", source));
                    } else if (object.getType().equalsIgnoreCase("Event")) {
                        rs.setSiteId(object.getSiteId());
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("siteId", object.getSiteId()).putExtra("contentId", object.getContentId()));
                        rs.setStartsAt(object.getStartsAt());
                    } else if (object.getType().equalsIgnoreCase("Album")) {
                        rs.setSiteId(object.getSiteId());
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("mediaId", "").putExtra("siteId", object.getSiteId())
                                .putExtra("contentId", object.getContentId()).putExtra("screenName", source));
                    } else if (object.getType().equalsIgnoreCase("BlogPost") || object.getType().equalsIgnoreCase("blog_post")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("contentId", object.getContentId()).putExtra("screenName", source));
                    }
                } else {
                    BaseFragment search_detailfrag = SearchDetailFragment.newInstance(object.getName());
                    MyUtility.startFragment(context, false, search_detailfrag, "","");
                }

                // contentId and img are copied only when non-empty, so rs keeps its defaults
                // otherwise.
                if (object.getContentId() != null && !object.getContentId().isEmpty()) {
                    rs.setContentId(object.getContentId());
                }
                if (object.getImg() != null && !object.getImg().isEmpty()) {
                    rs.setImg(object.getImg());
                }
                // Stored with name_type built as above;
                // DatabaseManager_room.insertOrUpdateRecentSearch receives every flagged tap here.
                rs.setName_type(object.getName() + object.getType());
                DatabaseManager_room.getInstance().insertOrUpdateRecentSearch(rs);
            } else {
                if (object.getType() != null) {
                    if (object.getType().equalsIgnoreCase("people")) {
                        // As in the flagged branch, getPeopleId must be non-null for this
                        // comparison.
                        if (object.getPeopleId().equalsIgnoreCase(SharedPreferencesManager.getPeopleId())){
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "SelfProfile"));
                        } else {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed")
                                    .putExtra("peopleId", object.getPeopleId())
                                    .putExtra("contentType", "OtherProfile"));
                        }
                    } else if (object.getType().equalsIgnoreCase("site")) {
                        context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest")
                                .putExtra("categoryId", "").putExtra("categoryName", "")
                                .putExtra("siteId", object.getSiteId()).putExtra("title", "")
                                .putExtra("isAccessRequested", "").putExtra("isFeatured", "").putExtra("site_source", "search_recent"));
                    } else if (object.getType().equalsIgnoreCase("Page")) {
                        rs.setSiteId(object.getSiteId());
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("contentId", object.getContentId()).putExtra("siteId", object.getSiteId())
                                .putExtra("screenName", source));
                    } else if (object.getType().equalsIgnoreCase("Event")) {
                        rs.setSiteId(object.getSiteId());
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("contentId", object.getContentId()).putExtra("siteId", object.getSiteId())
                                .putExtra("screenName", source));
                        rs.setStartsAt(object.getStartsAt());
                    } else if (object.getType().equalsIgnoreCase("Album")) {
                        rs.setSiteId(object.getSiteId());
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("mediaId", "").putExtra("siteId", object.getSiteId())
                                .putExtra("contentId", object.getContentId()).putExtra("screenName", source));
                    } else if (object.getType().equalsIgnoreCase("BlogPost") || object.getType().equalsIgnoreCase("blog_post")) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail")
                                .putExtra("showApprovreject", false).putExtra("title", object.getName())
                                .putExtra("contentId", object.getContentId()).putExtra("screenName", source));
                    } else {
                        BaseFragment search_detailfrag = SearchDetailFragment.newInstance(object.getName());
                        MyUtility.startFragment(context, false, search_detailfrag, "","");
                    }
                } else {
                    BaseFragment search_detailfrag = SearchDetailFragment.newInstance(object.getName());
                    MyUtility.startFragment(context, false, search_detailfrag, "","");
                }
            }
        }

    }

}
