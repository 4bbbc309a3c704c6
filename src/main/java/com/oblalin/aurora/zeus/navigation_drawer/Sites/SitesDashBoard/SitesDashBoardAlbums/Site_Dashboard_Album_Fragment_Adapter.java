/*
 * Shows a site's published albums in a RecyclerView, alternating two row layouts and fetching more
 * pages as the user reaches the end. The caller's list is stored and changed in place, and a null
 * entry at its tail stands for a loading row that renders as the footer view type. Binding the
 * last row triggers LoadMore when no request is in flight, the device is connected and the page
 * token is positive. LoadMore adds the placeholder, asks the REST interface for the next page, and
 * on reply removes the placeholder, stores the new token and appends the items. Tapping a row
 * opens the album detail screen with the album's ids as extras.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAlbums;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.AlbumList;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Site_Dashboard_Album_Fragment_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used only to post the placeholder insertion; when it is null, LoadMore still fetches but
     * shows no loading row.
     */
    private final RecyclerView recyclerView;
    private final String siteID;
    /**
     * Replaced in the constructor by the caller's list, so both sides see the appended pages and
     * the temporary null placeholder.
     */
    private List<Latest> listAlbumsSiteDashBoard=new ArrayList<>();
    /**
     * Page token for the next request: a positive value means more pages can be fetched, and -1
     * marks the end of the list.
     */
    private int AlbumsSiteDashBoardLoadMoreCount=-1;
    private Context context;
    private final int ITEM_VIEW_TYPE_FULLScreen = 4;
    /**
     * Even positions use the left-hand layout, odd positions the right-hand one, and null or
     * missing entries the footer.
     */
    public static final int ITEM_VIEW_TYPE_BASIC_1 = 0;
    public static final int ITEM_VIEW_TYPE_BASIC_2 = 1;
    public static final int ITEM_VIEW_TYPE_FOOTER = 3;
    /**
     * Set by the Dagger injection in the constructor; LoadMore cannot run before the constructor
     * finishes, so the field is always filled by then.
     */
    @Inject
    RestAPIInterface restInterface;
    /**
     * Blocks a second request while one is in flight, and decides whether the footer's spinner is
     * shown; only LoadMore sets it and only the two callbacks clear it.
     */
    boolean isLoading=false;
    Transformation transformation_album = new RoundedTransformationBuilder().borderColor(-1).cornerRadius(2.0F).build();

    Picasso picasso = new Picasso.Builder(simpplr.getInstance())
            .downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();

    public Site_Dashboard_Album_Fragment_Adapter(List<Latest> listAlbumsSiteDashBoard, Context context, RecyclerView recyclerView, String siteID) {
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
        this.listAlbumsSiteDashBoard = listAlbumsSiteDashBoard;
        this.siteID = siteID;
        this.context = context;
        this.recyclerView = recyclerView;
        // Starts from the token kept in SharedPreferencesManager, the same value
        // setNextPageTokentodefault reloads later.
        AlbumsSiteDashBoardLoadMoreCount =SharedPreferencesManager.getNextPageTokenAlbum_Site_SiteDashBoard();
    }

    /**
     * Fetches one more page for siteID; onBindViewHolder calls it only after checking isLoading,
     * connectivity and a positive token.
     */
    private void LoadMore() {
        {
            // Set before the request is queued, so rows bound before the reply cannot start a
            // duplicate request.
            isLoading = true;
            if (recyclerView != null)
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null entry maps to ITEM_VIEW_TYPE_FOOTER in getItemViewType and so
                            // renders as the progress row.
                            listAlbumsSiteDashBoard.add(null);
                            notifyItemInserted(listAlbumsSiteDashBoard.size() - 1);
                        } catch (Exception e) {
                            BugFenderUtil.logErrorModule(e);
                        }
                    }
                });
            // Asks for published albums of this site sorted by popularity, with the page size from
            // preferences and starting at the stored token.
            RequestModel requestModel = new RequestModel();
            requestModel.setStatus("published");
            requestModel.setSize(SharedPreferencesManager.getListingCount());
            requestModel.setSortBy("popularity");
            requestModel.setSiteId(siteID);
            requestModel.setNextPageToken(AlbumsSiteDashBoardLoadMoreCount);
            requestModel.setType("album");

            restInterface.getSiteAlbums(requestModel).enqueue(new Callback<AlbumList>() {
                @Override
                public void onResponse(Call<AlbumList> call, Response<AlbumList> response) {
                    isLoading = false;
                    // Drops the last entry, taken to be the placeholder; for example, 10 albums
                    // plus the placeholder leaves 10 entries, and index 10 is reported removed.
                    if (listAlbumsSiteDashBoard.size() > 0) {
                        listAlbumsSiteDashBoard.remove(listAlbumsSiteDashBoard.size() - 1);
                        notifyItemRemoved(listAlbumsSiteDashBoard.size());
                    }
                    // If any check below fails, only the placeholder is gone: the token stays the
                    // same, so binding the last row again retries the same page.
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.errorBody()==null){
                                if (response.body() != null) {
                                    if (!response.body().getStatus().equalsIgnoreCase("error")) {
                                        if (response.body().getResult() != null) {
                                            // A token of 20 makes the next request start at 20; a
                                            // token of 0 or less becomes -1, which stops further
                                            // loads.
                                            if (response.body().getResult().getNextPageToken() > 0) {
                                                AlbumsSiteDashBoardLoadMoreCount =response.body().getResult().getNextPageToken();
                                            } else {
                                                AlbumsSiteDashBoardLoadMoreCount =-1;
                                            }



                                            // Taken after the placeholder is removed, so with 10
                                            // albums and 10 new ones the range reported is 10 to
                                            // 19.
                                            int positionStart = listAlbumsSiteDashBoard.size();
                                            listAlbumsSiteDashBoard.addAll(response.body().getResult().getListOfItems());
                                            notifyItemRangeInserted(positionStart, response.body().getResult().getListOfItems().size());


                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<AlbumList> call, Throwable t) {
                    // Clearing isLoading lets a later bind at the end retry. The null
                    // placeholder row is removed first.
                    t.printStackTrace();
                    isLoading = false;
                    if (listAlbumsSiteDashBoard.size() > 0 && listAlbumsSiteDashBoard.get(listAlbumsSiteDashBoard.size() - 1) == null) {
                        listAlbumsSiteDashBoard.remove(listAlbumsSiteDashBoard.size() - 1);
                        notifyItemRemoved(listAlbumsSiteDashBoard.size());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list or a null entry gives the footer type; otherwise parity picks the layout,
        // e.g. position 0 gets left and position 3 gets right.
        if (listAlbumsSiteDashBoard != null && listAlbumsSiteDashBoard.size() > 0 && listAlbumsSiteDashBoard.get(position) != null && listAlbumsSiteDashBoard.get(position) != null) {
            if (position % 2 == 0) {
                return ITEM_VIEW_TYPE_BASIC_1;
            } else {
                return ITEM_VIEW_TYPE_BASIC_2;
            }

        } else
            return ITEM_VIEW_TYPE_FOOTER;
    }

    /**
     * Fills a left-hand row; the image is cleared first so a recycled row does not keep showing
     * the previous album's picture.
     */
    private void configureviewHolder_1(final Sites_Dashboard_Album_Fragment_ViewHolder_1 holder_, int position) {
        holder_.imageTitleMain.setImageDrawable(null);
        holder_.cardllayout.setVisibility(View.GONE);
        Latest latest = listAlbumsSiteDashBoard.get(position);
        if (latest != null) {





            // The landscape image is loaded only when online and the URL is non-empty, with the
            // 2dp album transformation from MyUtility.
            if (MyUtility.isConnected()) {
                if (latest.getImgLandscape() != null && !latest.getImgLandscape().isEmpty()) {
                    holder_.imageTitleMain.setVisibility(View.VISIBLE);

                    new PicassoUtility.PicassoUtilityBuilder(latest.getImgLandscape(), holder_.imageTitleMain).setTransformation(MyUtility.getTransformation_album_2dp(context)).build().loadImage();
                }
            }

            // The subtitle shows the publish date formatted by MyUtility together with the
            // modified date, and is hidden when there is no publish date.
            if (latest.getPublishAt()!=null &&!latest.getPublishAt().isEmpty()){
                holder_.textViewsubTitle.setVisibility(View.VISIBLE);
                holder_.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(latest.getPublishAt(), latest.getModifiedAt(), context, true));

            }
            else {
                holder_.textViewsubTitle.setVisibility(View.GONE);

            }


            if (latest.getTitle()!=null &&!   latest.getTitle().isEmpty()){
                holder_.textViewTitleMain.setVisibility(View.VISIBLE);
                holder_.textViewTitleMain.setText(latest.getTitle());

            }
            else {
                holder_.textViewTitleMain.setVisibility(View.GONE);

            }

            // The must-read tag shows the localized label in upper case, and is hidden for other
            // albums.
            if (latest.getIsMustRead())

            {
                holder_.buttonMustread.setVisibility(View.VISIBLE);
                holder_.buttonMustread.setText(simpplr.getInstance().getString(R.string.content_list_tag_must_read).toUpperCase());

            } else {
                holder_.buttonMustread.setVisibility(View.GONE);
            }
            holder_.buttonMustread.setEnabled(false);


        }
    }

    /**
     * Fills a right-hand row in the same way as configureviewHolder_1, but through the second
     * holder type.
     */
    private void configureviewHolder_2(final Sites_Dashboard_Album_Fragment_ViewHolder_2 holder_, int position) {
        holder_.imageTitleMain.setImageDrawable(null);
        holder_.cardllayout.setVisibility(View.GONE);

        Latest latest = listAlbumsSiteDashBoard.get(position);
        if (latest != null) {



            if (MyUtility.isConnected()) {
                if (latest.getImgLandscape() != null && !latest.getImgLandscape().isEmpty()) {
                    holder_.imageTitleMain.setVisibility(View.VISIBLE);

                    new PicassoUtility.PicassoUtilityBuilder(latest.getImgLandscape(), holder_.imageTitleMain).setTransformation(MyUtility.getTransformation_album_2dp(context)).build().loadImage();
                }
            }


            if (latest.getPublishAt()!=null &&!latest.getPublishAt().isEmpty()){
                holder_.textViewsubTitle.setVisibility(View.VISIBLE);
                holder_.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(latest.getPublishAt(), latest.getModifiedAt(), context, true));

            }
            else {
                holder_.textViewsubTitle.setVisibility(View.GONE);

            }


            if (latest.getTitle()!=null &&!   latest.getTitle().isEmpty()){
                holder_.textViewTitleMain.setVisibility(View.VISIBLE);
                holder_.textViewTitleMain.setText(latest.getTitle());

            }
            else {
                holder_.textViewTitleMain.setVisibility(View.GONE);

            }
            if (latest.getIsMustRead()) {
                holder_.buttonMustread.setVisibility(View.VISIBLE);

                holder_.buttonMustread.setText(simpplr.getInstance().getString(R.string.content_list_tag_must_read).toUpperCase());

            } else {
                holder_.buttonMustread.setVisibility(View.GONE);

            }
            holder_.buttonMustread.setEnabled(false);

        }

    }


    /**
     * Finds the first non-null item with this content id, sets its read flag and returns true, or
     * returns false if none matches; it sends no change notification, so the row shows the new
     * flag only when it is next bound.
     */
    public boolean containsReadContent(String contentId, boolean hasRead) {

        if (listAlbumsSiteDashBoard != null && listAlbumsSiteDashBoard.size() > 0) {
            for (Latest item : listAlbumsSiteDashBoard) {
                if (item != null && item.getContentId().equals(contentId)) {

                    item.setHasRead(hasRead);
                    return true;
                }

            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        // Counts the placeholder too, so while a page is loading the count is one more than the
        // number of albums.
        return (listAlbumsSiteDashBoard != null) ? listAlbumsSiteDashBoard.size() : 0;


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout: left-hand row for type 0,
        // right-hand row for type 1, and a progress bar row for any other type.
        RecyclerView.ViewHolder holder = null;
        View itemView;

        if (viewType == ITEM_VIEW_TYPE_BASIC_1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rowtype_album_for_site_dashboard_left, parent, false);
            holder = new Sites_Dashboard_Album_Fragment_ViewHolder_1(itemView);
            return holder;
        } else if (viewType == ITEM_VIEW_TYPE_BASIC_2) {
            itemView =LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rowtype_album_for_site_dashboard_right, parent, false);
            holder = new Sites_Dashboard_Album_Fragment_ViewHolder_2(itemView);
            return holder;
        }else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            holder = new ProgressViewHolder(itemView);
            return holder;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's own view type, which matches the type getItemViewType gave
        // for this position.
        if (holder.getItemViewType() == ITEM_VIEW_TYPE_BASIC_1) {

            configureviewHolder_1((Sites_Dashboard_Album_Fragment_ViewHolder_1) holder, position);
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_BASIC_2) {
            configureviewHolder_2((Sites_Dashboard_Album_Fragment_ViewHolder_2) holder, position);
        } else {
            // The spinner shows only while a request is in flight and the device is online; a
            // footer bound at any other time is hidden.
            if (isLoading && MyUtility.isConnected()) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            }else {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.GONE);

            }
        }


        // Runs for the last row of any type: with 20 rows, binding position 19 with token 20 while
        // idle starts LoadMore. The placeholder row, bound while loading, fails the isLoading
        // check and starts nothing.
        if (position >= getItemCount() - 1 && !isLoading && MyUtility.isConnected() && AlbumsSiteDashBoardLoadMoreCount > 0) {
            LoadMore();
        }

    }


    /**
     * Holder for left-hand rows; it opens the tapped album's detail screen and logs a referral
     * event first.
     */
    public class Sites_Dashboard_Album_Fragment_ViewHolder_1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitle, textViewTitleMain,  textViewsubTitle;
        TextView buttonMustread;
        LinearLayout cardllayout;
        ImageView imageTitleMain;

        public Sites_Dashboard_Album_Fragment_ViewHolder_1(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row view's context, which later image
            // formatting and startActivity calls use.
            context = itemView.getContext();
            itemView.setOnClickListener(this);
            cardllayout = (LinearLayout) itemView.findViewById(R.id.cardllayout2);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            buttonMustread = itemView.findViewById(R.id.buttonMustread);
            textViewTitleMain = (TextView) itemView.findViewById(R.id.textViewContentTitle);
            textViewsubTitle = (TextView) itemView.findViewById(R.id.textViewDate);
            textViewTitleMain = (TextView) itemView.findViewById(R.id.textViewContentTitle);
            imageTitleMain = (ImageView) itemView.findViewById(R.id.imageTitleMain);
            textViewsubTitle = (TextView) itemView.findViewById(R.id.textViewDate);

        }
        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is no longer in the adapter, for example after a removal
            // not yet laid out, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;


            Latest latest = listAlbumsSiteDashBoard.get(getAdapterPosition());
            if (latest != null) {

                // Records the referral with the album's content id and fixed labels before the
                // detail screen starts.
                FireBaseAnalytics.getInstance().setEvent_content_referral(latest.getContentId(), "album", "site_pages_content",   "");
                context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", latest.getTitle()).putExtra("mediaId", "").putExtra("siteId", latest.getSite().getId()).putExtra("contentId", latest.getContentId()).putExtra("screenName", "site_albums"));
            }
        }
    }

    /**
     * Holder for right-hand rows; unlike the left-hand holder, it checks connectivity before
     * navigating and logs no analytics event.
     */
    public class Sites_Dashboard_Album_Fragment_ViewHolder_2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitle, textViewTitleMain,  textViewsubTitle;
        TextView buttonMustread;
        LinearLayout cardllayout;
        ImageView imageTitleMain;

        public Sites_Dashboard_Album_Fragment_ViewHolder_2(View itemView) {
            super(itemView);
            context = itemView.getContext();
            itemView.setOnClickListener(this);
            cardllayout = (LinearLayout) itemView.findViewById(R.id.cardllayout2);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            buttonMustread = itemView.findViewById(R.id.buttonMustread);
            textViewTitleMain = (TextView) itemView.findViewById(R.id.textViewContentTitle);
            textViewsubTitle = (TextView) itemView.findViewById(R.id.textViewDate);
            textViewTitleMain = (TextView) itemView.findViewById(R.id.textViewContentTitle);
            imageTitleMain = (ImageView) itemView.findViewById(R.id.imageTitleMain);
            textViewsubTitle = (TextView) itemView.findViewById(R.id.textViewDate);

        }
        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;


            // With no connection the tap is ignored, and nothing is shown to the user.
            if (MyUtility.CheckInternetConnectivity(context)) {
                Latest latest = listAlbumsSiteDashBoard.get(getAdapterPosition());
                if (latest != null) {


                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", latest.getTitle()).putExtra("mediaId", "").putExtra("siteId", latest.getSite().getId()).putExtra("contentId", latest.getContentId()).putExtra("screenName", "site_albums"));
                }
            }
        }
    }


    /**
     * Any holder created afterwards replaces this value again with its own row view's context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reloads the page token from preferences; the list and isLoading are left as they are.
     */
    public void setNextPageTokentodefault() {
        AlbumsSiteDashBoardLoadMoreCount =SharedPreferencesManager.getNextPageTokenAlbum_Site_SiteDashBoard();
    }
}
