/*
 * Pages through Google Drive file search results on top of the base list fragment. onCreateView
 * builds a quoted filter and section, wires pull-to-refresh to reload from the first page and
 * endless scrolling to request the next page with the stored token, then registers the response
 * observer. Each request sets isLoading. The observer handles a response only while that flag is
 * set: it removes the trailing row, re-enables refresh, stores the next token, and then replaces
 * or appends items depending on fromStart. Both the refresh and scroll paths rely on views and the
 * layout manager set up by the base onCreateView.
 */
package com.oblalin.aurora.zeus.global_search_files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.File_Search;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.Result;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.GoogleDriveFileListingViewModel;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public class GoogleDriveFilesListingFragment extends FileListingBaseFragment {
    String section ="";
    String filtervalue;
    int rCode;
    private GoogleDriveFileListingViewModel googleDriveFileListingViewModel;
    Observer<NetworkResponse> googleDriveFileObserver;
    private EndlessScrollListener scrollListener;
    private List<ListOfItem> googleDriveFilesList;
    /**
     * True only for a request started by pull-to-refresh, so that the next response replaces the
     * list instead of extending it.
     */
    private boolean fromStart = false;
    /**
     * Opaque token for the next page, sent with each request; the observer overwrites it after
     * every successful response.
     */
    private String googleDriveFileNextPageToken = "";
    private String searchString = "";
    public static final  String FILTER_VALUE= "GoogleDriveFile";
    public static final String PAGE_SIZE ="16";




    /**
     * The same list object goes to the base class, so fileList and googleDriveFilesList are one
     * list until the first response reassigns googleDriveFilesList.
     */
    public GoogleDriveFilesListingFragment(List<ListOfItem> googleDriveFilesList, int rCode, String googleDriveFileNextPageToken, String searchString) {
        super(googleDriveFilesList,rCode);
        this.googleDriveFilesList = googleDriveFilesList;
        this.rCode = rCode;
        this.googleDriveFileNextPageToken = googleDriveFileNextPageToken;
        this.searchString = searchString;
    }
    public GoogleDriveFilesListingFragment(){

    }

    private void registerBoxFilesObserver() {
        googleDriveFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("googleDriveFileListing")).get(GoogleDriveFileListingViewModel.class);
        googleDriveFileObserver = (NetworkResponse apiResponse) -> {
            // LiveData hands its last value to a new observer; this guard drops any response that
            // arrives when no request is pending.
            if (!isLoading) return;
            isLoading = false;
            // Removes the last row, meant to be the null placeholder added by onLoadMore. For
            // example, with 16 items plus the placeholder (size 17), index 16 is removed and
            // position 16 is notified.
            if (fileList.size() > 0) {
                fileList.remove(fileList.size() - 1);
                mAdapter.notifyItemRemoved(fileList.size());
            }
            if (mAdapter != null) {
                mAdapter.setIsLoadingData(isLoading);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.completeRefresh();
            }
            if (apiResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                File_Search googleDriveFiles = (File_Search) apiResponse.getNetworkResposnse().getResponseData();
                Result resultData = googleDriveFiles.getResult();
                googleDriveFilesList = resultData.getListOfItems();
                // A missing or invalid token is stored as null, so onLoadMore's validity check
                // decides whether another page is fetched.
                if (MyUtility.isValidString(resultData.getNextPageTokenString())) {
                    googleDriveFileNextPageToken = resultData.getNextPageTokenString();
                }else {
                    googleDriveFileNextPageToken = null;
                }
                // An empty page leaves the list unchanged, even after a refresh.
                if (googleDriveFilesList != null && googleDriveFilesList.size() > 0) {
                    if (fromStart){
                        fileList.clear();
                    }
                    fileList.addAll(googleDriveFilesList);
                }
            } else if (apiResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                // Both error kinds clear only the scroll listener's loading flag; no items are
                // added.
                scrollListener.setisDataLoading(false);
            } else if (apiResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                scrollListener.setisDataLoading(false);
            }
            // Runs for every handled response, so an empty list after an error or an empty refresh
            // shows the no-items panel.
            notifyAdapter();
            fromStart = false;
        };
        googleDriveFileListingViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), googleDriveFileObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Escapes double quotes with a backslash: a search for say "hi" becomes say \"hi\".
        filtervalue = searchString.replace("\"","\\\"");
        // The section value is the filter constant wrapped in literal double quotes.
        section = '"' + FILTER_VALUE + '"';
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline or while a load is pending, the else branch only stops the refresh
                // spinner.
                if (MyUtility.isConnected() && !isLoading) {
                    scrollListener.resetState();
                    isLoading = true;
                    if (fileList != null) {
                        fileList.clear();
                    }
                    if (mAdapter != null) {
                        mAdapter.setIsLoadingData(isLoading);
                    }
                    fromStart = true;
                    // Passes true as the last argument, matching fromStart, for a reload from the
                    // start.
                    googleDriveFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, googleDriveFileNextPageToken, true);
                }else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }

            @Override
            public void onRefreshDistance(int i, float v) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change in scroll state ends a refresh in progress and re-enables pulling.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Built from mLayoutManager, which the base class creates only when the fragment opened
        // with items.
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Fetches another page only when no request is pending and a usable token exists.
                if (!isLoading && MyUtility.isValidString(googleDriveFileNextPageToken)) {
                    isLoading = true;
                    mAdapter.setIsLoadingData(isLoading);
                    try{
                        // A null entry takes the slot of the loading row until the observer
                        // removes it; any failure here is logged and the request still goes out.
                        fileList.add(null);
                        mAdapter.notifyItemInserted(fileList.size() - 1);
                    }catch (Exception e){
                        BugFenderUtil.logErrorModule(e);
                    }
                    fromStart = false;
                    googleDriveFileListingViewModel.getFileList(filtervalue, null,section, PAGE_SIZE, googleDriveFileNextPageToken, fromStart);

                }
            }

            @Override
            public void hideKeyboard() {
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Registered last, once the refresh and scroll listeners it uses exist, and tied to the
        // view lifecycle so it stops at onDestroyView.
        registerBoxFilesObserver();
        return rootView;
    }
}
