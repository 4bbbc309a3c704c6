/*
 * Shows a site's page categories as rows in a RecyclerView and fetches more from the server when
 * the user scrolls to the end. Each non-null list entry is a category row; a null entry is a
 * loading footer drawn by ProgressViewHolder. Binding the last position triggers LoadMore when the
 * list has more than 15 items, no load is running, the device is connected and the paging token is
 * positive. LoadMore adds a footer, requests 16 items with the token, and the callback removes the
 * footer, appends the results and stores the next token. Tapping a row opens the page detail
 * screen for that category.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.PageCategories;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Site_Dashboard_Pages_Fragment_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for category rows; getItemViewType returns it for every non-null entry.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    /**
     * View type for the null footer entry, and for any position when the list is null or empty.
     */
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    /**
     * True from the start of LoadMore until either callback runs; it blocks a second request from
     * onBindViewHolder and decides whether the footer spinner shows.
     */
    boolean isLoading = false;
    /**
     * Set only by the four-argument constructor's injection, so LoadMore needs an adapter built
     * that way.
     */
    @Inject
    RestAPIInterface restInterface;
    private List<ListOfItem> listPages = new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Paging token sent with each request: a positive value means another page exists, and -1
     * stops further loads.
     */
    private int PagesSiteDashbaordLoadMoreCount = -1;
    String siteId;

    public Site_Dashboard_Pages_Fragment_Adapter(List<ListOfItem> listPages) {
        this.listPages = listPages;
    }

    /**
     * The siteId argument is not stored; the id comes from the dashboard fragment's static field.
     */
    public Site_Dashboard_Pages_Fragment_Adapter(List<ListOfItem> listPages, Context context, RecyclerView recyclerView, String siteId) {
        this.listPages = listPages;
        this.context = context;
        this.recyclerView = recyclerView;
        // Starts paging from the stored preference value, the same one setNextPageTokentodefault
        // restores.
        PagesSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenAll_Sites();
        this.siteId = SiteDashboardBaseFragment.siteid_atDashboard;
        // Injection has to run here, before any bind can call LoadMore, or restInterface would
        // still be null.
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule()).build().inject(this);
    }

    private void LoadMore(String siteId) {
        isLoading = true;
        if (recyclerView != null) {
            // The footer insertion is posted because LoadMore runs inside onBindViewHolder, and
            // RecyclerView does not allow adapter changes during its layout pass; with no
            // RecyclerView no footer is added.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The null entry is the footer marker that getItemViewType maps to the
                        // progress row.
                        listPages.add(null);
                        notifyItemInserted(listPages.size() - 1);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                    }
                }
            });
        }

        RequestModel requestModel = new RequestModel();
        // A full page of 16 is more than the 15-item threshold in onBindViewHolder, so reaching
        // its end can start the next load.
        requestModel.setSize(16);
        requestModel.setGroupCategories(true);
        requestModel.setNextPageToken(PagesSiteDashbaordLoadMoreCount);

        Call<PageCategories> call = restInterface.getPageCategory_Site_SiteDashboard(siteId, requestModel);
        call.enqueue(new Callback<PageCategories>() {
            @Override
            public void onResponse(Call<PageCategories> call, Response<PageCategories> response) {
                isLoading = false;
                // Drops the last entry, taken to be the footer, and reports its old position: with
                // 17 entries the footer is at 16, size becomes 16 and item 16 is reported removed.
                if (listPages.size() > 0) {
                    listPages.remove(listPages.size() - 1);
                    notifyItemRemoved(listPages.size());
                }
                // The body's status string must also not equal "error", in any case.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null && !(response.body()).getStatus().equalsIgnoreCase("error")) {
                    if (response.body().getResult() != null) {

                        // A zero or negative token becomes -1, which stops onBindViewHolder from
                        // requesting more pages.
                        if (response.body().getResult().getNextPageToken() > 0) {
                            PagesSiteDashbaordLoadMoreCount = response.body().getResult().getNextPageToken();
                        } else {
                            PagesSiteDashbaordLoadMoreCount = -1;
                        }
                        // New items start where the list now ends: with 16 entries and 16
                        // returned, positions 16 to 31 are reported inserted.
                        int positionStart = listPages.size();
                        for (int i = 0; i < response.body().getResult().getListOfItems().size(); i++) {
                            listPages.add(response.body().getResult().getListOfItems().get(i));
                        }
                        notifyItemRangeInserted(positionStart, response.body().getResult().getListOfItems().size());
                    }
                }
            }

            @Override
            public void onFailure(Call<PageCategories> call, Throwable t) {
                t.printStackTrace();
                isLoading = false;
                // Unlike onResponse, the last entry is removed here only if it is the null footer.
                if (listPages.size() > 0 && listPages.get(listPages.size() - 1) == null) {
                    listPages.remove(listPages.size() - 1);
                    notifyItemRemoved(listPages.size());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        if (listPages != null) {
            return listPages.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list, or a null entry, is shown as the footer.
        if (listPages == null || listPages.size() <= 0 || listPages.get(position) == null || listPages.get(position) == null) {
            return ITEM_VIEW_TYPE_FOOTER;
        }
        return ITEM_VIEW_TYPE_BASIC;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof Sites_Dashboard_Pages_Fragment_ViewHolder) {

            ListOfItem listOfItem = listPages.get(position);
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.arrow_right);
            if (listOfItem != null) {

                if (listOfItem.getCategoryName() != null && !listOfItem.getCategoryName().isEmpty()) {
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewSiteCategoryName.setText(listOfItem.getCategoryName());
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewSiteCategoryName.setVisibility(View.VISIBLE);
                } else {
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewSiteCategoryName.setVisibility(View.GONE);

                }
                // Counts of 0 and 1 use the singular label; 2 and above use the plural.
                if (listOfItem.getPublishedPageCount() < 2) {

                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewNoOfSitesincate.setText(listOfItem.getPublishedPageCount() + " " + context.getString(R.string.common_page_singular));

                } else {
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewNoOfSitesincate.setText(listOfItem.getPublishedPageCount() + " " + context.getString(R.string.common_page_plural));

                }

            }



        } else {
            // The spinner shows only while a load is running and the device is online; otherwise
            // the footer row stays blank.
            if (isLoading && MyUtility.isConnected()) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);

            }
        }

        // Lists of 15 or fewer items never page further.
        if (getItemCount() > 15) {
            // Only binding the final position, e.g. position 15 when the count is 16, can start a
            // load.
            if (!(position < getItemCount() - 1) && !isLoading) {
                if (MyUtility.isConnected() && PagesSiteDashbaordLoadMoreCount > 0) {
                    LoadMore(siteId);
                }
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        View v;
        // Refreshes the shared context from the parent, which covers the single-argument
        // constructor that sets none.
        context = parent.getContext();
        if (viewType == ITEM_VIEW_TYPE_BASIC) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sites_all_adapter_row, parent, false);
            viewHolder = new Sites_Dashboard_Pages_Fragment_ViewHolder(v);

        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(v);

        }
        return viewHolder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Restores the starting token from preferences so paging can begin again.
     */
    public void setNextPageTokentodefault() {
        PagesSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenAll_Sites();
    }


    public class Sites_Dashboard_Pages_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textViewSiteCategoryName;
        public TextView textViewNoOfSitesincate;
        LinearLayout llayoutimageTitleMain;
        LinearLayout llayoutSiteDetail;
        ImageView imageTitleMain, imageViewArrow;

        public Sites_Dashboard_Pages_Fragment_ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Overwrites the adapter's context with this row's context, which onClick then uses to
            // start the fragment.
            context = itemView.getContext();
            textViewSiteCategoryName = (TextView) itemView.findViewById(R.id.textViewSiteCategoryName);
            textViewNoOfSitesincate = (TextView) itemView.findViewById(R.id.textViewNoOfSitesincate);
            llayoutimageTitleMain = (LinearLayout) itemView.findViewById(R.id.llayoutimageTitleMain);
            llayoutSiteDetail = (LinearLayout) itemView.findViewById(R.id.llayoutSiteDetail);
            imageTitleMain = (ImageView) itemView.findViewById(R.id.imageTitleMain);
            imageViewArrow = itemView.findViewById(R.id.imageViewArrow);
        }

        @Override
        public void onClick(View view) {
            // Taps on a row being removed or not yet laid out have no adapter position and are
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            ListOfItem listOfItem = listPages.get(getAdapterPosition());
            if (listOfItem != null) {
                // Opens the detail screen with the adapter's site id and the tapped category's id
                // and name; a tap on a null footer does nothing.
                BaseFragment mFragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(siteId, listOfItem.getCategoryId(), listOfItem.getCategoryName());
                MyUtility.startFragment(context, false, mFragment, "", "");
            }
        }
    }
}
