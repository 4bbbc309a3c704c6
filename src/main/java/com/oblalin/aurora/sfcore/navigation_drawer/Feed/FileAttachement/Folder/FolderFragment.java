/*
 * Shows one folder's files as a paged list, and either opens a tapped file or returns it to the
 * calling activity. onCreateView reads the arguments set by newInstance and builds the list and
 * adapter over the shared listFilesAll. It registers observerSearchData on the view model's
 * LiveData before requesting the first page, so the observer is in place when a response arrives.
 * Each response goes through handleHTTPSuccess, which strips the trailing "loadmore" placeholder,
 * stores nextPageToken and appends rows; the scroll listener uses that token to ask for the next
 * page. The adapter calls back into fileSelected when a row that is not a folder is tapped.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.Folder;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedAttachmentViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FolderFragment extends BaseFragment {
    /**
     * The inflated layout is held only through a weak reference, and every view lookup goes
     * through rootView.get().
     */
    private WeakReference<View> rootView;
    LinearLayoutManager mLayoutManager;
    Folder_Attachment_Search_File_Fragment_Adapter mAdapter;
    String tabType = "";

    /**
     * Backing list shared by reference with mAdapter: rows added here appear only after a notify
     * call, and a last item whose post type is "loadmore" is drawn as the bottom spinner.
     */
    private List<ListOfItem> listFilesAll;
    private FeedAttachmentViewModel feedAttachmentViewModel;
    Observer<NetworkResponse> observerSearchData;
    /**
     * Token for the next page; an empty value means there is no further page, which makes
     * onLoadMore return without adding a placeholder or sending a request.
     */
    String nextPageToken = "";

    CustomRecyclerView recyclerView;
    EndlessScrollListener scrollListener;
    String nextPageTokenSearch = "";
    String fileType = "";
    String comeFrom = "";

    /**
     * Packs the arguments that onCreateView and fileSelected read back, under these keys: context
     * goes under "itemType", filterByFileType under "fileType", screenId under "siteId" and
     * folderId under "id". When the adapter opens a subfolder, it passes its site id as screenId.
     */
    public static FolderFragment newInstance(String comeFrom, String context, String tabType, String filterByFileType, String title, String folderId, String screenId) {
        FolderFragment fragment = new FolderFragment();
        // supply arguments to bundle.
        Bundle args = new Bundle();
        args.putString("comeFrom", comeFrom);
        args.putString("tabType", tabType);
        args.putString("itemType", context);
        args.putString("fileType", filterByFileType);
        args.putString("title", title);
        args.putString("siteId", screenId);
        args.putString("id", folderId);

        fragment.setArguments(args);
        return fragment;
    }

    Context activityContext;
    public ProgressBar pb;
    TextView noresultstextview;
    RelativeLayout rLayoutNodataAvailable;

    /**
     * Must run after rootView is set, because it looks the bar up in the inflated layout; the
     * progress, background and indeterminate tints all take the brand color.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colors = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colors);
        pb.setBackgroundTintList(colors);
        pb.setIndeterminateTintList(colors);
        pb.setIndeterminate(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance; "tabType" is also dereferenced just below.
        tabType = getArguments().getString("tabType");
        fileType = getArguments().getString("fileType");
        comeFrom = getArguments().getString("comeFrom");

        // Only the "all" and "owned_by_me" tabs log a screen view; any other tab type logs none.
        if (tabType.equalsIgnoreCase("all")) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Folder_AllFiles.toString(), getActivity(), null);
        } else if (tabType.equalsIgnoreCase("owned_by_me")) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Folder_OwnedByMe.toString(), getActivity(), null);
        }
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_feed_folder_fragment, null));
        initProgress();
        Toolbar toolbarOne = (Toolbar) rootView.get().findViewById(R.id.toolbar);
        toolbarOne.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backButtonLayout = (RelativeLayout) rootView.get().findViewById(R.id.backbutton_action);

        TextView textviewHeader = (TextView) rootView.get().findViewById(R.id.textviewHeader);
        textviewHeader.setText("" + getArguments().getString("title"));

        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        listFilesAll = new ArrayList<>();

        recyclerView = rootView.get().findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerView.ItemAnimator itemAnimatorNew = recyclerView.getItemAnimator();
        if (itemAnimatorNew instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimatorNew).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0);

        listFilesAll.clear();

        mAdapter = new Folder_Attachment_Search_File_Fragment_Adapter(comeFrom, getArguments().getString("siteId"), getArguments().getString("itemType"), tabType, fileType, FolderFragment.this, listFilesAll, recyclerView);
        recyclerView.setAdapter(mAdapter);

        feedAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("attachRepository")).get(FeedAttachmentViewModel.class);
        registerSearchObserver();
        // Observing with the view lifecycle owner stops delivery once this fragment's view is
        // destroyed.
        feedAttachmentViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), observerSearchData);
        // The top spinner shows and the list hides until the first response; the first request
        // passes a null page token.
        showLoading();
        feedAttachmentViewModel.getSearchData(getArguments().getString("siteId"), getArguments().getString("id"), tabType, null, "", fileType, 16, true);


        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // An empty or invalid token means the last page has arrived, so scrolling to the
                // end adds nothing and sends nothing.
                if (!MyUtility.isValidString(nextPageToken)) {
                    return;
                }


                try {
                    // add a "loadmore" item, so the adapter shows a progress bar at the bottom
                    ListOfItem items = new ListOfItem();
                    items.setPostType("loadmore");
                    // The placeholder goes at the current end, for example index 10 when 10 rows
                    // are loaded, and notifyItemInserted(10) makes the adapter draw it as a
                    // footer.
                    listFilesAll.add(items);
                    mAdapter.notifyItemInserted(listFilesAll.size() - 1);
                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                }


                if (MyUtility.isValidString(nextPageToken)) {
                    String siteId = getArguments().getString("siteId");
                    // Only the page token changes from the first request; site, folder, tab and
                    // file type stay the same, so every page belongs to the same listing.
                    feedAttachmentViewModel.getSearchData(siteId, getArguments().getString("id"), tabType, nextPageToken, "", fileType, 16, true);
                }
            }

            @Override
            public void hideKeyboard() {

            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        return rootView.get();
    }

    /**
     * Must be called before the observe() call in onCreateView, which passes the observer built
     * here.
     */
    public void registerSearchObserver() {
        observerSearchData = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                // Every response hides the top spinner. Only an APISuccessResponse adds rows; any
                // other response removes the placeholder and shows the no-data view if nothing loaded.
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    // The success payload is cast to File; the other branch reuses the same
                    // handler with null, which takes its failure path.
                    File file = (File) networkResponse.getNetworkResposnse().getResponseData();
                    handleHTTPSuccess(file);
                } else {
                    handleHTTPSuccess(null);
                }
            }
        };
    }

    /**
     * Handles success and failure alike. It first drops a trailing placeholder so that new rows or
     * the empty state never appear below a spinner row.
     */
    private void handleHTTPSuccess(com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File file) {


        if (listFilesAll.size() > 0) {
            if (listFilesAll.get(listFilesAll.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {        //remove progress item
                listFilesAll.remove(listFilesAll.size() - 1);
                // After the removal the new size equals the removed index: with 11 items and the
                // placeholder at 10, the size becomes 10 and position 10 is reported as removed.
                mAdapter.notifyItemRemoved(listFilesAll.size());
            }
        }
        // A response is used only when it is non-null, has a result and its status is not "error".
        // Otherwise the no-data view appears only if nothing was loaded before, so a failed later
        // page keeps the rows already shown.
        if (file != null && file.getResult() != null && !file.getStatus().equalsIgnoreCase("error")) {


            // A null token is stored as empty, which ends paging.
            if (file.getResult().getNextPageToken_string() != null) {
                nextPageToken = file.getResult().getNextPageToken_string();
            } else {
                nextPageToken = "";
            }
            // A page with no items shows the no-data view and hides the list, unless earlier
            // pages already filled it.
            if (file.getResult().getListOfItems() != null && file.getResult().getListOfItems().size() > 0) {
                nothingtoShowHere_HIDE();
                listFilesAll.addAll(file.getResult().getListOfItems());
                showAllFiles();
            } else if (listFilesAll.isEmpty()) {
                nothingtoShowHere_SHOW();
            }


        } else if (listFilesAll.isEmpty()) {
            nothingtoShowHere_SHOW();
        }
    }


    private void nothingtoShowHere_HIDE() {
        rLayoutNodataAvailable.setVisibility(View.GONE);
    }

    /**
     * Hides the list as well, whereas the HIDE variant only hides the no-data view; showAllFiles
     * is what makes the list visible again.
     */
    private void nothingtoShowHere_SHOW() {
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Redraws the whole list after rows are appended and clears nextPageTokenSearch.
     */
    private void showAllFiles() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        nextPageTokenSearch = "";
    }

    /**
     * Shows only the spinner: the no-data view and the list are both hidden until a response
     * arrives.
     */
    private void showLoading() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.GONE);
        if (pb != null) {
            pb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Behaviour depends on comeFrom. "siteFile" opens the detail activity for this file, with its
     * size already formatted as text; any other value returns the item to the host activity as
     * JSON and closes it.
     */
    public void fileSelected(ListOfItem file) {

        if (comeFrom.equals("siteFile")) {        //site file directly

            Intent i = new Intent(getActivity(), DetailActivity_All.class);
            i.putExtra("contentType", "FileDetail");
            i.putExtra("context", file.getType());
            i.putExtra("rootDirectory", "");
            i.putExtra("fileid", file.getId());
            i.putExtra("fileSize", MyUtility.convertbytetoSize(file.getSize()));
            i.putExtra("context", file.getContext());
            i.putExtra("location", file.getLocation());

            startActivity(i);
        } else {

            Gson gson = new Gson();
            // Changes the tapped item itself before serializing, so the JSON carries this folder's
            // id as its root directory.
            file.setRootDirectory(getArguments().getString("id"));
            String jsonModel = gson.toJson(file);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("fileresult", jsonModel);
            // The host activity gets result code 233 with the JSON under "fileresult", then
            // finishes.
            getActivity().setResult(233, returnIntent);
            getActivity().finish();
        }


    }
}
