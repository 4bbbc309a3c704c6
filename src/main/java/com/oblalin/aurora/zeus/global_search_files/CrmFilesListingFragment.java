/*
 * Shows one tab of global file search results limited to the CrmFile section and pages through
 * them as the user scrolls. onCreateView builds quoted filter strings, wires pull-to-refresh and
 * an endless scroll listener, and registers at most one observer on the view model's LiveData.
 * Refresh and load-more set isLoading and request a page; the observer clears isLoading, removes
 * the trailing row, stores the next page token and adds results. A token of -1 marks that no
 * further page exists.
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
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.CRMFileListingViewModel;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public class CrmFilesListingFragment extends FileListingBaseFragment {

    /**
     * Passed as a string to getFileList, so every request asks for 16 items.
     */
    public static final String PAGE_SIZE = "16";
    public static final String FILTER_VALUE = "CrmFile";
    private CRMFileListingViewModel crmFileListingViewModel;
    Observer<NetworkResponse> crmFileObserver;
    private EndlessScrollListener scrollListener;
    String filtervalue;
    String section = "";
    /**
     * True only between a pull-to-refresh and its response, telling the observer to replace rather
     * than append.
     */
    private boolean fromStart = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Token of the next page; -1 stops onLoadMore from requesting anything.
     */
    private int crmFileNextPageToken=-1;
    private String searchString="";
    private List<ListOfItem> crmFilesList;
    int rCode;

    /**
     * Seeds the tab with already fetched results, the token for the page after them and the search
     * term for the filter.
     */
    public CrmFilesListingFragment(List<ListOfItem> listOfItemList, int rCode, int pageNoToken, String searchString) {
        super(listOfItemList, rCode);
        this.crmFilesList = listOfItemList;
        this.rCode = rCode;
        this.crmFileNextPageToken = pageNoToken;
        this.searchString = searchString;
    }

    /**
     * Keeps the token at -1 and the search term empty, so scrolling alone fetches nothing.
     */
    public CrmFilesListingFragment() {
    }

    private void registerBoxFilesObserver() {
        // Returns early once an observer exists, so a recreated view does not register a second
        // observer on the same LiveData.
        if (crmFileObserver != null) {
            return;
        }
        crmFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("crmFileListing")).get(CRMFileListingViewModel.class);
        crmFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Every emission is processed and clears isLoading, with no check that a request
                // was pending.
                isLoading = false;
                // Removes the final row, which onLoadMore sets to a null placeholder during a page
                // load.
                if (fileList.size() > 0) {
                    fileList.remove(fileList.size() - 1);
                    mAdapter.notifyItemRemoved(fileList.size());
                }
                mAdapter.setIsLoadingData(isLoading);
                ViewGroup refreshLayout = mRefreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    Result result = ((File_Search) networkResponse.getNetworkResposnse().getResponseData()).getResult();
                    crmFilesList = result.getListOfItems();
                    // An invalid token is stored as -1 to end paging; a valid one, such as 4, is
                    // used by the next load.
                    if (MyUtility.isValidTokenInt(result.getNextPageToken())) {
                        crmFileNextPageToken = result.getNextPageToken();
                    }else{
                        crmFileNextPageToken=-1;
                    }
                    if (crmFilesList != null && crmFilesList.size() > 0) {
                        if (fromStart) {
                            fileList.clear();
                        }
                        fileList.addAll(crmFilesList);
                    }
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    // An error releases the scroll listener's loading flag so further scrolling
                    // can ask for the page again.
                    scrollListener.setisDataLoading(false);
                }else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                    scrollListener.setisDataLoading(false);
                }
                if (fromStart){
                    fromStart=false;
                }
                notifyAdapter();
            }
        };
        // The fragment itself is the lifecycle owner, so the observer lives as long as the
        // fragment rather than its view.
        crmFileListingViewModel.fetchValueFromRepository().observe(this, crmFileObserver);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Quotes the search term and escapes backslashes and inner quotes, so a"b becomes "a\"b".
        filtervalue = "\""+searchString.replace("\\","\\\\").replace("\"","\\\"")+"\"";
        section = "\""+FILTER_VALUE+"\"";
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
                 @Override
                 public void onRefresh() {
                     // Requests only when online and idle; otherwise the refresh indicator is
                     // stopped right away so the pull does not stay pending.
                     if (MyUtility.isConnected()) {
                         if (!isLoading) {
                             // Clears scroll state and the list first, and fromStart makes the
                             // observer treat the reply as a fresh list.
                             scrollListener.resetState();
                             isLoading = true;
                             if (fileList != null) {
                                 fileList.clear();
                             }
                             mAdapter.setIsLoadingData(isLoading);
                             fromStart = true;
                             crmFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, crmFileNextPageToken,true);
                             return;
                         }
                     }
                     if (mRefreshLayout != null) {
                         mRefreshLayout.setEnabled(true);
                         mRefreshLayout.completeRefresh();
                     }
                 }
                 @Override
                 public void onRefreshDistance(int distance, float fraction) {
                 }
             });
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
                // Requests one page at a time and only while a next page exists: token 2 fetches
                // page 2, token -1 does nothing.
                if (!isLoading && crmFileNextPageToken>-1) {
                    isLoading = true;
                    mAdapter.setIsLoadingData(isLoading);
                    try {
                        // A null placeholder row is appended and later removed by the observer; an
                        // error here is only logged and the request still goes out.
                        fileList.add(null);
                        mAdapter.notifyItemInserted(fileList.size() - 1);
                    }catch (Exception e){
                        BugFenderUtil.logErrorModule(e);
                    }
                    fromStart=false;
                    crmFileListingViewModel.getFileList(filtervalue, null, section, PAGE_SIZE, crmFileNextPageToken,fromStart);
                }
            }

            @Override
            public void hideKeyboard() {

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Called after scrollListener is set because the observer's error branches use it.
        registerBoxFilesObserver();
        return view;

    }

}
