/*
 * Shows a site's page categories in a RecyclerView that loads more pages as the user scrolls, with
 * a progress footer row while each further page is fetched. The main constructor reads the
 * starting page token from SharedPreferencesManager, takes the site id from
 * SiteDashboardBaseFragment, and has Dagger fill restInterface. When a row at the last position is
 * bound and the list holds more than 15 rows, LoadMore runs: it appends a null footer and sends a
 * Retrofit request. Its callback then removes the footer and appends the returned categories. A
 * null entry in listPages always stands for the footer, and tapping a category row opens a detail
 * fragment for that category.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.PageCategories;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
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

public class Site_Dashboard_Pages_Fragment_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    RestAPIInterface restInterface;
    /**
     * Category rows use type 0 and the progress footer uses type 1; onCreateViewHolder inflates a
     * different layout for each.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    /**
     * Set when LoadMore starts and cleared in both callbacks; while true it blocks further
     * LoadMore calls and keeps the footer spinner visible.
     */
    boolean isLoading = false;
    private List<ListOfItem> listPages = new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Sent as nextPageToken in the request body; any value of 0 or less stops paging, because
     * onBindViewHolder requires it to be above 0.
     */
    private int PagesSiteDashbaordLoadMoreCount = -1;
    String siteId;

    public Site_Dashboard_Pages_Fragment_Adapter(List<ListOfItem> listPages, Context context, RecyclerView mRecyclerView, String siteId) {
        this.listPages = listPages;
        this.context = context;
        this.recyclerView = mRecyclerView;
        PagesSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenAll_Sites();

        // The siteId used by LoadMore and by row clicks comes from this static field of
        // SiteDashboardBaseFragment.
        this.siteId = SiteDashboardBaseFragment.siteid_atDashboard;

        // Fills restInterface, which LoadMore dereferences to send each request.
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build().inject(this);
    }

    /**
     * Leaves the token at -1, so onBindViewHolder never calls LoadMore for an adapter built this
     * way.
     */
    public Site_Dashboard_Pages_Fragment_Adapter(List<ListOfItem> listPages) {
        this.listPages = listPages;
    }

    private void LoadMore(String siteId) {
        isLoading = true;
        if (recyclerView != null) {
            // Posting defers the footer insert until after the current bind pass, since LoadMore
            // is called from onBindViewHolder while RecyclerView is still laying out.
            recyclerView.post(new Runnable() {
                public void run() {
                    try {
                        listPages.add(null);
                        notifyItemInserted(listPages.size() - 1);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                    }
                }
            });
        }

        WeakHashMap<String, String> requestData = new WeakHashMap<>();
        requestData.put("siteId", siteId);

        // With siteId "42", token 20 and a listing count of 10, the body ends with
        // "nextPageToken":20,"size":10}.
        String json = "{\"siteId\":\"" + siteId + "\",\"sortBy\":\"latest\",\"category\":\"all\",\"groupCategories\":true,\"nextPageToken\":" + PagesSiteDashbaordLoadMoreCount + ",\"size\":" + SharedPreferencesManager.getListingCount() + "}";
        restInterface.getPageCategory_Site_SiteDashboard(requestData, json).enqueue(new Callback<PageCategories>() {
            @Override
            public void onFailure(Call<PageCategories> call, Throwable t) {
                t.printStackTrace();
                isLoading = false;
                // Removes the last entry only if it is the null footer. The new size equals the
                // removed index: 21 entries with the footer at 20 shrink to 20, and
                // notifyItemRemoved(20) is sent.
                if (listPages.size() > 0 && listPages.get(listPages.size() - 1) == null) {
                    listPages.remove(listPages.size() - 1);
                    notifyItemRemoved(listPages.size());
                }
            }

            @Override
            public void onResponse(Call<PageCategories> call, Response<PageCategories> response) {
                isLoading = false;

                // On any response, the last entry is dropped whenever the list is non-empty,
                // before the status is checked.
                if (listPages.size() > 0) {
                    listPages.remove(listPages.size() - 1);
                    notifyItemRemoved(listPages.size());
                }
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null && !response.body().getStatus().equalsIgnoreCase("error")) {

                    if (response.body() != null && response.body().getResult() != null) {

                        // A positive token is kept for the next request, and zero or less sets -1
                        // so no more pages are requested.
                        if (response.body().getResult().getNextPageToken() > 0)
                            PagesSiteDashbaordLoadMoreCount = response.body().getResult().getNextPageToken();
                        else
                            PagesSiteDashbaordLoadMoreCount = -1; //no next page load

                        // The insert range starts at the size after footer removal: with 20 rows
                        // and 10 new items, notifyItemRangeInserted(20, 10) is sent.
                        int startPositionVariable = listPages.size();
                        for (int i = 0; i < response.body().getResult().getListOfItems().size(); i++) {
                            listPages.add(response.body().getResult().getListOfItems().get(i));
                        }
                        notifyItemRangeInserted(startPositionVariable, response.body().getResult().getListOfItems().size());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listPages != null) {
            return listPages.size();
        } else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives the footer type, and so does an empty list, though getItemCount then
        // returns 0.
        if (listPages != null && listPages.size() > 0) {
            if (listPages.get(position) != null && listPages.get(position) != null)
                return ITEM_VIEW_TYPE_BASIC;
        } else
            return ITEM_VIEW_TYPE_FOOTER;

        return ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Sites_Dashboard_Pages_Fragment_ViewHolder) {
            ListOfItem category = listPages.get(position);

            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.arrow_right);

            if (category != null) {
                if (category.getCategoryName() != null && !category.getCategoryName().isEmpty()) {
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewSiteCategoryName.setText(category.getCategoryName());
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewSiteCategoryName.setVisibility(View.VISIBLE);
                } else
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewSiteCategoryName.setVisibility(View.GONE);


                // A count of 0 or 1 uses the singular string and 2 or more the plural; for
                // example, 1 gives "1 " plus the singular word.
                if (category.getPageCount() < 2)
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewNoOfSitesincate.setText(category.getPageCount()+" "+context.getString(R.string.common_page_singular));
                else
                    ((Sites_Dashboard_Pages_Fragment_ViewHolder) holder).textViewNoOfSitesincate.setText(category.getPageCount()+" "+context.getString(R.string.common_page_plural));

            }
        } else if (isLoading && MyUtility.isConnected()) {
            // The footer spinner shows only while a load is running and the device is connected;
            // otherwise it is hidden.
            ProgressBar progressBar = ((ProgressViewHolder) holder).progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        } else
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);

        // Paging starts only past 15 rows, the footer included. With 16 rows, binding position 15
        // calls LoadMore if no load is running, the device is connected and the token is above 0.
        if (getItemCount() > 15) {
            if (position >= getItemCount() - 1 && !isLoading && MyUtility.isConnected() && PagesSiteDashbaordLoadMoreCount > 0) {
                LoadMore(siteId);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Each new holder resets the adapter's context to the parent's.
        context = parent.getContext();
        View v1;
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_sites_all_adapter_row, parent, false);
            vh = new Sites_Dashboard_Pages_Fragment_ViewHolder(v1);
        } else {
            // create a new view
            v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
            vh = new ProgressViewHolder(v1);
        }
        return vh;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Restores the stored starting token, so paging can run again after the token was set to -1.
     */
    public void setNextPageTokentodefault(){
        PagesSiteDashbaordLoadMoreCount = SharedPreferencesManager.getnextPageTokenAll_Sites();
    }






    /**
     * Holds one category row's views and opens that category's detail fragment when the row is
     * tapped.
     */
    public class Sites_Dashboard_Pages_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewSiteCategoryName,textViewNoOfSitesincate;
        LinearLayout llayoutSiteDetail,llayoutimageTitleMain;
        ImageView imageTitleMain,imageViewArrow;


        public Sites_Dashboard_Pages_Fragment_ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            // Overwrites the adapter's context with this row's context; onClick passes that
            // context to startFragment.
            context = v.getContext();

            textViewSiteCategoryName = (TextView) v.findViewById(R.id.textViewSiteCategoryName);
            textViewNoOfSitesincate = (TextView) v.findViewById(R.id.textViewNoOfSitesincate);
            llayoutimageTitleMain = (LinearLayout) v.findViewById(R.id.llayoutimageTitleMain);
            llayoutSiteDetail = (LinearLayout) v.findViewById(R.id.llayoutSiteDetail);
            imageTitleMain = (ImageView) v.findViewById(R.id.imageTitleMain);
            imageViewArrow = (ImageView) v.findViewById(R.id.imageViewArrow);


        }

        @Override
        public void onClick(View v) {
            // A holder whose row is being removed or moved can report NO_POSITION, and looking
            // that up in listPages would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            ListOfItem site = listPages.get(getAdapterPosition());
            if (site != null) {
                // The detail fragment gets the adapter's siteId plus this category's id and name.
                BaseFragment fragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(siteId,site.getCategoryId(),site.getCategoryName());
                MyUtility.startFragment(context, false, fragment, "", "");
            }

        }
    }


}
