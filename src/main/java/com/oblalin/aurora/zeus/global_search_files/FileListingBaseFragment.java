/*
 * Shows a list of file search results in a recycler view, or a message panel when there are no
 * results or the search failed with status 404 or 403. onCreateView inflates the layout, finds the
 * views and picks one of these states once. Later, notifyAdapter switches between the list and the
 * empty message after the list changes. Subclasses share the list, adapter, layout manager,
 * refresh layout and the isLoading flag with this class. onDestroyView calls ClearMemory to drop
 * all view, adapter and list references.
 */
package com.oblalin.aurora.zeus.global_search_files;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class FileListingBaseFragment extends BaseFragment {

    public Context         activityContext;
    public CustomRecyclerView recyclerView;
    public FileListingBaseAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Never set here; a subclass raises it while a page request is pending and clears it when the
     * response arrives.
     */
    boolean isLoading = false;
    public  List<ListOfItem> fileList;
    /**
     * Read only in onCreateView and only when the list is empty: 404 and 403 each get an error
     * title, and any other value falls through to the plain no-items message.
     */
    int rCode;

    TextView noresultstextviewText;

    TextView noresultstextview;

    RelativeLayout rLayoutNodataAvailable;

    ImageView imageViewRefresh;

    PullRefreshLayout mRefreshLayout;
    /**
     * Held weakly so this field alone does not keep the inflated view tree alive.
     */
    WeakReference<View> rootView;



    /**
     * The list is stored by reference, so ClearMemory later empties the caller's list object as
     * well.
     */
    public FileListingBaseFragment(List<ListOfItem> fileList, int rCode){
        this.fileList = fileList;
        this.rCode =rCode;
    }

    public FileListingBaseFragment(){

    }

    private void ClearMemory() {

        activityContext = null;

        // Emptying the list before the adapter is notified below means the adapter's last refresh
        // sees zero items.
        if (fileList != null) {
            fileList.clear();
            fileList = null;
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }

        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }

        SharedPreferencesManager.reset();

        if (imageViewRefresh != null) {
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh = null;
        }

        noresultstextviewText = null;

        noresultstextview = null;

        // Only the inflated root view is dereferenced here; the child views were already dropped
        // above.
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
    }

    /**
     * @method handleEmptyList use to hide the listview and controls and show the no data available
     * message on screen
     */
    public void handleEmptyList() {

        // Needs the views found in onCreateView, so it may run only between onCreateView and
        // onDestroyView.
        noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
        imageViewRefresh.setVisibility(View.GONE);
        noresultstextviewText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
    }

    /**
     * Expects mAdapter to exist whenever the list is non-empty; otherwise it falls back to the
     * empty-state panel.
     */
    public void notifyAdapter() {
        if ( fileList != null && fileList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rLayoutNodataAvailable.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else {
            handleEmptyList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_search, null);
        rootView = new WeakReference<>(view);

        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        imageViewRefresh = (ImageView) rootView.get().findViewById(R.id.imageViewRefresh);

        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        // The status code is ignored when there are items. For example, five items with code 404
        // still show the list, and no items with code 200 show the common no-items message.
        if (fileList != null && fileList.size() > 0) {

            // The adapter and layout manager are created only in this branch, so both stay null
            // when the fragment opens with no items.
            mAdapter = new FileListingBaseAdapter(fileList, recyclerView);

            recyclerView.setHasFixedSize(true);
            // Built with the application-wide instance rather than the activity context, so the
            // layout manager holds no reference to the activity.
            mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.setAdapter(mAdapter);
            rLayoutNodataAvailable.setVisibility(View.GONE);
        } else if (rCode == 404) {
            recyclerView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            noresultstextview.setText(getResources().getString(R.string.error_404));
            noresultstextviewText.setVisibility(View.VISIBLE);
            noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
            imageViewRefresh.setVisibility(View.GONE);
        }else if (rCode == 403) {
            recyclerView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            noresultstextview.setText(getResources().getString(R.string.error_403));
            imageViewRefresh.setVisibility(View.GONE);
            noresultstextviewText.setVisibility(View.VISIBLE);
            noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
        }else {

            handleEmptyList();
        }

        return view;
    }

    @Override
    public void onDestroyView(    ) {
        // The references are released before super.onDestroyView.
        ClearMemory();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
