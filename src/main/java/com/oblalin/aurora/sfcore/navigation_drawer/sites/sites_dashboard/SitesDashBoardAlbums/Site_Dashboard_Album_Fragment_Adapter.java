/*
 * Shows a site's albums in a RecyclerView, alternating left and right card layouts by row parity,
 * and fetches further pages on demand. The caller's list of Latest items is held by reference and
 * changed in place, and a null entry in it stands for the loading footer. Binding the last row
 * starts LoadMore when no load is running, the device is connected and the page token is positive.
 * LoadMore appends the footer, posts a request carrying the token, then swaps the footer for the
 * returned items and stores the next token or -1. Tapping a card opens DetailActivity_All for that
 * album's content ID.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAlbums;

import android.annotation.SuppressLint;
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
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.AlbumList;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Site_Dashboard_Album_Fragment_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types chosen in getItemViewType: 0 for a non-null entry at an even position, 1 for one
     * at an odd position, 3 for a null footer entry.
     */
    public static final int ITEM_VIEW_TYPE_BASIC_1 = 0;
    public static final int ITEM_VIEW_TYPE_BASIC_2 = 1;
    private final int ITEM_VIEW_TYPE_FULLScreen = 4;
    public static final int ITEM_VIEW_TYPE_FOOTER = 3;
    /**
     * The constructor replaces this with the caller's list reference, so every add and remove
     * below also changes the caller's list.
     */
    private List<Latest> listAlbumsSiteDashBoard = new ArrayList<>();
    private Context context;
    @Inject
    RestAPIInterface restInterface;
    /**
     * Page token written into the request body; any value of zero or less stops onBindViewHolder
     * from asking for more, and the success callback sets -1 when the server gives no positive
     * token.
     */
    private int AlbumsSiteDashBoardLoadMoreCount = -1;
    private final String siteID;
    private final RecyclerView recyclerView;
    /**
     * Set at the start of LoadMore and cleared in both callbacks, so a second request can't start
     * while one is pending; it also decides whether the footer spinner shows.
     */
    boolean isLoading = false;
    Transformation transformation_album = new RoundedTransformationBuilder().borderColor(-1).cornerRadius(2.0F).build();
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();

    public Site_Dashboard_Album_Fragment_Adapter(List<Latest> albumSiteDashBoard, Context context, RecyclerView recyclerView,
                                                 String siteID) {
        // Injection runs first so restInterface is set before any bind can reach LoadMore.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
        listAlbumsSiteDashBoard = albumSiteDashBoard;
        this.siteID = siteID;
        this.context = context;
        this.recyclerView = recyclerView;
        // Starts paging from the stored token rather than the -1 field default.
        AlbumsSiteDashBoardLoadMoreCount = SharedPreferencesManager.getNextPageTokenAlbum_Site_SiteDashBoard();
    }

    /**
     * Runs on the thread that binds rows; the request completes asynchronously and only the
     * callbacks touch the list again.
     */
    private void LoadMore() {
        isLoading = true;
        if (recyclerView != null) {
            // Posting defers the footer insert to the next message-loop turn, so the adapter is
            // not changed during the bind pass that called LoadMore. With no RecyclerView no
            // footer is added, but the request is still sent.
            recyclerView.post(new Runnable() {
                public void run() {
                    try {
                        listAlbumsSiteDashBoard.add(null);
                        notifyItemInserted(listAlbumsSiteDashBoard.size() - 1);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                    }
                }
            });
        }

        // The site ID goes both in a header and in the body.
        WeakHashMap<String, String> headerparams = new WeakHashMap<>();
        headerparams.put("siteId", siteID);
        String text = "";
        // JSON built by hand; with siteID "abc" and token 32 it reads
        // {"siteId":"abc","sortBy":"promoted","term":"","size":32,"nextPageToken":32}, asking for
        // up to 32 albums after that token.
        String databody = "{\"siteId\":" +'"'+
                siteID +'"'
                + ","
                + "\"sortBy\":" + '"'+
                "promoted" +'"'+ ","
                +"\"term\":" +'"'+
                text +'"'+","
                + "\"size"+"\""+":32,"

                + "\"nextPageToken\":" +AlbumsSiteDashBoardLoadMoreCount+"}";
        Call<AlbumList> call = restInterface.getAlbums_Site_SiteDashboard(headerparams, databody);
        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers these
        // callbacks on the main thread, where the list may be changed.
        call.enqueue(new Callback<AlbumList>() {
            @Override
            public void onResponse(Call<AlbumList> call, Response<AlbumList> response) {

                // Cleared before anything else so a later bind of the last row may load again,
                // even when the response carries an error.
                isLoading = false;
                // Drops the last entry, taken to be the footer posted earlier; after removal the
                // size equals the removed index, e.g. 11 entries with the footer at 10 leave size
                // 10 and notify index 10.
                if (listAlbumsSiteDashBoard.size() > 0) {
                    listAlbumsSiteDashBoard.remove(listAlbumsSiteDashBoard.size() - 1);
                    notifyItemRemoved(listAlbumsSiteDashBoard.size());
                }
                // Items are added only for a successful response whose status is not "error" and
                // whose result is present; otherwise only the footer goes away and the token stays
                // as it was.
                if (response != null && response.isSuccessful() && response.errorBody() == null
                        && response.body() != null && !response.body().getStatus().equalsIgnoreCase("error") && response.body().getResult() != null) {
                    // A positive token is kept for the next page; zero or less becomes -1 and ends
                    // paging.
                    if(response.body().getResult().getNextPageToken()>0){
                        AlbumsSiteDashBoardLoadMoreCount= response.body().getResult().getNextPageToken();
                    }else {
                        AlbumsSiteDashBoardLoadMoreCount =-1;
                    }

                    // Size is read before addAll so the range starts at the first new row: 10 rows
                    // plus 32 new items notify insertion at 10 with count 32.
                    int position = listAlbumsSiteDashBoard.size();
                    listAlbumsSiteDashBoard.addAll(response.body().getResult().getListOfItems());
                    notifyItemRangeInserted(position, response.body().getResult().getListOfItems().size());
                }
            }

            @Override
            public void onFailure(Call<AlbumList> call, Throwable t) {
                t.printStackTrace();
                isLoading = false;
                // On failure the last entry is removed only if it is the null footer, and the
                // token is left unchanged, so binding the last row again retries the same page.
                if (listAlbumsSiteDashBoard.size() > 0 && listAlbumsSiteDashBoard.get(listAlbumsSiteDashBoard.size() - 1) == null) {
                    listAlbumsSiteDashBoard.remove(listAlbumsSiteDashBoard.size() - 1);
                    notifyItemRemoved(listAlbumsSiteDashBoard.size());
                }
            }

        });

    }


    @Override
    public int getItemViewType(final int position) {

        // An empty list or a null entry falls through to the footer type; otherwise parity picks
        // the layout, e.g. position 0 is left and position 5 is right.
        if (listAlbumsSiteDashBoard != null && listAlbumsSiteDashBoard.size() > 0 && listAlbumsSiteDashBoard.get(position) != null && listAlbumsSiteDashBoard.get(position) != null) {

            if ((position%2) ==0) {
                return ITEM_VIEW_TYPE_BASIC_1;
            } else {
                return ITEM_VIEW_TYPE_BASIC_2;
            }
        }

        return ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates the left card, type 1 the right card, and any other type the progress
        // bar layout.
        if (viewType == ITEM_VIEW_TYPE_BASIC_1) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_adapter_rowtype_album_for_site_dashboard_left, parent, false);
            return new Sites_Dashboard_Album_Fragment_ViewHolder_1(view);
        }

        if (viewType == ITEM_VIEW_TYPE_BASIC_2) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_adapter_rowtype_album_for_site_dashboard_right, parent, false);
            return new Sites_Dashboard_Album_Fragment_ViewHolder_2(view);
        }

        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
        return new ProgressViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == ITEM_VIEW_TYPE_BASIC_1) {
            configureviewHolder_1((Sites_Dashboard_Album_Fragment_ViewHolder_1) holder, position);
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_BASIC_2) {
            configureviewHolder_2((Sites_Dashboard_Album_Fragment_ViewHolder_2) holder, position);
        }  else {
            // The spinner shows only while a request is pending and the device is connected;
            // otherwise the footer collapses.
            if (isLoading && MyUtility.isConnected()) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
        // Binding the last row is the load-more trigger, and each nested check must hold: no
        // pending request, a connection and a positive token.
        if (position >= getItemCount() - 1) {
            if (!isLoading) {
                if (MyUtility.isConnected()) {
                    if (AlbumsSiteDashBoardLoadMoreCount > 0) {
                        LoadMore();
                    }
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private void configureviewHolder_1(Sites_Dashboard_Album_Fragment_ViewHolder_1 holder, int position) {
        // Recycled holders keep old content, so the image is cleared and cardllayout hidden before
        // this row's data is applied.
        holder.imageTitleMain.setImageDrawable(null);

        holder.cardllayout.setVisibility(View.GONE);

        // The footer never reaches here because null entries get type 3, but the null check still
        // guards it.
        final Latest obj = listAlbumsSiteDashBoard.get(position);
        if (obj != null) {

            if (MyUtility.isConnected()) {
                // The image is fetched only when online and the URL is non-empty, using the album
                // 2dp transformation from MyUtility.
                if (obj.getImgUrl() != null && !obj.getImgUrl().isEmpty()) {

                    holder.imageTitleMain.setVisibility(View.VISIBLE);

                    new PicassoUtility.PicassoUtilityBuilder(obj.getImgUrl(), holder.imageTitleMain)
                            .setTransformation(MyUtility.getTransformation_album_2dp(context))
                            .build().loadImage();
                }
            }


            // The date line is built from both publish and modified times; without a publish time
            // the line is hidden.
            if ((obj.getPublishAt() != null) && (!obj.getPublishAt().isEmpty())) {
                holder.textViewsubTitle.setVisibility(View.VISIBLE);
                holder.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(obj.getPublishAt(),
                        obj.getModifiedAt(), context,true));
            } else {
                holder.textViewsubTitle.setVisibility(View.GONE);
            }

            //set title
            if ((obj.getTitle() != null) && (!obj.getTitle().isEmpty())) {
                holder.textViewTitleMain.setVisibility(View.VISIBLE);
                holder.textViewTitleMain.setText(obj.getTitle());
            } else {
                holder.textViewTitleMain.setVisibility(View.GONE);
            }

//checking if it is mustread or not
            if (obj.getIsMustRead()) {
                holder.buttonMustread.setVisibility(View.VISIBLE);
                holder.buttonMustread.setText(simpplr.getInstance().getString(R.string.content_list_tag_must_read).toUpperCase());
            } else {
                holder.buttonMustread.setVisibility(View.GONE);
            }
            holder.buttonMustread.setEnabled(false);
        }
    }


    @SuppressLint("SetTextI18n")
    private void configureviewHolder_2(Sites_Dashboard_Album_Fragment_ViewHolder_2 holder, int position) {
        holder.imageTitleMain.setImageDrawable(null);

        holder.cardllayout.setVisibility(View.GONE);

        final Latest obj = listAlbumsSiteDashBoard.get(position);

        if (obj != null) {


            if (MyUtility.isConnected()) {
                if (obj.getImgUrl() != null && !obj.getImgUrl().isEmpty()) {

                    holder.imageTitleMain.setVisibility(View.VISIBLE);

                    new PicassoUtility.PicassoUtilityBuilder(obj.getImgUrl(), holder.imageTitleMain)
                            .setTransformation(MyUtility.getTransformation_album_2dp(context))
                            .build().loadImage();
                }
            }


            if ((obj.getPublishAt() != null) && (!obj.getPublishAt().isEmpty())) {
                holder.textViewsubTitle.setVisibility(View.VISIBLE);
                holder.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(obj.getPublishAt(),
                        obj.getModifiedAt(), context,true));
            } else {
                holder.textViewsubTitle.setVisibility(View.GONE);
            }

            //set title
            if ((obj.getTitle() != null) && (!obj.getTitle().isEmpty())) {
                holder.textViewTitleMain.setVisibility(View.VISIBLE);
                holder.textViewTitleMain.setText(obj.getTitle());
            } else {
                holder.textViewTitleMain.setVisibility(View.GONE);
            }

//checking if it is mustread or not
            if (obj.getIsMustRead()) {
                holder.buttonMustread.setVisibility(View.VISIBLE);
                holder.buttonMustread.setText(simpplr.getInstance().getString(R.string.content_list_tag_must_read).toUpperCase());
            } else {
                holder.buttonMustread.setVisibility(View.GONE);
            }
            holder.buttonMustread.setEnabled(false);

        }
    }

    /**
     * Marks the first non-null entry with a matching content ID as read or unread and returns
     * true; no row is re-bound here, and with no match, an empty list or a null list it returns
     * false.
     */
    public boolean containsReadContent(String contentID, boolean isActiveHasRead) {

        if (listAlbumsSiteDashBoard != null && listAlbumsSiteDashBoard.size() > 0) {
            for (Latest obj : listAlbumsSiteDashBoard) {
                if (obj != null && obj.getContentId().equals(contentID)) {
                    obj.setHasRead(isActiveHasRead);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {// returns the total number of items in the list to be displayed on the screen
        return listAlbumsSiteDashBoard != null ? listAlbumsSiteDashBoard.size() : 0;
    }

    /**
     * This context formats dates, builds image transformations and starts activities; each holder
     * constructor also overwrites it with its item view's context.
     */
    public void setContext(Context context_c) {
        context = context_c;
    }


    /**
     * Resets paging to the stored starting token, so binding the last row can load from the
     * beginning again.
     */
    public void setNextPageTokentodefault() {
        AlbumsSiteDashBoardLoadMoreCount = SharedPreferencesManager.getNextPageTokenAlbum_Site_SiteDashBoard();
    }

    /**
     * Holder for even positions; its constructor sets the adapter's context to the item view's
     * context.
     */
    public class Sites_Dashboard_Album_Fragment_ViewHolder_1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitleMain, textViewsubTitle;
        TextView buttonMustread;
        public TextView textViewTitle;
        LinearLayout cardllayout;
        ImageView imageTitleMain;

        public Sites_Dashboard_Album_Fragment_ViewHolder_1(View itemView) {
            super(itemView);
            context = itemView.getContext();
            itemView.setOnClickListener(this);

            cardllayout = itemView.findViewById(R.id.cardllayout2);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            buttonMustread = itemView.findViewById(R.id.buttonMustread);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            textViewsubTitle = itemView.findViewById(R.id.textViewDate);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            imageTitleMain = itemView.findViewById(R.id.imageTitleMain);
            textViewsubTitle = itemView.findViewById(R.id.textViewDate);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is no longer tied to an adapter position, so there is no
            // entry to read.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The footer entry is null, so a tap on it does nothing.
            final Latest obj = listAlbumsSiteDashBoard.get(getAdapterPosition());
            if (obj != null) {
                // Records a content-referral analytics event before opening the detail screen.
                FireBaseAnalytics.getInstance().setEvent_content_referral(obj.getContentId(),
                        "album","site_pages_content","");
                // Opens the album detail with approve/reject controls off, an empty media ID and
                // the site_albums screen name.
                context.startActivity(new Intent(context, DetailActivity_All.class)
                        .putExtra("contentType", "AlbumDetail")
                        .putExtra("showApprovreject",false)
                        .putExtra("title", obj.getTitle())
                        .putExtra("mediaId", "")
                        .putExtra("contentId", obj.getContentId())
                        .putExtra("screenName","site_albums"));
            }
        }
    }

    /**
     * Holder for odd positions; same fields and context handling as the even-position holder.
     */
    public class Sites_Dashboard_Album_Fragment_ViewHolder_2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitleMain, textViewsubTitle;
        TextView buttonMustread;
        public TextView textViewTitle;
        LinearLayout cardllayout;
        ImageView imageTitleMain;

        public Sites_Dashboard_Album_Fragment_ViewHolder_2(View itemView) {
            super(itemView);
            context = itemView.getContext();
            itemView.setOnClickListener(this);

            cardllayout = itemView.findViewById(R.id.cardllayout2);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            buttonMustread = itemView.findViewById(R.id.buttonMustread);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            textViewsubTitle = itemView.findViewById(R.id.textViewDate);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            imageTitleMain = itemView.findViewById(R.id.imageTitleMain);
            textViewsubTitle = itemView.findViewById(R.id.textViewDate);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Unlike the even-position holder, this one checks connectivity first and sends no
            // analytics event.
            if(MyUtility.CheckInternetConnectivity(context)){
                final Latest obj = listAlbumsSiteDashBoard.get(getAdapterPosition());
                if (obj != null) {
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject",false)
                            .putExtra("title", obj.getTitle())
                            .putExtra("mediaId", "")
                            .putExtra("contentId", obj.getContentId())
                            .putExtra("screenName","site_albums"));
                }
            }


        }
    }
}
