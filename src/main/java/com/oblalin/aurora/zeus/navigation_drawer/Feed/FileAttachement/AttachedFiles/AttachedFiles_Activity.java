/*
 * Lets the user review attached files and remove some of them before returning the result.
 * onCreate needs a JSON array of ListOfItem under "attachedfiles" and finishes at once without it;
 * the decoded list is mutable and is shared with AttachedFilesAdapter. Swiping a row reveals a
 * remove button that deletes the item, records its unique id and shows the empty view when no rows
 * remain. Tapping the save text returns the remaining list and the removed ids as JSON with result
 * code 250. An RxJava subscription to the network bus drives an offline/connected banner and is
 * disposed in onDestroy.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.SwipeHelper;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttachedFiles_Activity extends BaseActivity {
    RelativeLayout rLayoutNodataAvailable;
    /**
     * Tracks the last known connection state, so the connected banner appears only after a real
     * change from offline: starting online sets it true and a later CONNECTED event shows nothing,
     * while after NOT_CONNECTED the next CONNECTED shows the banner and hides it after 2 seconds.
     */
    boolean alreadyconnected = false;
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    List<ListOfItem> listofFiles;
    LinearLayoutManager mLayoutManager;
    AttachedFilesAdapter mAdapter;
    CustomRecyclerView recyclerView;
    TextView textViewOfflineText;


    /**
     * Kept as one field so showOfflineMode can cancel a pending hide with removeCallbacks using
     * the same Runnable.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // Hides the connected banner 2000 ms after it was shown.
        textViewOfflineText.postDelayed(hideOfflineRunnable, 2000);


    }

    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe((new io.reactivex.functions.Consumer<NetworkEvent>() {
            @Override
            public void accept(final NetworkEvent networkEvent) {
                // Each event is moved onto the UI thread before the banner views are changed.
                AttachedFiles_Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Network states other than these two are ignored.
                        switch (networkEvent.getNetworkState()) {
                            case NETWORK_STATE_CONNECTED:
                                onNetworkAvailable();
                                break;

                            case NETWORK_STATE_NOT_CONNECTED:
                                onNetworkUnavailable();
                                break;
                        }

                    }
                });
            }


        })));
    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_attached_files);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());


        RelativeLayout actionBackbt = findViewById(R.id.backbutton_action);
        TextView textHeader = findViewById(R.id.textviewHeader);
        TextView textViewAboutSave = findViewById(R.id.textViewAboutSave);
        textHeader.setText(getResources().getString(R.string.screen_title_attached_files));
        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }
        subscribeNetworkEventObserver();


        actionBackbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        rLayoutNodataAvailable = findViewById(R.id.rLayoutNodataAvailable);
        // Created before the intent checks, so the list exists before any swipe-remove can add to
        // it.
        fileRemoved_uniqueId = new ArrayList<>();
        // Finishing and returning stops setup here, leaving the list, adapter and swipe handling
        // uninitialised.
        if (getIntent() == null || !getIntent().hasExtra("attachedfiles")) {
            finish();
            return;
        }
        String attachListFile = getIntent().getStringExtra("attachedfiles");
        if (attachListFile == null)
        {
            finish();
            return;
        }
        Gson gson = new Gson();
        ListOfItem[] arrayFiles = gson.fromJson(attachListFile, ListOfItem[].class);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to let the
        // remove button delete items.
        listofFiles = new ArrayList<ListOfItem>(Arrays.asList(arrayFiles));
recyclerView=findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter = new AttachedFilesAdapter(listofFiles,this);
        recyclerView.setAdapter(mAdapter);
        // Initialize Swipe Helper
        SwipeHelper swipeHelper = new SwipeHelper(this, recyclerView) {


            @Override
            public void instantiateUnderlayButton(final RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton(getResources()
                        .getString(R.string.common_remove),
                        0, getColor(R.color.warning3),
                        new UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int position) {
                                // The removed id is recorded before the item leaves the list;
                                // notifyItemRangeChanged then rebinds the rows that shifted, for
                                // example the row at position 2 moving to 1 when three rows become
                                // two.
                                if (listofFiles.get(position) != null) {
                                    fileRemoved_uniqueId.add(listofFiles.get(position).getUniqueId());
                                    listofFiles.remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                    mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());

                                }
                                // An empty list swaps the RecyclerView for the "no data" layout.
                                if (listofFiles.size() < 1) {
                                    recyclerView.setVisibility(View.GONE);
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                ));
            }
        };
        // The swipe callback does nothing until it is attached to the RecyclerView through
        // ItemTouchHelper.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        textViewAboutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                // The remaining items and the removed unique ids are each serialised with Gson as
                // separate extras.
                String result = gson.toJson(listofFiles);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("fileresult", result);
                returnIntent.putExtra("fileresultRemoved", gson.toJson(fileRemoved_uniqueId));
                // Uses result code 250 rather than RESULT_OK, so the calling screen has to test
                // for that value.
                setResult(250, returnIntent);
                finish();

            }
        });
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.AttachedFilePicker.Attached_FilePicker.toString(), this, null);


    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            // Disposing ends the bus subscription, so no banner updates run after the activity is
            // destroyed.
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode();
            alreadyconnected = true;
        }
    }

    public void onNetworkUnavailable() {
        // Unlike onNetworkAvailable, this shows the offline banner on every NOT_CONNECTED event.
        showOfflineMode();
        alreadyconnected = false;
    }

    List<String> fileRemoved_uniqueId;

    public void reuploadFile(String id, int position) {

    }
    @Override
    public void showOfflineMode() {
        // Cancels any pending hide, so a connected banner that is about to disappear cannot hide
        // the offline banner.
        textViewOfflineText.removeCallbacks(hideOfflineRunnable);
        // Also records the availability flag in SharedPreferencesManager, and showOnlineMode sets
        // it back to true.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));

        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    @Override
    public void showOnlineMode() {
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));

        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // The connected banner is temporary, so the delayed hide is scheduled here.
        activateOnlineMode();

    }
}
