/*
 * Supplies suggestion lists for mentions and topics while the user types. A people/site search
 * fires two requests in parallel, zips the replies, and interleaves and sorts them off the main
 * thread before publishing the list to listMention. A topic search publishes to hashMention. Each
 * new search first disposes the previous one, so a late reply to an older query cannot overwrite
 * newer results. Recently used mentions and topics are written to and read from the database on
 * AsyncTasks, and the reads arrive in the cached LiveData fields through postValue.
 */
package com.oblalin.aurora.sfcore.viewmodels;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.model.Activity.ImgFile;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.reply.mention.Mention;
import com.oblalin.aurora.zeus.model.feed.reply.siteMention.SiteMention;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.matchpercentage.SortCollectionBasedonMatch;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class MentionsViewModel extends ViewModel {

    /**
     * Public so that MentionsViewModel_MembersInjector can assign it directly. Every network
     * search below calls through it.
     */
    public RestAPIInterface restInterface;
    boolean listofPeopleloaded = false;
    private List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> listOfItemSite = new ArrayList<>();
    private List<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfItemsPeople = new ArrayList<>();
    /**
     * Created only by getPeopleSiteMention and reused across searches, so an observer attached
     * once receives every later result. It is set to null when a search fails.
     */
    private MutableLiveData<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> listMention;
    private MutableLiveData<HashTopicMention> hashMention;
    private Single<SiteMention> siteMentionCall = null;
    private Single<Mention> peopleMentionCall = null;
    private Single<HashTopicMention> topicMentionCall = null;
    /**
     * Handles of the in-flight searches. They are kept so the next search can cancel them, and
     * they are exposed through the getters below.
     */
    private Disposable peopleSiteMentionDisposable = null;
    private Disposable topicMentionDisposable = null;

    /**
     * Filled from the database by the AsyncTasks with postValue. The load methods return these
     * fields at once, before any value has arrived.
     */
    private MutableLiveData<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedMentionsList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> cachedTopicsList = new MutableLiveData<>();

    public MentionsViewModel() {
        super();
        // Fills restInterface before any search can use it.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
    }


    /**
     * Alternates people and sites as p0, s0, p1, s1, and so on. Once one list runs out, the rest
     * of the other is appended; for example, 3 people and 1 site give p0, s0, p1, p2. The
     * converted items are then reordered by SortCollectionBasedonMatch.getSortedList against
     * matchString.
     */
    private ArrayList<ListOfItem> mergePeopleSite(List<ListOfItem> listOfItemsPeople, List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> listOfItemSite, String matchString) {
        int mPeopleProgress = 0;
        int mSiteProgress = 0;
        ArrayList<ListOfItem> mSearchSuggestions = new ArrayList<>();
        while (mPeopleProgress < listOfItemsPeople.size() || mSiteProgress < listOfItemSite.size()) {
            if (mPeopleProgress < listOfItemsPeople.size()) {
                ListOfItem listOfItem = new ListOfItem();
                listOfItem.setListType("people");
                listOfItem.setName(listOfItemsPeople.get(mPeopleProgress).getName());
                listOfItem.setUrl(listOfItemsPeople.get(mPeopleProgress).getUrl());
                listOfItem.setImg(listOfItemsPeople.get(mPeopleProgress).getImg());
                listOfItem.setSfUserId(listOfItemsPeople.get(mPeopleProgress).getSfUserId());
                // People results have no access value to copy, so it is set to an empty string.
                listOfItem.setAccess("");
                mSearchSuggestions.add(listOfItem);
                mPeopleProgress++;
            }
            if (mSiteProgress < listOfItemSite.size()) {
                ListOfItem listOfItem = new ListOfItem();
                // Site entries reuse the people item type. The chatter group id goes into the
                // sfUserId slot, and the "sites" list type tells the two kinds apart.
                listOfItem.setListType("sites");
                listOfItem.setName(listOfItemSite.get(mSiteProgress).getName());
                listOfItem.setUrl(listOfItemSite.get(mSiteProgress).getUrl());
                listOfItem.setImg(listOfItemSite.get(mSiteProgress).getImg());
                listOfItem.setSfUserId(listOfItemSite.get(mSiteProgress).getChatterGroupId());
                listOfItem.setAccess(listOfItemSite.get(mSiteProgress).getAccess());
                listOfItem.setImgFile(listOfItemSite.get(mSiteProgress).getImgFile());
                if (listOfItemSite.get(mSiteProgress).getIsPrivate()) {
                    listOfItem.setIsPrivate(true);
                } else {
                    listOfItem.setIsPrivate(false);
                }
                // The private flag sets both isPrivate and the private-site icon flag.
                listOfItem.setisToShowPrivateSiteIcon(listOfItemSite.get(mSiteProgress).getIsPrivate());
                mSearchSuggestions.add(listOfItem);
                mSiteProgress++;
            }
        }
        mSearchSuggestions = (ArrayList<ListOfItem>) SortCollectionBasedonMatch.getSortedList(mSearchSuggestions, matchString);
        return mSearchSuggestions;
    }

    /**
     * Does nothing for a null or already disposed handle, so the first search can pass its
     * still-null field. Disposing stops that request's callbacks from firing.
     */
    public void cancelMentionCall(Disposable mentionCall) {
        if (mentionCall != null && !mentionCall.isDisposed()) {
            mentionCall.dispose();
        }
    }

    public void deleteMention() {
        // The delete runs on an AsyncTask so the database work stays off the main thread.
        new DeleteMention().execute();
    }

    public LiveData<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> getPeopleSiteMention(final String matchString, int searchAPICallLimit) {
        // Creates listMention on first use, then starts a new search and returns that same
        // LiveData, so callers can observe it once.
        if (listMention == null) {
            listMention = new MutableLiveData<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>();
        }
        loadMentionListPeople(matchString, searchAPICallLimit);
        return listMention;
    }

    public Disposable getPeopleSiteMentionCall() {
        // Lets a caller cancel the current people/site search through cancelMentionCall.
        return peopleSiteMentionDisposable;
    }

    public Disposable getTopicMentionCall() {
        return topicMentionDisposable;
    }

    public LiveData<HashTopicMention> getTopicsMentioned(final String matchString, int searchAPICallLimit) {
        if (hashMention == null) {
            hashMention = new MutableLiveData<HashTopicMention>();
        }
        loadHashList(matchString, searchAPICallLimit);
        return hashMention;
    }

    public void insertMention(RecentMentions mention) {
        // The insert runs on an AsyncTask, which deletes any earlier row for the same user first.
        new InsertRecentMentions().execute(mention);
    }

    public void insertTopic(RecentTopics topic) {
        new InsertRecentTopics().execute(topic);
    }

    public void loadHashList(final String matchString, int searchAPICallLimit) {
        // Builds the request body by concatenation. For example, "and" gives
        // {"term":"and","size":999}.
        String s = "\"" + matchString + "\"";
        String json = "{\"term\":" + s + ",\"size\":" + 999 + "}";
        /*
        Below method cancels the call from the previous text change and makes a new call
         */
        cancelMentionCall(topicMentionDisposable);
        topicMentionCall = restInterface.getHashTopicMention(json);
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // setValue must be called. hashMention has to exist already, which getTopicsMentioned
        // ensures before calling this method.
        topicMentionDisposable = topicMentionCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<HashTopicMention>() {
                    @Override
                    public void onError(Throwable e) {
                        // Null tells observers that the search failed.
                        hashMention.setValue(null);
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(HashTopicMention hashTopicMention) {
                        // A reply is flagged with setIsAPICallSuccessful(true) before it is
                        // published, so observers can tell it apart from the null set on error.
                        if (hashTopicMention != null) {
                            hashTopicMention.setIsAPICallSuccessful(true);
                            hashMention.setValue(hashTopicMention);
                        }
                    }
                });
    }

    public MutableLiveData<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> loadMentionListFromCache() {

        // The rows arrive later, when RecentMentionsList posts them to the returned LiveData.
        new RecentMentionsList().execute();
        return cachedMentionsList;
    }

    public void loadMentionListPeople(final String matchString, int searchAPICallLimit) {
        if (listOfItemsPeople != null) {
            listOfItemsPeople.clear();
        }
        if (listOfItemSite != null) {
            listOfItemSite.clear();
        }
        listofPeopleloaded = false;
        String s = "\"" + matchString + "\"";
        // Both requests ask for 10 results, and the site request adds canAccess true. For example,
        // "ann" gives {"term":"ann","size":10,"canAccess":true} for sites.
        String json = "{\"term\":" + s + ",\"size\":" + 10 + "}";
        String json2 = "{\"term\":" + s + ",\"size\":" + 10 + ",\"canAccess\":true}";

        /*
        Below method cancels the call from the previous text change and makes a new call
         */
        cancelMentionCall(peopleSiteMentionDisposable);

        siteMentionCall = restInterface.getSiteMention(json2);
        peopleMentionCall = restInterface.getPeopleMention(json);


        // Single.zip waits for both replies. Each source subscribes on the computation scheduler,
        // so the two requests run concurrently. If either request fails, the whole zip fails and
        // listMention is set to null.
        peopleSiteMentionDisposable = Single.zip(peopleMentionCall.subscribeOn(Schedulers.computation()), siteMentionCall.subscribeOn(Schedulers.computation()),
                new BiFunction<Mention, SiteMention, ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
                    @Override
                    public ArrayList<ListOfItem> apply(Mention mention, SiteMention siteMention) {

                        List<ListOfItem> peopleItems = new ArrayList<>();
                        List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> siteItems = new ArrayList<>();
                        // A missing result or missing item list counts as empty, so one empty side
                        // still yields the other side's items.
                        if (mention != null && mention.getResult() != null && mention.getResult().getListOfItems() != null) {
                            peopleItems.addAll(mention.getResult().getListOfItems());
                        }
                        if (siteMention != null && siteMention.getResult() != null && siteMention.getResult().getListOfItems() != null) {
                            siteItems.addAll(siteMention.getResult().getListOfItems());
                        }
                        // Merging and sorting run here, on a background thread, before the result
                        // is moved to the main thread.
                        return mergePeopleSite(peopleItems, siteItems, matchString);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>>() {
                    // listMention is created only by getPeopleSiteMention, so this method must be
                    // reached through it before these setValue calls run.
                    @Override
                    public void onError(Throwable e) {
                        listMention.setValue(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> mentionsArrayList) {

                        listMention.setValue(mentionsArrayList);

                    }
                });

    }


    public MutableLiveData<ArrayList<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem>> loadTopicListFromCache() {
        // The rows arrive later, when RecentTopicList posts them to the returned LiveData.
        new RecentTopicList().execute();
        return cachedTopicsList;
    }

    /**
     * Runs deleteRecentMention on the AsyncTask's worker thread. This inner class keeps a
     * reference to the ViewModel while it runs, and the lint warning about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class DeleteMention extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            DatabaseManager_room.getInstance().deleteRecentMention();
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class InsertRecentMentions extends AsyncTask<RecentMentions, Void, Void> {
        /**
         * Only params[0] is handled, so each execute call inserts one mention. Duplicates are
         * matched by user id.
         */
        @Override
        protected Void doInBackground(RecentMentions... params) {
            //If already existing, remove that value first then add it to DB, to avoid duplicate values.
            DatabaseManager_room.getInstance().deleteCachedMention(params[0].getUserId());

            DatabaseManager_room.getInstance().insertRecentMention(params[0]);
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class InsertRecentTopics extends AsyncTask<RecentTopics, Void, Void> {
        /**
         * Only params[0] is handled, and duplicates are matched by topic name rather than by id.
         */
        @Override
        protected Void doInBackground(RecentTopics... params) {
            //If already existing, remove that value first then add it to DB, to avoid duplicate values.
            DatabaseManager_room.getInstance().deleteCachedTopic(params[0].getName());
            DatabaseManager_room.getInstance().insertRecentTopic(params[0]);
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class RecentMentionsList extends AsyncTask<Void, Void, Void> {
        /**
         * Chooses the source from the mention-selected preference: all mention suggestions when it
         * is false, recent mentions when it is true. The list is posted even when empty, so
         * observers always receive a value.
         */
        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<ListOfItem> suggestionsListItems = new ArrayList<>();
            List<RecentMentions> mentionsList;
            if (!SharedPreferencesManager.getInstance().getMentionSelected()) {
                mentionsList = DatabaseManager_room.getInstance().getAllMentionsSuggestions();

            } else {
                mentionsList = DatabaseManager_room.getInstance().getRecentMentions();

            }

            if (mentionsList.size() > 0) {
                for (RecentMentions data : mentionsList) {

                    ListOfItem listOfItem = new ListOfItem();
                    listOfItem.setImg(data.getImg());
                    // Only site rows get an ImgFile, which is built from the row id alone.
                    if (data.getType().equals("sites")) {
                        ImgFile imgFile = new ImgFile();
                        imgFile.setId(data.getId());
                        listOfItem.setImgFile(imgFile);
                    }
                    // Only the value 1 shows the private-site icon; any other value, such as 0,
                    // hides it.
                    if (data.getIsPrivateSite() == 0x1) {
                        listOfItem.setisToShowPrivateSiteIcon(true);
                    } else {
                        listOfItem.setisToShowPrivateSiteIcon(false);
                    }
                    listOfItem.setListType(data.getType());
                    listOfItem.setName(data.getName());
                    listOfItem.setUrl(data.getUrl());
                    listOfItem.setSfUserId(data.getUserId());
                    suggestionsListItems.add(listOfItem);
                }
            }
            // postValue is needed because doInBackground runs off the main thread, where setValue
            // is not allowed.
            cachedMentionsList.postValue(suggestionsListItems);
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class RecentTopicList extends AsyncTask<Void, Void, Void> {
        /**
         * Converts recent topic rows the same way, without the image file or the private-site
         * flag, and posts the list, which is empty if there are no rows.
         */
        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<ListOfItem> suggestionsListItems = new ArrayList<>();
            List<RecentTopics> topicsList = DatabaseManager_room.getInstance().getRecentTopic();

            if (topicsList.size() > 0) {
                for (RecentTopics data : topicsList) {

                    ListOfItem listOfItem = new ListOfItem();
                    listOfItem.setImg(data.getImg());
                    listOfItem.setListType(data.getType());
                    listOfItem.setName(data.getName());
                    listOfItem.setUrl(data.getUrl());
                    listOfItem.setSfUserId(data.getUserId());
                    suggestionsListItems.add(listOfItem);
                }
            }
            cachedTopicsList.postValue(suggestionsListItems);
            return null;
        }
    }

}
