/*
 * Looks up people, sites and hashtag topics that match typed mention text through the REST
 * interface, and reads and writes recently used mentions and topics in the local Room database. A
 * people/site search sends both requests together, merges the two replies off the main thread into
 * one ListOfItem list, and publishes it on the main thread through listMention. A topic search
 * publishes the raw reply through hashMention. Starting a new search disposes any earlier one of
 * the same kind, so an older reply cannot overwrite a newer result. Database reads run in
 * AsyncTasks and post their lists to the cached LiveData fields; database writes post nothing
 * back.
 */
package com.oblalin.aurora.zeus.viewmodels;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.reply.mention.Mention;
import com.oblalin.aurora.zeus.model.feed.reply.siteMention.SiteMention;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.matchpercentage.SortCollectionBasedonMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class MentionsViewModel extends ViewModel {

    /**
     * Filled by the Dagger injection in the constructor. Every network load method dereferences
     * it, so it must be set before any search starts.
     */
    public RestAPIInterface restInterface;
    boolean listofPeopleloaded = false;
    /**
     * Created lazily by getTopicsMentioned and reused after that, so observers keep the same
     * LiveData across searches. loadHashList's callbacks write to it, so it must exist before they
     * fire.
     */
    private MutableLiveData<HashTopicMention> hashMention;
    /**
     * Both lists are reused across lookups. They are cleared at the start of each people/site
     * lookup; the merge callback fills its own lists for each reply.
     */
    private List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> listOfItemSite = new ArrayList<>();
    private List<com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem> listOfItemsPeople = new ArrayList<>();
    /**
     * Follows the same lazy pattern as hashMention. It is created by getPeopleSiteMention and
     * written by loadMentionListPeople's callbacks with the merged list, or with null on failure.
     */
    private MutableLiveData<ArrayList<ListOfItem>> listMention;
    /**
     * Hold the most recently built requests; each new search replaces them.
     */
    private Single<SiteMention> siteMentionCall = null;
    private Single<Mention> peopleMentionCall = null;
    private Single<HashTopicMention> topicMentionCall = null;
    /**
     * Handles for the requests in flight. They are kept so the next search of the same kind can
     * cancel its predecessor, and they are exposed through getters so callers can cancel them too.
     */
    private Disposable peopleSiteMentionDisposable = null;
    private Disposable topicMentionDisposable = null;
    /**
     * Created eagerly, unlike listMention and hashMention, because the cache loaders return them
     * at once and the background tasks post to them later.
     */
    private MutableLiveData<ArrayList<ListOfItem>> cachedMentionsList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ListOfItem>> cachedTopicsList = new MutableLiveData<>();

    public MentionsViewModel() {
        // Builds a new Dagger component for each view model and injects restInterface; nothing
        // else in this class assigns it.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
    }

    // Interleaves people and site results, then sorts them by how well they match the search text.
    private ArrayList<ListOfItem> mergePeopleSite(List<ListOfItem> listOfItemsPeople, List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> listOfItemSite, String searchText) {
        int peoplePosition = 0;
        int sitePosition = 0;
        ArrayList<ListOfItem> listMention = new ArrayList<>();
        ListOfItem listofItem;
        // Each pass takes at most one person and then one site, until both lists are used up. With
        // people P1, P2, P3 and site S1, the order before sorting is P1, S1, P2, P3. Two empty
        // lists give an empty list.
        while (peoplePosition < listOfItemsPeople.size() || sitePosition < listOfItemSite.size()) {
            if (peoplePosition < listOfItemsPeople.size()) {
                listofItem = new ListOfItem();
                // People entries get the type "people" and an empty access string.
                listofItem.setListType("people");
                listofItem.setName(listOfItemsPeople.get(peoplePosition).getName());
                listofItem.setUrl(listOfItemsPeople.get(peoplePosition).getUrl());
                listofItem.setImg(listOfItemsPeople.get(peoplePosition).getImg());
                listofItem.setPeopleId(listOfItemsPeople.get(peoplePosition).getPeopleId());
                listofItem.setAccess("");
                listMention.add(listofItem);
                peoplePosition++;
            }
            if (sitePosition < listOfItemSite.size()) {
                listofItem = new ListOfItem();
                listofItem.setListType("sites");
                listofItem.setName(listOfItemSite.get(sitePosition).getName());
                listofItem.setUrl(listOfItemSite.get(sitePosition).getUrl());
                listofItem.setImg(listOfItemSite.get(sitePosition).getImg());
                // For sites, the site id goes into the peopleId field, so the list type is the
                // only field on a merged item that says which kind of id it holds.
                listofItem.setPeopleId(listOfItemSite.get(sitePosition).getSiteId());
                listofItem.setAccess(listOfItemSite.get(sitePosition).getAccess());
                listofItem.setImg(listOfItemSite.get(sitePosition).getImg());
                // The private flag is copied twice: as isPrivate and as the flag that shows the
                // private-site icon.
                if (listOfItemSite.get(sitePosition).getIsPrivate())
                    listofItem.setIsPrivate(Boolean.TRUE);
                else
                    listofItem.setIsPrivate(Boolean.FALSE);

                listofItem.setisToShowPrivateSiteIcon(listOfItemSite.get(sitePosition).getIsPrivate());
                listMention.add(listofItem);
                sitePosition++;
            }

        }
        // The sorted list is cast back to ArrayList, so getSortedList must return an ArrayList or
        // this line throws ClassCastException.
        return (ArrayList<ListOfItem>) SortCollectionBasedonMatch.getSortedList(listMention, searchText);

    }


    /**
     * Disposing drops the request and its observer, so a late reply is ignored. A null handle or
     * one already disposed is left alone, which lets this run before any search has started.
     */
    public void cancelMentionCall(Disposable call) {
        if (call != null && !call.isDisposed())
            call.dispose();
    }

    public void deleteMention() {
        // The delete runs on a background thread, and nothing is posted back when it finishes.
        new DeleteMention().execute();
    }

    public LiveData<ArrayList<ListOfItem>> getPeopleSiteMention(String textMention, int size) {
        // The LiveData is created only once, so a caller that observes it keeps receiving the
        // result of each later search.
        if (listMention == null)
            listMention = new MutableLiveData<>();
        // Every call starts a new lookup, which cancels any people/site lookup still running.
        loadMentionListPeople(textMention, size);
        return listMention;
    }

    public Disposable getPeopleSiteMentionCall() {
        return peopleSiteMentionDisposable;
    }

    public Disposable getTopicMentionCall() {
        return topicMentionDisposable;
    }

    public LiveData<HashTopicMention> getTopicsMentioned(String term, int size) {
        if (hashMention == null)
            hashMention = new MutableLiveData<>();
        loadHashList(term, size);

        return hashMention;
    }

    public void insertMention(RecentMentions recentMentions) {
        new InsertRecentMentions().execute(recentMentions);
    }

    public void insertTopic(RecentTopics recentTopics) {
        new InsertRecentTopics().execute(recentTopics);
    }

    public void loadHashList(String term, int size) {
        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("term", term);
        requestData.put("sourcePage", "feed");
        requestData.put("size", 999);
        // Cancels the previous topic search before starting a new one, so only the newest term's
        // reply is published.
        cancelMentionCall(topicMentionDisposable);
        topicMentionCall = restInterface.getHashTopicMention(requestData);
        // The request runs on the IO scheduler and its reply is delivered on the main thread,
        // which setValue requires.
        topicMentionDisposable = topicMentionCall.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<HashTopicMention>() {
            @Override
            public void onError(Throwable e) {
                // A failure publishes null. Observers can tell this apart from a reply, because
                // every published reply has its success flag set.
                hashMention.setValue(null);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(HashTopicMention feedModelLocal) {
                // A null reply publishes nothing, which leaves the previous value in place.
                if (feedModelLocal != null) {
                    feedModelLocal.setIsAPICallSuccessful(true);
                    hashMention.setValue(feedModelLocal);
                }
            }
        });

    }


    public MutableLiveData<ArrayList<ListOfItem>> loadMentionListFromCache() {
        // Returns the LiveData at once; it is filled later, when the background read posts its
        // list. The same object is returned on every call.
        new RecentMentionsList().execute();
        return cachedMentionsList;
    }

    public void loadMentionListPeople(String textMention, int size) {

        // Clearing drops the previous term's items.
        if (listOfItemsPeople != null)
            listOfItemsPeople.clear();

        if (listOfItemSite != null)
            listOfItemSite.clear();

        // Cancels any people/site search still running before the new one replaces the handle.
        cancelMentionCall(peopleSiteMentionDisposable);

        listofPeopleloaded = false;

        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("term", textMention);
        requestData.put("size", 10);


        HashMap<String, Object> requestDataSite = new HashMap<>();
        requestDataSite.put("term", textMention);
        requestDataSite.put("size", 10);
        // Only the site request carries canAccess, and it is set to true.
        requestDataSite.put("canAccess", true);
        siteMentionCall = restInterface.getSiteMention(requestDataSite);

        peopleMentionCall = restInterface.getPeopleMention(requestData);


        // People and site lookups run together; their results are merged into one list.
        peopleSiteMentionDisposable = Single.zip(peopleMentionCall.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), siteMentionCall.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), new io.reactivex.functions.BiFunction<Mention, SiteMention, ArrayList<ListOfItem>>() {

            @Override
            public ArrayList<ListOfItem> apply(Mention mention, SiteMention siteMention) {

                // Runs once both replies have arrived, off the main thread. A missing reply,
                // result or item list counts as no items, so if one side is empty the other side's
                // items still come through.
                List<ListOfItem> peopleItems = new ArrayList<>();
                List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> siteItems = new ArrayList<>();
                if (mention != null && mention.getResult() != null && mention.getResult().getListOfItems() != null)
                    peopleItems.addAll(mention.getResult().getListOfItems());

                if (siteMention != null && siteMention.getResult() != null && siteMention.getResult().getListOfItems() != null) {
                    siteItems.addAll(siteMention.getResult().getListOfItems());
                }
                // The search text is passed on, so the merged list is sorted against the same term
                // that was requested.
                return mergePeopleSite(peopleItems, siteItems, textMention);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<ListOfItem>>() {
            @Override
            public void onError(Throwable e) {
                // If either request fails, zip fails as a whole and null is published, so no
                // partial list is shown even when one lookup succeeded.
                listMention.setValue(null);
            }

            @Override
            public void onSuccess(ArrayList<ListOfItem> listMentionLocal) {
                // This callback is delivered on the main thread, so setValue is allowed here.
                listMention.setValue(listMentionLocal);
            }
        });

    }


    public MutableLiveData<ArrayList<ListOfItem>> loadTopicListFromCache() {
        new RecentTopicList().execute();
        return cachedTopicsList;
    }


    private class DeleteMention extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            DatabaseManager_room.getInstance().deleteRecentMention();
            return null;
        }
    }

    private class InsertRecentMentions extends AsyncTask<RecentMentions, Void, Void> {

        @Override
        protected Void doInBackground(RecentMentions... params) {
            // Deletes by this entry's user id before inserting, so mentioning the same id again
            // does not store it twice. Only the first argument is used.
            DatabaseManager_room.getInstance().deleteCachedMention(params[0].getUserId());
            DatabaseManager_room.getInstance().insertRecentMention(params[0]);
            return null;
        }
    }

    private class InsertRecentTopics extends AsyncTask<RecentTopics, Void, Void> {

        @Override
        protected Void doInBackground(RecentTopics... params) {

            // Topics are matched by name, not by id, before the insert.
            DatabaseManager_room.getInstance().deleteCachedTopic(params[0].getName());
            DatabaseManager_room.getInstance().insertRecentTopic(params[0]);

            return null;
        }
    }

    private class RecentMentionsList extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<ListOfItem> list = new ArrayList<>();

            List<RecentMentions> recentMentions;
            
            // When getMentionSelected is false, all mention suggestions are loaded; when it is
            // true, only the recent mentions are loaded.
            if (!SharedPreferencesManager.getInstance().getMentionSelected()) {
                recentMentions = DatabaseManager_room.getInstance().getAllMentionsSuggestions();
            } else {
                recentMentions = DatabaseManager_room.getInstance().getRecentMentions();
            }

            // An empty result skips the loop and still posts an empty list, not null.
            if (recentMentions.size() > 0)
                for (RecentMentions recentMention : recentMentions) {
                    ListOfItem listOfItem = new ListOfItem();
                    listOfItem.setImg(recentMention.getImg());
                    // The private flag is stored as an int. Only the value 1 shows the
                    // private-site icon; any other value hides it.
                    if (recentMention.getIsPrivateSite() == 1) {
                        listOfItem.setisToShowPrivateSiteIcon(true);
                    } else {
                        listOfItem.setisToShowPrivateSiteIcon(false);
                    }

                    listOfItem.setListType(recentMention.getType());
                    listOfItem.setName(recentMention.getName());
                    listOfItem.setUrl(recentMention.getUrl());
                    listOfItem.setPeopleId(recentMention.getUserId());
                    listOfItem.setId(recentMention.getId());
                    list.add(listOfItem);
                }
            // postValue is needed because this runs on a background thread; the main thread
            // receives the list later.
            cachedMentionsList.postValue(list);
            return null;
        }
    }

    private class RecentTopicList extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<ListOfItem> list = new ArrayList<>();

            List<RecentTopics> recentMentions = DatabaseManager_room.getInstance().getRecentTopic();

            if (recentMentions.size() > 0)
                for (RecentTopics recentTopic : recentMentions) {

                    ListOfItem listOfItem = new ListOfItem();
                    listOfItem.setImg(recentTopic.getImg());
                    listOfItem.setListType(recentTopic.getType());
                    listOfItem.setName(recentTopic.getName());
                    listOfItem.setUrl(recentTopic.getUrl());
                    // Topics copy their user id into the peopleId field and never set the
                    // private-site icon flag.
                    listOfItem.setPeopleId(recentTopic.getUserId());
                    listOfItem.setId(recentTopic.getId());
                    list.add(listOfItem);
                }
            cachedTopicsList.postValue(list);
            return null;
        }
    }
}
