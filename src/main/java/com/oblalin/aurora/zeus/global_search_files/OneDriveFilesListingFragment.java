/*
 * Shows search hits for the OneDrive file section one page at a time, backed by
 * OneDriveFileListingViewModel. onCreateView builds the quoted query and section strings. It then
 * wires pull-to-refresh and an endless-scroll listener, both of which ask the view model for a
 * page, and last it registers the observer that receives each response. The handlers and the
 * observer share isLoading, fromStart and the next-page token: a handler sets isLoading before it
 * requests, and the observer clears it, removes the loading row, stores the new token and appends
 * or replaces rows. The observer calls scrollListener, so it must be registered after that
 * listener exists.
 */
package com.oblalin.aurora.zeus.global_search_files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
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
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.OneDriveFileListingViewModel;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public class OneDriveFilesListingFragment extends FileListingBaseFragment {

    /**
     * Section name sent with every request, wrapped in double quotes in onCreateView.
     */
    public static final String FILTER_VALUE = "OneDriveFile";
    String filtervalue;
    String section = "";
    /**
     * True only for a refresh request, so the observer replaces rows instead of appending them;
     * the observer resets it after every response.
     */
    private boolean fromStart = false;
    private OneDriveFileListingViewModel oneDriveFileListingViewModel;
    /**
     * Page size is passed to the view model as text, so each request asks for 16 items.
     */
    public static final String PAGE_SIZE = "16";
    Observer<NetworkResponse> oneDriveFileObserver;
    private EndlessScrollListener scrollListener;
    private String searchString = "";

    private List<ListOfItem> oneDriveFilesList;
    int rCode;
    /**
     * Token for the next page, held as Object; it starts from the constructor argument and is
     * overwritten after each successful response.
     */
    private Object oneDriveFileNextPageToken;

    /**
     * Seeds the base fragment with rows that are already loaded, and keeps the token and search
     * text so later pages continue the same search.
     */
    public OneDriveFilesListingFragment(List<ListOfItem> dataList, int rCode, Object nextPageToken, String searchString) {
        super(dataList, rCode);
        this.oneDriveFilesList = dataList;
        this.rCode = rCode;
        this.oneDriveFileNextPageToken = nextPageToken;
        this.searchString = searchString;
    }

    /**
     * Android recreates fragments through the no-argument constructor, which leaves searchString
     * empty and the token null.
     */
    public OneDriveFilesListingFragment() {

    }

    private void registerBoxFilesObserver() {
        // Scoped to this fragment, so the view model and its last response outlive a recreated
        // view.
        oneDriveFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("oneDriveFileListing")).get(OneDriveFileListingViewModel.class);
        oneDriveFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse response) {
                // A value replayed to the observer of a recreated view arrives with no request pending.
                if (!isLoading) {
                    return;
                }
                isLoading = false;
                if (fileList.size() > 0) {
                    // drop the trailing loading row
                    fileList.remove(fileList.size() - 1);
                    mAdapter.notifyItemRemoved(fileList.size());
                }
                mAdapter.setIsLoadingData(isLoading);
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                if (response.getNetworkResposnse() instanceof APISuccessResponse) {
                    File_Search object = (File_Search) response.getNetworkResposnse().getResponseData();
                    Result gitSearchData = object.getResult();
                    oneDriveFilesList = gitSearchData.getListOfItems();

                    // A usable token is kept for the next onLoadMore; otherwise the token becomes
                    // empty, so the previous one is never sent again.
                    boolean isValidToken = MyUtility.isValidToken(gitSearchData.getNextPageTokenString());
                    if (isValidToken) {
                        oneDriveFileNextPageToken = gitSearchData.getNextPageTokenString();
                    } else {
                        oneDriveFileNextPageToken = "";
                    }

                    // A null or empty page adds nothing, and the existing rows stay as they are.
                    if (oneDriveFilesList != null && oneDriveFilesList.size() > 0) {
                        if (fromStart) {
                            fileList.clear();
                        }
                        fileList.addAll(oneDriveFilesList);
                    }

                } else if (response.getNetworkResposnse() instanceof APIErrorResponse) {
                    // Clears the endless-scroll listener's own loading flag so that a later scroll
                    // can try again after a failed request.
                    scrollListener.setisDataLoading(false);
                } else if (response.getNetworkResposnse() instanceof HttpErrorResponse) {
                    scrollListener.setisDataLoading(false);
                }
                fromStart = false;
                notifyAdapter();
            }
        };
        oneDriveFileListingViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), oneDriveFileObserver);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; for example, the search a"b\c becomes "a\"b\\c" once the
        // surrounding quotes are added.
        String filterString = searchString.replace("\\", "\\\\").replace("\"", "\\\"");
        filtervalue = "\"" + filterString + "\"";
        // A char added to a String concatenates as text, which gives OneDriveFile inside double
        // quotes.
        section = '"' + FILTER_VALUE + '"';

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts only when the device is online and no request is pending;
                // otherwise the spinner is closed at once so it does not hang.
                if (MyUtility.isConnected() && !isLoading) {
                    scrollListener.resetState();
                    isLoading = true;
                    // The rows are cleared here and no loading row is added, so the observer finds
                    // an empty list and removes nothing.
                    if (fileList != null && fileList.size() > 0) fileList.clear();
                    mAdapter.setIsLoadingData(isLoading);
                    fromStart = true;
                    // Passes true as the last argument, where onLoadMore passes false.
                    oneDriveFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, oneDriveFileNextPageToken, true);
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }

            @Override
            public void onRefreshDistance(final int distance, final float fraction) {

            }
        });

        // Any change in scroll state ends a pending refresh animation and keeps the refresh
        // gesture enabled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Asks for another page only when no request is pending and a usable token is
                // held, so repeated scroll callbacks do not stack requests.
                if (!isLoading && MyUtility.isValidToken(oneDriveFileNextPageToken)) {
                    isLoading = true;
                    mAdapter.setIsLoadingData(isLoading);
                    try {
                        // null entry shows the loading row
                        fileList.add(null);
                        mAdapter.notifyItemInserted(fileList.size() - 1);
                    } catch (Exception e) {
                        // If adding the loading row fails, the error is logged and the request is
                        // still sent.
                        BugFenderUtil.logErrorModule(e);
                    }
                    fromStart = false;
                    oneDriveFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, oneDriveFileNextPageToken, fromStart);
                }
            }

            @Override
            public void hideKeyboard() {

            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        // Runs last because the observer calls scrollListener, which is assigned just above.
        registerBoxFilesObserver();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
