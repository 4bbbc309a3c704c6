/*
 * Shows a list of attached files passed in as JSON, lets the user swipe a row to remove it, and
 * returns the trimmed list to the caller. onCreate decodes the "attachedfiles" extra into
 * listofFiles, which the adapter and the swipe button's listener share; each removal drops the
 * item from that list and records its unique id in fileRemoved_uniqueId. Tapping the save text
 * returns both as JSON under result code 250 and closes the screen. A network event subscription
 * drives an offline or connected banner, whose state lives in alreadyconnected and whose auto-hide
 * runnable is posted and cancelled on the banner view.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.AttachedFiles;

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
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.SwipeHelper;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

import com.google.gson.Gson;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttachedFiles_Activity extends BaseActivity {
    RelativeLayout rLayoutNodataAvailable;
    CustomRecyclerView recyclerView;
    AttachedFilesAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    List<ListOfItem> listofFiles;
    List<String> fileRemoved_uniqueId;
    TextView textViewOfflineText;
    /**
     * Seeded in onCreate from MyUtility.isConnected() before the subscription starts, then kept in
     * step by onNetworkAvailable and onNetworkUnavailable.
     */
    boolean alreadyconnected = false;
    /**
     * Holds the network bus subscription so onDestroy can dispose it and the activity stops
     * receiving events once it is finished.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Hides the connected banner 2000 ms after it appears; showOfflineMode removes this same
     * runnable, so a drop within those two seconds keeps the offline banner up.
     */
    private void activateOnlineMode() {
        textViewOfflineText.postDelayed(hideOfflineRunnable, 2000);
    }

    /**
     * Kept as one field instance because removeCallbacks only cancels the exact runnable object
     * that was posted.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(NetworkEvent networkEvent) {
                // The handlers change views, so the switch runs on the UI thread; network states
                // other than the two below are ignored.
                AttachedFiles_Activity.this.runOnUiThread(new Runnable() {
                    public void run() {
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
        }));
    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_feed_attached_files);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

        RelativeLayout backbutton_action = (RelativeLayout) findViewById(R.id.backbutton_action);
        TextView textViewHeader = (TextView) findViewById(R.id.textviewHeader);
        TextView textViewAboutSave = (TextView) findViewById(R.id.textViewAboutSave);
        textViewHeader.setText(getResources().getString(R.string.screen_title_attached_files));
        textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        // Taking the current state first means a connect event arriving while already online does
        // not flash the connected banner.
        if (MyUtility.isConnected()) alreadyconnected = true;
        subscribeNetworkEventObserver();
        backbutton_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rLayoutNodataAvailable = (RelativeLayout) findViewById(R.id.rLayoutNodataAvailable);
        // Starts empty on each launch and only grows as rows are removed, so it lists exactly the
        // ids dropped in this session.
        fileRemoved_uniqueId = new ArrayList<>();
        // With no extra there is nothing to show, so the screen closes before listofFiles or the
        // adapter exist.
        if (getIntent() == null || !getIntent().hasExtra("attachedfiles")) {
            finish();
            return;
        }

        String fileLIst = getIntent().getStringExtra("attachedfiles");
        if (fileLIst == null) {
            finish();
            return;
        }

        // Gson decodes the JSON array into ListOfItem[]; Arrays.asList gives a fixed-size view, so
        // it is copied into an ArrayList because swipe removal calls remove(). For example, a
        // two-object array yields a two-element mutable list.
        listofFiles = new ArrayList<ListOfItem>(Arrays.asList(new Gson().fromJson(fileLIst, ListOfItem[].class)));
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter = new AttachedFilesAdapter(listofFiles,this);
        recyclerView.setAdapter(mAdapter);

        // SwipeHelper asks for the buttons of each swiped row; each row gets one Remove button in
        // the warning color, and its listener receives the row's adapter position.
        SwipeHelper swipeHelper = new SwipeHelper( AttachedFiles_Activity.this,recyclerView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton(
                        AttachedFiles_Activity.this.getResources().getString(R.string.common_remove),
                        0,
                        AttachedFiles_Activity.this.getColor(R.color.warning3),
                        new UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // The id is recorded before the item leaves the list so the caller
                                // learns what was dropped. For example, with [A, B, C] and pos 1,
                                // B's id is stored, the list becomes [A, C], and the adapter is
                                // told that row 1 went away.
                                if (listofFiles.get(pos) != null) {
                                    fileRemoved_uniqueId.add(listofFiles.get(pos).getUniqueId());
                                    listofFiles.remove(pos);

                                    mAdapter.notifyItemRemoved(pos);
                                    // Rebinds the rows from pos onward so rows that shifted up
                                    // pick up their new positions.
                                    mAdapter.notifyItemRangeChanged(pos,mAdapter.getItemCount());
                                }
                                // When the last row is removed, the list is swapped for the
                                // empty-state layout; otherwise the list stays visible.
                                if (listofFiles.size() < 1) {
                                    AttachedFiles_Activity.this.recyclerView.setVisibility(View.GONE);
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                } else {
                                    AttachedFiles_Activity.this.recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                ));
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeHelper);
        itemTouchhelper.attachToRecyclerView(recyclerView);

        textViewAboutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining items go out under "fileresult" and the removed ids under
                // "fileresultRemoved", both as JSON, with result code 250, which the caller must
                // match. For example, after removing one of three files the first holds a
                // two-element array and the second a one-element string array.
                Gson gson = new Gson();
                String fileresult = gson.toJson(listofFiles);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("fileresult",fileresult);
                returnIntent.putExtra("fileresultRemoved",gson.toJson(fileRemoved_uniqueId));
                setResult(250,returnIntent);
                finish();

            }
        });
        FireBaseAnalytics.getInstance().setScreenView( ScreenViewMapping.AttachedFilePicker.Attached_FilePicker.toString(),AttachedFiles_Activity.this,null);
    }

    @Override
    protected void onDestroy() {
        // Disposing ends the bus subscription so no banner update reaches a destroyed activity.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();

    }

    /**
     * The "connected" banner appears only after a drop, since a drop clears alreadyconnected.
     */
    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode();
            alreadyconnected = true;
        }
    }

    /**
     * Each disconnect event shows the offline banner, even if one is already showing, and clears
     * the flag so the next connect shows the connected banner.
     */
    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }

    @Override
    public void showOfflineMode() {
        // Cancels any pending auto-hide from a recent connected banner so it cannot hide this
        // offline banner. The state is also recorded in SharedPreferencesManager.
        textViewOfflineText.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        // The text color is not set here, so it keeps whatever the layout or a previous
        // showOnlineMode gave it.
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    @Override
    public void showOnlineMode() {
        // Records availability, shows the connected message, then schedules it to hide after two
        // seconds through activateOnlineMode.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }

    public void reuploadFile(String action,int pos) {
    }
}
