/*
 * Holds the reply screen's data requests. getFeedList builds a query map into one shared
 * NetworkRequest and pushes it into loadListInput, and fetchValueFromRepository turns each push
 * into a repository call through switchMap, so observers see one response per push. deleteFeedItem
 * sends a hand-built JSON delete action, and getSiteDetailData fetches a site's detail off the
 * main thread and saves a copy as a recently visited site. Both of those cast the repository to
 * ReplyRepository, so it must be one.
 */
package com.oblalin.aurora.sfcore.viewmodels.reply;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Category;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.ImgFile;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.sfcore.modelnew.sitedetail.Result;
import com.oblalin.aurora.sfcore.modelnew.sitedetail.SiteDetail;
import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.repository.reply.ReplyRepository;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

import java.util.Date;
import java.util.WeakHashMap;

public class ReplyViewModel extends BaseViewModel {

    private final BaseRepository baseRepository;
    /**
     * Trigger for the switchMap in fetchValueFromRepository; each setValue starts a new repository
     * call, even when it sets the same NetworkRequest instance.
     */
    private final MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    /**
     * Replaced by the switchMap result on each fetchValueFromRepository call; the empty
     * MutableLiveData set in getFeedList only stands until then.
     */
    private LiveData<NetworkResponse> apiResponseReply;
    /**
     * One instance reused for every list request, so each getFeedList call overwrites the map from
     * the previous one.
     */
    private final NetworkRequest networkRequest;
    private WeakHashMap hashMap;
    public MutableLiveData<LikeUnlikeFeed> feedDeleteResponse = new MutableLiveData<>();

    public ReplyViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * With isRefreshPull, the id goes in as postId under subjectId "me" and type "FilteredRecord".
     * Otherwise the id becomes the subjectId and results are sorted by date, with type "company"
     * when the id is "me" in any letter case and "record" for anything else.
     */
    private WeakHashMap createInput(boolean isRefreshPull, boolean isShowLongClick, String siteId, int size) {

        hashMap = new WeakHashMap();

        if (isRefreshPull) {
            hashMap.put("subjectId", "me");
            hashMap.put("type", "FilteredRecord");
            hashMap.put("postId", siteId);
            hashMap.put("size", size);
        }

        else {

            hashMap.put("subjectId", siteId);
            hashMap.put("size", size);
            // In this branch siteId must not be null, since equalsIgnoreCase is called on it.
            if (siteId.equalsIgnoreCase("me")) {
                hashMap.put("type", "company");
            } else {
                hashMap.put("type", "record");
            }
            hashMap.put("sort", "date");
        }
        return hashMap;
    }

    /**
     * Callers should observe the LiveData from fetchValueFromRepository first; the setValue below
     * must run on the main thread, as LiveData requires.
     */
    public void getFeedList(boolean isRefreshPull, boolean isShowLongClick, String feedId, int size) {
        if (apiResponseReply == null) {
            apiResponseReply = new MutableLiveData<>();
        }
        hashMap = createInput(isRefreshPull, isShowLongClick, feedId, size);
        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // switchMap drops the previous repository LiveData whenever loadListInput changes, so only
        // the latest request's response reaches observers.
        apiResponseReply = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart());
            }
        });
        return apiResponseReply;
    }

    /**
     * Example: feedId abc with communityId null yields
     * {"feedElementId":"abc","communityId":null,"action":"deletefeed"}, because communityId is
     * appended without quotes and Java writes a null string as the text null.
     */
    private String createJsonDelete(String feedId, String communityId) {
        String comId = "\"" + feedId + "\"";
        String finalString = "{"
                + "\"feedElementId\":" + comId + ","
                + "\"communityId\":" + communityId + ","
                + "\"action\":" + "\"deletefeed\"" + "}";
        return finalString;
    }

    /**
     * Hands the delete JSON, built with a null community id, to ReplyRepository.interactWithFeed;
     * any other repository type throws ClassCastException at the cast.
     */
    public void deleteFeedItem(String feedId){

        if (feedDeleteResponse == null) {
            feedDeleteResponse = new MutableLiveData<>();
        }

        WeakHashMap<String, Object> hashMap = new WeakHashMap<>();
        hashMap.put("request", "deleteFeed");
        ((ReplyRepository) baseRepository).interactWithFeed(createJsonDelete(feedId,null));
    }


    public void getSiteDetailData(String siteId){
        WeakHashMap hashMap = new WeakHashMap();
        hashMap.put("siteId", siteId);
        // The request runs on the RxJava IO scheduler and both consumers run on the Android main
        // thread; the subscription goes to addToDisposable.
        addToDisposable(((ReplyRepository) baseRepository).getSiteDetail(hashMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SiteDetail>() {
                    @Override
                    public void accept(SiteDetail siteDetail) {
                        // A response without a result, or with a name that fails isValidString, is
                        // dropped and nothing is saved.
                        if (siteDetail != null && siteDetail.getResult() != null && MyUtility.isValidString(siteDetail.getResult().getName())){
                            Result siteDetailData = siteDetail.getResult();
                            Latest latest = new Latest();
                            latest.setDate(new Date());
                            latest.setName(siteDetailData.getName());
                            latest.setSiteId(siteDetailData.getSiteId());
                            latest.setMemberCount(siteDetailData.getMembers());
                            latest.setIsOwner(siteDetailData.getIsOwner());
                            latest.setIsFeatured(siteDetailData.getIsFeatured());
                            latest.setIsManager(siteDetailData.getIsManager());
                            // The mandatory flag and the mandatory-subscription flag both take the
                            // same response value.
                            latest.setIsMandatory(siteDetailData.getIsInMandatorySubscription());
                            latest.setIsInMandatorySubscription(siteDetailData.getIsInMandatorySubscription());
                            latest.setIsContentManager(siteDetailData.getIsContentManager());
                            latest.setFollowerCount(siteDetailData.getFollowerCount());
                            latest.setCategoryId(siteDetailData.getCategory().getId());
                            // The category is copied into a new Category holding only its name and
                            // id.
                            Category category = new Category();
                            category.setName(siteDetailData.getCategory().getName());
                            category.setCategoryId(siteDetailData.getCategory().getId());
                            latest.setCategory(category);
                            // Only the image file's id and thumbnail are copied; without an image
                            // file the Latest gets no ImgFile.
                            if (siteDetailData.getImgFile()!=null) {
                                ImgFile imgFile = new ImgFile();
                                imgFile.setId(siteDetailData.getImgFile().getId());
                                imgFile.setThumbnailImg(siteDetailData.getImgFile().getThumbnailImg());
                                latest.setImgFile(imgFile);
                            }
                            latest.setImg(siteDetailData.getImg());
                            latest.setChatterGroupId(siteDetailData.getChatterGroupId());
                            latest.setAccess(siteDetailData.getAccess());
                            latest.setIsMember(siteDetailData.getIsMember());
                            latest.setIsFollower(siteDetailData.getIsFollower());
                            DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(latest);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request stores nothing.
                    }
                }));
    }

    /**
     * Returns the same shared request that getFeedList fills, so it carries the map from the most
     * recent call.
     */
    public NetworkRequest getNetworkRequest() {
        return networkRequest;
    }

}
