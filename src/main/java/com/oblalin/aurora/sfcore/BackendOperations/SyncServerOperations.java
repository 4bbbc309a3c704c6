/*
 * Singleton gateway that sends the app's server requests through Dagger-injected Retrofit
 * interfaces and writes the results into the preference managers, the Room database and the event
 * buses. For favorite, like and follow actions, an event is posted on a bus before the request is
 * enqueued. Several callbacks then post the opposite event when the server rejects the change.
 * Polling starts in getPollingUpdatesFromServer, which resets the static first-page flags, stores
 * the status fields and may chain into the app-config fetch (which ends in saveAppConfigValues)
 * and the paged people fetch. Token refresh comes in an enqueued form and in blocking forms; the
 * blocking calls use Call.execute() and so must run off the Android main thread.
 */
package com.oblalin.aurora.sfcore.BackendOperations;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import androidx.core.app.NotificationManagerCompat;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.AppDatabase;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.CustomFilterTable;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.CustomPeopleFilter;
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfo;
import com.oblalin.aurora.sfcore.Model.Polling.AppConfig.AppConfigChange;
import com.oblalin.aurora.sfcore.Model.Polling.AppConfig.AppConfigChangeResult;
import com.oblalin.aurora.sfcore.Model.Polling.PeopleUpdate.PollingPeopleUpdate;
import com.oblalin.aurora.sfcore.Model.Polling.PollingUpdate.PollingUpdate;
import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute;
import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow;
import com.oblalin.aurora.sfcore.Model.Profile.User;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;
import com.oblalin.aurora.sfcore.Model.Utils.AuthorizationResponse;
import com.oblalin.aurora.sfcore.Model.Utils.LikeUnlike;
import com.oblalin.aurora.sfcore.Model.Utils.VerifyEmail;
import com.oblalin.aurora.sfcore.Model.base.BaseResponse;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.reply.mention.Mention;
import com.oblalin.aurora.zeus.model.feed.reply.siteMention.SiteMention;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.event.CampaignDeletedExpiredEvent;
import com.oblalin.aurora.zeus.bus.event.DrawerItemEvent;
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;
import com.oblalin.aurora.zeus.bus.event.HelpFeedbackEvent;
import com.oblalin.aurora.zeus.bus.event.LaunchPadEvent;
import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent;
import com.oblalin.aurora.sfcore.bus.event.NotificationBadgeEvent;
import com.oblalin.aurora.sfcore.bus.event.PrivateSiteAccessEvent;
import com.oblalin.aurora.sfcore.bus.event.VerifyEmailResponseEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.DrawerItemOnOffEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.HelpFeedbackDrawerItemEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.LaunchpadDrawerItemEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NotificationUpdateBadgeEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.VerifyEmailEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.AlbumFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.BlogFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.EventFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.like_unlike.AlbumLikeUnlikeEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.like_unlike.BlogLikeUnlikeEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.like_unlike.EventLikeUnlikeEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.like_unlike.FileLikeUnlikeEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.like_unlike.PageLikeUnlikeEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.site_approval_rejection.PrivateSiteAccessApprovalRejectionEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign.SocialCampaignExpiredDeleted;
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentToken;
import com.oblalin.aurora.sfcore.crypto.EncriptionDecription;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.oblalin.aurora.sfcore.modelnew.home.MergedHomeResult;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity;
import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.update.AppUpdateConstantKt;
import com.oblalin.aurora.sfcore.update.reprository.AppUpdateReprository;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.MentionsSuggestionAlphabeticalSorting;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instance methods share the injected REST interfaces and a few per-instance counters and flags.
 * The static first-page flags and totals outlive reset(), because they belong to the class rather
 * than to an instance.
 */
public class SyncServerOperations {
	
	/**
	 * Created eagerly when the class loads. It only becomes null again through reset(), and
	 * getInstance() then builds a fresh instance.
	 */
	private static SyncServerOperations syncServerOperations = new SyncServerOperations();
	/**
	 * Never assigned in this class. The constructor's inject(this) call is the only place in this
	 * code that can fill it, and every enqueued request below dereferences it.
	 */
	RestAPIInterface restInterface;
	/**
	 * Used only by the blocking sentiment-token request. Like restInterface, it can only be filled
	 * by the constructor's injection.
	 */
	IRestApiService restService;
	/**
	 * Used by the RxJava people and site mention fetches, which return Single values instead of
	 * Retrofit Calls.
	 */
	public com.oblalin.aurora.sfcore.network.RestAPIInterface restInterfaceRx;
	/**
	 * Set to true at the start of every getPollingUpdatesFromServer call. A paging fetch clears
	 * its flag after reading the server's total from its first page, so the later pages of the
	 * same poll reuse that total.
	 */
	static boolean isSiteBeingUpdateFirstTm, isPeopleBeingUpdateFirstTm, isContentBeingUpdateFirstTm;
	/**
	 * peopleUpdateTotal holds the record count reported on the first people page. The paging
	 * recursion stops once offset plus the page size reaches it.
	 */
	static int siteUpdateTotal, peopleUpdateTotal, contentUpdateTotal;
	/**
	 * Message of the Throwable posted on VerifyEmailEventBus when the org info cannot be decrypted
	 * or parsed. Subscribers can compare against it to tell this case apart from a network
	 * failure, which carries the original Throwable.
	 */
	public static final String DECRIPTION_ERROR = "DECRIPTION_ERROR";
    /**
     * Incremented on every refreshAccessToken call and never decremented. A failed call retries
     * only while the count is exactly 1, so one instance retries at most once in its lifetime; a
     * new instance after reset() starts again at zero.
     */
    int refreshRetryCount = 0;
    /**
     * Computed in saveAppConfigValues by comparing the stored feed flag with the incoming one. It
     * decides whether the feed-disabled dialog event is sent.
     */
    boolean isFeedFlagChanged = false;
	/**
	 * Recomputed on every followUnFollow_Site call from the site's access, the unlisted-manager
	 * preference and membership.
	 */
	private boolean isSyncForUnlistedSiteRequired = false;

	/**
	 * Private, so the only instances come from the static field initializer and from
	 * getInstance(). It builds a network component with a new NetworkModule and injects this
	 * object's fields.
	 */
	private SyncServerOperations() {
		DaggerNetworkComponent.builder()
				.networkModule(new NetworkModule()).build().inject(this);
	}

	/**
	 * Double-checked creation: the first null test skips the lock in the usual case. The second
	 * test inside the lock stops two threads that both saw null from each building an instance.
	 */
	public static SyncServerOperations getInstance() {
		if (syncServerOperations == null)
			synchronized (SyncServerOperations.class) {
				if (syncServerOperations == null) {
					syncServerOperations = new SyncServerOperations();
				}
			}
		return syncServerOperations;
	}

	/**
	 * Clears the shared instance so the next getInstance() call re-runs injection and starts with
	 * zeroed instance counters. The static polling flags and totals keep their values.
	 */
	public static void reset(){
		syncServerOperations = null;
	}

	
	//=================Verify Domain===========================//
	public void appInstallLog(final String orgid, final String peopleID) {
		// Form fields for the install-log request. The OS version is stored as the SDK integer,
		// and the device model as manufacturer and model joined by a space.
		WeakHashMap formHash = new WeakHashMap<>();
		String adminUrl = MyUtility.getVerifyDomainUrl();
		// The endpoint is the verify-domain base URL from MyUtility with a fixed script path
		// appended.
		String NativeApiList_uri = adminUrl + "/native-login-log.php";
		formHash.put("dri", MyUtility.externalRequestAuthToken_embedly());
		formHash.put("platform", "android");
		formHash.put("app_version", "4.20.00");
		// The first-login time is whatever install time SharedUserPreferencesManager has already
		// stored; this method does not set it.
		formHash.put("first_login_datetime", SharedUserPreferencesManager.getInstance().getAppInstallTime());
		formHash.put("os_version", Build.VERSION.SDK_INT);
		formHash.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);
		formHash.put("org_id" , orgid);
		formHash.put("people_id" , peopleID);
		final Call<VerifyEmail> call = restInterface.verifyDomain(NativeApiList_uri, formHash);
		call.enqueue(new Callback<VerifyEmail>() {
			@Override
			public void onResponse(Call<VerifyEmail> call, Response<VerifyEmail> response) {
				// Only an HTTP success with no error body and a body status equal to "success"
				// (any case) marks the install as logged. Any other response leaves the stored
				// flag unchanged, and network failures are only printed.
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
						SharedUserPreferencesManager.getInstance().setIsAppInstalled(true);
					}
				}
			}

