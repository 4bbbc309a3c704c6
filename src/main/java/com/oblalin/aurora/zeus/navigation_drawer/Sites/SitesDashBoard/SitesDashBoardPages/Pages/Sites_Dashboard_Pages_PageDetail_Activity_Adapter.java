/*
 * Shows a paged list of site page items in a RecyclerView, with a progress-bar footer row while
 * the next page is fetched. Each non-null list entry is bound as a content card, and a null entry
 * at the end stands for the footer. Binding the last row calls LoadMore when a positive page token
 * is held. LoadMore posts a null footer onto the list, requests the next category page through the
 * injected REST interface, and on reply removes the footer, stores the next token (or -1 to stop
 * paging) and appends the new items. The isLoading flag and the token field are the shared state
 * that stops a second request from starting while one is pending, and the seen/read helpers let
 * callers mark items by content id afterwards.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages;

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

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.Pages;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sites_Dashboard_Pages_PageDetail_Activity_Adapter  extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in, so additions and removals here change the
     * caller's list too; a null element marks the loading footer.
     */
    private List<ListOfItem> listPageDetail = new ArrayList<>();

    /**
     * Set only by the injection in the five-argument constructor, so paging through LoadMore needs
     * that constructor.
     */
    @Inject
    RestAPIInterface restInterface;


    /**
     * One Picasso instance per adapter, built on the application instance and the image HTTP
     * client from MyUtility, used for the landscape thumbnails.
     */
    Picasso picasso =  new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader
            (MyUtility.imageClient())).build();
    /**
     * View type codes returned by getItemViewType: 0 for a content card, 1 for the progress
     * footer.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    /**
     * Overwritten by each new view holder with its view's context, so it follows the most recently
     * created holder.
     */
    private Context context;
    String siteid;

    /**
     * Used only to post the footer insertion; with the single-argument constructor it stays null
     * and no footer is added.
     */
    private RecyclerView recyclerView;
    /**
     * True from the start of LoadMore until the response or failure callback; it blocks further
     * LoadMore calls and decides whether the footer shows its spinner.
     */
    boolean isLoading = false;
    String categoryid;
    /**
     * Next-page token sent with each request. Values above 0 allow paging and -1 means there are
     * no more pages; it starts from a value saved in shared preferences.
     */
    private int PageDetailSiteDashbaordLoadMoreCount = -1;

    /**
     * Injects restInterface and loads the starting page token from shared preferences before any
     * row is bound.
     */
    public Sites_Dashboard_Pages_PageDetail_Activity_Adapter(List<ListOfItem> listPageDetail, Context context, RecyclerView recyclerview,String siteid,String categoryid) {
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
        this.listPageDetail = listPageDetail;
        this.context = context;
        this.siteid = siteid;
        this.categoryid = categoryid;
        this.recyclerView = recyclerview;
        PageDetailSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenPagesListing_Site_SitedashBoard();
    }

    /**
     * Builds a display-only adapter with no injected client, RecyclerView, site id or category id.
     */
    public Sites_Dashboard_Pages_PageDetail_Activity_Adapter(List<ListOfItem> listPageDetail) {
        this.listPageDetail = listPageDetail;
    }

    /**
     * Holds the views of one content card and opens the item's detail screen when the card is
     * tapped.
     */
    public class Activity_Latest_ViewHolderType_Event extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitle;
        public TextView textViewDate;
        TextView textViewDescription;
        public TextView textViewTitleMain;
        public TextView buttonMustread;
        TextView buttonPageType;
        public TextView monthMonth;
        public TextView monthDate;
        FrameLayout frameimagePlaceHolder;
        ImageView imageTitleMain;
        ImageView imageviewPlaceHolder;
        TextView textViewsubTitle;
        LinearLayout dateLayout;
        LinearLayout contentTypeParent;
        LinearLayout lmainLayout;



        /**
         * Looks up each child view once; textViewsubTitle and textViewDate point at the same view.
         */
        public Activity_Latest_ViewHolderType_Event(View view) {
            super(view);
            view.setOnClickListener(this);
            context = view.getContext();
            contentTypeParent = view.findViewById(R.id.contentTypeParent);
            textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
            textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
            textViewDate = (TextView) view.findViewById(R.id.textViewDate);
            textViewTitleMain = (TextView) view.findViewById(R.id.textViewContentTitle);
            textViewTitleMain = (TextView) view.findViewById(R.id.textViewContentTitle);
            buttonMustread = view.findViewById(R.id.buttonMustread);
            monthMonth = view.findViewById(R.id.monthMonth);
            monthDate = view.findViewById(R.id.monthDate);
            imageTitleMain = view.findViewById(R.id.imageTitleMain);
            imageviewPlaceHolder = view.findViewById(R.id.imageviewPlaceHolder);
            frameimagePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder);
            buttonPageType = (TextView)  view.findViewById(R.id.buttonContentType);
            textViewsubTitle = (TextView) view.findViewById(R.id.textViewDate);
            dateLayout = (LinearLayout)view.findViewById(R.id.dateLayout);
            lmainLayout = view.findViewById(R.id.lmainLayout);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content);
        }

        @Override
        public void onClick(View view) {
            // Acts only when online and when the holder's position is still valid and inside the
            // list, because a tap can arrive after its row was removed or while the adapter is
            // updating.
            if (MyUtility.CheckInternetConnectivity(context) && listPageDetail.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION &&  listPageDetail.size() >  getAdapterPosition()) {
                ListOfItem block = listPageDetail.get(getAdapterPosition());
                // Records the content referral with fixed labels before the detail screen starts.
                FireBaseAnalytics.getInstance().setEvent_content_referral(block.getContentId(), "page", "site_pages_content","");
                // The extras pass the page's title, content id and site id, and open the detail
                // screen in page-detail mode without approve/reject controls.
                Intent intent = new Intent(context, DetailActivity_All.class);
                intent.putExtra("contentType", "PageDetail");
                intent.putExtra("showApprovreject", false);
                intent.putExtra("title", block.getTitle());
                intent.putExtra("contentId", block.getContentId());
                intent.putExtra("siteId", siteid);
                intent.putExtra("screenName", "site_pages");
                context.startActivity(intent);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when a caller passed a null list.
        if (listPageDetail != null) {
            return listPageDetail.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to the footer type; an empty or null list also maps to the footer,
        // though getItemCount then returns 0 so no row asks.
        if (listPageDetail != null && listPageDetail.size() > 0) {
            return  listPageDetail.get(position) != null ?ITEM_VIEW_TYPE_BASIC:ITEM_VIEW_TYPE_FOOTER;
        }else{
            return ITEM_VIEW_TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Activity_Latest_ViewHolderType_Event ) {
            ListOfItem content = listPageDetail.get(position);
            if (content != null) {
                Activity_Latest_ViewHolderType_Event  mTypeEventViewHolder = (Activity_Latest_ViewHolderType_Event  ) holder;
                // The content type label is always hidden in this list.
                mTypeEventViewHolder.buttonPageType.setVisibility(View.GONE);
                if (content.getPublishAt() != null && !content.getPublishAt().isEmpty()) {
                    mTypeEventViewHolder.textViewsubTitle.setVisibility(View.VISIBLE);
                    // Shows a relative date built from both the publish and modified timestamps.
                    mTypeEventViewHolder.textViewsubTitle.setText(MyUtility.formatToYesterdayOrToday_New_FullModel(content.getPublishAt(),content.getModifiedAt(),context,true));
                } else {
                    mTypeEventViewHolder.textViewsubTitle.setVisibility(View.GONE);
                }

                // On tablets the card also shows the excerpt. When an author name is present, the
                // subtitle becomes an author-and-date line; without one, the date subtitle set
                // above stays.
                if(MyUtility.isTablet()){
                    if (MyUtility.isValidString(content.getExcerpt())) {
                        mTypeEventViewHolder.textViewDescription.setVisibility(View.VISIBLE);
                        mTypeEventViewHolder.textViewDescription.setText(content.getExcerpt());
                    } else {
                        mTypeEventViewHolder.textViewDescription.setVisibility(View.GONE);
                    }

                    if(MyUtility.isValidString(content.getAuthorName())) {
                        if (content.getPublishAt() != null && !content.getPublishAt().isEmpty()) {
                            mTypeEventViewHolder.textViewsubTitle.setVisibility(View.VISIBLE);
                            String str = context.getString(R.string.feed_grouped_content_by_on,content.getAuthorName(),
                                    MyUtility.formatToYesterdayOrToday_New_FullModel(content.getPublishAt(),content.getModifiedAt(),context,true));
                            mTypeEventViewHolder.textViewsubTitle.setText(str );
                        } else {
                            mTypeEventViewHolder.textViewsubTitle.setVisibility(View.GONE);
                        }
                    }
                }

                // The image loads only when online and a landscape URL exists. The placeholder is
                // shown in both branches, so the card keeps its frame while Picasso loads and when
                // there is no image.
                if (MyUtility.isConnected() && content.getImgLandscape() != null && !content.getImgLandscape().isEmpty()) {
                    mTypeEventViewHolder.imageTitleMain.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                    // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888; fit and
                    // centerCrop size the bitmap to the view's measured bounds.
                    picasso.load(content.getImgLandscape()).transform(MyUtility.getTransformation(context)).config(Bitmap.Config.RGB_565).fit().centerCrop().into(mTypeEventViewHolder.imageTitleMain);
                } else {
                    mTypeEventViewHolder.imageTitleMain.setVisibility(View.GONE);
                    mTypeEventViewHolder.imageviewPlaceHolder.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.frameimagePlaceHolder.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content);
                }

                if (content.getTitle() != null && !content.getTitle().isEmpty()) {
                    mTypeEventViewHolder.textViewTitleMain.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.textViewTitleMain.setText(content.getTitle());
                }else {
                    mTypeEventViewHolder.textViewTitleMain.setVisibility(View.GONE);
                }



                // The must-read tag appears only for must-read items the user has not yet read,
                // and its parent row is hidden along with it.
                if (content.getIsMustRead() && !content.getHasRead() ) {
                    mTypeEventViewHolder.contentTypeParent.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.buttonMustread.setVisibility(View.VISIBLE);
                    mTypeEventViewHolder.buttonMustread.setText(context.getString(R.string.content_list_tag_must_read));
                } else {
                    mTypeEventViewHolder.buttonMustread.setVisibility(View.GONE);
                    mTypeEventViewHolder.contentTypeParent.setVisibility(View.GONE);
                }

                /**Set if has seen**/
                if(content.isHasSeen()){
                    // Seen items get a grey background and others white. Both branches set it
                    // because holders are recycled and would otherwise keep an earlier row's
                    // colour.
                    mTypeEventViewHolder.lmainLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.systemgrey6));
                }else{
                    mTypeEventViewHolder.lmainLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                }
                // The tag is display-only and does not respond to taps.
                mTypeEventViewHolder.buttonMustread.setEnabled(false);
            }
        } else {
            // The spinner shows only while a request is pending and the device is online;
            // otherwise the footer row stays in the list but is blank.
            if (isLoading && MyUtility.isConnected()) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            }else {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.GONE);
            }
        }

        // Binding the last row fetches the next page. With 20 items, binding position 19 (19 >= 20
        // - 1) calls LoadMore if no request is pending, the device is online and the token is
        // positive. After the footer is added the count is 21, and binding the footer at 20 does
        // not fire again because isLoading is true.
        if (position >= getItemCount() - 1 && !isLoading && MyUtility.isConnected() && PageDetailSiteDashbaordLoadMoreCount > 0) {
            LoadMore(siteid,categoryid);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any type other than 0 gets the progress footer layout.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_adapter_layout_newdesign, viewGroup, false);
            viewHolder = new Activity_Latest_ViewHolderType_Event(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress_bar, viewGroup, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }


    /**
     * Adds the footer, then requests the next batch of "page" items for the site and category,
     * using the stored token and the configured listing size.
     */
    private void LoadMore(String siteId,  String pageCategoryId) {
        // Set first, so that binding the footer row, which becomes the new last position, cannot
        // start a second request.
        isLoading = true;
        if (recyclerView != null) {
            // Posting delays the insert until after the current layout pass, because LoadMore runs
            // inside onBindViewHolder and RecyclerView rejects data changes during layout.
            recyclerView.post(new Runnable() {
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

        RequestModel requestModel = new RequestModel();
        requestModel.setSize(SharedPreferencesManager.getListingCount());
        requestModel.setSiteId(siteId);
        requestModel.setNextPageToken(PageDetailSiteDashbaordLoadMoreCount);
        requestModel.setPageCategoryId(pageCategoryId);
        requestModel.setType("page");

        restInterface.getCategoryPageList(requestModel).enqueue(new Callback<Pages>() {
            @Override
            public void onResponse(Call<Pages> call, Response<Pages> response) {
                // Cleared first so a later bind of the last row can page again.
                isLoading = false;
                // Drops the last entry, which is taken to be the footer, before appending results;
                // the removed position equals the new size. For example, 21 entries with the
                // footer at 20 become 20, and position 20 is reported removed.
                if (listPageDetail.size() > 0) {
                    listPageDetail.remove(listPageDetail.size() - 1);
                    int scrollPosition = listPageDetail.size();
                    notifyItemRemoved(scrollPosition);
                }

                // A body whose status is "error", in any letter case, gets the same handling as an
                // unsuccessful call: nothing is appended and the token keeps its old value.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    if (response.body() != null && response.body().getResult() != null) {

                        try {
                            // A token of 0 or less, or any exception while reading it, sets -1,
                            // which stops further paging in onBindViewHolder.
                            int nextToken = response.body().getResult().getNextPageToken();
                            if (nextToken > 0) {
                                PageDetailSiteDashbaordLoadMoreCount = response.body().getResult().getNextPageToken();
                            } else {
                                PageDetailSiteDashbaordLoadMoreCount = -1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            PageDetailSiteDashbaordLoadMoreCount = -1;
                            BugFenderUtil.logErrorModule(e);
                        }
                        try {
                            // New items go after the current end. With 20 items and 10 returned,
                            // positions 20 to 29 are reported inserted; if the item list is null,
                            // the exception is caught and logged and nothing is appended.
                            int curSize = listPageDetail.size();
                            for (int i = 0; i < response.body().getResult().getListOfItems().size(); i++) {
                                listPageDetail.add(response.body().getResult().getListOfItems().get(i));
                            }
                            notifyItemRangeInserted(curSize, response.body().getResult().getListOfItems().size());

                        } catch (Exception e) {
                            e.printStackTrace();
                            BugFenderUtil.logErrorModule(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Pages> call, Throwable t) {
                t.printStackTrace();
                // Clears the flag and the footer, so scrolling back to the last row retries the
                // same token.
                isLoading = false;
                // Removes the last entry only if it is null, so a real item stays when no footer
                // was added, as happens when no RecyclerView was given.
                if (listPageDetail.size() > 0 && listPageDetail.get(listPageDetail.size() - 1) == null) {
                    listPageDetail.remove(listPageDetail.size() - 1);
                    notifyItemRemoved(listPageDetail.size());
                }
            }
        });

    }

    /**Set content has seen**/
    public void containsContenthasSeen(String content_ID){
    // Marks each entry whose content id matches, ignoring case, as seen and redraws that row so it
    // turns grey. If the scan reaches a null footer entry, the exception is caught and logged and
    // the scan ends there.
    try {
        if (listPageDetail != null && listPageDetail.size() > 0) {
            for(int i=0;i<listPageDetail.size();i++)
            {
                ListOfItem content = listPageDetail.get(i);
                if (content.getContentId() != null && content.getContentId().equalsIgnoreCase(content_ID)) {
                    content.setHasSeen(true);
                    notifyItemChanged(i);
                }
            }
        }

    }catch (Exception e){
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
        }

    /**Set content has read**/
    public boolean containsReadContent(String contentId, boolean hasRead) {
        // Sets the read flag on the first non-null entry whose id matches exactly (case-sensitive)
        // and returns true, or returns false when none matches. No row is redrawn here, so the
        // must-read tag changes only when that row is next bound.
        if (listPageDetail != null && listPageDetail.size() > 0) {
            for (ListOfItem contentDetail : listPageDetail) {
                if (contentDetail != null && contentDetail.getContentId().equals(contentId)) {
                    contentDetail.setHasRead(hasRead);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Restores the token saved in shared preferences, so that paging can run again after it was
     * set to -1.
     */
    public void setNextPageTokentodefault()
    {
        PageDetailSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenPagesListing_Site_SitedashBoard();
    }
}
