/*
 * Shows the pages of one site category as cards in a RecyclerView, fetching further pages on
 * demand. Binding the last row calls LoadMore when a positive next-page token is held, no load is
 * running and the device is online. LoadMore appends a null placeholder, which renders as a
 * progress footer, and posts a JSON query to the REST interface. The callback then removes the
 * placeholder, appends the returned items and stores the next token. The list, the isLoading flag
 * and the token are shared by binding, that callback and the two public methods that mark items as
 * seen or read; tapping a card opens the shared detail screen for that content id.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.Pages;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sites_Dashboard_Pages_PageDetail_Activity_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the network component in the five-argument constructor, through the members injector
     * below; only LoadMore uses it.
     */
    @Inject
    RestAPIInterface restInterface;


    /**
     * A non-null list entry is drawn as a card; a null entry, the loading placeholder, gets the
     * footer type.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    /**
     * True from the start of LoadMore until either callback runs, so binds during that time cannot
     * start a second request.
     */
    boolean isLoading = false;
    /**
     * The constructors store the caller's list object itself, so the adds and removes done here
     * change that same list.
     */
    private List<ListOfItem> listPageDetail = new ArrayList<>();
    private Context context;
    String siteid;
    String categoryid;
    /**
     * Page token sent as nextPageToken; any value of zero or below stops further loading, and -1
     * is what the code stores for that.
     */
    private int PageDetailSiteDashbaordLoadMoreCount = -1;
    private RecyclerView recyclerView;
    /**
     * One image loader per adapter, built on the OkHttp client returned by MyUtility.imageClient.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient()))
            .build();


    public Sites_Dashboard_Pages_PageDetail_Activity_Adapter(List<ListOfItem> listContentActivity, Context context, RecyclerView recyclerView, String siteId, String categoryId) {
        // Injection runs first, so restInterface is set before any bind can reach LoadMore.
        DaggerNetworkComponent
                .builder()
                .networkModule(new NetworkModule())
                .build()
                .inject(this);
        this.listPageDetail = listContentActivity;
        this.context = context;
        this.siteid = siteId;
        this.categoryid = categoryId;
        this.recyclerView = recyclerView;
        // Starting token read from shared preferences; setNextPageTokentodefault reads the same
        // value again.
        PageDetailSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenPagesListing_Site_SitedashBoard();
    }


    @Override
    public int getItemViewType(int position) {
        // An empty list also reports the footer type, although getItemCount is then 0 and no row
        // is bound.
        if (listPageDetail != null && listPageDetail.size() > 0) {
            if (listPageDetail != null && listPageDetail.get(position) != null && listPageDetail.get(position) != null) {
                return ITEM_VIEW_TYPE_BASIC;
            } else {
                return ITEM_VIEW_TYPE_FOOTER;
            }

        } else {
            return ITEM_VIEW_TYPE_FOOTER;
        }
    }

    @Override
    public int getItemCount() {
        // While a load is running this count includes the null placeholder row.
        return listPageDetail != null ? listPageDetail.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_content_adapter_layout_newdesign, parent, false);
            viewHolder = new Activity_Latest_ViewHolderType_Event(v1);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(v2);
        }
        return viewHolder;
    }


    /**
     * Fills a card or the footer, then decides whether the next page should be requested.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // viewholder for ITEM_VIEW_TYPE_BASIC
        if (holder instanceof Activity_Latest_ViewHolderType_Event) {
            ListOfItem pageDetailItem = listPageDetail.get(position);
            if (pageDetailItem != null) {
                Activity_Latest_ViewHolderType_Event pageDetails = (Activity_Latest_ViewHolderType_Event) holder;
                // The page-type chip is hidden on every card.
                pageDetails.buttonPageType.setVisibility(View.GONE);


                // Phones show only the formatted publish date here; on tablets the block below may
                // replace it with author plus date.
                if (pageDetailItem.getPublishAt() != null && !pageDetailItem.getPublishAt().isEmpty()) {
                    pageDetails.textViewsubTitle.setVisibility(View.VISIBLE);
                    pageDetails.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(pageDetailItem.getPublishAt(), pageDetailItem.getModifiedAt(), context, true));
                } else {
                    pageDetails.textViewsubTitle.setVisibility(View.GONE);
                }


                if (MyUtility.isTablet()) {

                    // description
                    if (MyUtility.isValidString(pageDetailItem.getExcerpt())) {
                        pageDetails.textViewDescription.setVisibility(View.VISIBLE);
                        pageDetails.textViewDescription.setText(pageDetailItem.getExcerpt());
                    } else {
                        pageDetails.textViewDescription.setVisibility(View.GONE);
                    }


                    // With a valid author and a publish date, the subtitle becomes the format
                    // string filled with both; without an author the date-only text set above
                    // stays.
                    if (MyUtility.isValidString(pageDetailItem.getAuthorName())) {
                        if (pageDetailItem.getPublishAt() != null && !pageDetailItem.getPublishAt().isEmpty()) {
                            pageDetails.textViewsubTitle.setVisibility(View.VISIBLE);
                            String subTitleText = context.getString(R.string.feed_grouped_content_by_on,

                                    pageDetailItem.getAuthorName(), MyUtility.formatToYesterdayOrToday_New_FullModel(pageDetailItem.getPublishAt(), pageDetailItem.getModifiedAt(), context, true));


                            pageDetails.textViewsubTitle.setText(subTitleText);
                        } else {
                            pageDetails.textViewsubTitle.setVisibility(View.GONE);
                        }

                    }
                }

                // Image source order: the landscape URL, but only when online; then a thumbnail
                // built from the site image document id, which has no connectivity check;
                // otherwise the placeholder alone with the main image hidden.
                if (MyUtility.isConnected() && pageDetailItem.getImgLandscapeUrl() != null && !pageDetailItem.getImgLandscapeUrl().isEmpty()) {
                    pageDetails.imageTitleMain.setVisibility(View.VISIBLE);
                    pageDetails.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    pageDetails.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    // The placeholder background is set in all three branches, so it sits behind
                    // the image while loading.
                    pageDetails.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                    // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888; fit() waits for
                    // the ImageView size and centerCrop fills it.
                    picasso.load(pageDetailItem.getImgLandscapeUrl())
                            .transform(MyUtility.getTransformation(context))
                            .config(Bitmap.Config.RGB_565)
                            .fit()
                            .centerCrop()
                            .into(pageDetails.imageTitleMain);

                } else if (MyUtility.isValidString(pageDetailItem.getSiteImgContentDocumentId())) {
                    pageDetails.imageTitleMain.setVisibility(View.VISIBLE);
                    pageDetails.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    pageDetails.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    pageDetails.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);

                    String imageurl = MyUtility.thumbnailImageUrlFromSiteId(pageDetailItem.getSiteImgContentDocumentId());
                    picasso.load(imageurl)
                            .transform(MyUtility.getTransformation(context))
                            .config(Bitmap.Config.RGB_565)
                            .fit()
                            .centerCrop()
                            .into(pageDetails.imageTitleMain);
                } else {
                    pageDetails.imageTitleMain.setVisibility(View.GONE);
                    pageDetails.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    pageDetails.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    pageDetails.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                }


                if (pageDetailItem.getTitle() != null && !pageDetailItem.getTitle().isEmpty()) {
                    pageDetails.textViewTitleMain.setVisibility(View.VISIBLE);
                    pageDetails.textViewTitleMain.setText(pageDetailItem.getTitle());
                } else {
                    pageDetails.textViewTitleMain.setVisibility(View.GONE);
                }

                // The must-read tag shows only while the item is must-read and not yet read;
                // containsReadContent changes the read flag.
                if (pageDetailItem.getIsMustRead() && !pageDetailItem.getHasRead()) {
                    pageDetails.buttonMustread.setVisibility(View.VISIBLE);
                    pageDetails.buttonMustread.setText(context.getString(R.string.content_list_tag_must_read));
                } else {
                    pageDetails.buttonMustread.setVisibility(View.GONE);
                }

                // Seen items get the grey background; containsContenthasSeen sets the flag and
                // refreshes the row.
                if (pageDetailItem.isHasSeen()) {
                    pageDetails.lmainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.systemgrey6));
                } else {
                    pageDetails.lmainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

                // The tag is disabled on every bind, whether it is shown or hidden.
                pageDetails.buttonMustread.setEnabled(false);
            }
        } else {
            // viewholder for ITEM_VIEW_TYPE_FOOTER
            if (isLoading && MyUtility.isConnected()) {
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setIndeterminate(true);
            } else {
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            }
        }


        // Runs for footer rows too. Example: with 10 rows, binding position 9 while online, not
        // loading and holding token 20 calls LoadMore; with token -1 nothing is requested.
        if (position >= (getItemCount()) - 1 && !isLoading && MyUtility.isConnected() && PageDetailSiteDashbaordLoadMoreCount > 0) {
            LoadMore(siteid, categoryid);
        }
        //loading more data
    }


    /**
     * Only stores the list: no injection, ids or recycler view are set, and the token keeps its -1
     * start, so the load-more condition is never met.
     */
    public Sites_Dashboard_Pages_PageDetail_Activity_Adapter(List<ListOfItem> listContentActivity) {
        this.listPageDetail = listContentActivity;
    }


    /**
     * Holds the card's views and opens the detail screen when the card is tapped.
     */
    public class Activity_Latest_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textViewTitle;
        public TextView textViewDate;

        public TextView monthMonth;
        public TextView monthDate;

        public TextView buttonMustread;
        public TextView textViewTitleMain;
        LinearLayout lmainLayout;

        TextView buttonPageType;
        TextView textViewDescription;
        TextView textViewsubTitle;

        ImageView imageviewPlaceHolder, imageTitleMain;
        FrameLayout frameimagePlaceHolder;
        LinearLayout dateLayout;


        public Activity_Latest_ViewHolderType_Event(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Overwrites the adapter's shared context field with this item view's context.
            context = itemView.getContext();

            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            buttonMustread = itemView.findViewById(R.id.buttonMustread);
            monthMonth = itemView.findViewById(R.id.monthMonth);
            monthDate = itemView.findViewById(R.id.monthDate);
            imageTitleMain = itemView.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = itemView.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = itemView.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = itemView.findViewById(R.id.buttonContentType);
            // textViewDate and textViewsubTitle both resolve to R.id.textViewDate, so they refer
            // to the same view.
            textViewsubTitle = itemView.findViewById(R.id.textViewDate);
            dateLayout = itemView.findViewById(R.id.dateLayout);
            lmainLayout = itemView.findViewById(R.id.lmainLayout);

        }


        @Override
        public void onClick(View v) {
            // Opens the detail screen only when connected and the holder's adapter position is a
            // valid index into the list.
            if (MyUtility.CheckInternetConnectivity(context) && listPageDetail.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION && listPageDetail.size() > getAdapterPosition()) {
                ListOfItem data = listPageDetail.get(getAdapterPosition());
                // Logs a content referral event before starting the activity.
                FireBaseAnalytics.getInstance().setEvent_content_referral(data.getContentId(),"page","site_pages_content","");
                context.startActivity(new Intent(context, DetailActivity_All.class)
                        .putExtra("contentType", "PageDetail")
                        .putExtra("showApprovreject", false)
                        .putExtra("title", data.getTitle())
                        .putExtra("contentId", data.getContentId()).putExtra("screenName", "site_pages")
                );
            }
        }
    }


    /**
     * Sets isLoading before anything else so that a later bind of the last row does not issue a
     * second request.
     */
    private void LoadMore(String siteId, String categoryId) {
        isLoading = true;
        if (recyclerView != null) {
            // The placeholder insert is posted because RecyclerView rejects structural change
            // notifications while it is computing layout, which is when onBindViewHolder calls
            // this method.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        listPageDetail.add(null);
                        notifyItemInserted(listPageDetail.size() - 1);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                    }

                }
            });
        }

        // Example body: siteId s1, categoryId c2, listing count 16 and token 20 give
        // {"siteId":"s1","sortBy":"displayOrder","categoryId":"c2","term":"","groupCategories":false,"size":16,"nextPageToken":20}.
        String strParams = "{" +
                "\"" + "siteId" + "\":\"" + siteId + "\",\"sortBy\":\"displayOrder\",\"categoryId\":\"" + categoryId + "\",\"term\":\"\",\"groupCategories\":false"
                + ",\"size\":" + SharedPreferencesManager.getListingCount() + "," + "\"nextPageToken\":" + PageDetailSiteDashbaordLoadMoreCount + "}";

        // The site id is sent both as a header and in the body.
        WeakHashMap<String, String> headers = new WeakHashMap();
        headers.put("siteId", siteId);
        restInterface.getPageListingOnCategory_Site_SiteDashboard(headers, strParams)
                .enqueue(new Callback<Pages>() {
                    @Override
                    public void onFailure(Call<Pages> call, Throwable t) {
                        t.printStackTrace();
                        isLoading = false;
                        // remove progress item
                        if (listPageDetail.size() > 0 && listPageDetail.get(listPageDetail.size() - 1) == null) {
                            listPageDetail.remove(listPageDetail.size() - 1);
                            notifyItemRemoved(listPageDetail.size());
                        }
                    }

                    @Override
                    public void onResponse(Call<Pages> call, Response<Pages> response) {
                        // Removes the last entry whenever the list is not empty, treating it as
                        // the placeholder added by LoadMore.
                        isLoading = false;
                        // remove progress item
                        if (listPageDetail.size() > 0) {
                            listPageDetail.remove(listPageDetail.size() - 1);
                            notifyItemRemoved(listPageDetail.size());
                        }
                        if (response != null && response.isSuccessful()) {
                            // Items are appended only when the call succeeded, has no error body,
                            // the status is not "error" and a result is present; otherwise the
                            // token keeps its old value.
                            if (response != null && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                                if (response != null && response.body() != null && response.body().getResult() != null) {
                                    try {
                                        // A positive token is kept for the next request; zero, a
                                        // negative value or an exception while reading it sets -1,
                                        // which ends paging.
                                        if (response.body().getResult().getNextPageToken() > 0) {
                                            PageDetailSiteDashbaordLoadMoreCount = response.body().getResult().getNextPageToken();
                                        } else {
                                            PageDetailSiteDashbaordLoadMoreCount = -1;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        PageDetailSiteDashbaordLoadMoreCount = -1;
                                        BugFenderUtil.logErrorModule(e);
                                    }

                                    // adding the loaded data
                                    try {


                                        // The start index is taken before appending, so the range
                                        // notice covers exactly the new rows: 10 rows plus 5 new
                                        // ones gives inserted positions 10 to 14.
                                        int positionStart = listPageDetail.size();
                                        for (int i = 0; i < response.body().getResult().getListOfItems().size(); i++) {
                                            listPageDetail.add(response.body().getResult().getListOfItems().get(i));
                                        }
                                        notifyItemRangeInserted(positionStart, response.body().getResult().getListOfItems().size());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BugFenderUtil.logErrorModule(e);
                                    }
                                }

                            }


                        }

                    }


                });

    }


    /**
     * Compares content ids ignoring case, marks every match as seen and refreshes each matching
     * row; any exception inside the loop is logged and the loop stops.
     */
    public void containsContenthasSeen(String contentId) {
        try {
            if (listPageDetail != null && listPageDetail.size() > 0) {
                for (int i = 0; i < listPageDetail.size(); i++) {
                    ListOfItem item = listPageDetail.get(i);
                    if (item.getContentId() != null && item.getContentId().equalsIgnoreCase(contentId)) {
                        item.setHasSeen(true);
                        notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }


    /**
     * Compares content ids exactly and stops at the first match without notifying, so the
     * must-read tag only changes when that row is next bound; returns whether a match was found.
     */
    public boolean containsReadContent(String objectId, boolean hasRead) {
        if (listPageDetail != null && listPageDetail.size() > 0) {
            for (ListOfItem item : listPageDetail) {
                if (item != null && item.getContentId().equals(objectId)) {
                    item.setHasRead(hasRead);
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Restores the stored starting token, so the next request starts again from that value.
     */
    public void setNextPageTokentodefault() {
        PageDetailSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenPagesListing_Site_SitedashBoard();
    }
}
