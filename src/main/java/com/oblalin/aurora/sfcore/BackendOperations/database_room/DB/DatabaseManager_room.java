/*
 * Wraps a Room database behind a process-wide singleton, giving the app one place to read and
 * write its offline data: app configuration, home caches, recent sites and searches, people,
 * mentions, topics, help feedback and review ratings. Most writes are wrapped in AsyncTask
 * subclasses. Plain execute() puts a task on AsyncTask's shared serial executor, so those tasks
 * run one after another, while THREAD_POOL_EXECUTOR tasks may run in parallel. Many getters block
 * the caller with AsyncTask.get(), and some DAO calls run directly on the calling thread. The
 * popular-search and paged people-sync paths inject a Retrofit interface through Dagger and hand
 * their results to insert tasks, and the people sync shares a count of requests in flight and a
 * flag that CheckIfPeopleUpdated reads before starting a new sync.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Base64;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.AppConfigTable;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.CustomFilterTable;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.sfcore.Model.AllPeople.AllPeople;
import com.oblalin.aurora.sfcore.Model.Search.PopularSearch.PopularSearch;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.PeopleChangeEvent;
import com.oblalin.aurora.zeus.bus.eventbus.other.PeopleInfoChangeEvent;
import com.oblalin.aurora.sfcore.crypto.SecureStore;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.help.model.HelpFeedback;
import com.oblalin.aurora.sfcore.help.model.ReviewRating;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every DAO access goes through getDb(), so each task fetches the database handle at the moment it
 * runs instead of holding one from construction time.
 */
public class DatabaseManager_room {

    /**
     * Created eagerly. deleteDatabaseManagerRoom can set it to null, after which getInstance
     * builds a replacement lazily.
     */
    private static DatabaseManager_room instance = new DatabaseManager_room();
    /**
     * Filled by the Dagger network component. getPopularSearchFromAPI and getAllPeopleFromServer
     * each re-run the injection before using it, so it stays null until one of them has been
     * called.
     */
    RestAPIInterface restInterface;

    private DatabaseManager_room() {

    }

    /**
     * Drops the singleton so the next getInstance() call creates a fresh manager, with its
     * people-fetch count and flag back at zero; ClearDatabase calls this after wiping the tables.
     * Code that still holds a reference to the old instance keeps using that object.
     */
    public static void deleteDatabaseManagerRoom(Context context) {
        instance = null;
    }

    /**
     * Double-checked creation: the unsynchronized test skips the lock in the common case, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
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
     * Looks the database up through AppDatabase.getDatabase with the application instance on every
     * call instead of keeping a field, so each task uses whatever that call returns at the moment
     * the task runs.
     */
    private AppDatabase getDb() {
        return AppDatabase.getDatabase(simpplr.getInstance());
    }

    /**
     * Quotes a column name for SQLite by wrapping it in backticks and doubling any backtick
     * inside, so a key cannot end the identifier early: a`b becomes `a``b`. A null name turns into
     * the text null, giving `null`.
     */
    private static String quoteColumn(String name) {
        return "`" + String.valueOf(name).replace("`", "``") + "`";
    }
    /**
     * Set when a people request starts and cleared when the success or failure of the last
     * pending request comes back. Retrofit delivers these callbacks on the main thread, which is
     * also the thread that reads the flag in CheckIfPeopleUpdated.onPostExecute.
     */
    boolean isPeopleFetchRuning=false;
    /**
     * Number of getAllPeopleFromServer requests whose callbacks have not come back. Each request
     * adds one, and each success or failure subtracts one and recomputes isPeopleFetchRuning as
     * count > 0. Example: three pages queued give 3; after two callbacks it is 1 and the flag
     * stays true; the third brings it to 0 and clears the flag.
     */
    private int pendingPeopleFetches=0;
    //region Recent Sites
    public void insertOrUpdateRecentVisitedSites(Latest contents) {
        // Runs on AsyncTask's serial executor after any task queued earlier with plain execute();
        // the caller returns at once without waiting for the insert.
        new InsertRecentVisitedSite().execute(contents);
    }

    public List<Latest> getRecentlyVisitedSitesOffline() {
        // Reads at most 8 recently visited sites, running the query on the calling thread instead
        // of through a task.
        return getDb().getDao().getRecentlyVisitedSites(8);
    }

    //Primary Configuration
    public AppConfigTable getAppConfigComplete() {

        try {
            // Runs on the thread pool and blocks the caller with get() until the row arrives, then
            // passes it to ConfigManager.INSTANCE.copyVaue. The loaded row is handed on to
            // ConfigManager rather than returned, and every path of this method ends in null.
            AppConfigTable appConfigTable = new getAppConfigComplete().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            ConfigManager.INSTANCE.copyVaue(appConfigTable);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
    //Primary Configuration
    public String getAppConfigValues(String key) {
        try {
            // key names a column of AppConfigTable; the task selects that column from the row at
            // position 0, and get() blocks until it has been read.
            return new getAppConfig().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the task throws or the wait fails, so callers then see an empty string
        // instead of a stored value; a null returned by the task itself is passed through above.
        return "";
    }

    //Primary Configuration
    public void updateAppConfigValues(String key, String value) {
        // Fire-and-forget on the thread pool, so two updates issued back to back may run in either
        // order, and the later call is not guaranteed to be the one that sticks.
        new updateAppConfig().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key, value);
    }

    //Primary Configuration
    public void updateAppConfigValuesAfterLogin(AppConfigTable appConfigTable) {
        // Inserts the whole config row on the thread pool without waiting, so a read issued right
        // after this call may still see the previous row.
        new insertAppConfig().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, appConfigTable);
    }

    public void deleteFromRecentSites(String targetPageId) {
        new deleteFromRecentSites().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                targetPageId);
    }

    public void insertCaching(HomeCaching homeCaching) {
        // Uses the serial executor, so cache writes queued through this method apply in call
        // order.
        new InsertCaching().execute(homeCaching);

    }

