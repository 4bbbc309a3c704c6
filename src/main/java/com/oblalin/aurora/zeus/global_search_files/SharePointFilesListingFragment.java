/*
 * Lists search hits for the SharePoint file section page by page through
 * SharePointFileListingViewModel. onCreateView escapes and quotes the search text and the section
 * name. It then installs pull-to-refresh and endless-scroll handlers that set isLoading and ask
 * the view model for a page, and last it observes the view model's responses. Each response ends
 * the loading state, drops the loading row and updates the next-page token from either a string
 * field or an integer field. It then appends the new rows, or replaces the old ones when fromStart
 * is set. The observer is registered last because it calls scrollListener.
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
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.SharePointFileListingViewModel;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public class SharePointFilesListingFragment extends FileListingBaseFragment {

    /**
     * Section name for every request, put inside double quotes by onCreateView.
     */
    public static final String FILTER_VALUE = "SharePointFile";
    String filtervalue;
    String section = "";
    /**
     * Set only by a refresh, so the next response replaces rows instead of adding to them; the
     * observer sets it back to false after each response.
     */
    private boolean fromStart = false;
    private SharePointFileListingViewModel sharePointFileListingViewModel;
    /**
     * Sent to the view model as text; each page asks for 16 items.
     */
    public static final String PAGE_SIZE = "16";
    Observer<NetworkResponse> sharePointFileObserver;
    private EndlessScrollListener scrollListener;
    private String searchString = "";

    private List<ListOfItem> sharePointFilesList;
    int rCode;
    /**
     * Next-page token kept as Object, since the observer may store either a string or an integer
     * value from the response.
     */
    private Object sharePointFileNextPageToken;

    /**
     * Takes rows already fetched, plus their token and search text, so scrolling continues that
     * same search.
     */
    public SharePointFilesListingFragment(List<ListOfItem> dataList, int rCode, Object nextPageToken, String searchString) {
        super(dataList, rCode);
        this.sharePointFilesList = dataList;
        this.rCode = rCode;
        this.sharePointFileNextPageToken = nextPageToken;
        this.searchString = searchString;
    }

    /**
     * Used when Android recreates the fragment; searchString then stays empty and the token stays
     * null.
     */
    public SharePointFilesListingFragment() {

    }

    private void registerBoxFilesObserver() {
        // Created with this fragment as owner, so a recreated view gets the same view model and
        // its latest response.
        sharePointFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("sharePointFileListing")).get(SharePointFileListingViewModel.class);
        sharePointFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse response) {
                // Only a request made by this fragment is awaited; a value replayed to a new view is skipped.
                if (!isLoading) return;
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
                    sharePointFilesList = gitSearchData.getListOfItems();

                    // The string token takes precedence; the integer token is used only when the
                    // string one is not usable.
                    boolean isValidToken = MyUtility.isValidToken(gitSearchData.getNextPageTokenString());
                    if (isValidToken) {
                        sharePointFileNextPageToken = gitSearchData.getNextPageTokenString();
                    } else {
                        boolean isValidInt = MyUtility.isValidTokenInt(gitSearchData.getNextPageToken());
                        if (isValidInt) {
                            sharePointFileNextPageToken = gitSearchData.getNextPageToken();
                        } else {
                            // Neither token is usable, so the old token is dropped and never sent
                            // again.
                            sharePointFileNextPageToken = "";
                        }
                    }

                    // A null or empty page leaves the current rows untouched.
                    if (sharePointFilesList != null && sharePointFilesList.size() > 0) {
                        if (fromStart) {
                            fileList.clear();
                        }
                        fileList.addAll(sharePointFilesList);
                    }

                } else if (response.getNetworkResposnse() instanceof APIErrorResponse) {
                    // Resets the flag inside EndlessScrollListener so that a failed request does
                    // not block the next scroll-triggered load.
                    scrollListener.setisDataLoading(false);
                } else if (response.getNetworkResposnse() instanceof HttpErrorResponse) {
                    scrollListener.setisDataLoading(false);
                }
                fromStart = false;
                notifyAdapter();
            }
        };
        sharePointFileListingViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), sharePointFileObserver);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Backslashes must be escaped before quotes; otherwise the backslash added in front of
        // each quote would itself be doubled. For example, x\"y turns into "x\\\"y" in the final
        // value.
        String filterString = searchString.replace("\\", "\\\\").replace("\"", "\\\"");
        filtervalue = "\"" + filterString + "\"";
        // char + String + char concatenates as text, giving SharePointFile between double quotes.
        section = '"' + FILTER_VALUE + '"';

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes only when connected and idle; in every other case the pull gesture is
                // finished right away.
                if (MyUtility.isConnected() && !isLoading) {
                    scrollListener.resetState();
                    isLoading = true;
                    // No loading row is inserted for a refresh, so the observer removes a row only
                    // if rows remain after this clear.
                    if (fileList != null && fileList.size() > 0) fileList.clear();
                    mAdapter.setIsLoadingData(isLoading);
                    fromStart = true;
                    // A refresh passes true as the last argument, where onLoadMore passes false.
                    sharePointFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, sharePointFileNextPageToken, true);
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

        // Ends any pending refresh animation whenever the scroll state changes.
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
                // The isLoading check stops repeated scroll callbacks from sending overlapping
                // requests, and the token check stops paging once no token is held.
                if (!isLoading && MyUtility.isValidToken(sharePointFileNextPageToken)) {
                    isLoading = true;
                    mAdapter.setIsLoadingData(isLoading);
                    try {
                        // null entry shows the loading row
                        fileList.add(null);
                        mAdapter.notifyItemInserted(fileList.size() - 1);
                    } catch (Exception e) {
                        // A failure while adding the loading row is only logged; the page request
                        // still goes out.
                        BugFenderUtil.logErrorModule(e);
                    }
                    fromStart = false;
                    sharePointFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, sharePointFileNextPageToken, fromStart);
                }
            }

            @Override
            public void hideKeyboard() {

            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        // Must follow the assignment of scrollListener, because the observer's error branches call
        // it.
        registerBoxFilesObserver();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
