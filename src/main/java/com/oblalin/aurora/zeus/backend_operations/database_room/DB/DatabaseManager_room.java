/*
 * Keeps the app's local Room storage and the network calls that fill parts of it. A singleton
 * wraps the DAO from AppDatabase and offers reads and writes for people, recent and popular
 * searches, mentions, topics, cached home data, review and feedback records, and a one-row app
 * configuration. Some methods query the DAO on the caller's thread, others hand the work to
 * AsyncTask subclasses, and several of those block on get() to return a value. The people table is
 * filled from the server in pages of 100; a pending-request counter and a saved row count decide
 * when the table is cleared and fetched again. A one-time migration copies settings and
 * credentials from shared preferences into the config row and then removes the copied keys, while
 * clearing wipes the tables, deletes the database and drops the singleton.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Base64;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.utils.extensions.StringExtentionKt;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.AppConfigTable;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.bus.event.PeopleChangeEvent;
import com.oblalin.aurora.zeus.bus.eventbus.other.PeopleInfoChangeEvent;
import com.oblalin.aurora.sfcore.crypto.SecureStore;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.Model.Search.PopularSearch.PopularSearch;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.help.model.HelpFeedback;
import com.oblalin.aurora.zeus.help.model.ReviewRating;
import com.oblalin.aurora.zeus.model.AllPeople.AllPeople;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.ConfigManager;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * singleton class to maintain the database of room managed inside the device locally
 * This class takes care of insertion , deletion and updation of the locally stored data
 * */
public class DatabaseManager_room {
    /**
     * Filled by the Dagger inject call in getAllPeopleFromServer and getPopularSearchFromAPI; it
     * stays null until one of them has run.
     */
    RestAPIInterface restInterface;
    /**
     * True while at least one people page request has not yet called back; CheckIfPeopleUpdated
     * reads it so it does not clear and refetch the table while pages are still arriving.
     */
    boolean isPeopleFetchRuning = false;
    /**
     * Counts people requests that are sent but whose callbacks have not run; each callback
     * decrements it and recomputes the flag. For example, with 3 requests sent, after two
     * callbacks the count is 1 and the flag stays true, and the third callback brings it to 0 and
     * false.
     */
    private int pendingPeopleFetches = 0;
    /**
     * Created when the class loads; deleteDatabaseManagerRoom sets it to null, and getInstance
     * then builds a new manager on its next call.
     */
    private static DatabaseManager_room instance = new DatabaseManager_room();

    /**
     * Private so that instances come only from the static field and getInstance.
     */
    private DatabaseManager_room() {
    }

    /**
     * Called by ClearDatabase after the database file is deleted, so the next getInstance call
     * returns a fresh manager; callers that kept the old reference still hold it.
     */
    public static void deleteDatabaseManagerRoom(final Context context){
        instance = null;
    }