			@Override
			public void onFailure(Call<VerifyEmail> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Called from the login flow after sign-in. It schedules background setup and then either
	 * opens the home screen or closes the login screen, depending on the activity state and
	 * whether a user id is stored.
	 */
	public void startApp(final Context context, boolean intentExists, final Intent intent) {
		// A null context returns before any work, including the delayed setup below.
		if(context == null){
			return;
		}
		// Opens or creates the Room database with simpplr.getInstance() before any caching call
		// further down needs it.
		AppDatabase.getDatabase(simpplr.getInstance());
		BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"startApp SyncServerOperation");
		// new Handler() binds to the calling thread's Looper, so this method must run on a Looper
		// thread such as the main thread. The runnable executes about 100 ms later, after the
		// navigation below has already started.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Persists the config, marks the user as logged in, and, when an update repository
				// exists, requests the update result and resets the update-dialog counter to the
				// configured open count.
				ConfigManager.INSTANCE.saveData();
				SharedPreferencesManager.getInstance().getUserLoggedIn(true);
				AppUpdateReprository inAppUpdateRepository = AppUpdateReprository.Companion.getInstance();
				if(inAppUpdateRepository != null
						) {
					inAppUpdateRepository.getAppUpdateResult();
					SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(AppUpdateConstantKt.getAPP_UPDATE_OPEN_COUNT());
					ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(false);
				}
			}
		}, 100);
		// The cast requires context to be a LoginActivity. Any other Context throws
		// ClassCastException here, before the instanceof test in the else branch is reached.
		final LoginActivity act = (LoginActivity) context;
		//Check whether the activity is dead or not.
		if(act.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && SharedPreferencesManager.getInstance().getsfUserId() != null && !SharedPreferencesManager.getInstance().getsfUserId().equalsIgnoreCase("")){
			// With no incoming intent, the home cache is seeded with an empty MergedHomeResult
			// under the key "HomeTable", so the home screen has a cache row to read. The login
			// flag and notification permission state are recorded before the home screen starts
			// with no transition animation.
			if (!intentExists) {
				MergedHomeResult mergedHomeResult = new MergedHomeResult();
				DatabaseManager_room.getInstance().insertCaching(
						new HomeCaching("HomeTable", new Gson().toJson(mergedHomeResult)));
				MyUtility.setIsLoginFlow(true);
				FireBaseAnalytics.getInstance().setPushNotificationEnabledDisabledEvent(NotificationManagerCompat.from(simpplr.getInstance()).areNotificationsEnabled());
				SharedPreferencesManager.setIsPushNotificationEnabled();
				Intent intentDashBoard = new Intent(context, Home_BaseActivity.class);
				context.startActivity(intentDashBoard);
				act.overridePendingTransition(0, 0);
			} else {
				// With an incoming intent, its action and type are copied, and the whole intent is
				// attached as a parcelable under "shareKey" so the home screen can read the shared
				// content. The login activity is then finished.
				Intent intentDashBoard = new Intent(act, Home_BaseActivity.class);
				intentDashBoard.setAction(intent.getAction());
				intentDashBoard.setType(intent.getType());
				Bundle intentBundle = new Bundle();
				intentBundle.putParcelable("shareKey", intent);
				intentDashBoard.putExtras(intentBundle);
				act.startActivity(intentDashBoard);
				act.finish();
			}
		}else {
			// When the activity is below STARTED or no user id is stored, the login screen is
			// simply finished and no navigation happens.
			if(context instanceof LoginActivity){
				act.finish();
			}
		}
	}

	/**
	 * Enqueues a refresh-token grant and immediately returns the access token currently in
	 * preferences. The new token from this request is only saved when its callback runs, after
	 * this method has already returned.
	 */
	public String refreshAccessToken(final String refreshToken) {
		refreshRetryCount++;
	 
		String adminUrl = MyUtility.getRefreshTokenUrl();
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		formHash.put("grant_type", "refresh_token");
		formHash.put("client_id", SharedPreferencesManager.getInstance().getClientId());
		formHash.put("client_secret", SharedPreferencesManager.getInstance().getcsecId());
		// "%3D" is the percent-encoded form of '=', so a stored token with encoded padding is
		// decoded before it is sent.
		formHash.put("refresh_token",  refreshToken.replaceAll("%3D","="));
		final Call<AuthorizationResponse> call = restInterface.getRefreshToken(adminUrl, formHash);
		call.enqueue(new Callback<AuthorizationResponse>() {
			@Override
			public void onResponse(Call<AuthorizationResponse> call, Response<AuthorizationResponse> response) {
				// A 400 response is treated as an expired refresh token: the event is logged and
				// the app data is cleared. The success check below is separate and does not match
				// a 400.
				if(response.code()==400){
					BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"in syncserveroperations token response code=400");
					Log.e("Token Expired Logout ","Token Expired");
					FireBaseAnalytics.getInstance().tokenExpiredLogoutEvent();
					ApplicationUtil.INSTANCE.clearApplicationDataSharedPref(false);
				}
				// On success, the new access token and instance URL overwrite the stored ones. Any
				// exception while reading the body, such as a null body, is logged and leaves the
				// stored values unchanged.
				if(response.isSuccessful() && response.errorBody()==null) {
					try {
						AuthorizationResponse authorizationResponse = response.body();
						SharedPreferencesManager.getInstance().saveAccessToken(authorizationResponse.getAccessToken());
						SharedPreferencesManager.getInstance().saveInstance_url(authorizationResponse.getInstanceUrl());
						BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"in syncserveroperations token renewed");
						Log.e("Token Expired Renewed ","Token renewed");
					} catch (Exception ex) {
						ex.printStackTrace();
						BugFenderUtil.INSTANCE.logErrorModule(ex);
					}
				}


			}

			@Override
			public void onFailure(Call<AuthorizationResponse> call, Throwable t) {
				t.printStackTrace();
				// Retries only when this was the first refresh call on this instance. The retry
				// raises the counter to 2, so it cannot trigger a second retry.
				if(refreshRetryCount == 1) {
					refreshAccessToken(refreshToken);
				}
			}
		});
		
		
		return SharedPreferencesManager.getInstance().getAccessToken();
	}

	
	/**
	 * Registers the stored push token with the server. The same token is sent under both "token"
	 * and "fcmId", together with the package name and app version.
	 */
	public void sendGCMToken(final Context act) {
		 
		String versionName="";
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		formHash.put("token", SharedPreferencesManager.getInstance().getFcmtoken());
		formHash.put("fcmId", SharedPreferencesManager.getInstance().getFcmtoken());
		formHash.put("bundleId", simpplr.getInstance().getPackageName());
		// If the package lookup fails, versionName stays an empty string and the request is still
		// sent with it.
		try {
			PackageInfo pInfo = act.getPackageManager().getPackageInfo(act.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			BugFenderUtil.INSTANCE.logErrorModule(e);
		}
		formHash.put("appVersion", versionName);
		formHash.put("object", "tokenupdate");
		
		final Call<User> call = restInterface.sendGCMToken(formHash);
		call.enqueue(new Callback<User>() {
			@Override
			public void onResponse(Call<User> call, Response<User> response) {
				if(response !=null && response.isSuccessful() && response.errorBody()==null) {
					response.body().getStatus().equalsIgnoreCase("error");
				}
				
			}

			@Override
			public void onFailure(Call<User> call, Throwable t) {
				t.printStackTrace();

			}
		});

	}

	/**
	 * Clears the push token on the server at logout by sending empty values for both token keys.
	 */
	public void sendGCMTokenAtlogout(final Context act
									 ,final boolean logoutGlobal) {

		String versionName="";
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		formHash.put("token", "");
		formHash.put("fcmId", "");
		// When a valid user timezone name is stored, the request uses the "cleartoken" object.
		// Otherwise it falls back to a plain "tokenupdate" carrying the empty token.
		if(MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
			formHash.put("object", "cleartoken");
		}else{
			formHash.put("object", "tokenupdate");
		}
		formHash.put("bundleId", simpplr.getInstance().getPackageName());
		try {
			PackageInfo pInfo = act.getPackageManager().getPackageInfo(act.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			BugFenderUtil.INSTANCE.logErrorModule(e);
		}
		formHash.put("appVersion", versionName);

		final Call<User> call = restInterface.sendGCMToken(formHash);
		call.enqueue(new Callback<User>() {
			@Override
			public void onResponse(Call<User> call, Response<User> response) {
				// On success, the refresh token is invalidated only in the "cleartoken" case, that
				// is, when a timezone name is stored. A failed or error/failed-status response,
				// and also a network failure, send logout event 3 directly when a global logout
				// was requested.
				if(response !=null && response.isSuccessful() && response.errorBody()==null && !response.body().getStatus().equalsIgnoreCase("failed") && !response.body().getStatus().equalsIgnoreCase("error")) {
					if(MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
						invalidateToken(logoutGlobal);
					}
					
				}else{
					if(logoutGlobal)
						MyUtility.sendLogoutEvent(3);
				}
				
			}


			@Override
			public void onFailure(Call<User> call, Throwable t) {
				if(logoutGlobal)
					MyUtility.sendLogoutEvent(3);
				t.printStackTrace();

			}
		});


	}
	
	/**
	 * When logoutGlobal is set, the logout event is sent first, before the invalidation request is
	 * enqueued. The request then posts the stored refresh token to the invalidation URL from
	 * AppConstants, and its response is ignored.
	 */
	public void invalidateToken(final boolean logoutGlobal) {

		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		if(logoutGlobal){
			MyUtility.sendLogoutEvent(3);
		}
		formHash.put("token", SharedPreferencesManager.getRefreshToken());
		final Call<ResponseBody> call = restInterface.invalidateAccessToken(AppConstants.invalidateTokenUrl, formHash);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				t.printStackTrace();
			}
		});

	}
	

	/**
	 * Posts the follow-state change at once and then sends the request without inspecting its
	 * response, so no rollback happens. Before that, it may redirect or close the calling activity
	 * when the site's access no longer allows viewing its content.
	 */
	public void followUnFollow_Site(final Context context, WeakHashMap formHash, final boolean OPERATION_UNFOLLOW_FLAG_IS_CLICKED, final SiteResultData resultData) {
		isSyncForUnlistedSiteRequired = false;
			try {

				boolean canSeeContent = false;
				if (resultData != null) {
					// Content is viewable for owners, system admins, managers, mandatory members,
					// members, and public or unlisted sites. In every other case, including a
					// private site without membership, canSeeContent stays false.
					if (resultData.getIsOwner() || SharedPreferencesManager.getInstance().getisSysAdmin() || resultData.getIsManager()
							|| resultData.getIsMandatory() || resultData.getIsMember() || resultData.getAccess().equalsIgnoreCase("Public")
							|| resultData.getAccess().equalsIgnoreCase("unlisted")) {
						canSeeContent = true;
					} else if (resultData.getAccess().equalsIgnoreCase("Private")) {
						resultData.getIsAccessRequested();
					}

				}

				// When the content is not viewable, an open site detail screen is finished, and a
				// new SiteDetailBase_Activity opens in "SiteRequest" mode with the category, site
				// id, access-request and featured flags. The caller then backs out.
				if (!canSeeContent) {

					if (context.getClass().getName().contains("SiteDetailBase_Activity")) {
						((SiteDetailBase_Activity) context).finish();
					}
					Intent intent = new Intent(context, SiteDetailBase_Activity.class);
					intent.putExtra("contentType", "SiteRequest");
					intent.putExtra("categoryId", resultData.getCategory().getId());
					intent.putExtra("categoryName", resultData.getCategory().getName());
					intent.putExtra("siteId", resultData.getSiteId());
					intent.putExtra("isAccessRequested", resultData.getIsAccessRequested());
					intent.putExtra("isFeatured", resultData.getIsFeatured());
					intent.putExtra("title", resultData.getName());
					context.startActivity(intent);
					((Activity) context).onBackPressed();
				} else if (resultData.getAccess()!= null && resultData.getAccess().equalsIgnoreCase("unlisted") && !SharedPreferencesManager.getInstance().getIsUnlistedManager()) {
					if (context.getClass().getName().contains("SiteDetailBase_Activity")) {
						((SiteDetailBase_Activity) context).finish();
					} else if (context.getClass().getName().contains("SearchDetailBase_Activity")) {
						((SearchDetailBase_Activity) context).finish();
					} else if (context.getClass().getName().contains("DetailActivity_All")) {
						((DetailActivity_All) context).finish();
					}


				}
				// A false result from MyUtility.initiateSiteOperation_Unlisted also backs out of
				// the calling activity.
				if (!MyUtility.initiateSiteOperation_Unlisted(context, resultData)) {
					((Activity) context).onBackPressed();
				}
			} catch (Exception e) {
				e.printStackTrace();
				BugFenderUtil.INSTANCE.logErrorModule(e);
			}

		// Access is compared case-insensitively, so "Unlisted" and "unlisted" both match. Example:
		// an unlisted site, the user is not an unlisted manager and not a member, so the flag
		// becomes true.
		if(resultData.getAccess().equalsIgnoreCase("Unlisted") && !SharedPreferencesManager.getInstance().getIsUnlistedManager() && !resultData.getIsMember()){
			isSyncForUnlistedSiteRequired = true;
		}else{
			isSyncForUnlistedSiteRequired = false;
		}
		// Posted before the request, with the unlisted flag always false in this call.
		postSiteFollowUnFollow(OPERATION_UNFOLLOW_FLAG_IS_CLICKED, resultData, false);
		Call<Follow> call = restInterface.followUnFollow(formHash);
		call.enqueue(new Callback<Follow>() {
			@Override
			public void onResponse(Call<Follow> call, Response<Follow> response) {
			}

			@Override
			public void onFailure(Call<Follow> call, Throwable t) {
				t.printStackTrace();

			}
		});


	}

	/**
	 * Sends a private-site access request. The access event is posted only when the status is
	 * "success", the site id is non-empty, followPrivateSite is true and iComingFrom equals 1.
	 */
	public void request_Private_Site(WeakHashMap formHash, final boolean followPrivateSite, final int iComingFrom, final String mSiteId) {
		Call<com.oblalin.aurora.sfcore.Model.Activity.Request> call = restInterface.requestPrivateSite(formHash);
		call.enqueue(new Callback<com.oblalin.aurora.sfcore.Model.Activity.Request>() {
			@Override
			public void onResponse(Call<com.oblalin.aurora.sfcore.Model.Activity.Request> call, Response<com.oblalin.aurora.sfcore.Model.Activity.Request> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					if (!response.body().getStatus().equalsIgnoreCase("error") && response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
						if (mSiteId != null && !mSiteId.isEmpty() && followPrivateSite && followPrivateSite && iComingFrom == 1) {
							postPrivateSiteAccessRequestEvent(true, mSiteId);

						}
					} 
				}
			}

			@Override
			public void onFailure(Call<com.oblalin.aurora.sfcore.Model.Activity.Request> call, Throwable t) {
				t.printStackTrace();

			}
		});

	}

	
	
	//=================Favrioute Content===========================//
	public boolean updateFavrioute_content(WeakHashMap formHash, final boolean OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, final String id, final ContentEnum contentType) {

		// Only index 0 is written, and it is written from inside the callback.
		final boolean[] result = new boolean[2];
		// Optimistic update: subscribers see the new favorite state before the server answers.
		postContentFavorite(OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, id, contentType);
		FireBaseAnalytics.getInstance().setEvent_content_favorite(contentType.getContentType(), OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, id);
		Call<Favrioute> call = restInterface.updateFavrioute(formHash);
		call.enqueue(new Callback<Favrioute>() {
			@Override
			public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {

				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					// An "error" status sets the result to false but does not post a reversal. A
					// status that is neither "error" nor "success" does post the reversed state.
					if (response.body().getStatus().equalsIgnoreCase("error")) {
						result[0] = false;
					} else if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
						result[0] = true;
					} else {
						result[0] = false;
						postContentFavorite(!OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, id, contentType);

					}
				} else {
					result[0] = false;
				}
			}

			@Override
			public void onFailure(Call<Favrioute> call, Throwable t) {
				t.printStackTrace();
				result[0] = false;
				postContentFavorite(!OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, id, contentType);
			}
		});
		return result[0];

	}

	//Fav People
	public boolean updateFavrioute_people(WeakHashMap formHash, final boolean OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, final String pId) {
		final boolean[] result = new boolean[2];
		// Posted before the request so people lists update immediately. The callbacks below may
		// later post the reverse.
		postPeopleFavoriteUnfavorite(OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, pId);

		Call<Favrioute> call = restInterface.updateFavrioute(formHash);
		call.enqueue(new Callback<Favrioute>() {
			@Override
			public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					if (response.body().getStatus().equalsIgnoreCase("error")) {
						result[0] = false;
					} else if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
						// A "success" status sets the result only when the person id is non-empty.
						if (pId != null && !pId.isEmpty()) {
							result[0] = true;
						}
					} else {
						result[0] = false;
						postPeopleFavoriteUnfavorite(!OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, pId);
					}
				} else {
					result[0] = false;
				}
			}

			@Override
			public void onFailure(Call<Favrioute> call, Throwable t) {
				t.printStackTrace();
				result[0] = false;
				// The failure path reverts through MyUtility.postPeopleFavoriteUnfavorite, not
				// through this class's method of the same name.
				MyUtility.postPeopleFavoriteUnfavorite(!OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, pId);

			}
		});
		return result[0];

	}

	//Fav sites
	public boolean updateFavrioute_sites(WeakHashMap formHash, final boolean OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, final String id) {

		final boolean[] result = new boolean[2];
		// Optimistic site favorite event plus an analytics event, both sent before the request.
		postSiteFavoriteUnfavorite(OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, id);
		FireBaseAnalytics.getInstance().setEvent_favorite_site(id, OPERATION_FAVRIOUTE_FLAG_IS_CLICKED);

		Call<Favrioute> call = restInterface.updateFavrioute(formHash);
		call.enqueue(new Callback<Favrioute>() {
			@Override
			public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					// Same status handling as the people variant: "error" gives false without a
					// reversal, an unknown status reverses, and a network failure reverses.
					if (response.body().getStatus().equalsIgnoreCase("error")) {
						result[0] = false;
					} else if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
						if (id != null && !id.isEmpty()) {
							result[0] = true;
						}
					} else {
						result[0] = false;
						postSiteFavoriteUnfavorite(!OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, id);

					}
				} else {
					result[0] = false;
				}
			}

			@Override
			public void onFailure(Call<Favrioute> call, Throwable t) {
				t.printStackTrace();
				result[0] = false;
				postSiteFavoriteUnfavorite(!OPERATION_FAVRIOUTE_FLAG_IS_CLICKED, id);


			}
		});
		return result[0];

	}

	
	/**
	 * Looks up the organisation for a work email. It decrypts the returned org info, stores the
	 * org settings and reports the outcome on VerifyEmailEventBus and in analytics.
	 */
	public void verifyEmail(final String simpplrBaseUrl, final String userEmail, final boolean isFromLogin, final String decryptKeyPrefix) {
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		formHash.put("email", userEmail);
		formHash.put("app_type", "NATIVE");

		String NativeApiList_uri = MyUtility.getVerifyLoginDomainUrl();

		// decryptKeyPrefix is passed to the request as well as used below to build the decryption
		// key.
		final Call<VerifyEmail> call = restInterface.verifyLoginDomain(NativeApiList_uri, formHash, decryptKeyPrefix);
		call.enqueue(new Callback<VerifyEmail>() {
			@Override
			public void onResponse(Call<VerifyEmail> call, Response<VerifyEmail> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
						// getOrgInfo() holds the encrypted org payload, and getOrgId() is the raw
						// material for its key.
						String data = response.body().getResult().getOrgInfo();
						String decryptPureKey = response.body().getResult().getOrgId();
						 
						// The key is the prefix followed by the last six characters of the org id,
						// or by the whole id when it is shorter. Example: prefix "k" and id
						// "abcdefghij" give "kefghij"; id "abc" gives "kabc".
						if (decryptPureKey.length() >= 6) {
							decryptPureKey = decryptKeyPrefix + decryptPureKey.substring(decryptPureKey.length() - 6);
						} else {
							decryptPureKey = decryptKeyPrefix + decryptPureKey;
						}
						VerifyEmail verifyEmailResponse = response.body();
						
					 
						try {
							// The decrypted text must be a JSON object. Each field below
							// overwrites the value the server sent in clear, so the values saved
							// later come from the decrypted payload.
							JSONObject jsonObj = new JSONObject(EncriptionDecription.INSTANCE.decriptJson(data,
									decryptPureKey));
						 
							verifyEmailResponse.getResult().setOrgId(jsonObj.getString("org_id"));
							verifyEmailResponse.getResult().setOrg_name(jsonObj.getString("org_name"));
							verifyEmailResponse.getResult().setSimpplrHomeUrl(jsonObj.getString("simpplr_home_url"));
							verifyEmailResponse.getResult().setSimpplrBaseUrl(jsonObj.getString("simpplr_base_url"));
							verifyEmailResponse.getResult().setSimpplr_rest_services_base_url(jsonObj.getString("simpplr_rest_services_base_url"));
							verifyEmailResponse.getResult().setOrgSfOauthUrl(jsonObj.getString("org_sf_oauth_url"));
							verifyEmailResponse.getResult().setOrgSfInstanceUrl(jsonObj.getString("org_sf_instance_url"));
							verifyEmailResponse.getResult().setClientId(jsonObj.getString("client_id"));
							verifyEmailResponse.getResult().setClientSecret(jsonObj.getString("client_secret"));
							// Only the integer 1 maps to true for the two flag fields; any other
							// number maps to false.
							verifyEmailResponse.getResult().setAutoFillDomain((jsonObj.getInt("auto_fill_domain") == 1) ? true : false);
							verifyEmailResponse.getResult().setLoginUsingMobileBrowser((jsonObj.getInt("login_using_mobile_browser") == 1) ? true : false);
							verifyEmailResponse.getResult().setMobile_app_pulse_image_url(jsonObj.getString("mobile_app_pulse_image_url"));
							verifyEmailResponse.getResult().setMobile_app_splash_image_url(jsonObj.getString("mobile_app_splash_image_url"));
     
						} catch (Exception e) {
							BugFenderUtil.INSTANCE.logErrorModule(e);
							e.printStackTrace();
							VerifyEmailResponseEvent responseEvent = new VerifyEmailResponseEvent();
							Throwable throwable = new Throwable(DECRIPTION_ERROR);
							responseEvent.setThrowable(throwable);
							VerifyEmailEventBus.getBusInstance().sendEvent(responseEvent);

							return;
						}
						// Reached only after a full decrypt. From here on, the decrypted org
						// settings and the user's email are persisted.
						SharedPreferencesManager.getInstance().setIsEmailActivityPlayed(true);

						SharedPreferencesManager.getInstance().setClientId(response.body().getResult().getClientId());

						SharedPreferencesManager.getInstance().setOrgSfInstanceUrl(response.body().getResult().getOrgSfOauthUrl());
						
						SharedPreferencesManager.getInstance().setOrgIdFromEmail(response.body().getResult().getOrgId());
						SharedPreferencesManager.getInstance().setOrgName(response.body().getResult().getOrg_name());
						SharedPreferencesManager.getInstance().saveSimpplrRestServicesBaseUrl(response.body().getResult().getSimpplr_rest_services_base_url());
						SharedPreferencesManager.getInstance().saveBaseUrl(response.body().getResult().getSimpplrBaseUrl());
						// A valid caller-supplied base URL replaces the server's base URL when it
						// differs from it and from the fixed literal compared here.
						if(MyUtility.isValidString(simpplrBaseUrl) && !simpplrBaseUrl.equals(response.body().getResult().getSimpplrBaseUrl()) && !simpplrBaseUrl.equals("https://vendor-home.example")){
							SharedPreferencesManager.getInstance().saveBaseUrl(simpplrBaseUrl);
						}
						SharedPreferencesManager.getInstance().saveUserEmail(userEmail);
						// From the login screen, only analytics user properties are logged.
						// Otherwise the verified response is posted so the waiting screen can
						// continue.
						if(isFromLogin){
							FireBaseAnalytics.getInstance().logUserProperties();
						}else {
							VerifyEmailResponseEvent responseEvent = new VerifyEmailResponseEvent();
							responseEvent.setVerifyEmail(response.body());
							VerifyEmailEventBus.getBusInstance().sendEvent(responseEvent);
						}
						sendMixPanelEvent(MixPanelEvents.workEmailLogin, userEmail, "yes");
					} else {
						VerifyEmailResponseEvent responseEvent = new VerifyEmailResponseEvent();
						responseEvent.setVerifyEmail(response.body());
						VerifyEmailEventBus.getBusInstance().sendEvent(responseEvent);
						if(response.body()!=null){
							sendMixPanelEvent(MixPanelEvents.workEmailLogin, userEmail, "no",response.body().getErrorCode(),response.body().getMessage());
						}else{
							sendMixPanelEvent(MixPanelEvents.workEmailLogin, userEmail, "no");
						}
					}
				}

			}

			@Override
			public void onFailure(Call<VerifyEmail> call, Throwable t) {
				t.printStackTrace();
				sendMixPanelEvent(MixPanelEvents.workEmailLogin, userEmail, "no");
				VerifyEmailResponseEvent responseEvent = new VerifyEmailResponseEvent();
				responseEvent.setThrowable(t);
				VerifyEmailEventBus.getBusInstance().sendEvent(responseEvent);

			}
		});

	} 

	/**
	 * Routes a favorite change to the bus for its content type. Enum values without a case here
	 * post nothing.
	 */
	private void postContentFavorite(Boolean isFavorite, String id, ContentEnum contentType) {
		FavoriteEvent event = new FavoriteEvent();
		event.setFromContentDetail(true);
		event.setId(id);
		event.setIsMarkingFavorite(isFavorite);
		switch (contentType) {
			case EVENT:
				EventFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(event);
				break;
			case BLOG:
				BlogFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(event);
				break;
			case FILE:
				FileFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(event);
				break;
			case ALBUM:
				AlbumFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(event);
				break;
			case PAGE:
				PageFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(event);
				break;
		}
	}

	/**
	 * Site favorite changes always go to the single site bus and are flagged as coming from
	 * content detail.
	 */
	private void postSiteFavoriteUnfavorite(boolean isFavorite, String id) {
		FavoriteEvent event = new FavoriteEvent();
		event.setFromContentDetail(true);
		event.setId(id);
		event.setIsMarkingFavorite(isFavorite);
		SiteFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(event);
	}

	/**
	 * Posts an approval or rejection result for the site id on the private-site access bus.
	 */
	private void postPrivateSiteAccessRequestEvent(boolean isAccessGranted, String id) {
		PrivateSiteAccessEvent event = new PrivateSiteAccessEvent();
		event.setAccessGranted(isAccessGranted);
		event.setId(id);
		PrivateSiteAccessApprovalRejectionEventBus.getBusInstance().sendEvent(event);
	}

	/**
	 * Same routing as postContentFavorite, for like events. An unmatched content type posts
	 * nothing.
	 */
	private void postContentLike(Boolean isLiked, String id, final ContentEnum contentType) {
		LikeUnlikeEvent event = new LikeUnlikeEvent();
		event.setId(id);
		event.setLiked(isLiked);
		switch (contentType) {
			case EVENT:
				EventLikeUnlikeEventBus.getBusInstance().sendEvent(event);
				break;
			case BLOG:
				BlogLikeUnlikeEventBus.getBusInstance().sendEvent(event);
				break;
			case FILE:
				FileLikeUnlikeEventBus.getBusInstance().sendEvent(event);
				break;
			case ALBUM:
				AlbumLikeUnlikeEventBus.getBusInstance().sendEvent(event);
				break;
			case PAGE:
				PageLikeUnlikeEventBus.getBusInstance().sendEvent(event);
				break;
		}
	}

	/**
	 * isFollowed here means the unfollow action was clicked, so the event carries its negation.
	 * Example: an unfollow click passes true, and the event reports followed = false. Analytics
	 * receives the flag unchanged.
	 */
	private void postSiteFollowUnFollow(boolean isFollowed, SiteResultData requestedData, boolean isSyncForUnlisted) {
		FollowUnfollowEvent event = new FollowUnfollowEvent();
		event.setFollowed(!isFollowed);
		event.setId(requestedData.getSiteId());
		event.setUnlistedActionRequired(isSyncForUnlisted);
		SiteFollowUnfollowEventBus.getBusInstance().sendEvent(event);
		FireBaseAnalytics.getInstance().setEvent_follow_site(requestedData.getSiteId(), isFollowed);
	}

	/**
	 * Public so callers outside this class can post a people favorite change directly.
	 */
	public void postPeopleFavoriteUnfavorite(boolean isFavorite, String id) {
		FavoriteEvent event = new FavoriteEvent();
		event.setFromContentDetail(true);
		event.setId(id);
		event.setIsMarkingFavorite(isFavorite);
		PeopleFavoriteEventBus.getBusInstance().sendEvent(event);
	}

	//like content
	public void likeApi(final String id, final boolean likeFlag, final ContentEnum contentType) {
		// Optimistic like event posted before the request.
		postContentLike(likeFlag, id, contentType);
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		// The form marks the record as content and sets the action to "like" or "unlike" from
		// likeFlag.
		formHash.put("recordId", id);
		formHash.put("likeType", "content");
		if (likeFlag) {
			formHash.put("action", "like");
		} else {
			formHash.put("action", "unlike");
		}
		FireBaseAnalytics.getInstance().setEvent_content_like(contentType.getContentType(), likeFlag, id);
			Call<LikeUnlike> call = restInterface.getLikeUnlikeContent(formHash);
			call.enqueue(new Callback<LikeUnlike>() {
				@Override
				public void onResponse(Call<LikeUnlike> call, Response<LikeUnlike> response) {

					if (response != null && response.isSuccessful() && response.errorBody() == null) {
						// An "error" status or a non-successful HTTP response reverts the like
						// state. A network failure is only printed, so the optimistic state stays.
						if (response.body().getStatus().equalsIgnoreCase("error")) {
							postContentLike(!likeFlag, id, contentType);

						}
					} else {
						 
						postContentLike(!likeFlag, id, contentType);

					}
				}

				@Override
				public void onFailure(Call<LikeUnlike> call, Throwable t) {
					t.printStackTrace();

				}
			});


	}



	/**
	 * Fetches up to five followed people and five featured sites at the same time, merges them
	 * into recent-mention rows and stores them in Room.
	 */
	public void fetchFollowingPeopleAndFeaturedSites() {
		String peopleFilter = "\"" + "following" + "\"";
		String sectedFilter = "\"" + "featured" + "\"";
		// The request bodies are built by string concatenation. Example: for user id U1 the site
		// body is {"filter":"featured","sfUserId":"U1","category":"","nextPageToken":0,"size":5}.
		String siteJsonRequest = "{" + "\"filter\":" + sectedFilter + "," + "\"sfUserId\":" + "\"" + SharedPreferencesManager.getsfUserId() + "\"" + "," + "\"category\":" + "\"" + "" + "\"" + "," + "\"nextPageToken\":" + "0"
				+ "," + "\"size\":5}";
		String peopleJsonrequest = "{" + "\"filter\":" + peopleFilter + "," + "\"sfUserId\":" + "\"" + SharedPreferencesManager.getsfUserId() + "\"" + "," + "\"peopleId\":" + "\"" + SharedPreferencesManager.getPeopleId() + "\"" +
				"," + "\"size\":5}";

		// Filled inside the zip function. Null results or null item lists leave them empty instead
		// of failing.
		final List<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listPeople = new ArrayList<>();
		final List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> listSite = new ArrayList<>();

		// Each fetch subscribes on its own new thread so the two requests run in parallel. zip
		// waits for both before merging.
		Single<Mention> peopleFetch = restInterfaceRx.getPeopleMention(peopleJsonrequest)
				.subscribeOn(io.reactivex.schedulers.Schedulers.newThread());

		Single<SiteMention> siteFetch = restInterfaceRx
				.getSiteMention(siteJsonRequest)
				.subscribeOn(io.reactivex.schedulers.Schedulers.newThread());

		// If either fetch fails, zip fails as a whole and the empty onError drops the result, so
		// nothing is stored.
		Single.zip(peopleFetch, siteFetch,
				new io.reactivex.functions.BiFunction<Mention, SiteMention, ArrayList<RecentMentions>>() {
					@Override
					public ArrayList<RecentMentions> apply(Mention t1, SiteMention t2) {
						if (t1 != null && t1.getResult() != null && t1.getResult().getListOfItems() != null) {
							listPeople.addAll(t1.getResult().getListOfItems());
						}
						if (t2 != null && t2.getResult() != null && t2.getResult().getListOfItems() != null) {
							listSite.addAll(t2.getResult().getListOfItems());
						}
						return mergePeopleSite(listPeople, listSite);
					}
				}).subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<RecentMentions>>() {
					@Override
					public void onSuccess(ArrayList<RecentMentions> RecentMentions) {
						// The result arrives on the main thread, so the database insert is handed
						// to an AsyncTask to run in the background.
						new InsertAllRecentMentions().execute(RecentMentions);
					}

					@Override
					public void onError(Throwable e) {

					}
				});
	}

	/**
	 * Inserts the single list passed as the first argument. Any further arguments are ignored.
	 */
	private class InsertAllRecentMentions extends AsyncTask<List<RecentMentions>, Void, Void> {
		@Override
		protected Void doInBackground(List<RecentMentions>... params) {
			DatabaseManager_room.getInstance().insertAllRecentMention(params[0]);
			return null;
		}
	}

	/**
	 * Converts people and site mention items into RecentMentions rows. Each outer pass takes at
	 * most one item from each list, because both inner loops break after one item, so the lists
	 * are interleaved until both are used up.
	 */
	private ArrayList<RecentMentions> mergePeopleSite(List<ListOfItem> list1, List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> list2) {
		ArrayList<RecentMentions> mergedList = new ArrayList<>();
		int peopleCount = 0, siteCount = 0;

		// Example: 3 people and 1 site produce P1, S1, P2, P3. Collections.sort is stable, so this
		// interleaving only survives among items the comparator ranks equal.
		while (peopleCount < list1.size() || siteCount < list2.size()) {
			while (peopleCount < list1.size()) {

				// add name in merged list
				RecentMentions recentMentions = new RecentMentions();
				// People rows use the user id as userId and the type "people". The row id is taken
				// from the image file only when one exists.
				recentMentions.setUserId(list1.get(peopleCount).getSfUserId());
				recentMentions.setUrl(list1.get(peopleCount).getUrl());
				recentMentions.setType("people");
				recentMentions.setName(list1.get(peopleCount).getName());
				recentMentions.setImg(list1.get(peopleCount).getImg());
				if (list1.get(peopleCount).getImgFile() != null) {
					recentMentions.setId(list1.get(peopleCount).getImgFile().getId());
				}
				recentMentions.setDate(new Date());
				// -1 marks a row as not private. People are never private.
				recentMentions.setIsPrivateSite(-1);
				mergedList.add(recentMentions);
				peopleCount++;
				break;
			}
			while (siteCount < list2.size()) {
				RecentMentions recentMentions = new RecentMentions();
				// Site rows use the group id as userId and the type "sites". Their private flag is
				// 1 or -1, based on getIsPrivate().
				recentMentions.setUserId(list2.get(siteCount).getChatterGroupId());
				recentMentions.setUrl(list2.get(siteCount).getUrl());
				recentMentions.setType("sites");
				recentMentions.setName(list2.get(siteCount).getName());
				recentMentions.setImg(list2.get(siteCount).getImg());
				if (list2.get(siteCount).getImgFile() != null) {
					recentMentions.setId(list2.get(siteCount).getImgFile().getId());
				}
				recentMentions.setDate(new Date());

				if (list2.get(siteCount).getIsPrivate())
					recentMentions.setIsPrivateSite(1);
				else
					recentMentions.setIsPrivateSite(-1);
				mergedList.add(recentMentions);
				siteCount++;

				break;
			}
		}
		// The final order comes from MentionsSuggestionAlphabeticalSorting.
		Collections.sort(mergedList, new MentionsSuggestionAlphabeticalSorting());
		return mergedList;
	}

	/**
	 * Blocking fetch of the sentiment token, synchronized so concurrent callers run one request at
	 * a time. Only a 200 stores and returns the new token. Any other code or an IOException
	 * returns the previously stored token.
	 */
	public synchronized String getSynchronisedListenerSuiltToken() {
		Call<BaseResponse<SentimentToken>> sentimentData = restService.getSentimentTokenSynchronized();
		try {
			Response<BaseResponse<SentimentToken>> response = sentimentData.execute();
			if (response.code() == 200) {
				SharedPreferencesManager.getInstance().saveListenerSuiteToken(response.body().getResult().getToken());
				return response.body().getResult().getToken();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return SharedPreferencesManager.getListenerSuiteToken();

	}

	/**
	 * Blocking counterpart of refreshAccessToken, so it must run off the main thread. It always
	 * returns whatever access token is stored after the response has been handled.
	 */
	public String getSynchronisedRefreshAccessToken(final String refreshToken) {

		String adminUrl = MyUtility.getRefreshTokenUrl();
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		formHash.put("grant_type", "refresh_token");
		formHash.put("client_id", SharedPreferencesManager.getInstance().getClientId());
		formHash.put("client_secret", SharedPreferencesManager.getInstance().getcsecId());
		formHash.put("refresh_token", refreshToken.replaceAll("%3D", "="));
		final Call<AuthorizationResponse> call = restInterface.getRefreshToken(adminUrl, formHash);
		try {

			Response<AuthorizationResponse> response = call.execute();
			// A 400 response clears the app data, the same way the enqueued variant does.
			if (response.code() == 400) {
				BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout , "in syncserveroperations token response code=400");
				FireBaseAnalytics.getInstance().tokenExpiredLogoutEvent();
				ApplicationUtil.INSTANCE.clearApplicationDataSharedPref(false);
			}
			if (response.isSuccessful() && response.errorBody() == null) {

				AuthorizationResponse authorizationResponse = response.body();
				BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout , "in syncserveroperations token renewed");
				// A token issued for a different instance URL than the stored one is not saved;
				// the app data is cleared instead. Only a matching instance URL updates the stored
				// token.
				if(!authorizationResponse.getInstanceUrl().equalsIgnoreCase(SharedPreferencesManager.getInstance_url())){
					ApplicationUtil.INSTANCE.clearApplicationDataSharedPref(false);
				} else {
					SharedPreferencesManager.getInstance().saveAccessToken(authorizationResponse.getAccessToken());
					SharedPreferencesManager.getInstance().saveInstance_url(authorizationResponse.getInstanceUrl());
				}

			}

		} catch (IOException e) {
			// A network failure leaves the stored values unchanged, and the current stored token
			// is returned.
			e.printStackTrace();

		}

		return SharedPreferencesManager.getInstance().getAccessToken();
	}



	/**
	 * Downloads a file and stores its text by type. FILE_TYPE is matched case-insensitively
	 * against the two names below; any other value downloads the file and discards it.
	 */
	public void getCSS_JS_Files(final String fil_url, final String FILE_TYPE) {

		Call<ResponseBody> result = restInterface.downloadFileWithDynamicUrlSync(fil_url);
		result.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

				if (response.isSuccessful()) {

					try {
						// body().string() consumes the stream. The two names differ, so at most
						// one branch reads it.
						if (FILE_TYPE.equalsIgnoreCase("mobileContent.css")) {
							SharedPreferencesManager.getInstance().setMobileContentCSS(response.body().string());
						}
						if (FILE_TYPE.equalsIgnoreCase("mobileContent.js")) {
							SharedPreferencesManager.getInstance().setMobileContentJS(response.body().string());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

			}
		});
	}

	/**
	 * Sends an analytics event whose only property is status "yes".
	 */
	private void sendMixPanelEvent(MixPanelEvents type) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", "yes");
		} catch (Exception e) {
			e.printStackTrace();
			BugFenderUtil.INSTANCE.logErrorModule(e);
		}
		MixpanelManager.Companion.getMixpanelManager().sendEventFor(type, jsonObject);
	}

	/**
	 * Full variant: status, email, error code and error message. The verifyEmail failure path uses
	 * it when the server returned a body.
	 */
	private void sendMixPanelEvent(MixPanelEvents type, String email, String status, int errorCode, String errorMessage) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", status);
			jsonObject.put("email", email);
			jsonObject.put("error_code", errorCode);
			jsonObject.put("error_message", errorMessage);
		} catch (Exception e) {
			e.printStackTrace();
			BugFenderUtil.INSTANCE.logErrorModule(e);
		}
		MixpanelManager.Companion.getMixpanelManager().sendEventFor(type, jsonObject);
	}

	/**
	 * Status-and-email variant, used by verifyEmail when no error details are available.
	 */
	private void sendMixPanelEvent(MixPanelEvents type, String email, String status) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", status);
			jsonObject.put("email", email);
		} catch (Exception e) {
			e.printStackTrace();
			BugFenderUtil.INSTANCE.logErrorModule(e);
		}
		MixpanelManager.Companion.getMixpanelManager().sendEventFor(type, jsonObject);
	}

	/**
	 * Always records status "no" with the given message and code, and no email.
	 */
	private void sendMixPanelEvent(MixPanelEvents type, String errorMessage, int errorCode) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", "no");
			jsonObject.put("error_message", errorMessage);
			jsonObject.put("error_code", errorCode);
		} catch (Exception e) {
			e.printStackTrace();
			BugFenderUtil.INSTANCE.logErrorModule(e);
		}
		MixpanelManager.Companion.getMixpanelManager().sendEventFor(type, jsonObject);
	}

	/**
	 * With a non-empty message, shows a non-cancelable dialog whose HTML message is rendered by
	 * Html.fromHtml. Pressing OK dismisses it and clears the app data. With no message, the data
	 * is cleared at once and no dialog appears.
	 */
	private void showErrorDialog(Context context, String message) {
		if (MyUtility.isValidString(message)) {
			final AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setMessage(Html.fromHtml(message))
					.setPositiveButton("Ok", null).create();
			// The button handler is attached in onShow because AlertDialog.getButton returns a
			// button only once the dialog has been shown.
			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialogInterface) {
					alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							alertDialog.dismiss();
							ApplicationUtil.INSTANCE.clearApplicationDataSharedPrefAtpermissionremoved();
							BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "SyncServeroperation error dialog clicked");
						}
					});
				}
			});
			alertDialog.show();
		} else {
			ApplicationUtil.INSTANCE.clearApplicationDataSharedPrefAtpermissionremoved();
			BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "SyncServeroperation error dialog clicked");
		}
	}

	/**
	 * Applies one app-config result to preferences and the database and announces the changes on
	 * the event buses. Color and carousel events fire only when a value differs from the stored
	 * one.
	 */
	private void saveAppConfigValues(final AppConfigChangeResult appConfigChangeResult, Context context) {

		SharedPreferencesManager.getInstance().setBrandColor(appConfigChangeResult.getPrimaryColor());

		// Compares the new color with the internal copy saved on the previous call. Example:
		// internal "#111" and new "#222" send event type 0 and then store "#222" internally, so
		// the next poll with "#222" sends nothing.
		if(appConfigChangeResult.getPrimaryColor() != null &&  !appConfigChangeResult.getPrimaryColor().equalsIgnoreCase(SharedPreferencesManager.getInstance().getBrandColor_Internal())){

			AppConfigEvent appConfigEvent = new AppConfigEvent();
			appConfigEvent.setiEventType(0);

			AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);

		}
		SharedPreferencesManager.getInstance().setBrandColor_internal(appConfigChangeResult.getPrimaryColor());

		// Both branches store the same value. Only a change sends event type 101, and the site
		// carousel check below does the same with type 102.
		if( SharedPreferencesManager.getInstance().getisHomeCarousalOn() != appConfigChangeResult.isHomeCarouselEnabled()){
			SharedPreferencesManager.getInstance().setisHomeCarousalOn(appConfigChangeResult.isHomeCarouselEnabled());


			AppConfigEvent appConfigEvent = new AppConfigEvent();
			appConfigEvent.setiEventType(101);
			AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);
		}else{
			SharedPreferencesManager.getInstance().setisHomeCarousalOn(appConfigChangeResult.isHomeCarouselEnabled());

		}

		if( SharedPreferencesManager.getInstance().getisSiteCarousalOn() != appConfigChangeResult.isSiteCarouselEnabled()){
			SharedPreferencesManager.getInstance().setisSiteCarousalOn(appConfigChangeResult.isSiteCarouselEnabled());

			AppConfigEvent appConfigEvent = new AppConfigEvent();
			appConfigEvent.setiEventType(102);
			AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);

		}else{
			SharedPreferencesManager.getInstance().setisSiteCarousalOn(appConfigChangeResult.isSiteCarouselEnabled());

		}

		SharedPreferencesManager.getInstance().saveListenerSuiteBaseUrl(appConfigChangeResult.getListenerSuiteAPIURL());
		SharedPreferencesManager.getInstance().setIsOrgChartEnabled(appConfigChangeResult.isOrgChartEnabled());
		SharedPreferencesManager.getInstance().setReleaseVersion(appConfigChangeResult.getReleaseVersion());
		SharedPreferencesManager.getInstance().setExpertiseCreateControlledByManager(appConfigChangeResult.getExpertiseCreateControlledByManager());
		SharedPreferencesManager.getInstance().setExpertiseControlledByManager(appConfigChangeResult.getExpertiseControlledByManager());
		SharedPreferencesManager.getInstance().setIsOrgChartEnabled(appConfigChangeResult.isOrgChartEnabled());
		SharedPreferencesManager.getInstance().setisTitleDisplayOn(appConfigChangeResult.isTitleDisplayOn());
		SharedPreferencesManager.getInstance().setIsEmployeeAdvocacyEnabled(appConfigChangeResult.isEmployeeAdvocacyEnabled());
		SharedPreferencesManager.getInstance().setisTimeZoneDisplayOn(appConfigChangeResult.isTimeZoneDisplayOn());
		SharedPreferencesManager.getInstance().setisStateDisplayOn(appConfigChangeResult.isStateDisplayOn());
		SharedPreferencesManager.getInstance().setisPhoneDisplayOn(appConfigChangeResult.isPhoneDisplayOn());
		SharedPreferencesManager.getInstance().setisMobileDisplayOn(appConfigChangeResult.isMobileDisplayOn());
		SharedPreferencesManager.getInstance().setisManagerDisplayOn(appConfigChangeResult.isManagerDisplayOn());
		SharedPreferencesManager.getInstance().setisLastNameDisplayOn(appConfigChangeResult.isLastNameDisplayOn());
		SharedPreferencesManager.getInstance().setisJoiningDateDisplayOn(appConfigChangeResult.isJoiningDateDisplayOn());
		SharedPreferencesManager.getInstance().setisFirstNameDisplayOn(appConfigChangeResult.isFirstNameDisplayOn());
		SharedPreferencesManager.getInstance().setisExtensionDisplayOn(appConfigChangeResult.isExtensionDisplayOn());
		SharedPreferencesManager.getInstance().setisDepartmentDisplayOn(appConfigChangeResult.isDepartmentDisplayOn());
		SharedPreferencesManager.getInstance().setisCountryDisplayOn(appConfigChangeResult.isCountryDisplayOn());
		SharedPreferencesManager.getInstance().setisCityDisplayOn(appConfigChangeResult.isCityDisplayOn());
		SharedPreferencesManager.getInstance().setisCategoryDisplayOn(appConfigChangeResult.isCategoryDisplayOn());
		SharedPreferencesManager.getInstance().setisBirthDateDisplayOn(appConfigChangeResult.isBirthDateDisplayOn());
		SharedPreferencesManager.getInstance().setisAboutMeDisplayOn(appConfigChangeResult.isAboutMeDisplayOn());
		SharedPreferencesManager.getInstance().setisStreetDisplayOn(appConfigChangeResult.isStreetDisplayOn());
		SharedPreferencesManager.getInstance().setPeopleCategoryNameSingular(appConfigChangeResult.getPeopleCategorySingular());
		SharedPreferencesManager.getInstance().setPeopleCategoryNamePlural(appConfigChangeResult.getPeopleCategoryPlural());

		SharedPreferencesManager.getInstance().setFeedMode(appConfigChangeResult.getFeedMode());
		SharedPreferencesManager.getInstance().setFeedPlaceHolder(appConfigChangeResult.getFeedPlaceholder());
		// The file-upload setting and both timezone fields overwrite the stored values only when
		// non-empty, so a blank value keeps the previous setting.
		if(MyUtility.isValidString(appConfigChangeResult.getAllowFileUpload())) {
			SharedUserPreferencesManager.getInstance().setAllowLocalFileUpload(appConfigChangeResult.getAllowFileUpload());
		}
		if (MyUtility.isValidString(appConfigChangeResult.getUserTimezoneIso())) {
			SharedPreferencesManager.getInstance().setUserTimezoneIso(appConfigChangeResult.getUserTimezoneIso());
		}
		if (MyUtility.isValidString(appConfigChangeResult.getUserTimeZoneName())) {
			SharedPreferencesManager.getInstance().setUserTimezoneName(appConfigChangeResult.getUserTimeZoneName());
		}

		//Segmentation
		SharedPreferencesManager.getInstance().setSegmentAttributeValue(appConfigChangeResult.getSegmentAttributeValue());
		SharedPreferencesManager.getInstance().setSegmentColumnName(appConfigChangeResult.getSegmentColumnName());
		SharedPreferencesManager.getInstance().setSegmentName(appConfigChangeResult.getSegmentName());

		SharedPreferencesManager.getInstance().setHeaderBacgroundColor(appConfigChangeResult.getHeaderBackgroundColor());
		SharedPreferencesManager.getInstance().setHeaderPreset(appConfigChangeResult.getHeaderPreset());
		SharedPreferencesManager.getInstance().setAlertTextColor(appConfigChangeResult.getAlertTextColor());
		SharedPreferencesManager.getInstance().setAlertBackgroundColor(appConfigChangeResult.getAlertBackgroundColor());
		SharedPreferencesManager.getInstance().setPassCodeFlag(appConfigChangeResult.isMobileAppAdditionalSecurityEnabled());
		// A page size of 0 falls back to a listing count of 16.
		if(appConfigChangeResult.getDefaultPageSize()==0){
			SharedPreferencesManager.getInstance().saveListingCount(16);
		}else {
			SharedPreferencesManager.getInstance().saveListingCount(appConfigChangeResult.getDefaultPageSize());
		}
		SharedPreferencesManager.getInstance().setisAboutEditible(appConfigChangeResult.isAboutEditible());
		if(appConfigChangeResult.getAppName()!=null && !appConfigChangeResult.getAppName().isEmpty()) {
			SharedPreferencesManager.getInstance().setappName(appConfigChangeResult.getAppName());
		}
		// Must be computed before setisFeedOn below overwrites the stored flag. Otherwise the
		// comparison would always find the two values equal.
		isFeedFlagChanged = SharedPreferencesManager.isFeedOn() != appConfigChangeResult.isFeedOn();

		SharedPreferencesManager.getInstance().setisFeedOn(appConfigChangeResult.isFeedOn());
		SharedPreferencesManager.getInstance().setisFileOn(appConfigChangeResult.isFileOn());
		SharedPreferencesManager.getInstance().setisBlogOn(appConfigChangeResult.isBlogOn());
		SharedPreferencesManager.getInstance().setisEventOn(appConfigChangeResult.isEventOn());
		SharedPreferencesManager.getInstance().setisAlbumOn(appConfigChangeResult.isAlbumOn());
		SharedPreferencesManager.getInstance().setisPageOn(appConfigChangeResult.isPageOn());
		SharedPreferencesManager.getInstance().setisPageOn(appConfigChangeResult.isPageOn());
		// A non-empty custom-field list is converted to table rows, with the booleans stored as 1
		// or 0. A background thread deletes the old rows before saving, so the table holds exactly
		// the new list.
		if (appConfigChangeResult.getPeopleCustomFieldList() != null && appConfigChangeResult.getPeopleCustomFieldList().size() > 0) {
			final List<CustomPeopleFilter> filterDataItems = appConfigChangeResult.getPeopleCustomFieldList();
			final ArrayList<CustomFilterTable> customFilterTablesList = new ArrayList<>();
			for (int i = 0; i < filterDataItems.size(); i++) {
				customFilterTablesList.add(new CustomFilterTable(filterDataItems.get(i).getSyncSource(),
						filterDataItems.get(i).getSingular(),
						filterDataItems.get(i).getPlural(),
						(filterDataItems.get(i).getOnOff()) ? 1 : 0,
						filterDataItems.get(i).getItemOrder(),
						(filterDataItems.get(i).isEditable()) ? 1 : 0,
						filterDataItems.get(i).getFieldName(),
						(filterDataItems.get(i).getDisplayPeopleFilter()) ? 1 : 0,
						filterDataItems.get(i).getColumnName()));
			}
			new Thread(() -> {
				DatabaseManager_room.getInstance().deleteCustomPeopleAttribute();
				DatabaseManager_room.getInstance().saveCustomPeopleAttibute(customFilterTablesList);
			}).start();
		} else if (appConfigChangeResult.getPeopleCustomFieldList() != null) {
			new Thread(() -> DatabaseManager_room.getInstance().deleteCustomPeopleAttribute()).start();
		}
		// A null Boolean in any of these fields leaves the stored setting unchanged and, for
		// feedback and launchpad, sends no drawer event.
		if(appConfigChangeResult.isFeedbackEnabled()!=null){
			HelpFeedbackEvent helpFeedbackEvent = new HelpFeedbackEvent();
			helpFeedbackEvent.setHelpFeedbackOn(appConfigChangeResult.isFeedbackEnabled());
			SharedUserPreferencesManager.getInstance().setFeedbackEnabled(appConfigChangeResult.isFeedbackEnabled());
			HelpFeedbackDrawerItemEvent.getBusInstance().sendEvent(helpFeedbackEvent);
		}

		if(appConfigChangeResult.getLaunchpadEnabled() != null){
			LaunchPadEvent launchPadEvent = new LaunchPadEvent();
			launchPadEvent.setLaunchpadEnable(appConfigChangeResult.getLaunchpadEnabled());
			SharedUserPreferencesManager.getInstance().setLaunchPadEnable(appConfigChangeResult.getLaunchpadEnabled());
			LaunchpadDrawerItemEvent.getInstance().sendEvent(launchPadEvent);
		}

		if(appConfigChangeResult.getNativeVideoEnabled()!=null){
			SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(appConfigChangeResult.getNativeVideoEnabled());
		}

		if(appConfigChangeResult.getAutomatedTranslationEnabled()!=null){
			SharedUserPreferencesManager.getInstance().setAutomatedTranslationEnabled(appConfigChangeResult.getAutomatedTranslationEnabled());
		}

		if(appConfigChangeResult.isEmailProductResearch()!=null){
			SharedUserPreferencesManager.getInstance().setEmailProductResearch(appConfigChangeResult.isEmailProductResearch());
		}

		// A missing site-mention flag is stored as false.
		SharedPreferencesManager.getInstance().setIsSiteMentionEnabled(appConfigChangeResult.getSiteMentionEnabled()!=null?appConfigChangeResult.getSiteMentionEnabled():false);
		//Update drawer on/off
		DrawerItemEvent drawerItemEvent = new DrawerItemEvent();
		drawerItemEvent.setEventOn(appConfigChangeResult.isEventOn());
		drawerItemEvent.setFeedOn(appConfigChangeResult.isFeedOn());
		drawerItemEvent.setSocialCampaignOn(appConfigChangeResult.isEmployeeAdvocacyEnabled());
		DrawerItemOnOffEvent.getBusInstance().sendEvent(drawerItemEvent);

			// The dialog event is sent only when the feed flag actually changed. feeddisabled is
			// the inverse of the new feed state.
			if(isFeedFlagChanged){
				if(!appConfigChangeResult.isFeedOn()){
					FeedDisabledDialog feedDisabledDialog = new FeedDisabledDialog();
					feedDisabledDialog.setFeeddisabled(true);
					feedDisabledDialog.setFeedon(appConfigChangeResult.isFeedOn());
					HomeFeedDisabledDialogBUS.getBusInstance().sendEvent(feedDisabledDialog);
				}else{
					FeedDisabledDialog feedDisabledDialog = new FeedDisabledDialog();
					feedDisabledDialog.setFeeddisabled(false);
					feedDisabledDialog.setFeedon(appConfigChangeResult.isFeedOn());
					HomeFeedDisabledDialogBUS.getBusInstance().sendEvent(feedDisabledDialog);
				}
			}

		// Records a fixed polling version constant on every config save.
		SharedPreferencesManager.getInstance().setAppVersionPolling(42010);
		// A download starts only for a valid logo URL that differs from the stored splash URL.
		// downloadSplashImage saves the URL before downloading, so a later poll with the same URL
		// does not download again even if this download fails.
		if(MyUtility.isValidString(appConfigChangeResult.getLogoUrl()) && !appConfigChangeResult.getLogoUrl().equalsIgnoreCase(SharedPreferencesManager.getInstance().getSplashImageURL())) {
			downloadSplashImage(appConfigChangeResult.getLogoUrl());
		}
	}

	/**
	 * Replaces the cached splash.png with the image at imageURL. The old file is deleted first, so
	 * no previous splash file is left while the download runs or after it fails.
	 */
	public void downloadSplashImage(String imageURL) {
		File imageFile = new File(simpplr.getInstance().getCacheDir(), "splash.png");
		if (imageFile.exists()) {
			imageFile.delete();
		}
		SharedPreferencesManager.getInstance().setSplashImageURL(imageURL);
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		formHash.put("app_type", "NATIVE");
		final Call<ResponseBody> call = restInterface.downloadFileWithDynamicUrlSync(imageURL);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Only a successful response with no error body is written. The failure path
				// deletes any partial file.
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					writeResponseBodyToDisk(response.body());
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				File imageFile = new File(simpplr.getInstance().getCacheDir(), "splash.png");
				if (imageFile.exists()) {
					imageFile.delete();
				}
				t.printStackTrace();
			}
		});
	}

	/**
	 * Streams the body into the cache file in 4096-byte chunks. It returns true once copying
	 * finishes without an IOException, even when the file is empty; the length check only chooses
	 * the printed message.
	 */
	private boolean writeResponseBodyToDisk(ResponseBody body) {
		try {
			File imageFile = new File(simpplr.getInstance().getCacheDir(), "splash.png");
			if (imageFile.exists()) {
				imageFile.delete();
			}
			imageFile.createNewFile();
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				byte[] fileReader = new byte[4096];
				body.contentLength();
				inputStream = body.byteStream();
				outputStream = new FileOutputStream(imageFile);
				while (true) {
					int read = inputStream.read(fileReader);
					if (read == -1) {
						break;
					}
					outputStream.write(fileReader, 0, read);
				}
				outputStream.flush();
				if (imageFile.exists() && imageFile.length() > 0) {
					MyUtility.print("file downloaded " + imageFile.length() + " " + imageFile.getAbsolutePath());
				} else {
					MyUtility.print("file downloaded failed ");
				}
				return true;
			} catch (IOException e) {
				BugFenderUtil.INSTANCE.logErrorModule(e);
				e.printStackTrace();
				return false;
			} finally {
				// Closing happens in finally, so both streams are closed on success and on a read
				// or write error. An IOException from close or from createNewFile reaches the
				// outer catch, which returns false.
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			return false;
		}
	}

	//==========Polling Services========///


	public void getUpadtedAppConfigChangeFromServer(final ProgressDialog progress, final Context context) {

		// The stored config timestamp is sent only when non-empty, so the first poll asks for the
		// full configuration.
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		if (SharedPreferencesManager.getInstance().getpollTimeStamp_AppConfig() != null && !SharedPreferencesManager.getInstance().getpollTimeStamp_AppConfig().equals(""))
			formHash.put("appConfigPollTimeStamp", SharedPreferencesManager.getInstance().getpollTimeStamp_AppConfig());

		
		Call<AppConfigChange> call = restInterface.getAppConfigChange(formHash);
		call.enqueue(new Callback<AppConfigChange>() {
			@Override
			public void onResponse(Call<AppConfigChange> call, Response<AppConfigChange> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					// The server's request timestamp is saved before the config is applied, so the
					// next poll asks only for changes after this one.
					if (!response.body().getStatus().equalsIgnoreCase("error")) {
						if (response.body().getResult().getRequestTimeStamp() != null && !response.body().getResult().getRequestTimeStamp().isEmpty()) {
							SharedPreferencesManager.getInstance().savepollTimeStamp_AppConfig(response.body().getResult().getRequestTimeStamp());
						}

						saveAppConfigValues(response.body().getResult().getListOfItems(), context);

					}
				}
			}

			@Override
			public void onFailure(Call<AppConfigChange> call, Throwable t) {
				t.printStackTrace();

			}
		});

	}

	/**
	 * Fetches one page of changed people and recurses until the server's reported total is
	 * reached. Updates and deletes are applied to Room for each page as it arrives.
	 */
	private void getUpdatedPeopleFromServer(final ProgressDialog progress, final int offset, final Context context, final Handler handler) {

		// Each page requests up to 2000 records starting at offset, which is sent as a JSON size
		// argument.
		String size = "{\"offset\":" + offset + ",\"size\":2000}";
		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		// A missing or empty stored timestamp is replaced by the fixed literal below rather than
		// being omitted.
		if (SharedPreferencesManager.getInstance().getpollTimeStamp_People() != null)
			if (!SharedPreferencesManager.getInstance().getpollTimeStamp_People().equals("")) {
				formHash.put("peoplePollTimeStamp", SharedPreferencesManager.getInstance().getpollTimeStamp_People());
			} else {
				formHash.put("peoplePollTimeStamp", "1527672666149");
			}
		else {
			formHash.put("peoplePollTimeStamp", "1527672666149");
		}
		Call<PollingPeopleUpdate> call = restInterface.getUpdatedPeople(formHash, size);
		call.enqueue(new Callback<PollingPeopleUpdate>() {
			@Override
			public void onResponse(Call<PollingPeopleUpdate> call, Response<PollingPeopleUpdate> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					if (!response.body().getStatus().equalsIgnoreCase("error")) {

						if (response.body() != null && response.body().getResult() != null && response.body().getResult().getUpdateResult() != null) {
							if (response.body().getResult().getRequestTimeStamp() != null && !response.body().getResult().getRequestTimeStamp().isEmpty()) {
								// The timestamp is saved on every page, so an interrupted paging
								// run resumes from the latest page's time on the next poll.
								SharedPreferencesManager.getInstance().savepollTimeStamp_People(response.body().getResult().getRequestTimeStamp());
							}
							if (response.body().getResult().getUpdateResult() != null) {
								if (response.body().getResult().getUpdateResult().getUpdateList() != null && response.body().getResult().getUpdateResult().getUpdateList().size() > 0) {
									DatabaseManager_room.getInstance().updatePeopleFromPolling(response.body().getResult().getUpdateResult().getUpdateList());
								}
								if (response.body().getResult().getUpdateResult().getDeleteList() != null && response.body().getResult().getUpdateResult().getDeleteList().size() > 0) {
									DatabaseManager_room.getInstance().deletePeopleFromPolling(response.body().getResult().getUpdateResult().getDeleteList());
								}
								// Scans the updated records for the current user and copies their
								// photo URL, or an empty string when it is blank, into
								// preferences. Any exception here, for example from a null update
								// list, is caught so paging continues.
								try {
									int i = 0;
									while (i < response.body().getResult().getUpdateResult().getUpdateList().size()) {
										if (response.body().getResult().getUpdateResult().getUpdateList().get(i).getPeopleId().equals(SharedPreferencesManager.getPeopleId())) {
											if (MyUtility.isValidString(response.body().getResult().getUpdateResult().getUpdateList().get(i).getMediumPhotoUrl())) {
												SharedPreferencesManager.getInstance().saveMediumPhotoUrl(response.body().getResult().getUpdateResult().getUpdateList().get(i).getMediumPhotoUrl());
											} else {
												SharedPreferencesManager.getInstance().saveMediumPhotoUrl("");
											}
										}
										i++;

									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							// The total is read only from the first page of a poll. Later pages
							// keep it because the flag was cleared.
							if (isPeopleBeingUpdateFirstTm) {
								peopleUpdateTotal = response.body().getResult().getUpdateResult().getUpdateRecordCount();
								isPeopleBeingUpdateFirstTm = false;
							}
							boolean hasUpdateList = response.body().getResult().getUpdateResult().getUpdateList() != null;
							// Example: total 4500. The page at offset 0 returns 2000, so count is
							// 2000 and the next page starts at 2000. That page returns 2000, so
							// count is 4000 and the next starts at 4000. That page returns 500,
							// count equals 4500, and paging stops.
							int count_people = offset + (hasUpdateList ? response.body().getResult().getUpdateResult().getUpdateList().size() : 0);

							// fetch the next page until all updated people are downloaded
							if (hasUpdateList && peopleUpdateTotal > count_people) {
								getUpdatedPeopleFromServer(progress, count_people, context, handler);
							}


						}

					}
				}
			}

			@Override
			public void onFailure(Call<PollingPeopleUpdate> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Polls the server's status, stores the role, notification, account and timezone fields, and
	 * then opens the maintenance screen or chains into the config and people fetches.
	 */
	public void getPollingUpdatesFromServer(final ProgressDialog progress, final Context context, final Handler handler) {
		// Resets the static first-page flags so this poll's paging reads a new total.
		isSiteBeingUpdateFirstTm = true;
		isPeopleBeingUpdateFirstTm = true;
		isContentBeingUpdateFirstTm = true;
		

		WeakHashMap<String, String> formHash = new WeakHashMap<String, String>();
		// Each timestamp is sent only when it is stored and non-empty.
		if (SharedPreferencesManager.getInstance().getpollTimeStamp_People() != null)
			if (!SharedPreferencesManager.getInstance().getpollTimeStamp_People().equals("")) {
				formHash.put("peoplePollTimeStamp", SharedPreferencesManager.getInstance().getpollTimeStamp_People());
			}
		
		if (SharedPreferencesManager.getInstance().getpollTimeStamp_AppConfig() != null)
			if (!SharedPreferencesManager.getInstance().getpollTimeStamp_AppConfig().equals("")) {
				formHash.put("appConfigPollTimeStamp", SharedPreferencesManager.getInstance().getpollTimeStamp_AppConfig());
			}
		
		Call<PollingUpdate> call = restInterface.getPollingStatus(formHash);
		call.enqueue(new Callback<PollingUpdate>() {
			@Override
			public void onResponse(Call<PollingUpdate> call, Response<PollingUpdate> response) {
				if (response != null && response.isSuccessful() && response.body().getResult() != null&& response.errorBody() == null
						&& !response.body().getStatus().equalsIgnoreCase("error")) {
					SharedPreferencesManager.getInstance().savePackageVersion(response.body().getResult().getPackageVersion());
					if (response.body().getResult().getAddOns() != null) {
						// Sentiment is marked enabled when the add-on list contains
						// "listener_suite". A null list leaves the stored setting unchanged.
						SharedPreferencesManager.getInstance().saveIsSentimentEnabled(response.body().getResult().getAddOns().contains("listener_suite"));
					}
					SharedPreferencesManager.getInstance().setIsAppManager(response.body().getResult().isAppManager());
					SharedPreferencesManager.getInstance().setIsSysAdmin(response.body().getResult().isSysAdmin());
					SharedPreferencesManager.getInstance().setIsUnlistedManager(response.body().getResult().isUnlistedManager());
					SharedPreferencesManager.getInstance().saveNotificationCount(response.body().getResult().getNotificationCount());

					if (MyUtility.isValidString(response.body().getResult().getConfluenceCustomKBName())) {
						SharedPreferencesManager.getInstance().saveConfluenceCustomKBName(response.body().getResult().getConfluenceCustomKBName());
					}
					// The badge event is posted only when a context was given, although the
					// notification count above is stored either way.
					if (context != null) {
						NotificationBadgeEvent notificationBadgeEvent = new NotificationBadgeEvent();
						notificationBadgeEvent.setBadgeUpdated(true);
						NotificationUpdateBadgeEventBus.getBusInstance().sendEvent(notificationBadgeEvent);
					}
					//Language polling--------------
					if (response.body().getResult().getLanguageLocaleKey() != null && !response.body().getResult().getLanguageLocaleKey().equals("")) {
						new LocaleManager().isToShowLanguageChangeDialog(context, response.body().getResult().getLanguageLocaleKey());
					}

					if(response.body().getResult().isFeedbackEnabled()!=null){
						SharedUserPreferencesManager.getInstance().setFeedbackEnabled(response.body().getResult().isFeedbackEnabled());
					}
					if(response.body().getResult().getNativeVideoEnabled()!=null){
						SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(response.body().getResult().getNativeVideoEnabled());
					}
					if(response.body().getResult().getLaunchpadEnabled() != null){
						SharedUserPreferencesManager.getInstance().setLaunchPadEnable(response.body().getResult().getLaunchpadEnabled());
					}
					if(response.body().getResult().isEmailProductResearch()!=null){
						SharedUserPreferencesManager.getInstance().setEmailProductResearch(response.body().getResult().isEmailProductResearch());
					}
					SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(response.body().getResult().getHasConnectedBoxAccount());
					SharedUserPreferencesManager.getInstance().setConnectedDropboxAccount(response.body().getResult().getHasConnectedDropboxAccount());
					SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccount(response.body().getResult().getHasConnectedGoogleDriveAccount());
					// When the connected-account flag is present it is stored and Fuji is set to
					// true. When it is absent, both are stored as false.
					if (response.body().getResult().getHasConnectedConfluenceAccount() != null) {
						SharedUserPreferencesManager.getInstance().setConnectedConfluenceAccount(response.body().getResult().getHasConnectedConfluenceAccount());
						SharedUserPreferencesManager.getInstance().setFuji(true);
					}
					else {
						SharedUserPreferencesManager.getInstance().setConnectedConfluenceAccount(false);
						SharedUserPreferencesManager.getInstance().setFuji(false);
					}
					SharedPreferencesManager.getInstance().setSharePointFullSearchEnabled(response.body().getResult().isSharePointFullSearchEnabled());
					SharedUserPreferencesManager.getInstance().setConnectedSharePointAccount(response.body().getResult().getHasConnectedSharePointAccount());
					SharedUserPreferencesManager.getInstance().setConnectedOneDriveAccount(response.body().getResult().getHasConnectedOneDriveAccount());
					SharedPreferencesManager.getInstance().setHasConnectedLinkedinAccount(response.body().getResult().isHasConnectedLinkedInAccount());
					SharedPreferencesManager.getInstance().sethasConnectedTwitterAccount(response.body().getResult().isHasConnectedTwitterAccount());
					SharedPreferencesManager.getInstance().setFacebookAppId(response.body().getResult().getSocialCampaignsFacebookAppId());
					SharedUserPreferencesManager.getInstance().setIsCrmEnabled(response.body().getResult().isCRMEnabled());
					SharedUserPreferencesManager.getInstance().setAllowLocalFileUpload(response.body().getResult().getAllowFileUpload());
					SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(response.body().getResult().isMaintenanceModeEnabled());
					SharedPreferencesManager.getInstance().setissegmentationInProgress(response.body().getResult().isSegmentationInProgress());
					SharedPreferencesManager.getInstance().setisSegmentEnabled(response.body().getResult().isSegmentsEnabled());
					if (MyUtility.isValidString(response.body().getResult().getUserTimezoneIso())) {
						SharedPreferencesManager.getInstance().setUserTimezoneIso(response.body().getResult().getUserTimezoneIso());
					}
					if (MyUtility.isValidString(response.body().getResult().getUserTimeZoneName())) {
						SharedPreferencesManager.getInstance().setUserTimezoneName(response.body().getResult().getUserTimeZoneName());

					}
					if (response.body().getResult().getUserTimeZone() != null) {
						SharedPreferencesManager.getInstance().setCurrentUserTimeZone(response.body().getResult().getUserTimeZone());
					}
					// A missing or empty segment id is stored as an empty string, so the segment
					// check below sees "" rather than null.
					if (response.body().getResult().getSegmentID() != null && !response.body().getResult().getSegmentID().isEmpty()) {
						SharedPreferencesManager.getInstance().setSegmentId(response.body().getResult().getSegmentID());
					} else {
						SharedPreferencesManager.getInstance().setSegmentId("");
					}

					// Priority order: maintenance mode first, then segmentation in progress, then
					// segment mode with no segment id. Each opens MaintenanceModeActivity with a
					// different extra. Only when none applies do the config and people fetches
					// run.
					if (SharedPreferencesManager.getInstance().getisMaintenanceModeEnabled()) {
						context.startActivity(new Intent(context, MaintenanceModeActivity.class).putExtra("comingforMaintainance", SharedPreferencesManager.getInstance().getisMaintenanceModeEnabled()).putExtra("comingfrom","syncserver"));
					} else if (SharedPreferencesManager.getInstance().getissegmentationInProgress()) {
						context.startActivity(new Intent(context, MaintenanceModeActivity.class).putExtra("issegmentationInProgress", SharedPreferencesManager.getInstance().getissegmentationInProgress()).putExtra("comingfrom","syncserver"));
					} else if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled() && (SharedPreferencesManager.getInstance().getSegmentId().isEmpty() || SharedPreferencesManager.getInstance().getSegmentId() == null)) {
						context.startActivity(new Intent(context, MaintenanceModeActivity.class).putExtra("segmentFailed", SharedPreferencesManager.getInstance().getisSegmentModeEnabled()).putExtra("comingfrom","syncserver"));
					} else {
						boolean hasAppConfigUpdated = response.body().getResult().getHasAppConfigUpdated();
						if (hasAppConfigUpdated) {
							// The follow-up fetches use simpplr.getInstance() instead of the
							// caller's context. The people fetch always starts at offset 0.
							getUpadtedAppConfigChangeFromServer(progress, simpplr.getInstance());
						}
						if (response.body().getResult().getHasPeopleUpdated()) {
							SharedPreferencesManager.getInstance().sethasPeopleUpdated(response.body().getResult().getHasPeopleUpdated());
							getUpdatedPeopleFromServer(progress, 0, simpplr.getInstance(), handler);
						}
						if (response.body().getResult().getUserTimeZone() != null) {
							SharedPreferencesManager.getInstance().setCurrentUserTimeZone(response.body().getResult().getUserTimeZone());
						}
					}

				} else if(response.code() == 500){
					if (handler != null) {
						handler.removeCallbacksAndMessages(null);
					}
					ApplicationUtil.INSTANCE.clearApplicationDataSharedPrefAtpermissionremoved();
					BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"SyncServeroperation when responsecode 500");
				}
			}

			@Override
			public void onFailure(final Call<PollingUpdate> call, final Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Fetches the active alerts, caches them as JSON under "alertData", and sends an event when
	 * the alert count changes or the alerts disappear.
	 */
	public void alertPollingApi(){
		Call<AlertData> call = restInterface.alertData();
		call.enqueue(new Callback<AlertData>() {
			@Override
			public void onResponse(Call<AlertData> call, Response<AlertData> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					if (!response.body().getStatus().equalsIgnoreCase("error")) {
						if (response.body() != null && response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {
							Gson gson = new Gson();
							String alertJson = "";
							if(response.body().getResult().getListOfItems().size() > 0){
								alertJson = gson.toJson(response.body().getResult().getListOfItems());
								HomeCaching homeCaching = new HomeCaching("alertData", alertJson);
								DatabaseManager_room.getInstance().insertCaching(homeCaching);
							}else{
								HomeCaching homeCaching = new HomeCaching("alertData", alertJson);
								DatabaseManager_room.getInstance().insertCaching(homeCaching);
							}

							// An event is sent only when the number of alerts differs from the
							// stored count. Example: stored 2 and received 3 store 3 and send
							// alertUpdated; a different set of 2 alerts updates the cache but
							// sends no event.
							if (response.body().getResult().getListOfItems().size() != SharedPreferencesManager.getInstance().getAlertCount()) {
								SharedPreferencesManager.getInstance().setAlertCount(response.body().getResult().getListOfItems().size());
								AlertEvent alertEvent = new AlertEvent();
								alertEvent.setAlertUpdated(true);
								AlertEventBus.getBusInstance().sendEvent(alertEvent);
							}
						} else {
							// A missing or empty list caches an empty JSON array, resets the count
							// to 0 and sends alertRemoved on every such poll.
							Gson gson = new Gson();
							String finalStringAlertListing =  gson.toJson(new ArrayList<String>());
							HomeCaching homeCaching = new HomeCaching("alertData", finalStringAlertListing);
							DatabaseManager_room.getInstance().insertCaching(homeCaching);
							SharedPreferencesManager.getInstance().setAlertCount(0);
							AlertEvent alertEvent = new AlertEvent();
							alertEvent.setAlertRemoved(true);
							AlertEventBus.getBusInstance().sendEvent(alertEvent);
						}
					}

				}
			}

			@Override
			public void onFailure(Call<AlertData> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Sends the alert id under "data". The response status is not acted on.
	 */
	public void dismissAlert(String id) {
		WeakHashMap<String, Object> formHash = new WeakHashMap<String, Object>();
		formHash.put("data", id);

		Call<AlertData> call = restInterface.alertDismissApi(formHash);
		call.enqueue(new Callback<AlertData>() {
			@Override
			public void onResponse(Call<AlertData> call, Response<AlertData> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					response.body().getStatus().equalsIgnoreCase("error");
				}
			}

			@Override
			public void onFailure(Call<AlertData> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Refreshes the notification count and related account settings from the org info, then posts
	 * badge and help-feedback events.
	 */
	public void updateNotificationCount(Context context) {

		// The static flag is set before the request, so it is set even when the request fails.
		simpplr.isNotificationReceived = true;
		Call<OrgInfo> call = restInterface.getOrganisationInfo();
		call.enqueue(new Callback<OrgInfo>() {
			@Override
			public void onResponse(Call<OrgInfo> call, Response<OrgInfo> response) {
				if (response != null && response.isSuccessful() && response.errorBody() == null) {
					if (!response.body().getStatus().equalsIgnoreCase("error")) {
						if (response != null && response.body() != null && response.body().getResult() != null) {
							// All the updates share one try block. An exception from any getter
							// stops the remaining updates and events, and it is only logged.
							try {
								SharedPreferencesManager.getInstance().setNeedSyncApi(false);
								SharedPreferencesManager.getInstance().saveNotificationCount(response.body().getResult().getNotificationCount());

								if (response.body().getResult().getLanguageLocaleKey() != null && !response.body().getResult().getLanguageLocaleKey().equals("")) {
									new LocaleManager().isToShowLanguageChangeDialog(context, response.body().getResult().getLanguageLocaleKey());
								}

								SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(response.body().getResult().getHasConnectedBoxAccount());
								SharedUserPreferencesManager.getInstance().setConnectedDropboxAccount(response.body().getResult().getHasConnectedDropboxAccount());
								SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccount(response.body().getResult().getHasConnectedGoogleDriveAccount());
								if (response.body().getResult().getHasConnectedConfluenceAccount() != null) {
									SharedUserPreferencesManager.getInstance().setConnectedConfluenceAccount(response.body().getResult().getHasConnectedConfluenceAccount());
									SharedUserPreferencesManager.getInstance().setFuji(true);
								}
								else {
									SharedUserPreferencesManager.getInstance().setFuji(false);
									SharedUserPreferencesManager.getInstance().setConnectedConfluenceAccount(false);
								}
								SharedUserPreferencesManager.getInstance().setConnectedSharePointAccount(response.body().getResult().getHasConnectedSharePointAccount());
								SharedUserPreferencesManager.getInstance().setConnectedOneDriveAccount(response.body().getResult().getHasConnectedOneDriveAccount());
								SharedUserPreferencesManager.getInstance().setIsCrmEnabled(response.body().getResult().isCRMEnabled());
								SharedUserPreferencesManager.getInstance().setAllowLocalFileUpload(response.body().getResult().getAllowFileUpload());
								SharedPreferencesManager.getInstance().setPassCodeFlag(response.body().getResult().isMobileAppAdditionalSecurityEnabled());
								NotificationBadgeEvent notificationBadgeEvent = new NotificationBadgeEvent();
								notificationBadgeEvent.setBadgeUpdated(true);
								NotificationUpdateBadgeEventBus.getBusInstance().sendEvent(notificationBadgeEvent);

								boolean isFeedbackEnabled = response.body().getResult().isFeedbackEnabled();
								SharedUserPreferencesManager.getInstance().setFeedbackEnabled(isFeedbackEnabled);
								SharedUserPreferencesManager.getInstance().setEmailProductResearch(response.body().getResult().isEmailProductResearch());
								HelpFeedbackEvent helpFeedbackEvent = new HelpFeedbackEvent();
								helpFeedbackEvent.setHelpFeedbackOn(isFeedbackEnabled);
								HelpFeedbackDrawerItemEvent.getBusInstance().sendEvent(helpFeedbackEvent);
							} catch (Exception e) {
								e.printStackTrace();
								BugFenderUtil.INSTANCE.logErrorModule(e);
							}
                        }
					}
				}
			}

			@Override
			public void onFailure(Call<OrgInfo> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Posts a started event, then asks the server to deactivate or delete a social campaign, and
	 * posts a finished event when the request ends.
	 */
	public void campaignExpired_Deleted(final String campaignId, final boolean isExpire) {
		CampaignDeletedExpiredEvent event = new CampaignDeletedExpiredEvent();
		event.setStarted(true);
		event.setFinished(false);
		event.setCampaignId(campaignId);
		event.setExpired_deleted(isExpire);
		SocialCampaignExpiredDeleted.getBusInstance().sendEvent(event);
			WeakHashMap<String, Object> map = new WeakHashMap<>();
			map.put("campaignId", campaignId);
			// Expiring sends action "setActive" with isActive false. Otherwise the action is
			// "delete".
			if (isExpire) {
				map.put("action", "setActive");
				map.put("isActive", false);
			} else {
				map.put("action", "delete");
			}
			Call<LikeUnlikeFeed> call = restInterface.delete_expireCampaign(map);
			call.enqueue(new Callback<LikeUnlikeFeed>() {
				@Override
				public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> response) {
					CampaignDeletedExpiredEvent event;
					// On success, the finished event carries the campaign id and the expire flag.
					if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
						event = new CampaignDeletedExpiredEvent();
						event.setStarted(false);
						event.setFinished(true);
						event.setCampaignId(campaignId);
						event.setExpired_deleted(isExpire);
						SocialCampaignExpiredDeleted.getBusInstance().sendEvent(event);
					} else {
						// On a rejected request or a network failure, the finished event has no id
						// or flag; only the started/finished state is set.
						event = new CampaignDeletedExpiredEvent();
						event.setStarted(false);
						event.setFinished(true);
						SocialCampaignExpiredDeleted.getBusInstance().sendEvent(event);

					}

				}

				@Override
				public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {
					t.printStackTrace();
					CampaignDeletedExpiredEvent event = new CampaignDeletedExpiredEvent();
					event.setStarted(false);
					event.setFinished(true);
					SocialCampaignExpiredDeleted.getBusInstance().sendEvent(event);
				}
			});
	}
}
