/*
 * Shows paged file search results for the FILTER_VALUE section, using the list, adapter, layout
 * manager and pull-to-refresh layout from FileListingBaseFragment. Pull-to-refresh and end-of-list
 * scrolling both call the view model's getFileList. Each call passes the quoted search text, the
 * quoted section, a page size of 16 and the current next-page token. The fromStart flag records
 * whether the reply should replace the list or be added to it. One LiveData observer handles every
 * reply: it clears the loading state and footer row, stores the next token, merges the items and
 * refreshes the adapter. The inherited isLoading flag stops a second request from starting while
 * one is pending.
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
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.DropBoxFileListingViewModel;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public class DropBoxFilesListingFragment extends FileListingBaseFragment {


    public static final String FILTER_VALUE = "DropboxFile";
    public static final String PAGE_SIZE = "16";
    private DropBoxFileListingViewModel dropBoxFileListingViewModel;
    Observer<NetworkResponse> dropBoxFileObserver;
    int rCode;
    String filtervalue;
    String section = "";
    private List<ListOfItem> dropBoxFilesList;
    /**
     * True while a refresh reply is pending, so the observer clears fileList before adding the new
     * items; it is set back to false after every reply.
     */
    private boolean fromStart = false;
    /**
     * Next page to request, where -1 means there is no further page and onLoadMore sends nothing.
     * The observer rewrites it from each successful reply.
     */
    private int dropBoxFileNextPageToken = -1;
    private EndlessScrollListener scrollListener;
    private String searchString = "";

    /**
     * Seeds the shared list, the first next-page token and the search text from an earlier search,
     * so scrolling can go on from that page; the same list instance is handed to the base class.
     */
    public DropBoxFilesListingFragment(List<ListOfItem> googleFileList, int rCode, int nextPageToken, String searchString) {
        super(googleFileList, rCode);
        this.dropBoxFilesList = googleFileList;
        this.rCode = rCode;
        this.dropBoxFileNextPageToken = nextPageToken;
        this.searchString = searchString;
    }


    /**
     * With this form the search text stays empty and the token stays -1, so no further page is
     * requested by scrolling.
     */
    public DropBoxFilesListingFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Wraps the search text in double quotes and escapes backslashes and inner quotes, e.g.
        // ab"c becomes "ab\"c".
        filtervalue = "\"" + searchString.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        // Quotes the section constant the same way, without escaping, giving the constant wrapped
        // in double quotes.
        section = '"' + FILTER_VALUE + '"';

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh runs only when online and no request is pending; otherwise the spinner
                // is stopped at once so it does not stay on screen.
                if (MyUtility.isConnected() && !isLoading) {
                    scrollListener.resetState();
                    isLoading = true;
                    if (fileList != null) {
                        fileList.clear();
                    }
                    mAdapter.setIsLoadingData(isLoading);
                    // Marks the reply as a fresh first page so the observer replaces rather than
                    // appends.
                    fromStart = true;
                    dropBoxFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, dropBoxFileNextPageToken, true);
                } else {
                    {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setEnabled(true);
                            mRefreshLayout.completeRefresh();
                        }
                    }
                }
            }

            @Override
            public void onRefreshDistance(int type, float ratio) {

            }
        });

        // Any change of scroll state ends a running pull-to-refresh animation and re-enables the
        // layout.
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

        /*
         *   Enables Paging So on recycle view scroll it should increase the page count having next page token
         */
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Requests a page only when idle and a next page exists, meaning a token of 0 or
                // more.
                if (!isLoading && dropBoxFileNextPageToken > -1) {
                    isLoading = true;
                    mAdapter.setIsLoadingData(isLoading);
                    try {
                        // The null entry becomes the adapter's progress footer row; the observer
                        // removes the last entry when the reply arrives.
                        fileList.add(null);
                        mAdapter.notifyItemInserted(fileList.size() - 1);
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                    }
                    fromStart = false;
                    dropBoxFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, dropBoxFileNextPageToken, fromStart);
                }

            }

            @Override
            public void hideKeyboard() {

            }

        };
        recyclerView.addOnScrollListener(scrollListener);  // scroll listener added to recyclerView

        // Registers the observer only once per fragment instance, even when onCreateView runs
        // again for a rebuilt view.
        if (dropBoxFileObserver == null) {
            registerBoxFilesObserver(); // creates the view model and observes its responses
        }

        return view;
    }

    private void registerBoxFilesObserver() {
        // Gets a view model scoped to this fragment, so the same instance is returned each time
        // for as long as the fragment lives.
        dropBoxFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("dropboxFileListing")).get(DropBoxFileListingViewModel.class);
        dropBoxFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse carts) {

                isLoading = false;
                // Drops the last entry, which onLoadMore added as the null footer; the size after
                // removal equals the removed index, e.g. 17 entries become 16 and index 16 is
                // reported removed.
                if (fileList.size() > 0) {
                    fileList.remove(fileList.size() - 1);
                    mAdapter.notifyItemRemoved(fileList.size());
                }
                mAdapter.setIsLoadingData(isLoading);
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }

                if (carts.getNetworkResposnse() instanceof APISuccessResponse) {
                    Result result = ((File_Search) carts.getNetworkResposnse().getResponseData()).getResult();
                    dropBoxFilesList = result.getListOfItems();
                    // A token that fails the validity check becomes -1, which stops further
                    // load-more requests.
                    if (MyUtility.isValidTokenInt(result.getNextPageToken())) {
                        dropBoxFileNextPageToken = result.getNextPageToken();

                    } else {
                        dropBoxFileNextPageToken = -1;
                    }
                    // A missing or empty page leaves fileList as it is and only updates the token.
                    if (dropBoxFilesList != null && dropBoxFilesList.size() > 0) {
                        if (fromStart) {
                            fileList.clear();
                        }
                        fileList.addAll(dropBoxFilesList);
                    }

                } else if (carts.getNetworkResposnse() instanceof APIErrorResponse) {
                    // On an API or HTTP error only the scroll listener's loading flag is cleared;
                    // the list and the token stay unchanged.
                    scrollListener.setisDataLoading(false);
                } else if (carts.getNetworkResposnse() instanceof HttpErrorResponse) {
                    scrollListener.setisDataLoading(false);
                }

                // Runs for every reply type so the footer removal and any new items are shown.
                notifyAdapter();
                fromStart = false;
            }
        };


        dropBoxFileListingViewModel.fetchValueFromRepository().observe(this, dropBoxFileObserver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