    /**
     * Requests one page of up to 100 people for the given page token. isPeopleFetchRuning is set
     * here and cleared when the callback of the last pending request runs. Nothing is written
     * when the status is "error" (any case), or when the result or its list is null.
     */
    private void getAllPeopleFromServer(int i) {
        // Raised before the request is sent so the flag stays true until this request's own
        // callback runs.
        pendingPeopleFetches++;
        isPeopleFetchRuning = true;
        // Builds the network component and injects restInterface on every call; it has to come
        // before restInterface is used below.
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build()
                .inject(this);
        // Sends a page length of 100 and the passed value as "nextPageToken"; CheckIfPeopleUpdated
        // passes 0, 100, 200 and so on, one call per page.
        HashMap<String, Object> loginParams = new HashMap<>();
        loginParams.put("size", 100);
        loginParams.put("nextPageToken", i);

        Call<AllPeople> peopleCall = restInterface.getAllPeople(loginParams);
        // The request is sent asynchronously, so this method returns before any response arrives.
        peopleCall.enqueue(new Callback<AllPeople>() {
            // A failed request still counts down, so the flag can return to false; nothing is
            // written to the table.
            @Override
            public void onFailure(Call<AllPeople> call, Throwable throwable) {
                throwable.printStackTrace();
                isPeopleFetchRuning = --pendingPeopleFetches > 0;
            }

            @Override
            public void onResponse(Call<AllPeople> call, Response<AllPeople> response) {
                // The count drops before any check, so every response, including error statuses
                // and empty bodies, releases its pending slot.
                isPeopleFetchRuning = --pendingPeopleFetches > 0;
                if (response != null) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        if (response.body() != null && !response.body().getStatus().equalsIgnoreCase("error")) {
                            if (response.body().getResult() != null && response.body().getResult().getListOfItems() != null) {
                                // The poll timestamp is saved only when the result carries a
                                // non-empty one; otherwise the previously saved value stays.
                                if (response.body().getResult().getRequestTimeStamp() != null && !response.body().getResult().getRequestTimeStamp().isEmpty())
                                    SharedPreferencesManager.getInstance().savepollTimeStamp_People(response.body().getResult().getRequestTimeStamp());
                                // Runs on the AsyncTask serial executor, so it runs after a
                                // ClearPeopleDB task that CheckIfPeopleUpdated queued before
                                // sending the requests.
                                new DatabaseManager_room.InsertPeopleAsync().execute(response.body().getResult().getListOfItems());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Every DAO access in this class goes through here, passing the shared context object to
     * AppDatabase.getDatabase.
     */
    private AppDatabase getDb() {
        return AppDatabase.getDatabase(simpplr.getInstance());
    }

    /**
     * Column names cannot be bound as ? parameters, so the key is spliced in as a quoted
     * identifier, with any embedded double quote doubled. For example, primaryColor becomes
     * "primaryColor", and a"b becomes "a""b".
     */
    private static String quoteColumnName(String column) {
        return "\"" + column.replace("\"", "\"\"") + "\"";
    }

    /**
     * Builds a manager only when the field is null, which after class loading happens only once
     * deleteDatabaseManagerRoom has cleared it.
     */
    public static DatabaseManager_room getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager_room.class) {
                if (instance == null)
                    instance = new DatabaseManager_room();
            }
        }
        return instance;
    }

    /**
     * The wipe runs in the background on the serial executor, and the listener is called on the
     * main thread once it finishes.
     */
    public void ClearDatabase(DbEventListener itemCallback) {
        new ClearDatabase(itemCallback).execute();
    }

    /**
     * Runs the DAO delete directly on the calling thread, with no background task.
     */
    public void deleteCachedMention(String timestamp) {
        DB_Queries table = getDb().getDao();
        table.deleteCachedMention(timestamp);
    }

    public void deleteCachedTopic(String timestamp) {
        DB_Queries table = getDb().getDao();
        table.deleteCachedTopic(timestamp);
    }

    /**
     * Uses the thread pool rather than the serial executor, so this delete has no fixed order
     * relative to the serial-queue tasks in this class.
     */
    public void deleteFromRecentSites(String sfid) {
        new deleteFromRecentSites().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sfid);
    }

    /**
     * The list is handed to DeletePeopleById, which removes each person by peopleId on the serial
     * executor.
     */
    public void deletePeopleFromPolling(List<People> peopleList) {
        new DeletePeopleById().execute(peopleList);
    }

    /**
     * Like the other direct DAO calls here, this runs on the calling thread.
     */
    public void deleteRecentMention() {
        DB_Queries table = getDb().getDao();
        table.deleteRecentMention();
    }

    /**
     * Blocks the caller until the background read finishes; it returns null when no record is
     * stored, or when get() throws an ExecutionException or InterruptedException.
     */
    public HelpFeedback fetchHelpFeedback() {
        fetchHelpFeedbackAsync task = new DatabaseManager_room.fetchHelpFeedbackAsync();
        HelpFeedback feedback = null;
        try {
            feedback= task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return  feedback;
    }

    /**
     * Same blocking pattern as fetchHelpFeedback, applied to the stored review rating; null on
     * failure.
     */
    public ReviewRating fetchReviewRating() {
        fetchReviewRatingkAsync task = new DatabaseManager_room.fetchReviewRatingkAsync();
        ReviewRating rating = null;
        try {
            rating= task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return  rating;
    }

    /**
     * Uses execute(), so the read waits behind every task already queued on the serial executor,
     * such as a pending InsertCaching, before returning the cache entry stored under "alertData";
     * null on failure.
     */
    public String getAlertData() {
        DatabaseManager_room.offLineAlertData fetchTask = new offLineAlertData();
        try {
            String data = fetchTask.execute().get();
            return data;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes 10 as the DAO's count argument.
     */
    public List<RecentMentions> getAllMentionsSuggestions() {
        DB_Queries table = getDb().getDao();
        return table.getAllMentionsSuggestions(10);
    }

    /**
     * Blocks until the row is read and then hands it to ConfigManager.INSTANCE.copyVaue; callers
     * get the values through ConfigManager, since this method returns null on every path.
     */
    public AppConfigTable getAppConfigComplete() {
        try {
            AppConfigTable table = new getAppConfigComplete().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            ConfigManager.INSTANCE.copyVaue(table);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads one config column by name on the thread pool and blocks for it; any exception gives an
     * empty string.
     */
    public String getAppConfigValues(String value) {
        try {
            return new getAppConfig().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, value).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Passes 6 as the DAO's count argument.
     */
    public List<FileAttachmentRecentSearches> getFileSearches() {
        DB_Queries table = getDb().getDao();
        return table.getFileSearches(6);
    }

    /**
     * Loads every matching row and returns the size of that list; in segment mode only rows with
     * the saved segment id count. The bind arguments fill the named placeholders in the order they
     * appear.
     */
    public int getPeopleCount() {
        SimpleSQLiteQuery rawQuery;
        if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
            rawQuery = new SimpleSQLiteQuery("SELECT * FROM People WHERE segmentId = :segmentid", new Object[]{SharedPreferencesManager.getInstance().getSegmentId()});
        }else {
            rawQuery = new SimpleSQLiteQuery("SELECT * FROM People", new Object[]{});
        }
        return getDb().getDao().getPeopleForPeopleTabOffline(rawQuery).size();
    }

    /**
     * Returns one page of people ordered by name as a JSON array. For example, numberOfItemsInList
     * 20 and skip 40 give the 41st to 60th rows, filtered to the saved segment id when segment
     * mode is on.
     */
    public String getPeopleistOfflie(int numberOfItemsInList, int skip) {
        SimpleSQLiteQuery rawQuery;
        if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
            rawQuery = new SimpleSQLiteQuery("SELECT * FROM People WHERE segmentId = :segmentid ORDER BY name Asc LIMIT :limit OFFSET :offset", new Object[]{SharedPreferencesManager.getInstance().getSegmentId(), numberOfItemsInList,skip});
        }else {
            rawQuery = new SimpleSQLiteQuery("SELECT * FROM People ORDER BY name Asc LIMIT :limit OFFSET :offset", new Object[]{numberOfItemsInList,skip});
        }
        return new Gson().toJson(getDb().getDao().getPeopleForPeopleTabOffline(rawQuery));
    }

    /**
     * Passes 10 as the DAO's count argument, as getAllMentionsSuggestions does.
     */
    public List<RecentMentions> getRecentMentions() {
        DB_Queries table = getDb().getDao();
        return table.getAllMentions(10);
    }

    public List<PeopleTabModel> getRecentPeopleList() {
        DB_Queries table = getDb().getDao();
        return table.getPeopleRecentSearch();
    }

    /**
     * Passes 6 as the DAO's count argument.
     */
    public List<Recent_search> getRecentSearches() {
        DB_Queries table = getDb().getDao();
        return table.getAllRecentSearch(6);
    }

    /**
     * Passes 10 as the DAO's count argument.
     */
    public List<RecentTopics> getRecentTopic() {
        DB_Queries table = getDb().getDao();
        return table.getAllTopics(10);
    }

    /**
     * Looks up the cache entry for the given type key on the calling thread; the background tasks
     * below also use it through the singleton.
     */
    public String getcachingData(String key) {
        return getDb().getDao().getCachingData(key);
    }

    public People getpeopleOfflineById(String value) {
        People dummy = getDb().getDao().getpeopleOfflineById(value);
        return dummy;
    }

    /**
     * Wraps the value in % on both sides before the DAO call, so "ann" is passed as "%ann%".
     */
    public List<People> getpeopleSearchOffline(String value) {
        return getDb().getDao().getPeopleSearchOffline("%" + value + "%");
    }

    public void insertAllRecentMention(List<RecentMentions> mentions) {
        DB_Queries table = getDb().getDao();
        table.insertAllMentions(mentions);
    }

    /**
     * InsertCaching runs on the serial executor and replaces any existing entry of the same type.
     */
    public void insertCaching(HomeCaching homeCaching) {
        new InsertCaching().execute(homeCaching);
    }

    /**
     * Stores the raw string as the new row's dataJson; the write runs on the serial executor.
     */
    public void insertFileSearch(String item) {
        FileAttachmentRecentSearches fileAttachmentRecentSearches = new FileAttachmentRecentSearches();
        fileAttachmentRecentSearches.setDataJson(item);
        new DatabaseManager_room.insertFileSearches().execute(fileAttachmentRecentSearches);
    }

    /**
     * The insert runs on the thread pool and does not block the caller.
     */
    public void insertHelpFeedback(HelpFeedback feedback) {
        new insertHelpFeedbackAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, feedback);
    }

    /**
     * Queued on the serial executor, so it runs after earlier serial tasks.
     */
    public void insertOrUpdateRecentSearch(Recent_search recentSearch) {
        new InsertRecentSearch().execute(recentSearch);
    }

    public void insertOrUpdateRecentSearchPeopleTab(PeopleTabModel recentSearch) {
        new InsertRecentSearchPeopleTab().execute(recentSearch);
    }

    /**
     * Queued on the serial executor; the DAO stores the given site model as a recent visit.
     */
    public void insertOrUpdateRecentVisitedSites(Latest homeStudioModel) {
        new InsertRecentVisitedSite().execute(homeStudioModel);
    }

    /**
     * Starts CheckIfPeopleUpdated, which clears and refetches the people table when the saved
     * count does not match the stored rows.
     */
    public void insertPeopleAsync() {
        new CheckIfPeopleUpdated().execute();
    }

    /**
     * Direct DAO insert on the calling thread.
     */
    public void insertRecentMention(RecentMentions mentions) {
        DB_Queries table = getDb().getDao();
        table.insertRecentMentions(mentions);
    }

    public void insertRecentTopic(RecentTopics topics) {
        DB_Queries table = getDb().getDao();
        table.insertRecentTopics(topics);
    }

    /**
     * Inserted on the thread pool without waiting.
     */
    public void insertReviewRating(ReviewRating rating) {
        new DatabaseManager_room.insertReviewRatingAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rating);
    }

    public void removeHelpFeedback() {
        new DatabaseManager_room.removeHelpFeedbackAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Queued on the serial executor.
     */
    public void removePeopleRecentSearches() {
        new removePeopleRecentSearches().execute();
    }

    /**
     * Blocks the caller until the review rating delete finishes; failures are only printed.
     */
    public void removeReviewRatingTableAfterOneYear() {
        DatabaseManager_room.removeReviewRatingTableAfterOneYear task = new DatabaseManager_room.removeReviewRatingTableAfterOneYear();
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until the migration task's background part returns. The result is true only when
     * MyUtility.isValidString accepts the returned marker, and that marker is empty unless the
     * migration branch reached its insert; any exception gives false.
     */
    public boolean saveSharedPrefToDatabase() {
        try {
            String success = new saveSharedPrefToDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            if (MyUtility.isValidString(success)) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The key becomes a quoted column name and the value is bound as a parameter; the update runs
     * on the thread pool.
     */
    public void updateAppConfigValues(String key, String value) {
        new DatabaseManager_room.updateAppConfig().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key, value);
    }

    /**
     * Inserts the whole row built after login, on the thread pool and without waiting.
     */
    public void updateAppConfigValuesAfterLogin(AppConfigTable table) {
        new DatabaseManager_room.insertAppConfig().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, table);
    }

    /**
     * Queued on the serial executor; it marks the matching item in the cached "Latest" list as
     * seen.
     */
    public void updateHasSeenToDbData(final String newsSFID) {
        new updateHasSeenToDbDataBackground().execute(newsSFID);
    }

    /**
     * Queued on the serial executor; UpdatePeopleById also refreshes the signed-in person's saved
     * name and photo when they appear in the list.
     */
    public void updatePeopleFromPolling(List<People> peopleList) {
        new UpdatePeopleById().execute(peopleList);
    }

    /**
     * Blocks until the DAO's updateReviewRating(true) call has run.
     */
    public void updateReviewRatingAlreadyRated() {
        DatabaseManager_room.alreadyRatedReviewRating task = new DatabaseManager_room.alreadyRatedReviewRating();
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until both the shown-count increment and the date stamp are written.
     */
    public void updateReviewRatingCount() {
        DatabaseManager_room.updateReviewRatingShownCountAsync task = new DatabaseManager_room.updateReviewRatingShownCountAsync();
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queued on the serial executor; the same URL is also saved in preferences.
     */
    public void updateSelfProfilePic(String smallPhotoUrl) {
        new UpdatePeopleProfilePic().execute(smallPhotoUrl);
    }

    /**
     * Counts rows matching the value wrapped in % on both sides, for example "ann" as "%ann%".
     */
    public int getPeopleCount(String value) {
        return getDb().getDao().getPeopleCountInDb("%" + value + "%");
    }

    /**
     * Filtered form of the paging query above; value is wrapped in %, and the page is returned as
     * JSON.
     */
    public String getPeopleistOfflie(String value, int numberOfItemsInList, int skip) {
        return new Gson().toJson(getDb().getDao().getPeopleForPeopleTabOffline("%" + value + "%", numberOfItemsInList, skip));
    }

    private class removeReviewRatingTableAfterOneYear extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        /**
         * Deletes the review rating rows through the DAO; the list parameter is not read.
         */
        @Override
        protected Void doInBackground(List<PopularSearchResult>[] params) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.deleteReviewRating();
            return null;
        }
    }

    private class alreadyRatedReviewRating extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.updateReviewRating(true);
            return null;
        }
    }

    private class updateReviewRatingShownCountAsync extends AsyncTask<Void, Void, Void> {
        /**
         * Reads the stored rating, writes its shown count plus one, then writes the current time
         * as Date.toString(). The two updates are separate DAO calls. For example, a shown count
         * of 2 becomes 3.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.updateReviewRating(table.fetchReviewRating().getShownCount() + 1);
            table.updateReviewRating(new Date().toString());
            return null;
        }
    }

    private class fetchReviewRatingkAsync extends AsyncTask<Void, Void, ReviewRating> {
        @Override
        protected ReviewRating doInBackground(Void... voids) {
            DB_Queries table = getDb().getDao();
            //async execution
            ReviewRating rating= table.fetchReviewRating();
            return rating;
        }
    }

    private class fetchHelpFeedbackAsync extends AsyncTask<Void, Void, HelpFeedback> {
        @Override
        protected HelpFeedback doInBackground(Void... voids) {
            DB_Queries table = getDb().getDao();
            //async execution
            HelpFeedback feedback = table.fetchHelpFeedback();
            return feedback;
        }
    }

    private class insertReviewRatingAsync extends AsyncTask<ReviewRating, Void, Void> {
        @Override
        protected Void doInBackground(ReviewRating... params) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.insertReviewRating(params[0]);
            return null;
        }
    }

    private class insertHelpFeedbackAsync extends AsyncTask<HelpFeedback, Void, Void> {
        @Override
        protected Void doInBackground(HelpFeedback... params) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.insertHelpFeedback(params[0]);
            return null;
        }
    }

    private class removeHelpFeedbackAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.deleteHelpFeedback();
            return null;
        }
    }

    private class getAppConfigComplete extends AsyncTask<String, Void, AppConfigTable> {
        @Override
        protected AppConfigTable doInBackground(String... params) {
            DB_Queries table = getDb().getDao();
            //async execution
            return table.getAppconfigData();
        }
    }

    /**
     * Reads a single named column of the config row.
     */
    private class getAppConfig extends AsyncTask<String, Void, String> {
        /**
         * Builds SELECT with the quoted column and reads the row whose position is 0, the same row
         * that updateAppConfig writes.
         */
        @Override
        protected String doInBackground(String... key) {
            DB_Queries table = getDb().getDao();
            //async execution
            SimpleSQLiteQuery rawQuery = new SimpleSQLiteQuery("SELECT " + quoteColumnName(key[0]) + " FROM AppConfigTable WHERE position = 0");
            return table.selectAppConfig(rawQuery);
        }
    }

    /**
     * Runs the migration in the background and returns the marker "deletedSharedPref" only when
     * the settings were copied; onPostExecute removes the copied keys on the main thread.
     */
    private class saveSharedPrefToDatabase extends AsyncTask<String, Void, String> {
        /**
         * Moves the values kept in shared preferences into the Room AppConfigTable
         * and removes the moved keys from shared preferences afterwards.
         * The keys are always removed from the "NextPageTokenPopular" preferences.
         * */
        private void removeKeyFromPref(String prefFileName, String preferenceKey) {
            SharedPreferences pref = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular",
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor edit = pref.edit();
            edit.remove(preferenceKey);
            edit.apply();
        }

        /**
         * Tries SecureStore first, then the "secureEncryptedAccessToken" value (Base64-decoded,
         * decrypted with true), then "enAccessToken" (decrypted with false), and finally the plain
         * "AccessToken" value; the first valid source wins.
         */
        public String getAccessToken() {
            String stringAccessToken = "";
            SharedPreferences pref = simpplr.getInstance().getSharedPreferences(
                    "NextPageTokenPopular", Context.MODE_PRIVATE);
            stringAccessToken = SecureStore.getAccessToken();
            if (!MyUtility.isValidString(stringAccessToken)) {
                String encryptVal = pref.getString("secureEncryptedAccessToken", "");
                if (MyUtility.isValidString(encryptVal)) {
                    stringAccessToken = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                            Base64.decode(encryptVal.getBytes(), Base64.DEFAULT), true);
                } else {
                    String enAccessToken = pref.getString("enAccessToken", "");
                    if (MyUtility.isValidString(enAccessToken)) {
                        String accessToken = pref.getString("enAccessToken", "");
                        stringAccessToken = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                                Base64.decode(accessToken.getBytes(), Base64.DEFAULT), false);
                    } else
                        stringAccessToken = pref.getString("AccessToken", "");

                }
            }

            return stringAccessToken;
        }

        /**
         * Same fallback order for the client id: SecureStore, then "secureEncryptedClientId", then
         * "enClientId", then the plain "ClientId" value.
         */
        public String getClientId() {
            SharedPreferences pref = simpplr.getInstance().getSharedPreferences(
                    "NextPageTokenPopular", Context.MODE_PRIVATE);
            String csecId = SecureStore.getClientID();
            if (!MyUtility.isValidString(csecId)) {
                String secureEncryptedClientId = pref.getString("secureEncryptedClientId", "");
                if (MyUtility.isValidString(secureEncryptedClientId)) {
                    String clientId = pref.getString("secureEncryptedClientId", "");
                    String stringId = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                            Base64.decode(clientId.getBytes(), Base64.DEFAULT),
                            true);
                    return stringId;
                } else {

                    String enClientId = pref.getString("enClientId", "");
                    if (MyUtility.isValidString(enClientId)) {
                        String clientId = pref.getString("enClientId", "");
                        String stringId = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                                Base64.decode(clientId.getBytes(), Base64.DEFAULT),
                                false);
                        return stringId;
                    } else
                        return pref.getString("ClientId", "");

                }
            } else
                return csecId;
        }

        /**
         * Same fallback order for the refresh token: SecureStore, then
         * "secureEncryptedRefreshToken", then "enRefreshToken", then the plain "RefreshToken"
         * value.
         */
        public String getRefreshToken() {
            String stringRefToken = "";
            SharedPreferences pref = simpplr.getInstance().getSharedPreferences(
                    "NextPageTokenPopular", Context.MODE_PRIVATE);
            stringRefToken = SecureStore.getRefreshToken();
            if (!MyUtility.isValidString(stringRefToken)) {
                String encryptValSecond = pref.getString("secureEncryptedRefreshToken", "");
                if (MyUtility.isValidString(encryptValSecond)) {
                    stringRefToken = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                            Base64.decode(encryptValSecond.getBytes(), Base64.DEFAULT), true);
                } else {
                    String enRefreshToken = pref.getString("enRefreshToken", "");
                    if (MyUtility.isValidString(enRefreshToken)) {
                        String refreshToken = pref.getString("enRefreshToken", "");
                        stringRefToken = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                                Base64.decode(refreshToken.getBytes(), Base64.DEFAULT), false);
                    } else
                        stringRefToken = pref.getString("RefreshToken", "");

                }
            }

            return stringRefToken;
        }

        /**
         * Same fallback order for the client secret: SecureStore, then "secureEncryptedcsec", then
         * "encsec", then the plain "csec" value.
         */
        public String getcsecId() {
            String stringCsec = "";
            SharedPreferences pref = simpplr.getInstance().getSharedPreferences(
                    "NextPageTokenPopular", Context.MODE_PRIVATE);
            stringCsec = SecureStore.getClientSecret();
            if (!MyUtility.isValidString(stringCsec)) {
                String encryptsec = pref.getString("secureEncryptedcsec", "");
                if (MyUtility.isValidString(encryptsec)) {
                    stringCsec = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                            Base64.decode(encryptsec.getBytes(), Base64.DEFAULT), true);
                } else {
                    String encsec = pref.getString("encsec", "");
                    if (MyUtility.isValidString(encsec)) {
                        String sec = pref.getString("encsec", "");
                        stringCsec = SecureStore.getInstance().decrypt(simpplr.getInstance(),
                                Base64.decode(sec.getBytes(), Base64.DEFAULT), false);
                    } else
                        stringCsec = pref.getString("csec", "");

                }
            }
            return stringCsec;
        }

