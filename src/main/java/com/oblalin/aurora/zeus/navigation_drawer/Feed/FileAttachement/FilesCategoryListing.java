/*
 * Lets the user pick a file to attach, either from the local device or from remote intranet, CRM
 * or Google Drive lists, and returns the choice to the caller as an activity result. Choosing a
 * remote category swaps the category list for a ViewPager with "all" and "owned_by_me"
 * AllFiles_Fragment tabs. The header title doubles as the record of which view is showing, and
 * onBackPressed reads it to decide whether to return to the categories or leave. Local files go
 * through a storage permission check and a system chooser. A network event subscription, disposed
 * in onDestroy, drives an offline banner and a briefly shown connected banner.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedCloseKeyboardEvent;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilesCategoryListing extends BaseActivity {
	CustomTabLayout tabLayout;
	ViewPager viewPager;
	TextView title;
	LinearLayout tabslayout,filesCategories;
	RelativeLayout localfiles,intranetfiles,crmfiles,gdrivefiles;
	ViewPagerStateAdapter adapter;
	/**
	 * Holds the network event subscription so onDestroy can dispose it and stop callbacks into a
	 * destroyed activity.
	 */
	private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
	TextView textViewOfflineText;
	/**
	 * Last known connection state, so the connected banner appears only on a change from offline
	 * to online, not on repeated connected events.
	 */
	boolean alreadyconnected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_files_categories);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.arrow_right);

		tabLayout = (CustomTabLayout) findViewById(R.id.tab_activity);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);

		if (MyUtility.isConnected()) {
			alreadyconnected = true;
		}
		if (MyUtility.isTablet()) {
			MyUtility.addTopPadding((Context) this, findViewById(R.id.top_padding_tablet));
		}

		subscribeNetworkEventObserver();

		toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

		tabslayout = (LinearLayout) findViewById(R.id.tabslayout);
		filesCategories = (LinearLayout)  findViewById(R.id.filesCategories);
		RelativeLayout backbutton = (RelativeLayout) findViewById(R.id.backbutton_action);
		title = (TextView) findViewById(R.id.textviewHeader);
		this.title.setText(getResources().getString(R.string.screen_title_attach_files));

		filesCategories.setVisibility(View.VISIBLE);


		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		   localfiles = (RelativeLayout) findViewById(R.id.localfiles);
		   intranetfiles = (RelativeLayout) findViewById(R.id.intranetfiles);
		   crmfiles = (RelativeLayout) findViewById(R.id.crmfiles);
		   gdrivefiles = (RelativeLayout) findViewById(R.id.gdrivefiles);

		// The Drive and CRM entries stay visible only when the user's preferences mark them
		// connected or enabled.
		if(!SharedUserPreferencesManager.getInstance().getConnectedGoogleDriveAccount()){
			gdrivefiles.setVisibility(View.GONE);
		}
		if(!SharedUserPreferencesManager.getInstance().getisCrmEnabled()){
			crmfiles.setVisibility(View.GONE);
		}
		intranetfiles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				title.setText(getResources().getString(R.string.attachment_intranet_files));
				loadView("intranet");

			}
		});

		crmfiles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				title.setText(getResources().getString(R.string.attachment_crm_files));
				loadView("crm");

			}
		});
		localfiles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				localFileAttachment();
			}
		});

		gdrivefiles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				title.setText(getResources().getString(R.string.attachment_google_drive_files));
				loadView("gdrive");

			}
		});


		//Track Screen in Firebase
		FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentscreen.Attachment_File.toString(), this, null);

	 }

	@Override
	public void onBackPressed() {

		// The title is the screen state: any title other than the default means the tabbed list is
		// open. Example: after choosing intranet, the title is the intranet string, so back closes
		// the keyboard, restores the categories, hides and empties the tabs and clears the pager
		// adapter. A second back then reaches super and closes the activity.
		if(!title.getText().toString().equalsIgnoreCase(getResources().getString(R.string.screen_title_attach_files))) {
			CloseKeyboardEvent closeKeyboardEvent = new CloseKeyboardEvent();
			closeKeyboardEvent.setHideKeyboard(true);
			FeedCloseKeyboardEvent.getBusInstance().sendEvent(closeKeyboardEvent);
			title.setText(getResources().getString(R.string.screen_title_attach_files));
			filesCategories.setVisibility(View.VISIBLE);
			tabslayout.setVisibility(View.GONE);
			tabLayout.removeAllTabs();
			if(adapter!=null)
			    adapter.clear();
		}
		else {
			super.onBackPressed();
		}

	}


	private void localFileAttachment() {
		// Without read storage permission, the picker opens from onRequestPermissionsResult under
		// request code 100 once the permission is granted. With it, the chooser starts at once
		// under code 240, which onActivityResult handles.
		if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
		} else {

			startActivityForResult(getPickImageChooserIntent(this), 240);
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 100:
				// grantResults is empty when the request was cancelled
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// A denied or cancelled request opens nothing and leaves the category screen
					// as it was.
					startActivityForResult(getPickImageChooserIntent(this), 240);
				}
		}
	}


	public static Intent getPickImageChooserIntent(Context context) {

		List<Intent> allIntents = new ArrayList<>();

		List<Intent> galleryIntents = getGalleryIntentsMultiple(context.getPackageManager(), Intent.ACTION_GET_CONTENT, false);


		allIntents.addAll(galleryIntents);

		Intent mainIntent;
		// With no matching apps, the chooser wraps an empty Intent. Otherwise the last resolved
		// intent becomes the main target and the rest are added as extra initial intents; for
		// example, three matching apps give the third as main and the first two as extras.
		if (allIntents.isEmpty()) {
			mainIntent = new Intent();
		} else {
			mainIntent = allIntents.get(allIntents.size() - 1);
			allIntents.remove(allIntents.size() - 1);
		}

		// Create a chooser from the main intent
		Intent chooserIntent = Intent.createChooser(mainIntent, context.getResources().getString(R.string.chooser_title_selectsource));

		// Add all other intents
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

		return chooserIntent;
	}

	public static List<Intent> getGalleryIntentsMultiple(PackageManager pm, String action,
														 boolean type) {

		List<Intent> intents = new ArrayList<>();

		Intent galleryIntent = action == Intent.ACTION_GET_CONTENT ? new Intent(action)
				: new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		galleryIntent.setType("*/*");
		List<ResolveInfo> listGallery = pm.queryIntentActivities(galleryIntent, 0);
		for (ResolveInfo res : listGallery) {
			Intent intent = new Intent(galleryIntent);
			// Activities from a fixed set of package names are skipped. Each remaining activity
			// gets its own copy of the base intent, pinned to that component and package, with
			// multiple selection turned off.
			if (!res.activityInfo.packageName.contains("com.android.contacts") && !res.activityInfo.packageName.contains("com.google.android.apps.docs") && !res.activityInfo.packageName.contains("com.google.android.contacts") && !res.activityInfo.packageName.contains("com.box.android") && !res.activityInfo.packageName.contains("com.dropbox.android") && !res.activityInfo.packageName.contains("com.microsoft.skydrive") && !res.activityInfo.packageName.contains("com.google.android.apps.photos")) {
				intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
			intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
			intent.setPackage(res.activityInfo.packageName);
			intents.add(intent);
		}}


		return intents;
	 }


	@Override
	protected void onDestroy() {
		// Disposing before super.onDestroy ends network callbacks while the views they touch still
		// exist.
		if(compositeDisposable!=null)
		compositeDisposable.dispose();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

			case 233:

				// A folder screen result carrying a "fileresult" string is forwarded to this
				// activity's caller with result code 232, and the screen closes. A result without
				// that string leaves it open.
				if(data!=null && data.getStringExtra("fileresult")!=null) {
					Intent intent = new Intent();
					intent.putExtra("fileresult",data.getStringExtra("fileresult"));
					setResult(232, data);
					finish();
				}



				break;
			case 240:
				// A picked local file with a data URI string is passed on with result code 236. A
				// cancelled picker returns null data and nothing happens.
				if(data!=null) {
					if (data.getDataString() != null) {
						Intent intent = new Intent().putExtra("fileresult_local",data.getDataString());
						setResult(236, data);
						finish();
					}
				}
				break;
		}
	}

	private void loadView(String tab) {


		filesCategories.setVisibility(View.GONE);
		tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
		tabslayout.setVisibility(View.VISIBLE);
		// A new adapter is built on every category selection; onBackPressed clears the previous
		// one before the next is created.
		adapter = new ViewPagerStateAdapter(getSupportFragmentManager());

		AllFiles_Fragment myfiles_recent = new AllFiles_Fragment();
		// Both tabs show the same source ("intranet", "crm" or "gdrive") and differ only by the
		// filter string, "all" or "owned_by_me".
		adapter.addFragment(myfiles_recent.newInstance("all", tab), getResources().getString(R.string.attachment_file_list_all));

		AllFiles_Fragment myfiles_myfiles = new AllFiles_Fragment();
		adapter.addFragment(myfiles_myfiles.newInstance("owned_by_me", tab), getResources().getString(R.string.attachment_file_list_owned_by_me));

		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);


	}

	/**
	 * Subscribe to Network event, which are posted on event bus
	 */
	private void subscribeNetworkEventObserver() {

		compositeDisposable.add(NetworkChangedEventBus.getBusInstance()
				.toObservable()
				.subscribe(new io.reactivex.functions.Consumer<NetworkEvent>() {
					@Override
					public void accept(NetworkEvent networkEvent) {
						// Handling is moved to the UI thread because the banner handlers change
						// views.
						runOnUiThread(new Runnable() {
							@Override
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


	public void onNetworkAvailable() {
		// Repeated connected events while already online are ignored, so the connected banner and
		// its timed hide run once per reconnection.
		if (!alreadyconnected) {
			showOnlineMode();
			alreadyconnected = true;
		}


	}


	public void onNetworkUnavailable() {
		showOfflineMode();
		alreadyconnected = false;
	}

	@Override
	public void showOfflineMode() {
		// Cancels any pending hide so a connected banner's delayed hide cannot remove this offline
		// banner.
		textViewOfflineText.removeCallbacks(hideOfflineRunnable);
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
		activateOnlineMode();
	}

	private final Runnable hideOfflineRunnable = new Runnable() {
		@Override
		public void run() {
			hideOfflinemode();
		}
	};

	private void activateOnlineMode() {
		// The connected banner hides itself after 2000 ms. showOfflineMode cancels this if the
		// connection drops first.
		textViewOfflineText.postDelayed(hideOfflineRunnable, 2000);
	}

	@Override
	public void hideOfflinemode() {
		textViewOfflineText.setVisibility(View.GONE);
	}


}