    /**
     * Writes one column of the single config row kept at position 0. The statement is an UPDATE
     * limited to position 0, so it changes only a row already stored there.
     */
    private class updateAppConfig extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String key = strings[0];
            String value = strings[1];
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "updateAppConfig key: " + key);
            // SQLite cannot bind identifiers, so the key goes into the SQL text through
            // quoteColumn, while the value is bound as a parameter. String.valueOf means a null
            // value is stored as the text null.
            SimpleSQLiteQuery query = new SimpleSQLiteQuery("update AppConfigTable SET " + quoteColumn(key) + " = ? WHERE position = 0",
                    new Object[]{String.valueOf(value)});
            try {
                MyUtility.print("app config " + getDb().getDao().updateOrInsertAppConfig(query) + " Key : " + key);
            } catch (IllegalStateException e) {
                // A log-out closed the database while this write waited; its data is wiped anyway.
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "updateAppConfig dropped: " + e.getMessage());
            }
            return null;
        }

    }

    /**
     * Reads one column of the config row at position 0 as a string. When getDb() returns null, it
     * runs the package manager's clear command for the app's own package, which wipes the app's
     * data, and returns null.
     */
    private class getAppConfig extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            AppDatabase db = getDb();
            if (db == null) {
                // No database available: clear the application's data
                try {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Clear database on update key : ");
                    String packageName = simpplr.getInstance().getApplicationContext().getPackageName();
                    Runtime runtime = Runtime.getRuntime();
                    // The command is started through Runtime.exec; if exec itself throws, the
                    // error is logged and control falls through to the query below.
                    runtime.exec("pm clear " + packageName);
                    return null;
                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                }

            }
            // The column name comes from the caller, so it is quoted through quoteColumn before
            // being placed in the SELECT.
            return getDb().getDao().selectAppConfig(new SimpleSQLiteQuery("SELECT " + quoteColumn(strings[0]) + " FROM AppConfigTable WHERE position = 0"));
        }
    }

    /**
     * Loads the whole config row through the DAO; getAppConfigComplete runs it and waits on the
     * result.
     */
    private class getAppConfigComplete extends AsyncTask<String, Void, AppConfigTable> {

        @Override
        protected AppConfigTable doInBackground(String... strings) {
            return getDb().getDao().getAppconfigData();
        }
    }

    /**
     * Stores the full config row passed to updateAppConfigValuesAfterLogin.
     */
    private class insertAppConfig extends AsyncTask<AppConfigTable, Void, Void> {
        @Override
        protected Void doInBackground(AppConfigTable... params) {
            AppConfigTable contents = params[0];
            getDb().getDao().insertAppConfig(contents);
            return null;
        }
    }

    /**
     * Removes a recent site by the target page id given as the single argument.
     */
    private class deleteFromRecentSites extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            getDb().getDao().deleteRecentVisitedSite(strings[0]);
            return null;
        }
    }

    //endregion Recent Sites

    public String getcachingData(String type) {
        // Reads the cached JSON stored under a type directly on the calling thread;
        // offLineAlertData and updateHasSeenToDbDataBackground call it from their background
        // threads.
        return getDb().getDao().getCachingData(type);
    }

    public String getAlertData() {
        try {
            // Runs on the serial executor and blocks until done, so the caller also waits behind
            // every task queued earlier with execute(), such as pending cache writes.
            return new offLineAlertData().execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateHasSeenToDbData(String contentId) {
        // Queued serially. Its own rewrite of the Latest cache is queued again as an InsertCaching
        // task, which can only start after this task finishes.
        new updateHasSeenToDbDataBackground().execute(contentId);
    }

    /**
     * Replaces the cache entry for one type: deleting that type's rows before inserting means a
     * later read by type finds the new JSON rather than an older copy.
     */
    private class InsertCaching extends AsyncTask<HomeCaching, Void, Void> {
        @Override
        protected Void doInBackground(HomeCaching... homeCaching) {
            getDb().getDao().deleteCachingList(homeCaching[0].getType());
            getDb().getDao().insertCachingData(homeCaching[0]);
            getDb().getDao().getCachingData(homeCaching[0].getType());
            return null;
        }
    }

    /**
     * Public and non-static, so creating it needs an enclosing manager. Its body reads through
     * getInstance() rather than the enclosing object, and the two differ only after
     * deleteDatabaseManagerRoom has reset the singleton.
     */
    public class offLineAlertData extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            return DatabaseManager_room.getInstance().getcachingData("alertData");
        }
    }

    /**
     * Marks one item of the cached home Latest list as seen. It parses the JSON array, finds the
     * first item whose contentId equals the argument ignoring case, sets hasSeen, serializes the
     * whole list and writes it back under Latest. Nothing is rewritten when the cache is null or
     * empty or no item matches.
     */
    private class updateHasSeenToDbDataBackground extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {

            String contentListing = DatabaseManager_room.getInstance().getcachingData("Latest");
            if (contentListing != null && !contentListing.isEmpty()) {
                // Arrays.asList wraps the parsed array, so setHasSeen changes the same object that
                // toJson serializes below.
                List<com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest> latests = Arrays.asList(new Gson().fromJson(contentListing, com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest[].class));
                if (latests.size() > 0) {
                    for (int i = 0; i < latests.size(); i++) {
                        if (strings[0].equalsIgnoreCase(latests.get(i).getContentId())) {
                            latests.get(i).setHasSeen(true);
                            // Only the first match is written: the break ends the loop, so a
                            // second item with the same contentId later in the list keeps its old
                            // hasSeen value.
                            String json = new Gson().toJson(latests);
                            // Goes through insertCaching, which queues a new serial task; because
                            // this task is itself on the serial executor, that write runs only
                            // after this one returns.
                            DatabaseManager_room.getInstance().insertCaching(new HomeCaching("Latest", json));
                            break;
                        }
                    }
                }
            }
            return getDb().getDao().getCachingData(strings[0]);

        }
    }

    //region helpers

    public void getPopularSearchFromAPI()
    {
        // Builds a new Dagger network component on each call just to fill restInterface before the
        // request is sent. The request is asynchronous, so this method returns before any response
        // arrives.
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build().inject(this);

        restInterface.getPopularSearch().enqueue(new Callback<PopularSearch>() {
            @Override
            public void onFailure(Call<PopularSearch> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<PopularSearch> call, Response<PopularSearch> response) {
                // Only a non-empty result list is stored, together with the current time in
                // Date.toString() form; a null, empty or unusable body clears the stored time to
                // an empty string. A network failure leaves both the table and the time unchanged.
                if(response!=null  && response.body()!=null &&response.body().getResult()!=null &&response.body().getResult().size()>0){
                    new InsertPopularSearchAsync().execute(response.body().getResult());
                    SharedPreferencesManager.getInstance().setPopularTime(new Date().toString());
                }
                else {
                    SharedPreferencesManager.getInstance().setPopularTime("");
                }
            }
        });
    }
    public void ClearDatabase(DbEventListener mCallBack) {
        // Runs on the serial executor, so every task queued earlier with execute() finishes before
        // the tables are cleared.
        new ClearDatabase(mCallBack).execute();
    }

    //endregion helpers

    //region Async Task Classs

    private class InsertPopularSearchAsync extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        /**
         * Deletes the existing popular searches first, so the table holds only the new batch,
         * capped at six: 10 results store entries 0 to 5, 4 results store all 4, and an empty list
         * leaves the table empty.
         */
        @Override
        protected Void doInBackground(List<PopularSearchResult>... params) {
            getDb().getDao().deletePopularSearches();
            // insert only the first 6 entries
            int length = 6;
            if(params[0].size()>0){
                if(params[0].size()<6){
                    length = params[0].size();
                }
                // subList(0, length) never asks for more than size entries, because length was
                // lowered to size when the list was shorter than six.
                getDb().getDao().insertPopularSearch(params[0].subList(0,length));
            }
            return null;
        }
    }

    /**
     * Empties the People table before a full resync of people from the server.
     */
    private class ClearPeopleDB extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        @Override
        protected Void doInBackground(List<PopularSearchResult>... param) {
            getDb().getDao().deletePeopleList();
            return null;
        }
    }

    /**
     * Wipes every table, deletes the database file, then resets the manager singleton, in that
     * order. Any exception is printed and the task still returns true, so the callback fires
     * whenever a listener was given.
     */
    private class ClearDatabase extends AsyncTask<List<PopularSearchResult>, Void, Boolean> {
        private final DbEventListener<Boolean> mCallBack;

        public ClearDatabase(DbEventListener mCallBack) {
            this.mCallBack = mCallBack;

        }

        @Override
        protected Boolean doInBackground(List<PopularSearchResult>... param) {
            try {
                getDb().clearAllTables();
                AppDatabase.deleteDatabase(simpplr.getInstance());
                DatabaseManager_room.deleteDatabaseManagerRoom(simpplr.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the main thread; a null listener is skipped.
            if (mCallBack != null) {
                if (aBoolean) {
                    mCallBack.dbCallback(aBoolean);
                }
            }
        }
    }

    private class InsertRecentVisitedSite extends AsyncTask<Latest, Void, Void> {
        @Override
        protected Void doInBackground(Latest... params) {
            Latest contents = params[0];
            getDb().getDao().insertRecentVisitedSites(contents);
            return null;
        }
    }

    //endregion
    public void saveCustomPeopleAttibute(List<CustomFilterTable> customFilterTableList) {
        // This and the other plain DAO wrappers below have no task around them, so the caller's
        // own thread does the database work.
        getDb().getDao().saveCustomFilterTable(customFilterTableList);
    }
    public void deleteCustomPeopleAttribute() {
        getDb().getDao().deleteCustomFilterTable();
    }


    public List<CustomFilterTable> getCustomPeopleAttibute() {
        return getDb().getDao().getCustomPeopleAttibute();
    }

    //Recent Search Board
    public void deleteRecentMention() {
        getDb().getDao().deleteRecentMention();
    }

    public void insertRecentMention(RecentMentions mentions) {
        getDb().getDao().insertRecentMentions(mentions);
    }

    public void insertAllRecentMention(List<RecentMentions> mentions) {
        getDb().getDao().insertAllMentions(mentions);
    }

    public List<RecentMentions> getRecentMentions() {
        // Recent mentions are capped at 10 rows, as are the suggestions below and the recent
        // topics; the cap is passed to the DAO as its limit.
        return getDb().getDao().getAllMentions(10);
    }
    public List<RecentMentions> getAllMentionsSuggestions() {
        return getDb().getDao().getAllMentionsSuggestions(10);
    }

    public void deleteCachedMention(String mention_user_id) {
        getDb().getDao().deleteCachedMention(mention_user_id);
    }




    public void insertRecentTopic(RecentTopics recentTopic) {
        getDb().getDao().insertRecentTopics(recentTopic);
    }

    public void deleteCachedTopic(String topics) {
        getDb().getDao().deleteCachedTopic(topics);
    }

    public List<RecentTopics> getRecentTopic() {
        return getDb().getDao().getAllTopics(10);
    }
 //endregion Recent Search Board


    //region people
    public void deletePeopleFromPolling(List<People> peopleListarray) {
        // Uses the serial executor, so deletions queued here run in order with the people inserts
        // and updates queued through plain execute().
        new DeletePeopleById().execute(peopleListarray);
    }

    public void updatePeopleFromPolling(List<People> peopleListarray) {
        new UpdatePeopleById().execute(peopleListarray);
    }

    /**
     * Upserts each polled person one by one and returns the signed-in user's own record if the
     * batch contains it, matching peopleId ignoring case. With several matches the last one in the
     * list wins.
     */
    private class UpdatePeopleById extends AsyncTask<List<People>, Void, People> {
        @Override
        protected People doInBackground(List<People>... peoplearray) {
            People self = null;
            for (int i = 0; i < peoplearray[0].size(); i++) {
                getDb().getDao().updateOrInsertPeople(peoplearray[0].get(i));
                // With no stored peopleId, no record in the batch is treated as the user's own and
                // the task returns null.
                if (SharedPreferencesManager.getInstance().getPeopleId() != null) {
                    if (SharedPreferencesManager.getInstance().getPeopleId().equalsIgnoreCase(peoplearray[0].get(i).getPeopleId()))
                        self = peoplearray[0].get(i);
                }
            }

            return self;
        }

        /**
         * On the main thread, checks the id against the current preference value again, then
         * stores the new medium photo URL and name and posts a PeopleChangeEvent carrying the
         * name.
         */
        @Override
        protected void onPostExecute(People people) {
            if (people != null) {
                if (SharedPreferencesManager.getInstance().getPeopleId() != null) {
                    if (SharedPreferencesManager.getInstance().getPeopleId().equalsIgnoreCase(people.getPeopleId())) {
                        SharedPreferencesManager.getInstance().saveMediumPhotoUrl(people.getMediumPhotoUrl());
                        SharedPreferencesManager.getInstance().saveUserName(people.getName());
                        PeopleChangeEvent event = new PeopleChangeEvent();
                        event.setName(people.getName());
                        PeopleInfoChangeEvent.getBusInstance().sendEvent(event);
                    }
                }
            }
            super.onPostExecute(people);
        }


    }

    /**
     * Issues one delete by peopleId for each entry, in list order.
     */
    private class DeletePeopleById extends AsyncTask<List<People>, Void, Void> {
        @Override
        protected Void doInBackground(List<People>... peoplearray) {
            for (int i = 0; i < peoplearray[0].size(); i++) {
                getDb().getDao().deletePeopleById(peoplearray[0].get(i).getPeopleId());
            }
            return null;
        }


    }

    public People getpeopleOfflineById(String peopleId) {
        // Direct lookups by people id and by user id run on the calling thread and return whatever
        // the DAO returns when no row matches.
        return getDb().getDao().getpeopleOfflineById(peopleId);
    }

    public People getpeopleOfflineByUserId(String peopleId) {
        return getDb().getDao().getpeopleOfflineByUserId(peopleId);
    }

    public void insertPeopleAsync() {
        // Entry point of the people sync: compares the stored count with the table's row count in
        // the background, then decides on the main thread whether to refetch.
        new CheckIfPeopleUpdated().execute();
    }

    private class CheckIfPeopleUpdated extends AsyncTask<List<People>, Void, Boolean> {

        @Override
        protected Boolean doInBackground(List<People>... peoplearray) {
            boolean isUpToDate = false;
            // Up to date only when the stored count is non-zero and equals the number of People
            // rows. A fresh install with count 0 always counts as stale, and 1500 stored against
            // 1499 rows triggers a refetch.
            if (SharedPreferencesManager.getInstance().getPeopleCount() != 0 && SharedPreferencesManager.getInstance().getPeopleCount() == getDb().getDao().getNumberOfPeopleRows()) {
                isUpToDate = true;
            } else {
                isUpToDate = false;
            }
            return isUpToDate;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
          // Skipped while isPeopleFetchRuning is true, so a second call during a sync does not
          // clear the table while pages are still arriving; the flag is read here and updated in
          // the callbacks, all on the main thread.
          if(!aBoolean && !isPeopleFetchRuning){
              // ClearPeopleDB and InsertPeopleAsync both use the serial executor, and every insert
              // is queued later from a response, so the clear always runs before any page is
              // inserted.
              new ClearPeopleDB().execute();
              // Fetch people in pages of 2000
              if(SharedPreferencesManager.getInstance().getPeopleCount()>2000){
                  // Pages of 2000 are requested from offset 0 while offset <= stored count: 4500
                  // gives 0, 2000 and 4000, and exactly 4000 also gives three requests. A count of
                  // 2000 or fewer, including 0, sends a single request at offset 0.
                  int offset=0;
                  while (offset<=SharedPreferencesManager.getInstance().getPeopleCount()){
                      getAllPeopleFromServer(offset);
                      offset=offset+2000;
                  }
              }else{
                  getAllPeopleFromServer(0);
              }
          }
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Counts the request and sets the flag before enqueueing, so CheckIfPeopleUpdated sees the
     * sync as running right away, even before the first response.
     */
    private void getAllPeopleFromServer(int offset){
        pendingPeopleFetches++;
        isPeopleFetchRuning=true;
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build().inject(this);

            // Request body as JSON text with the offset and a fixed page size of 2000, matching
            // the step used by the loop in CheckIfPeopleUpdated.
            String body = "{\"offset\":"+offset+",\"size\":2000}";
            restInterface.getAllPeople(body).enqueue(new Callback<AllPeople>() {
                @Override
            public void onFailure(Call<AllPeople> call, Throwable t) {
                t.printStackTrace();
                    // Failures also decrement, so one failed page does not leave the flag set; the
                    // page is not retried here.
                    isPeopleFetchRuning = --pendingPeopleFetches > 0;
            }

            @Override
            public void onResponse(Call<AllPeople> call, Response<AllPeople> response) {
                    // Decremented before the body is checked, so rejected or error responses still
                    // count as finished.
                    isPeopleFetchRuning = --pendingPeopleFetches > 0;
                // A page is stored only when the HTTP call succeeded, there is no error body, the
                // status is not error and the item list exists; any other response is dropped.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null &&
                        !response.body().getStatus().equalsIgnoreCase("error") && response.body().getResult() != null
                        && response.body().getResult().getListOfItems() != null) {

                    if (response.body().getResult().getRequestTimeStamp() != null && !response.body().getResult().getRequestTimeStamp().isEmpty()) {
                        // Saves the server's request time stamp for people polling when it is
                        // non-empty; with several pages, the last response to arrive sets it.
                        SharedPreferencesManager.getInstance().savepollTimeStamp_People(response.body().getResult().getRequestTimeStamp());
                    }
                    new InsertPeopleAsync().execute(response.body().getResult().getListOfItems());
                }
            }
        });

    }

    /**
     * Inserts one page, then stores the table's new row count as the people count. Once every page
     * is in, the stored count equals the rows, which is what makes CheckIfPeopleUpdated report up
     * to date next time.
     */
    private class InsertPeopleAsync extends AsyncTask<List<People>, Void, Void> {
        @Override
        protected Void doInBackground(List<People>... peoplearray) {
            getDb().getDao().insertPeople(peoplearray[0]);
            SharedPreferencesManager.getInstance().savePeopleCount(getDb().getDao().getNumberOfPeopleRows());
            return null;
        }


    }


    public int getPeopleCount() {
        SimpleSQLiteQuery query = null;
        if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
            // Counts by loading every matching row and taking the list size. SimpleSQLiteQuery
            // binds array entries by position, so the first entry fills :segmentid, and with
            // segment mode on only rows with the stored segment id count.
            query = new SimpleSQLiteQuery("SELECT * FROM People WHERE segmentId = :segmentid",
                    new Object[]{SharedPreferencesManager.getInstance().getSegmentId()});
        } else {
            query = new SimpleSQLiteQuery("SELECT * FROM People", new Object[0]);
        }

        return getDb().getDao().getPeopleForPeopleTabOffline(query).size();
    }

    public int getPeopleCount(String exceptusersList) {

        // Wraps the argument in % wildcards, the form SQL LIKE uses for a substring pattern: ab
        // becomes %ab%.
        return getDb().getDao().getPeopleCountInDb("%" + exceptusersList + "%");
    }

    public String getPeopleistOfflie(int limit, int offset) {
        SimpleSQLiteQuery query = null;
        if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
            // Placeholders bind by position in the order segment id, limit, offset, so the array
            // must keep that order. Limit 20 with offset 40 returns rows 41 to 60 sorted by name.
            query = new SimpleSQLiteQuery("SELECT * FROM People WHERE segmentId = :segmentid ORDER BY name Asc LIMIT :limit OFFSET :offset",
                    new Object[]{SharedPreferencesManager.getInstance().getSegmentId(),
                            limit, offset
                    });
        } else {
            query = new SimpleSQLiteQuery("SELECT * FROM People ORDER BY name Asc LIMIT :limit OFFSET :offset",
                    new Object[]{limit, offset});
        }


        // Returns the page as a JSON array string; an empty result list becomes [].
        return new Gson().toJson(getDb().getDao().getPeopleForPeopleTabOffline(query));

    }

    public String getPeopleistOfflie(String exceptusersList, int limit, int offset) {
        return new Gson().toJson(getDb().getDao().getPeopleForPeopleTabOffline("%" + exceptusersList + "%", limit, offset));


    }

    public List<People> getpeopleSearchOffline(String query) {
        // Same % wrapping as above; an empty query becomes %%, which LIKE matches against any
        // non-null value.
        query = "%" + query + "%";
        return getDb().getDao().getPeopleSearchOffline(query);
    }

    public void updateSelfProfilePic(String profileUrl) {
        // Serial task that writes the new URL to the signed-in user's People row and to the stored
        // medium photo URL.
        new UpdatePeopleProfilePic().execute(profileUrl);
    }

    //endregion

//Recent Search tab

    public List<Recent_search> getRecentSearches() {
        // Recent searches are capped at 6 rows, as are the file searches further down.
        return getDb().getDao().getAllRecentSearch(6);
    }

    public void insertOrUpdateRecentSearch(Recent_search recentSearch) {
        new InsertRecentSearch().execute(recentSearch);
    }

    public void insertOrUpdateRecentSearchPeopleTab(PeopleTabModel peopleTabModel) {
        new InsertRecentSearchPeopleTab().execute(peopleTabModel);
    }

    public List<PeopleTabModel> getRecentPeopleList() {
        return getDb().getDao().getPeopleRecentSearch();
    }

    public void removePeopleRecentSearches() {
        new removePeopleRecentSearches().execute();
    }

    private class InsertRecentSearchPeopleTab extends AsyncTask<PeopleTabModel, Void, Void> {
        @Override
        protected Void doInBackground(PeopleTabModel... params) {
            PeopleTabModel contents = params[0];
            getDb().getDao().insertRecentSearchPeopleTab(contents);
            return null;
        }
    }

    private class InsertRecentSearch extends AsyncTask<Recent_search, Void, Void> {
        @Override
        protected Void doInBackground(Recent_search... params) {
            Recent_search contents = params[0];
            getDb().getDao().insertRecentSearch(contents);
            return null;
        }
    }

    private class removePeopleRecentSearches extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        @Override
        protected Void doInBackground(List<PopularSearchResult>... param) {
            getDb().getDao().deletePeopleRecentSearches();
            return null;
        }
    }


    //region userEmail

    private class UpdatePeopleProfilePic extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... param) {

            getDb().getDao().updatePeopleProfilePic(SharedPreferencesManager.getInstance().getPeopleId(), param[0]);
            SharedPreferencesManager.getInstance().saveMediumPhotoUrl(param[0]);
            return null;
        }


    }

    private class getUserEmailAsync extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... param) {

            // Returns an empty string instead of querying when getDb() is null or no valid
            // peopleId is stored.
            if (getDb() != null && MyUtility.isValidString(SharedPreferencesManager.getInstance().getPeopleId())) {
                return getDb().getDao().getUserEmail(SharedPreferencesManager.getInstance().getPeopleId());
            }

            return "";
        }

    }

    public String getUserEmail() {
        try {
            // Serial executor with get(): waits behind every task queued earlier with execute(),
            // then returns the email, or an empty string when the task fails or the wait is
            // interrupted.
            return new getUserEmailAsync().execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }

    //endregion

    //region File Searches
    public void insertFileSearch(String json) {
        // Wraps the JSON in a new FileAttachmentRecentSearches row before queuing the insert; only
        // the JSON field is set here.
        FileAttachmentRecentSearches attachmentRecentSearches = new FileAttachmentRecentSearches();
        attachmentRecentSearches.setDataJson(json);
        new insertFileSearches().execute(attachmentRecentSearches);
    }

    public List<FileAttachmentRecentSearches> getFileSearches() {
        return getDb().getDao().getFileSearches(6);
    }

    private class insertFileSearches extends AsyncTask<FileAttachmentRecentSearches, Void, Void> {
        @Override
        protected Void doInBackground(FileAttachmentRecentSearches... params) {
            FileAttachmentRecentSearches search = params[0];
            getDb().getDao().insertFileSearch(search);
            return null;
        }
    }

    //endregion
    public void updateReviewRatingAlreadyRated() {
        try {
            // Blocks until the DAO's updateReviewRating(true) has run, so the change is stored by
            // the time this method returns.
            new alreadyRatedReviewRating().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private class alreadyRatedReviewRating extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            getDb().getDao().updateReviewRating(true);
            return null;
        }
    }

    //region Help Feedback
    private class insertHelpFeedbackAsync extends AsyncTask<HelpFeedback, Void, Void> {
        @Override
        protected Void doInBackground(HelpFeedback... params) {
            HelpFeedback helpFeedback = params[0];
            getDb().getDao().insertHelpFeedback(helpFeedback);
            return null;
        }
    }

    public void insertHelpFeedback(HelpFeedback helpFeedback) {
        // Fire-and-forget on the thread pool, so a fetchHelpFeedback issued right after may run
        // before this insert.
        new insertHelpFeedbackAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, helpFeedback);
    }

    private class fetchHelpFeedbackAsync extends AsyncTask<Void, Void, HelpFeedback> {
        @Override
        protected HelpFeedback doInBackground(Void... voids) {
            return getDb().getDao().fetchHelpFeedback();
        }
    }

    public HelpFeedback fetchHelpFeedback() {
        AsyncTask<Void, Void, HelpFeedback> helpFeedbackAsyncTask = new fetchHelpFeedbackAsync();
        try {
            // Blocks until the stored feedback is read; returns null on failure or interruption,
            // as well as when the DAO finds no row.
            return helpFeedbackAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class removeHelpFeedbackAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            getDb().getDao().deleteHelpFeedback();
            return null;
        }
    }

    public void removeHelpFeedback() {
        new removeHelpFeedbackAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    //endregion

    //region SharedPreferencesManager

    // Moves legacy shared preference values into AppConfigTable
    private class saveSharedPrefToDatabase extends AsyncTask<String,Void,String>{
        /**
         * Migrates legacy preference values into AppConfigTable in one pass. When a stored app
         * version exists and database init has not succeeded, it copies each key from the
         * NextPageTokenPopular preferences, resolves the four credentials through the helpers
         * below, inserts the row and returns deletedSharedPref; otherwise it inserts a fresh
         * AppConfigTable with its default values. onPostExecute then removes the migrated keys and
         * records the app version.
         */
        @Override
        protected String doInBackground(String ... strings) {
            try {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "saveSharedPrefToDatabase doInBackground");
                SharedPreferences prefs = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);

                AppConfigTable appConfigTable = new AppConfigTable();
                // Example: an app version of 0, or a database init already marked successful,
                // takes the else branch and stores a default row; a non-zero version without a
                // successful init migrates.
                if (SharedPreferencesManager.getInstance().getAppVersion() != 0 && !SharedPreferencesManager.getInstance().getDbInitSuccess()
                ) {
                    appConfigTable.setPrimaryColor(prefs.getString("primaryColor", ""));
                    appConfigTable.setUserName(prefs.getString("userName", ""));
                    // Missing keys fall back to empty strings, except the two color keys that
                    // default to the current prime color, the alert background that defaults to
                    // #000000 and the feed placeholder that defaults to a string resource.
                    appConfigTable.setBrandColor_Internal(prefs.getString("BrandColor_Internal", SharedPreferencesManager.getInstance().getPrimeColor()));
                    appConfigTable.setOrgIdFromEmail(prefs.getString("OrgIdFromEmail", ""));
                    appConfigTable.setOrgName(prefs.getString("orgName", ""));
                    appConfigTable.setMobileContentCSS(prefs.getString("MobileContentCSS", ""));
                    appConfigTable.setMobileContentJS(prefs.getString("MobileContentJS", ""));
                    appConfigTable.setGetErrorMessage(prefs.getString("getErrorMessage", ""));
                    appConfigTable.setBrandingCSS(prefs.getString("BrandingCSS", ""));
                    appConfigTable.setOrgSfInstanceUrl(prefs.getString("OrgSfInstanceUrl", ""));
                    appConfigTable.setSimpplrUserActive(prefs.getString("SimpplrUserActive", ""));
                    appConfigTable.setSegmentId(prefs.getString("SegmentId", ""));
                    appConfigTable.setBundle_code(prefs.getString("Bundle_code", ""));
                    appConfigTable.setMydepartment(prefs.getString("mydepartment", ""));
                    appConfigTable.setPeopleCategoryNameSingular(prefs.getString("peopleCategoryNameSingular", ""));
                    appConfigTable.setPeopleCategoryNamePlural(prefs.getString("peopleCategoryNamePlural", ""));
                    appConfigTable.setSplashImgUrl(prefs.getString("splashImgUrl", ""));
                    appConfigTable.setSegmentAttributeValue(prefs.getString("segmentAttributeValue", ""));
                    appConfigTable.setSegmentColumnName(prefs.getString("segmentColumnName", ""));
                    appConfigTable.setHeaderBacgroundColor(prefs.getString("headerBacgroundColor", SharedPreferencesManager.getInstance().getPrimeColor()));
                    appConfigTable.setHeaderPreset(prefs.getString("headerPreset", ""));
                    appConfigTable.setAlertBackgroundColor(prefs.getString("alertBackgroundColor", "#000000"));
                    appConfigTable.setFeedMode(prefs.getString("feedMode", ""));
                    appConfigTable.setAlerttextColor(prefs.getString("alerttextColor", ""));
                    appConfigTable.setFacebookAppId(prefs.getString("facebookAppId", ""));
                    appConfigTable.setFeedPlaceholder(prefs.getString("feedPlaceholder", simpplr.getInstance().getString(R.string.common_feed_placeholder)));
                    appConfigTable.setBrandcolor(prefs.getString("brandcolor", ""));
                    appConfigTable.setCarouslLayoutTypeForOffline(prefs.getString("CarouslLayoutTypeForOffline", ""));
                    appConfigTable.setSfUserId(prefs.getString("sfUserId", ""));
                    appConfigTable.setBaseurl(prefs.getString("baseurl", ""));
                    appConfigTable.setPackageVersion(prefs.getString("PackageVersion", ""));
                    appConfigTable.setInstance_url(prefs.getString("instance_url", ""));
                    appConfigTable.setSignature(prefs.getString("signature", ""));
                    appConfigTable.setFcmToken(prefs.getString("fcmToken", ""));
                    appConfigTable.setAppName(prefs.getString("appName", ""));
                    appConfigTable.setPeopleId(prefs.getString("peopleId", ""));
                    // Credentials are not read from preferences directly: each helper first asks
                    // SecureStore, then tries the stored encrypted forms, then the plain key.
                    appConfigTable.setClientId(getClientId());
                    appConfigTable.setCsec(getcsecId());
                    appConfigTable.setAccessToken(getAccessToken());
                    appConfigTable.setRefreshToken(getRefreshToken());
                    appConfigTable.setSmallPhotoUrl(prefs.getString("smallPhotoUrl", ""));
                    appConfigTable.setIsAppInstalledTime(prefs.getString("isAppInstalledTime", ""));
                    appConfigTable.setLoggedInUserId(prefs.getString("loggedInUserIds", ""));
                    appConfigTable.setIsFileUploadAllowd(prefs.getString("isFileUploadAllowd", ""));
                    getDb().getDao().insertAppConfig(appConfigTable);

                    return "deletedSharedPref";

                } else {
                    // The non-migration path still inserts a row, whose fields keep whatever
                    // defaults AppConfigTable gives them.
                    getDb().getDao().insertAppConfig(appConfigTable);
                }
            }catch (Exception ex){
                ex.printStackTrace();
                // Any failure, including one during the insert, returns an empty string, so
                // onPostExecute removes no keys.
                return "";
            }
            return "";

        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after doInBackground. Keys are removed only after a
            // successful migration, so the values stay in preferences when the insert failed.
            if(s.equalsIgnoreCase("deletedSharedPref")){
                removeKeyFromPref("NextPageTokenPopular","primaryColor");
                removeKeyFromPref("NextPageTokenPopular","userName");
                removeKeyFromPref("NextPageTokenPopular","BrandColor_Internal");
                removeKeyFromPref("NextPageTokenPopular","OrgIdFromEmail");
                removeKeyFromPref("NextPageTokenPopular","orgName");
                removeKeyFromPref("NextPageTokenPopular","getErrorMessage");
                removeKeyFromPref("NextPageTokenPopular","BrandingCSS");
                removeKeyFromPref("NextPageTokenPopular","OrgSfInstanceUrl");
                removeKeyFromPref("NextPageTokenPopular","SimpplrUserActive");
                removeKeyFromPref("NextPageTokenPopular","SegmentId");
                removeKeyFromPref("NextPageTokenPopular","Bundle_code");
                removeKeyFromPref("NextPageTokenPopular","mydepartment");
                removeKeyFromPref("NextPageTokenPopular","peopleCategoryNameSingular");
                removeKeyFromPref("NextPageTokenPopular","peopleCategoryNamePlural");
                removeKeyFromPref("NextPageTokenPopular","splashImgUrl");
                removeKeyFromPref("NextPageTokenPopular","segmentAttributeValue");
                removeKeyFromPref("NextPageTokenPopular","segmentColumnName");
                removeKeyFromPref("NextPageTokenPopular","headerBacgroundColor");
                removeKeyFromPref("NextPageTokenPopular","headerPreset");
                removeKeyFromPref("NextPageTokenPopular","alertBackgroundColor");
                removeKeyFromPref("NextPageTokenPopular","feedMode");
                removeKeyFromPref("NextPageTokenPopular","alerttextColor");
                removeKeyFromPref("NextPageTokenPopular","facebookAppId");
                removeKeyFromPref("NextPageTokenPopular","feedPlaceholder");
                removeKeyFromPref("NextPageTokenPopular","brandcolor");
                removeKeyFromPref("NextPageTokenPopular","sfUserId");
                removeKeyFromPref("NextPageTokenPopular","baseurl");
                removeKeyFromPref("NextPageTokenPopular","PackageVersion");
                removeKeyFromPref("NextPageTokenPopular","instance_url");
                removeKeyFromPref("NextPageTokenPopular","signature");
                removeKeyFromPref("NextPageTokenPopular","fcmToken");
                removeKeyFromPref("NextPageTokenPopular","peopleId");
                removeKeyFromPref("NextPageTokenPopular","ClientId");
                removeKeyFromPref("NextPageTokenPopular","csec");
                removeKeyFromPref("NextPageTokenPopular","AccessToken");
                removeKeyFromPref("NextPageTokenPopular","RefreshToken");
                removeKeyFromPref("NextPageTokenPopular","smallPhotoUrl");
                removeKeyFromPref("NextPageTokenPopular","peopleId");
                removeKeyFromPref("NextPageTokenPopular","appName");
                removeKeyFromPref("simpplr_prefs","isAppInstalledTime");
                removeKeyFromPref("simpplr_prefs","loggedInUserIds");
                removeKeyFromPref("simpplr_prefs","isFileUploadAllowd");
                removeKeyFromPref("NextPageTokenPopular","csec");
                removeKeyFromPref("NextPageTokenPopular","enClientId");
                removeKeyFromPref("NextPageTokenPopular","secureEncryptedClientId");
                removeKeyFromPref("NextPageTokenPopular","csec");
                removeKeyFromPref("NextPageTokenPopular","encsec");
                removeKeyFromPref("NextPageTokenPopular","secureEncryptedcsec");
                removeKeyFromPref("NextPageTokenPopular","AccessToken");
                removeKeyFromPref("NextPageTokenPopular","enAccessToken");
                removeKeyFromPref("NextPageTokenPopular","secureEncryptedAccessToken");
                removeKeyFromPref("NextPageTokenPopular","RefreshToken");
                removeKeyFromPref("NextPageTokenPopular","enRefreshToken");
                removeKeyFromPref("NextPageTokenPopular","secureEncryptedRefreshToken");
            }
            // Recorded after every completed run, whether or not anything was migrated.
            SharedPreferencesManager.getInstance().setAppVersion(42010);
            super.onPostExecute(s);
        }

        // Keys are always removed from the "NextPageTokenPopular" preferences, where they were read from
        private void removeKeyFromPref(String pref_name, String key) {
            SharedPreferences prefs = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        }

        /**
         * Resolves the access token in this order: SecureStore's current value, else the Base64
         * secureEncryptedAccessToken decrypted with flag true, else enAccessToken decrypted with
         * flag false, else the plain AccessToken preference, empty when absent. Unlike the other
         * three helpers it has no early return, but the order is the same.
         */
        public String getAccessToken() {
            SharedPreferences prefs = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
            String accessToken = SecureStore.getAccessToken();
            if (!MyUtility.isValidString(accessToken)) {

                String secureEncryptedestAccessToken = prefs.getString("secureEncryptedAccessToken", "");

                if (MyUtility.isValidString(secureEncryptedestAccessToken)) {
                    // The stored value is Base64 text, decoded to bytes before SecureStore
                    // decrypts it.
                    byte[] key = Base64.decode(secureEncryptedestAccessToken.getBytes(), Base64.DEFAULT);
                    accessToken = (SecureStore.getInstance().decrypt(simpplr.getInstance(), key, true));
                }else {
                    if (MyUtility.isValidString(prefs.getString("enAccessToken", ""))) {
                        String encryptedAT = prefs.getString("enAccessToken", "");
                        byte[] key = Base64.decode(encryptedAT.getBytes(), Base64.DEFAULT);

                        accessToken = (SecureStore.getInstance().decrypt(simpplr.getInstance(), key, false));
                    } else {
                        accessToken = prefs.getString("AccessToken", "");
                    }
                }
            }
            return accessToken;
        }
        /**
         * Same lookup order as getAccessToken, for the client id: SecureStore value,
         * secureEncryptedClientId, enClientId, then ClientId.
         */
        public String getClientId() {
            SharedPreferences prefs = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);


            String tokenClientId =SecureStore.getClientID();
            if (MyUtility.isValidString(tokenClientId)) {
                return tokenClientId;
            }else{
                String secureEncryptedClientId = prefs.getString("secureEncryptedClientId", "");

                if (MyUtility.isValidString(secureEncryptedClientId)) {
                    byte[] key = Base64.decode(secureEncryptedClientId.getBytes(), Base64.DEFAULT);
                    tokenClientId = (SecureStore.getInstance().decrypt(simpplr.getInstance(), key, true));
                }
                else {

                    if (MyUtility.isValidString(prefs.getString("enClientId", ""))) {
                        String encryptedAT = prefs.getString("enClientId", "");
                        byte[] key = Base64.decode(encryptedAT.getBytes(), Base64.DEFAULT);

                        tokenClientId = (SecureStore.getInstance().decrypt(simpplr.getInstance(), key, false));
                    } else {
                        tokenClientId = prefs.getString("ClientId", "");
                    }
                }
            }

            return tokenClientId;
        }
        /**
         * Same order for the client secret: SecureStore value, secureEncryptedcsec, encsec, then
         * csec.
         */
        public String getcsecId() {
            SharedPreferences prefs = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
            String csecTOken =SecureStore.getClientSecret();
            if(MyUtility.isValidString(csecTOken)){
                return csecTOken;
            }
            else{
                String secureEncryptedcsec = prefs.getString("secureEncryptedcsec", "");

                if (MyUtility.isValidString(secureEncryptedcsec)) {
                    byte[] key = Base64.decode(secureEncryptedcsec.getBytes(), Base64.DEFAULT);
                    csecTOken = (SecureStore.getInstance().decrypt(simpplr.getInstance(), key, true));
                } else {
                    if (MyUtility.isValidString(prefs.getString("encsec", ""))) {
                        String encryptedAT = prefs.getString("encsec", "");
                        byte[] key = Base64.decode(encryptedAT.getBytes(), Base64.DEFAULT);

                        csecTOken = (SecureStore.getInstance().decrypt(simpplr.getInstance(), key, false));
                    } else {
                        csecTOken = prefs.getString("csec", "");
                    }
                }

            }
            return csecTOken;

        }
        /**
         * Same order for the refresh token: SecureStore value, secureEncryptedRefreshToken,
         * enRefreshToken, then RefreshToken.
         */
        public String getRefreshToken() {
            SharedPreferences prefs = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
            String rToken = SecureStore.getRefreshToken();
            if(MyUtility.isValidString(rToken)){
                return rToken;
            }
            else{
                String refreshTokens = prefs.getString("secureEncryptedRefreshToken", "");

                if (MyUtility.isValidString(refreshTokens)) {
                    rToken = SecureStore.getInstance().decrypt(simpplr.getInstance(), Base64.decode(refreshTokens.getBytes(), Base64.DEFAULT), true);
                } else {
                    if (MyUtility.isValidString(prefs.getString("enRefreshToken", ""))) {
                        String encryptedRF = prefs.getString("enRefreshToken", "");
                        rToken = (SecureStore.getInstance().decrypt(simpplr.getInstance(), Base64.decode(encryptedRF.getBytes(), Base64.DEFAULT), false));
                    } else {
                        rToken = prefs.getString("RefreshToken", "");
                    }
                }

            }
            return rToken;

        }
    }

    //endregion

    //region HelpAndFeedback
    private class updateReviewRatingShownCountAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Reads the current shown count and writes it back plus one, so 2 becomes 3, then
            // stores the current time as text through the String overload. The read and the write
            // are separate DAO calls rather than one statement.
            getDb().getDao().updateReviewRating(getDb().getDao().fetchReviewRating().getShownCount() + 1);
            getDb().getDao().updateReviewRating(new Date().toString());
            return null;
        }
    }

    public void updateReviewRatingCount() {
        try {
            // Blocks until both updates have finished.
            new updateReviewRatingShownCountAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private class fetchReviewRatingkAsync extends AsyncTask<Void, Void, ReviewRating> {
        @Override
        protected ReviewRating doInBackground(Void... voids) {
            return getDb().getDao().fetchReviewRating();
        }
    }

    public ReviewRating fetchReviewRating() {
        AsyncTask<Void, Void, ReviewRating> reviewRatingAsyncTask = new fetchReviewRatingkAsync();
        try {
            // Blocks on the thread pool; returns null when the read fails or the wait is
            // interrupted.
            return reviewRatingAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }


    private class insertReviewRatingAsync extends AsyncTask<ReviewRating, Void, Void> {
        @Override
        protected Void doInBackground(ReviewRating... params) {
            ReviewRating reviewRating = params[0];
            getDb().getDao().insertReviewRating(reviewRating);
            return null;
        }
    }

    public void insertReviewRating(ReviewRating reviewRating) {
        new insertReviewRatingAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, reviewRating);
    }

    /**
     * Deletes the review rating data through the DAO whenever it runs; the caller decides when to
     * call it.
     */
    private class removeReviewRatingTableAfterOneYear extends AsyncTask<List<PopularSearchResult>, Void, Void> {
        @Override
        protected Void doInBackground(List<PopularSearchResult>... param) {
            getDb().getDao().deleteReviewRating();
            return null;
        }
    }

    public void removeReviewRatingTableAfterOneYear() {
        AsyncTask<List<PopularSearchResult>, Void, Void> asyncTask = new removeReviewRatingTableAfterOneYear();
        try {
            // Blocks until the delete has finished.
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until the migration's background work finishes and returns true when the result
     * passes MyUtility.isValidString; the migration branch returns deletedSharedPref and every
     * other path an empty string. The key removals and the app-version write run later on the main
     * thread, so when this is called on the main thread they happen after it returns.
     */
    public boolean saveSharedPrefToDatabase(){
        try {
           String result=new saveSharedPrefToDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
           return MyUtility.isValidString(result);
        }catch (Exception e){
            e.printStackTrace();
        }
            return false;
    }
    //endregion

}
