/*
 * Shows a list of attachment sources and, for the intranet, CRM and gdrive sources, turns the same
 * screen into a two-tab pager of file lists; the local source instead opens a system file picker
 * after a storage-permission check. The header text also serves as state: onBackPressed compares
 * it with the default title to decide whether to go back to the source list or close the activity.
 * A pick that arrives in onActivityResult is handed back to the caller with setResult, and the
 * activity finishes. A network-event subscription, disposed in onDestroy, drives an
 * offline/connected banner.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedCloseKeyboardEvent;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilesCategoryListing extends BaseActivity {

    TextView title;
    TextView textViewOfflineText;
    LinearLayout tabslayout;
    CustomTabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout filesCategories;
    RelativeLayout localfiles, intranetfiles, crmfiles, gdrivefiles;
    ViewPagerStateAdapter adapter;
    /**
     * Set to true at startup when already online, so the first connected event does not flash the
     * "connected" banner. It is cleared on each disconnect, so the next reconnect shows the banner
     * once.
     */
    boolean alreadyconnected = false;
    /**
     * Holds the network-bus subscription. It is disposed in onDestroy so that events stop reaching
     * a destroyed activity.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_feed_files_categories);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.arrow_right);

        tabLayout = (CustomTabLayout) findViewById(R.id.tab_activity);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Looked up before the subscription below, so an event delivered at once still finds the
        // banner view assigned.
        textViewOfflineText = findViewById(R.id.textViewOfflineText);

        if (MyUtility.isConnected())
            alreadyconnected = true;

        if (MyUtility.isTablet()) {
            View topPaddingLayout = findViewById(R.id.top_padding_tablet);
            MyUtility.addTopPadding(this, topPaddingLayout);
        }

        subscribeNetworkEventObserver();

        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

        tabslayout = findViewById(R.id.tabslayout);
        filesCategories = findViewById(R.id.filesCategories);

        RelativeLayout backButtonLayout = findViewById(R.id.backbutton_action);

        title = findViewById(R.id.textviewHeader);
        title.setText(getResources().getString(R.string.screen_title_attach_files));

        filesCategories.setVisibility(View.VISIBLE);

        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        localfiles = findViewById(R.id.localfiles);
        intranetfiles = findViewById(R.id.intranetfiles);
        crmfiles = findViewById(R.id.crmfiles);
        gdrivefiles = findViewById(R.id.gdrivefiles);

        // The gdrive tile is hidden unless an account is recorded as connected.
        if (!SharedUserPreferencesManager.getInstance().getConnectedGoogleDriveAccount()) {
            gdrivefiles.setVisibility(View.GONE);
        }

        if (!SharedUserPreferencesManager.getInstance().getisCrmEnabled()) {
            crmfiles.setVisibility(View.GONE);
        }

        // App managers and system admins always see the local tile. Other users see it only when
        // the upload setting is anything other than "none", compared without regard to case.
        if (SharedPreferencesManager.getIsAppManager() ||
                SharedPreferencesManager.getisSysAdmin() ||
                !SharedUserPreferencesManager.getInstance().getAllowFileUpload().equalsIgnoreCase("none")) {
            localfiles.setVisibility(View.VISIBLE);
        } else {
            localfiles.setVisibility(View.GONE);
        }

        // Each remote tile sets its own header before loadView. That header change is what
        // onBackPressed later detects to return to the source list.
        intranetfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setText(getResources().getString(R.string.attachment_intranet_files));
                loadView("intranet");
            }
        });

        crmfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setText(getResources().getString(R.string.attachment_crm_files));
                loadView("crm");
            }
        });

        // The local tile leaves the header unchanged, so the screen stays in source-list mode
        // while the picker is open.
        localfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localFileAttachment();
            }
        });

        gdrivefiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setText(getResources().getString(R.string.attachment_google_drive_files));
                loadView("gdrive");
            }
        });

        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentscreen.Attachment_File.toString(), this, null);
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Swaps the source list for the tab strip and builds a fresh adapter with two pages, "all" and
     * "owned_by_me", for the given source key. Any earlier adapter is replaced rather than reused.
     */
    private void loadView(String type) {
        filesCategories.setVisibility(View.GONE);

        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());

        tabslayout.setVisibility(View.VISIBLE);
        adapter = new ViewPagerStateAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllFiles_Fragment().newInstance("all", type),
                getResources().getString(R.string.attachment_file_list_all));
        adapter.addFragment(new AllFiles_Fragment().newInstance("owned_by_me", type),
                getResources().getString(R.string.attachment_file_list_owned_by_me));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The header is compared with the localized default title. If they are equal, the source list
     * is showing and the activity closes. Otherwise a hide-keyboard event is sent on the feed bus,
     * and the title and source list are restored. The tabs are removed and the adapter is cleared,
     * so the next loadView starts empty.
     */
    @Override
    public void onBackPressed() {
        if (title.getText().toString().equalsIgnoreCase(getResources().getString(R.string.screen_title_attach_files))) {
            super.onBackPressed();
        } else {
            CloseKeyboardEvent closeKeyboardEvent = new CloseKeyboardEvent();
            closeKeyboardEvent.setHideKeyboard(true);
            FeedCloseKeyboardEvent.getBusInstance().sendEvent(closeKeyboardEvent);

            title.setText(getResources().getString(R.string.screen_title_attach_files));

            filesCategories.setVisibility(View.VISIBLE);
            tabslayout.setVisibility(View.GONE);
            tabLayout.removeAllTabs();
            if (adapter != null) {
                adapter.clear();
            }
        }
    }

    /**
     * Request 233 needs a "fileresult" string extra, and request 240 (the local picker) needs a
     * data URI. When the data is present, the received intent is returned with result code 232 or
     * 236 and the activity finishes. When the data is null or missing, for example after the user
     * cancels, the screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 233) {
            if (data != null && data.getStringExtra("fileresult") != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("fileresult", data.getStringExtra("fileresult"));
                setResult(232, data);
                finish();
            }
        } else if (requestCode == 240) {
            if (data != null && data.getDataString() != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("fileresult_local", data.getDataString());
                setResult(236, data);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 100 is the storage request made by localFileAttachment. On a grant, this
        // launches the same chooser as the already-granted path. A denial, or an empty result
        // array from an interrupted request, does nothing.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent chooseFile = getPickImageChooserIntent(this);
                startActivityForResult(chooseFile, 240);
            }
        }
    }

    // add intent to chooser
    public static Intent getPickImageChooserIntent(Context context) {
        // Collects one intent per picker app. The last intent becomes the chooser's main target,
        // and the rest go into EXTRA_INITIAL_INTENTS so each appears as its own entry. For
        // example, with intents A, B and C, C is the main target and A and B are listed before it.
        // With none, a bare Intent is used.
        List<Intent> galleryIntents = new ArrayList();
        galleryIntents.addAll(getGalleryIntentsMultiple(
                context.getPackageManager(),
                Intent.ACTION_GET_CONTENT,
                false));

        Intent mainIntent = null;
        if (galleryIntents.isEmpty()) {
            mainIntent = new Intent();
        } else {
            mainIntent = galleryIntents.get(galleryIntents.size() - 1);
            galleryIntents.remove(galleryIntents.size() - 1);
        }

        String fileOption = SharedUserPreferencesManager.getInstance().getAllowFileUpload();
        Intent chooserIntent = Intent.createChooser(mainIntent, context.getResources().getString(R.string.chooser_title_selectsource));
        // Only the "media" setting narrows the chooser itself to image and video types.
        if (fileOption.equalsIgnoreCase("media")) {
            chooserIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, galleryIntents.toArray(new Parcelable[galleryIntents.size()]));
        return chooserIntent;
    }

    public static List<Intent> getGalleryIntentsMultiple(final PackageManager packageManager, final String action, boolean includeDocuments) {
        List<Intent> intents = new ArrayList<>();
        // The ACTION_GET_CONTENT path, the one used in this file, builds a plain intent. Any other
        // action targets the external image media store.
        Intent galleryIntent = action == Intent.ACTION_GET_CONTENT ? new Intent(action) : new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        String filesType = SharedUserPreferencesManager.getInstance().getAllowFileUpload();
        boolean setVideoUploadEnabled = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();

        if (filesType.equalsIgnoreCase("images")
                || (!setVideoUploadEnabled && filesType.equalsIgnoreCase("media"))) {
            galleryIntent.setType("image/*");
        } else if (filesType.equalsIgnoreCase("media")) {
            galleryIntent.setType("*/*");
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

            intents.add(galleryIntent);
            return intents;
        } else
            galleryIntent.setType("*/*");

        // Each resolving activity gets its own explicit copy of the intent, pinned by component
        // and package and limited to a single selection.
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            Intent intent = new Intent(galleryIntent);
            // The test uses contains, so any package whose name includes one of these substrings
            // is left out of the list.
            if (!res.activityInfo.packageName.contains("com.android.contacts")
                    && !res.activityInfo.packageName.contains("com.google.android.apps.docs")
                    && !res.activityInfo.packageName.contains("com.google.android.contacts")
                    && !res.activityInfo.packageName.contains("com.box.android")
                    && !res.activityInfo.packageName.contains("com.dropbox.android")
                    && !res.activityInfo.packageName.contains("com.microsoft.skydrive")
                    && !res.activityInfo.packageName.contains("com.google.android.apps.photos")) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                intents.add(intent);
            }
        }
        return intents;
    }

    private void localFileAttachment() {
        // Without read permission, READ_EXTERNAL_STORAGE is requested under code 100 and the
        // answer continues in onRequestPermissionsResult. With permission, the chooser opens under
        // code 240, which onActivityResult recognizes.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissionRequested = {Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermissions(permissionRequested, 100);

        } else {
            Intent chooseFile = getPickImageChooserIntent(this);
            startActivityForResult(chooseFile, 240);
        }
    }

    private void subscribeNetworkEventObserver() {
        // Events may arrive off the main thread, so each one is posted to the UI thread before the
        // banner changes. Network states other than these two are ignored.
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<NetworkEvent>() {
            @Override
            public void accept(NetworkEvent event) {
                FilesCategoryListing.this.runOnUiThread(() -> {
                    switch (event.getNetworkState()) {
                        case NETWORK_STATE_CONNECTED:
                            onNetworkAvailable();
                            break;
                        case NETWORK_STATE_NOT_CONNECTED:
                            onNetworkUnavailable();
                            break;
                    }
                });
            }
        }));
    }

    @Override
    public void showOfflineMode() {
        // Cancels any pending auto-hide, so that a hide scheduled by an earlier reconnect cannot
        // remove this offline banner.
        textViewOfflineText.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    @Override
    public void showOnlineMode() {
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // The connected banner hides itself two seconds later through hideOfflineRunnable.
        activateOnlineMode();
    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    /**
     * A single shared instance, so removeCallbacks in showOfflineMode can cancel the exact
     * callback that activateOnlineMode posted.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        textViewOfflineText.postDelayed(hideOfflineRunnable, 2000L);
    }

    public void onNetworkAvailable() {
        // Repeated connected events while already online are ignored, so the banner shows only on
        // a real transition from offline.
        if (!alreadyconnected) {
            showOnlineMode();
            alreadyconnected = true;
        }
    }

    /**
     * Each disconnect shows the offline banner, even if one is already showing, and re-arms the
     * connected banner.
     */
    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }
}