        @Override
        protected String doInBackground(String... params) {
            String deletedSharedPref = "";
            try {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "saveSharedPrefToDatabase doInBackground");
                SharedPreferences pref = simpplr.getInstance().getSharedPreferences(
                        "NextPageTokenPopular", Context.MODE_PRIVATE);
                AppConfigTable table = new AppConfigTable();
                // When the saved app version is 0 or the database was already initialised, only a
                // blank row is inserted and the marker stays empty, so no preference keys are
                // removed afterwards.
                if (SharedPreferencesManager.getInstance().getAppVersion() == 0 || SharedPreferencesManager.getInstance().getDbInitSuccess()) {
                    getDb().getDao().insertAppConfig(table);
                } else {
                    table.setPrimaryColor(pref.getString("primaryColor", ""));
                    table.setUserName(pref.getString("userName", ""));
                    // Missing brand and header colors fall back to the color
                    // SharedPreferencesManager.getPrimeColor returns, not to an empty string.
                    table.setBrandColor_Internal(pref.getString("BrandColor_Internal", SharedPreferencesManager.getInstance().getPrimeColor()));
                    table.setOrgIdFromEmail(pref.getString("OrgIdFromEmail", ""));
                    table.setOrgName(pref.getString("orgName", ""));
                    table.setMobileContentCSS(pref.getString("MobileContentCSS", ""));
                    table.setMobileContentJS(pref.getString("MobileContentJS", ""));
                    table.setGetErrorMessage(pref.getString("getErrorMessage", ""));
                    table.setBrandingCSS(pref.getString("BrandingCSS", ""));
                    table.setOrgSfInstanceUrl(pref.getString("OrgSfInstanceUrl", ""));
                    table.setSimpplrUserActive(pref.getString("SimpplrUserActive", ""));
                    table.setSegmentId(pref.getString("SegmentId", ""));
                    table.setBundle_code(pref.getString("Bundle_code", ""));
                    table.setMydepartment(pref.getString("mydepartment", ""));
                    table.setPeopleCategoryNameSingular(pref.getString("peopleCategoryNameSingular", ""));
                    table.setPeopleCategoryNamePlural(pref.getString("peopleCategoryNamePlural", ""));
                    table.setSplashImgUrl(pref.getString("splashImgUrl", ""));
                    table.setSegmentAttributeValue(pref.getString("segmentAttributeValue", ""));
                    table.setSegmentColumnName(pref.getString("segmentColumnName", ""));
                    table.setHeaderBacgroundColor(pref.getString("headerBacgroundColor", SharedPreferencesManager.getInstance().getPrimeColor()));
                    table.setHeaderPreset(pref.getString("headerPreset", ""));
                    // A missing alert background defaults to "#000000".
                    table.setAlertBackgroundColor(pref.getString("alertBackgroundColor", "#000000"));
                    table.setFeedMode(pref.getString("feedMode", ""));
                    table.setAlerttextColor(pref.getString("alerttextColor", ""));
                    table.setFacebookAppId(pref.getString("facebookAppId", ""));
                    // A missing feed placeholder defaults to the common_feed_placeholder string
                    // resource.
                    table.setFeedPlaceholder(pref.getString("feedPlaceholder", simpplr.getInstance().getString(R.string.common_feed_placeholder)));
                    table.setBrandcolor(pref.getString("brandcolor", ""));
                    table.setCarouslLayoutTypeForOffline(pref.getString("CarouslLayoutTypeForOffline", ""));
                    table.setSfUserId(pref.getString("sfUserId", ""));
                    table.setBaseurl(pref.getString("baseurl", ""));
                    table.setPackageVersion(pref.getString("PackageVersion", ""));
                    table.setInstance_url(pref.getString("instance_url", ""));
                    table.setSignature(pref.getString("signature", ""));
                    table.setFcmToken(pref.getString("fcmToken", ""));
                    table.setAppName(pref.getString("appName", ""));
                    table.setPeopleId(pref.getString("peopleId", ""));
                    // Credentials come from the helper getters, so a value already held in
                    // SecureStore wins over any copy in preferences.
                    table.setClientId(getClientId());
                    table.setCsec(getcsecId());
                    table.setAccessToken(getAccessToken());
                    table.setRefreshToken(getRefreshToken());
                    table.setSmallPhotoUrl(pref.getString("smallPhotoUrl", ""));
                    table.setIsAppInstalledTime(pref.getString("isAppInstalledTime", ""));
                    table.setIsFileUploadAllowd(pref.getString("isFileUploadAllowd", ""));
                    // The marker is set only after the insert returns, so an insert failure keeps
                    // every preference key.
                    getDb().getDao().insertAppConfig(table);
                    deletedSharedPref = "deletedSharedPref";
                }
            } catch (Exception e) {
                // Any exception lands here with the marker still empty, so onPostExecute leaves
                // the preferences untouched.
                e.printStackTrace();
            }
            return deletedSharedPref;
        }

        /**
         * Runs on the main thread after the background insert, removing the copied keys only when
         * the marker came back.
         */
        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("deletedSharedPref")) {
                removeKeyFromPref("NextPageTokenPopular", "primaryColor");
                removeKeyFromPref("NextPageTokenPopular", "userName");
                removeKeyFromPref("NextPageTokenPopular", "BrandColor_Internal");
                removeKeyFromPref("NextPageTokenPopular", "OrgIdFromEmail");
                removeKeyFromPref("NextPageTokenPopular", "orgName");
                removeKeyFromPref("NextPageTokenPopular", "getErrorMessage");
                removeKeyFromPref("NextPageTokenPopular", "BrandingCSS");
                removeKeyFromPref("NextPageTokenPopular", "OrgSfInstanceUrl");
                removeKeyFromPref("NextPageTokenPopular", "SimpplrUserActive");
                removeKeyFromPref("NextPageTokenPopular", "SegmentId");
                removeKeyFromPref("NextPageTokenPopular", "Bundle_code");
                removeKeyFromPref("NextPageTokenPopular", "mydepartment");
                removeKeyFromPref("NextPageTokenPopular", "peopleCategoryNameSingular");
                removeKeyFromPref("NextPageTokenPopular", "peopleCategoryNamePlural");
                removeKeyFromPref("NextPageTokenPopular", "splashImgUrl");
                removeKeyFromPref("NextPageTokenPopular", "segmentAttributeValue");
                removeKeyFromPref("NextPageTokenPopular", "segmentColumnName");
                removeKeyFromPref("NextPageTokenPopular", "headerBacgroundColor");
                removeKeyFromPref("NextPageTokenPopular", "headerPreset");
                removeKeyFromPref("NextPageTokenPopular", "alertBackgroundColor");
                removeKeyFromPref("NextPageTokenPopular", "feedMode");
                removeKeyFromPref("NextPageTokenPopular", "alerttextColor");
                removeKeyFromPref("NextPageTokenPopular", "facebookAppId");
                removeKeyFromPref("NextPageTokenPopular", "feedPlaceholder");
                removeKeyFromPref("NextPageTokenPopular", "brandcolor");
                removeKeyFromPref("NextPageTokenPopular", "sfUserId");
                removeKeyFromPref("NextPageTokenPopular", "baseurl");
                removeKeyFromPref("NextPageTokenPopular", "PackageVersion");
                removeKeyFromPref("NextPageTokenPopular", "instance_url");
                removeKeyFromPref("NextPageTokenPopular", "signature");
                removeKeyFromPref("NextPageTokenPopular", "fcmToken");
                removeKeyFromPref("NextPageTokenPopular", "peopleId");
                removeKeyFromPref("NextPageTokenPopular", "ClientId");
                removeKeyFromPref("NextPageTokenPopular", "csec");
                removeKeyFromPref("NextPageTokenPopular", "AccessToken");
                removeKeyFromPref("NextPageTokenPopular", "RefreshToken");
                removeKeyFromPref("NextPageTokenPopular", "smallPhotoUrl");
                removeKeyFromPref("NextPageTokenPopular", "peopleId");
                removeKeyFromPref("NextPageTokenPopular", "appName");
                removeKeyFromPref("simpplr_prefs", "isAppInstalledTime");
                removeKeyFromPref("simpplr_prefs", "loggedInUserIds");
                removeKeyFromPref("simpplr_prefs", "isFileUploadAllowd");


                // Clears each stored form of each credential, plain, "en" and "secureEncrypted",
                // so later lookups cannot fall back to a leftover copy.
                removeKeyFromPref("NextPageTokenPopular", "csec");
                removeKeyFromPref("NextPageTokenPopular", "enClientId");
                removeKeyFromPref("NextPageTokenPopular", "secureEncryptedClientId");
                removeKeyFromPref("NextPageTokenPopular", "csec");
                removeKeyFromPref("NextPageTokenPopular", "encsec");
                removeKeyFromPref("NextPageTokenPopular", "secureEncryptedcsec");
                removeKeyFromPref("NextPageTokenPopular", "AccessToken");
                removeKeyFromPref("NextPageTokenPopular", "enAccessToken");
                removeKeyFromPref("NextPageTokenPopular", "secureEncryptedAccessToken");
                removeKeyFromPref("NextPageTokenPopular", "RefreshToken");
                removeKeyFromPref("NextPageTokenPopular", "enRefreshToken");
                removeKeyFromPref("NextPageTokenPopular", "secureEncryptedRefreshToken");
            }
            // Saved on both paths, after any key removal.
            SharedPreferencesManager.getInstance().setAppVersion(42010);
            super.onPostExecute(result);
        }
    }

    private class updateAppConfig extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            String key = params[0];
            String value = params[1];
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "updateAppConfig key: " + key);
            SimpleSQLiteQuery rawQuery = new SimpleSQLiteQuery("update AppConfigTable SET " + quoteColumnName(key) + " = ? WHERE position = 0", new Object[]{value});
            // The caught IllegalStateException is logged and dropped, so the task still ends
            // normally.
            try {
                int result = getDb().getDao().updateOrInsertAppConfig(rawQuery);
                MyUtility.print("app config " + result + " Key : " + key);
            } catch (IllegalStateException e) {
                // A log-out closed the database while this write waited; its data is wiped anyway.
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "updateAppConfig dropped: " + e.getMessage());
            }
            return null;
        }
    }

    private class deleteFromRecentSites extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Removes the recent site row for the given id.
            String sfid = params[0];
            getDb().getDao().deleteRecentVisitedSite(sfid);
            return null;
        }
    }

    private class insertAppConfig extends AsyncTask<AppConfigTable, Void, Void> {
        @Override
        protected Void doInBackground(AppConfigTable... params) {
            // Inserts the whole row passed in by updateAppConfigValuesAfterLogin.
            AppConfigTable tb = params[0];
            getDb().getDao().insertAppConfig(tb);
            return null;
        }
    }

    private class removePeopleRecentSearches extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        @Override
        protected Void doInBackground(List<PopularSearchResult>[] params) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.deletePeopleRecentSearches();
            return null;
        }
    }



    /**
     * Wipes in a fixed order: empty every table, delete the database file, then drop the singleton
     * so later calls build a new manager and database.
     */
    private class ClearDatabase extends AsyncTask<List<PopularSearchResult>, Void, Boolean> {
        private final DbEventListener<Boolean> mCallBack;

        public ClearDatabase(DbEventListener callBack) {
            this.mCallBack = callBack;
        }

        @Override
        protected Boolean doInBackground(List<PopularSearchResult>[] params) {
            try {
                getDb().clearAllTables();
                AppDatabase.deleteDatabase(simpplr.getInstance());
                DatabaseManager_room.deleteDatabaseManagerRoom(simpplr.getInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            // The listener is called only when one was passed in.
            if (mCallBack != null && success) mCallBack.dbCallback(success);
        }
    }

    /**
     * Empties the People table; CheckIfPeopleUpdated queues it before the page requests, so it
     * runs ahead of their inserts on the serial executor.
     */
    private class ClearPeopleDB extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        @Override
        protected Void doInBackground(List<PopularSearchResult>[] params) {
            DB_Queries table = getDb().getDao();
            //async execution
            table.deletePeopleList();
            return null;
        }
    }

    private class DeletePeopleById extends AsyncTask<List<People>, Void, Void> {
        @Override
        protected Void doInBackground(List<People>[] params) {
            for (int i = 0; i < params[0].size(); i++)
                getDb().getDao().deletePeopleById(params[0].get(i).getPeopleId());
            return null;
        }
    }

    private class UpdatePeopleById extends AsyncTask<List<People>, Void, People> {
        /**
         * Upserts each person in turn and remembers the last one whose peopleId matches the
         * signed-in id, compared without case.
         */
        @Override
        protected People doInBackground(List<People>[] params) {
            People self = null;
            for (int i = 0; i < params[0].size(); i++) {
                getDb().getDao().updateOrInsertPeople(params[0].get(i));
                if (SharedPreferencesManager.getInstance().getPeopleId() != null && SharedPreferencesManager.getInstance().getPeopleId().equalsIgnoreCase(params[0].get(i).getPeopleId())) {
                    self = params[0].get(i);
                }
            }
            return self;
        }

        @Override
        protected void onPostExecute(People params) {
            if (params != null && SharedPreferencesManager.getInstance().getPeopleId() != null && SharedPreferencesManager.getInstance().getPeopleId().equalsIgnoreCase(params.getPeopleId())) {
                SharedPreferencesManager.getInstance().saveMediumPhotoUrl(params.getMediumPhotoUrl());
                SharedPreferencesManager.getInstance().saveUserName(params.getName());
                PeopleChangeEvent peopleChangeEvent = new PeopleChangeEvent();
                peopleChangeEvent.setName(params.getName());
                PeopleInfoChangeEvent.getBusInstance().sendEvent(peopleChangeEvent);
            }
            super.onPostExecute(params);
        }
    }

    private class UpdatePeopleProfilePic extends AsyncTask<String, Void, Void> {
        /**
         * Updates the stored photo for the signed-in person's id and saves the same URL in
         * preferences as the medium photo URL.
         */
        @Override
        protected Void doInBackground(String... params) {
            DB_Queries table = getDb().getDao();
            table.updatePeopleProfilePic(SharedPreferencesManager.getInstance().getPeopleId(), params[0]);
            SharedPreferencesManager.getInstance().saveMediumPhotoUrl(params[0]);
            return null;
        }
    }

    private class updateHasSeenToDbDataBackground extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String jsonData = DatabaseManager_room.getInstance().getcachingData("Latest");
            if (jsonData != null && !jsonData.isEmpty()) {
                List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest> existingLatest = Arrays.asList(new Gson().fromJson(jsonData, com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest[].class));
                if (existingLatest.size() > 0) {
                    for (int i = 0; i < existingLatest.size(); i++) {
                        // The id comparison ignores case, and the break means only the first match
                        // is marked.
                        if (params[0].equalsIgnoreCase(existingLatest.get(i).getContentId())) {
                            existingLatest.get(i).setHasSeen(true);
                            String updatedJson = new Gson().toJson(existingLatest);
                            // insertCaching queues another task on the serial executor, so the
                            // updated JSON is written after this task finishes.
                            DatabaseManager_room.getInstance().insertCaching(new HomeCaching("Latest", updatedJson));
                            break;
                        }
                    }
                }
            }
            return getDb().getDao().getCachingData(params[0]);
        }
    }

    private class insertFileSearches extends AsyncTask<FileAttachmentRecentSearches, Void, Void> {
        @Override
        protected Void doInBackground(FileAttachmentRecentSearches... home) {
            getDb().getDao().insertFileSearch(home[0]);
            return null;
        }
    }

    private class InsertCaching extends AsyncTask<HomeCaching, Void, Void> {
        @Override
        protected Void doInBackground(HomeCaching... home) {
            getDb().getDao().deleteCachingList(home[0].getType());
            getDb().getDao().insertCachingData(home[0]);
            getDb().getDao().getCachingData(home[0].getType());
            return null;
        }
    }

    /**
     * Injects the network client, then requests popular searches asynchronously; failures are only
     * printed and a null body or result stores nothing.
     */
    public void getPopularSearchFromAPI() {
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build()
                .inject(this);
        restInterface.getPopularSearch().enqueue(new Callback<PopularSearch>() {
            @Override
            public void onFailure(Call<PopularSearch> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<PopularSearch> call, Response<PopularSearch> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    new InsertPopularSearchAsync().execute(response.body().getResult());
                }
            }
        });
    }

    /**
     * Reads the cache entry stored under "alertData" through the singleton; getAlertData runs it
     * and waits for the result.
     */
    public class offLineAlertData extends AsyncTask<Void, Void, String> {


        @Override
        protected String doInBackground(Void... params) {
            return DatabaseManager_room.getInstance().getcachingData("alertData");
        }

    }

    private class InsertRecentSearchPeopleTab extends AsyncTask<PeopleTabModel, Void, Void> {
        @Override
        protected Void doInBackground(PeopleTabModel... recentSearches) {
            getDb().getDao().insertRecentSearchPeopleTab(recentSearches[0]);
            return null;
        }
    }


    private class InsertRecentVisitedSite extends AsyncTask<Latest, Void, Void> {
        @Override
        protected Void doInBackground(Latest... recentSearches) {
            getDb().getDao().insertRecentVisitedSites(recentSearches[0]);
            return null;
        }
    }


    private class InsertRecentSearch extends AsyncTask<Recent_search, Void, Void> {
        @Override
        protected Void doInBackground(Recent_search... recentSearches) {
            getDb().getDao().insertRecentSearch(recentSearches[0]);
            return null;
        }
    }

    private class InsertPopularSearchAsync extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        @Override
        protected Void doInBackground(List<PopularSearchResult>[] params) {

            getDb().getDao().deletePopularSearches();

            if (params[0].size() > 0) {
                // Only the first 6 results are stored
                int val = params[0].size() < 6 ? params[0].size() : 6;
                getDb().getDao().insertPopularSearch(params[0].subList(0, val));
            }
            return null;
        }
    }

    private class InsertPeopleAsync extends AsyncTask<List<People>, Void, Void> {
        @Override
        protected Void doInBackground(List<People>[] params) {
            getDb().getDao().insertPeople(params[0]);
            SharedPreferencesManager.getInstance().savePeopleCount(getDb().getDao().getNumberOfPeopleRows());
            return null;
        }
    }

    /**
     * Decides whether the stored people list is complete, and if not, clears it and fetches it
     * again from the server.
     */
    private class CheckIfPeopleUpdated extends AsyncTask<List<People>, Void, Boolean> {
        /**
         * True only when the saved count is non-zero and equals the current row count. For
         * example, saved 350 with 350 rows gives true, saved 350 with 200 rows gives false, and a
         * saved count of 0 always gives false.
         */
        @Override
        protected Boolean doInBackground(List<People>[] params) {
            return SharedPreferencesManager.getInstance().getPeopleCount() != 0 &&
                    SharedPreferencesManager.getInstance().getPeopleCount() == getDb().getDao().getNumberOfPeopleRows();
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Refetches only on a mismatch and only when no page request is still pending. The
            // clear is queued first on the serial executor, so it runs before any page insert
            // queued from a response.
            if (!success && !isPeopleFetchRuning) {
                new DatabaseManager_room.ClearPeopleDB().execute();

                if (SharedPreferencesManager.getInstance().getPeopleCount() > 2000) {
                    // The loop starts one fetch per step of 100, the page size, up to and including
                    // the saved count. For example, a count of 4500 gives calls with 0, 100, 200 and
                    // so on up to 4500. A count of 2000 or less takes the single call with 0.
                    for (int i = 0; i <= SharedPreferencesManager.getInstance().getPeopleCount(); i += 100) {
                        getAllPeopleFromServer(i);
                    }
                } else
                    getAllPeopleFromServer(0);
            }
            super.onPostExecute(success);
        }
    }


}
