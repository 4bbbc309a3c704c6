/*
 * Lists the files and folders of one folder, site or tab, paging through a view model 16 items at
 * a time. onCreateView reads the arguments packed by newInstance and builds a list that the
 * adapter shares. It registers the observer and requests the first page. Every response goes to
 * handleHTTPSuccess, which removes the "loadmore" placeholder, stores the next page token and
 * appends rows. Scrolling calls onLoadMore, which adds the placeholder and requests the page for
 * that token. fileSelected turns a chosen item into JSON and finishes the host activity with it as
 * the result.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedAttachmentViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FolderFragment extends BaseFragment {

    Context activityContext;


    CustomRecyclerView recyclerView;
    Folder_Attachment_Search_File_Fragment_Adapter mAdapter;
    LinearLayoutManager mLayoutManager;
    EndlessScrollListener scrollListener;
    RelativeLayout rLayoutNodataAvailable;
    TextView noresultstextview;


    String tabType = "";
    String fileType = "";
    /**
     * Token for the next page; an empty string means no more pages and makes onLoadMore do
     * nothing.
     */
    String nextPageToken = "";
    String nextPageTokenSearch = "";
    /**
     * The adapter is given this same list, so every add or remove here must be followed by a
     * notify call on mAdapter.
     */
    private List<ListOfItem> listFilesAll;


    private FeedAttachmentViewModel feedAttachmentViewModel;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
    }


    private WeakReference<View> rootView;

    private void handleHTTPSuccess(File fileResponseObj) {
        // onLoadMore appends the placeholder last, so it is dropped before the new page is added.
        // notifyItemRemoved uses the size after removal, which equals the removed index: with 17
        // rows and the placeholder at 16, the size becomes 16.
        if (listFilesAll.size() > 0 && listFilesAll.get((listFilesAll.size() - 1)).getPostType().equalsIgnoreCase("loadmore")) {
            listFilesAll.remove(listFilesAll.size() - 1);
            mAdapter.notifyItemRemoved(listFilesAll.size());
        }

        // A null body, a null result or an "error" status show the empty state when no rows are
        // loaded yet.
        if (fileResponseObj == null || fileResponseObj.getResult() == null || fileResponseObj.getStatus().equalsIgnoreCase("error")) { //no response
            if (listFilesAll.isEmpty()) nothingtoShowHere_SHOW();

        } else {
            // A null token becomes an empty string, which stops further paging.
            if (fileResponseObj.getResult().getNextPageToken_string() != null)
                nextPageToken = fileResponseObj.getResult().getNextPageToken_string();
            else nextPageToken = "";
            // An empty page shows the empty state and hides the list, unless earlier pages already
            // filled it.
            if (fileResponseObj.getResult().getListOfItems() != null && fileResponseObj.getResult().getListOfItems().size() > 0) {
                nothingtoShowHere_HIDE();
                listFilesAll.addAll(fileResponseObj.getResult().getListOfItems());
                showAllFiles();
            } else if (listFilesAll.isEmpty()) {
                nothingtoShowHere_SHOW();
            }
        }
    }

    /**
     * The keys written here must match the reads in onCreateView, fileSelected and the scroll
     * listener; "siteId" and "id" hold different values.
     */
    public static FolderFragment newInstance(boolean isFolder,String itemType, String tabType, String fileType, String parentFeedsTitle, String itemId, String siteid) {
        FolderFragment fragment = new FolderFragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        args.putBoolean("isFolder",isFolder );
        args.putString("itemType", itemType);
        args.putString("fileType", fileType);
        args.putString("title", parentFeedsTitle);
        args.putString("siteId", siteid);
        args.putString("id", itemId);
        fragment.setArguments(args);
        return fragment;
    }


    private void nothingtoShowHere_HIDE() {
        rLayoutNodataAvailable.setVisibility(View.GONE);
    }

    /**
     * Unlike nothingtoShowHere_HIDE, this also hides the list; the hide variant leaves list
     * visibility to its callers.
     */
    private void nothingtoShowHere_SHOW() {
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    private void showAllFiles() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.VISIBLE);
        // Rows are appended without tracking their range, so the whole list is refreshed.
        mAdapter.notifyDataSetChanged();
        nextPageTokenSearch = "";

    }

    /**
     * The spinner stays visible until the observer receives the first response.
     */
    private void showLoading() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.GONE);
        if(pb!=null)pb.setVisibility(View.VISIBLE);
    }

    public void fileSelected(ListOfItem itemSelected) {
        Gson fileSerializer=new Gson();
        // Sets the folder id from the arguments as the item's root directory before it is
        // serialized.
        itemSelected.setRootDirectory(getArguments().getString("id"));
        String jsonString = fileSerializer.toJson(itemSelected);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("fileresult", jsonString);
        // Finishes the host activity with result code 233 and the JSON under the "fileresult"
        // extra.
        getActivity().setResult(233, resultIntent);
        getActivity().finish();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment



        tabType = getArguments().getString("tabType");
        fileType = getArguments().getString("fileType");
        // Only the "all" and "owned_by_me" tabs log a screen view; other tab types log nothing.
        if (tabType.equalsIgnoreCase("all")) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Folder_AllFiles.toString(), getActivity(), null);
        } else if (tabType.equalsIgnoreCase("owned_by_me")) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Folder_OwnedByMe.toString(), getActivity(), null);
        }


        rootView = new WeakReference<>(inflater.inflate(R.layout.feed_folder_fragment, null));

        // Must run after rootView is set, because it finds the progress bar there, and before
        // showLoading, which shows pb.
        initProgress();
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backbutton_action = rootView.get().findViewById(R.id.backbutton_action);

        TextView textviewHeader = rootView.get().findViewById(R.id.textviewHeader);
        textviewHeader.setText("" + getArguments().getString("title"));

        backbutton_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        // Created before the adapter, which keeps this reference; the later clear() empties this
        // same list.
        listFilesAll = new ArrayList<>();
        recyclerView = rootView.get().findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);

        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0);

        listFilesAll.clear();
        mAdapter = new Folder_Attachment_Search_File_Fragment_Adapter(getArguments().getString("siteId"),getArguments().getString("itemType"), tabType, fileType,FolderFragment.this, listFilesAll, recyclerView);
        recyclerView.setAdapter(mAdapter);

        // Scoped to this fragment, and the observer is bound to the view's lifecycle.
        feedAttachmentViewModel = new ViewModelProvider(this, new BaseViewModelFactory("attachRepository")).get(FeedAttachmentViewModel.class);
        // Builds observerSearchData, which must exist before the observe call on the next line
        // uses the field.
        registerSearchObserver();
        feedAttachmentViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), observerSearchData);
        showLoading();

        // First page request: no page token, an empty search term and a page size of 16.
        feedAttachmentViewModel.getSearchData(getArguments().getBoolean("isFolder"),getArguments().getString("siteId"),getArguments().getString("id"), tabType, null,"", fileType, 16, true);

        scrollListener = new EndlessScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore() {
                // Without a token, no placeholder is added and no request is sent, so scrolling
                // past the last page does nothing.
                if (!MyUtility.isValidString(nextPageToken)) {
                    return;
                }
                try {
                    // placeholder row shown while the next page loads
                    ListOfItem item = new ListOfItem();
                    item.setPostType("loadmore");
                    listFilesAll.add(item);
                    // The placeholder is appended only while a page token exists, so a request
                    // always follows it.
                    mAdapter.notifyItemInserted(listFilesAll.size() - 1);
                } catch (Exception ex) {
                    BugFenderUtil.logErrorModule(ex);
                    ex.printStackTrace();

                }
                if (MyUtility.isValidString(nextPageToken)) {
                    feedAttachmentViewModel.getSearchData(getArguments().getBoolean("isFolder"),getArguments().getString("siteId"), getArguments().getString("id"), tabType, nextPageToken,"", fileType, 16, true);
                }

            }

            @Override
            public void hideKeyboard() {

            }
        };

        // The listener is attached after the first request, so onLoadMore handles only later
        // pages.
        recyclerView.addOnScrollListener(scrollListener);

        return rootView.get();
    }

    public void initProgress() {
        pb = (ProgressBar) rootView.get().findViewById(R.id.progress_bar_top_detail);
        // Tints the spinner with the brand color, the same color as the toolbar.
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);

        pb.setIndeterminate(true);
    }
    public ProgressBar pb;


    Observer<NetworkResponse> observerSearchData;

    public void registerSearchObserver() {
        observerSearchData = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // The spinner is hidden on any response; only an APISuccessResponse adds rows,
                // other responses remove the placeholder and show the empty state if nothing loaded.
                if(pb!=null)pb.setVisibility(View.GONE);
                // Only a success response is cast to File; any other response is passed on as
                // null.
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    File fileResponse = (File) networkResponse.getNetworkResposnse().getResponseData();
                    handleHTTPSuccess( fileResponse);

                } else {
                    handleHTTPSuccess(null);
                }


            }
        };
    }

}
