/*
 * Runs a file search for feed attachments and returns its outcome as LiveData that starts empty
 * and is set once, when the asynchronous call completes. Requests whose map has provider
 * "intranet" and a "q" query go to the intranet search. Its FavoriteListing answer is rebuilt
 * field by field into the home-feed File model. All other requests go to the attachment search,
 * whose File body is passed on unchanged. Either way the observer receives a NetworkResponse that
 * wraps either an APISuccessResponse holding a File or an HttpErrorResponse built by the base
 * class helpers handleError or getThrowable.
 */
package com.oblalin.aurora.zeus.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.Result;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepositoryInterface;
import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedAttachRepository extends BaseRepositoryInterface {
    private static FeedAttachRepository feedAttachRepository;

    private FeedAttachRepository() {
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static FeedAttachRepository getInstance() {
        if (feedAttachRepository == null) {
            synchronized (FeedAttachRepository.class) {
                if (feedAttachRepository == null) {
                    feedAttachRepository = new FeedAttachRepository();
                }
            }
        }
        return feedAttachRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String url, final Map mHashMap, MultipartBody.Part file) {
        // A new LiveData is made for each call, so each caller observes only its own request. It
        // holds no value until a callback below sets it, and setValue must run on the main thread.
        final MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();
        // All three conditions must hold: a non-null provider, provider equal to "intranet", and a
        // non-null "q". For example, provider "intranet" without "q" falls through to the general
        // attachment search below.
        if (mHashMap.get("provider") != null && mHashMap.get("provider").equals("intranet") && mHashMap.get("q") != null) {
            Call<FavoriteListing> call = restInterfaceNull.getSearchResultsIntranetFile(mHashMap);
            call.enqueue(new Callback<FavoriteListing>() {
                @Override
                public void onResponse(Call<FavoriteListing> call, Response<FavoriteListing> mResponse) {
                    // Retrofit leaves body() null for non-2xx replies as well as for empty ones,
                    // so both cases become an error response here.
                    if (mResponse == null || mResponse.body() == null) {
                        fileResponse.setValue(new NetworkResponse(new HttpErrorResponse(handleError(mResponse))));
                    } else {

                        // Builds a home-feed File from the favorite-listing reply by copying
                        // status, message and timestamp. If the reply has no result, the File is
                        // sent with no result set at all, not with an empty one.
                        File file = new File();
                        file.setStatus(mResponse.body().getStatus());
                        file.setMessage(mResponse.body().getMessage());
                        file.setResponseTimeStamp(mResponse.body().getResponseTimeStamp());
                        if (mResponse.body().getResult() != null) {
                            Result result1 = new Result();
                            result1.setTotalRecords(mResponse.body().getResult().getTotalrecords());
                            List<ListOfItem> list = new ArrayList<>();
                            // A null or empty file list still yields an empty, non-null item list,
                            // so observers get a list they can iterate.
                            if (mResponse.body().getResult().getFiles() != null && mResponse.body().getResult().getFiles().size() > 0) {
                                for (com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem myFilesListOfItem : mResponse.body().getResult().getFiles()) {
                                    // Entries with no inner item are dropped, so the output can be
                                    // shorter than the input: three entries, one with a null item,
                                    // give a list of two.
                                    if (myFilesListOfItem.getItem() != null) {
                                        // Each field of the favorites-model item is copied one to
                                        // one into the home-feed ListOfItem. A field added to
                                        // either model must also be copied here, or it is lost in
                                        // the conversion.
                                        ListOfItem homeFeedFilesListOfItem = new ListOfItem();
                                        homeFeedFilesListOfItem.setId(myFilesListOfItem.getItem().getId());
                                        homeFeedFilesListOfItem.setTitle(myFilesListOfItem.getItem().getTitle());
                                        homeFeedFilesListOfItem.setSize(myFilesListOfItem.getItem().getSize());
                                        homeFeedFilesListOfItem.setType(myFilesListOfItem.getItem().getType());
                                        homeFeedFilesListOfItem.setDownloadUrl(myFilesListOfItem.getItem().getDownloadUrl());
                                        homeFeedFilesListOfItem.setModifiedAt(myFilesListOfItem.getItem().getModifiedAt());
                                        homeFeedFilesListOfItem.setOwner(myFilesListOfItem.getItem().getOwner());
                                        homeFeedFilesListOfItem.setListOfSite(myFilesListOfItem.getItem().getListOfSite());
                                        homeFeedFilesListOfItem.setProvider(myFilesListOfItem.getItem().getProvider());
                                        homeFeedFilesListOfItem.setIsLiked(myFilesListOfItem.getItem().getIsLiked());
                                        homeFeedFilesListOfItem.setIsFavorited(myFilesListOfItem.getItem().getIsFavorited());
                                        homeFeedFilesListOfItem.setCanDelete(myFilesListOfItem.getItem().getCanDelete());
                                        homeFeedFilesListOfItem.setCanCreateNewVersion(myFilesListOfItem.getItem().getCanCreateNewVersion());
                                        homeFeedFilesListOfItem.setThumbnailImg(myFilesListOfItem.getItem().getThumbnailImg());
                                        list.add(homeFeedFilesListOfItem);
                                    }
                                }
                            }
                            result1.setListOfItems(list);
                            file.setResult(result1);
                        }
                        APISuccessResponse response1 = new APISuccessResponse();
                        response1.setResponseData(file);
                        NetworkResponse mNetworkResponse = new NetworkResponse(response1);
                        fileResponse.setValue(mNetworkResponse);
                    }
                }

                @Override
                public void onFailure(Call<FavoriteListing> call, Throwable t) {
                    // Transport and conversion failures end here. The throwable becomes an error
                    // response, so the observer still receives a value.
                    fileResponse.setValue(new NetworkResponse(new HttpErrorResponse(getThrowable(t))));
                    t.printStackTrace();
                }
            });

        } else {
            Map mapObject = new WeakHashMap<>();
            if (mHashMap.containsKey("siteId") && MyUtility.isValidString((String) mHashMap.get("siteId"))) {
                mapObject.put("siteId", (String) mHashMap.get("siteId"));
            }
            // This path sends the caller's original map to the attachment search.
            Call<File> call = restInterfaceNull.getSearchFilesAttachement(mHashMap);
            call.enqueue(new Callback<File>() {
                @Override
                public void onResponse(Call<File> call, Response<File> mResponse) {
                    if (mResponse == null || mResponse.body() == null) {
                        fileResponse.setValue(new NetworkResponse(new HttpErrorResponse(handleError(mResponse))));
                    } else {
                        // The body is already the home-feed File model, so it is wrapped without
                        // conversion.
                        File mFileResponse = mResponse.body();
                        APISuccessResponse response = new APISuccessResponse();
                        response.setResponseData(mFileResponse);
                        NetworkResponse mNetworkResponse = new NetworkResponse(response);
                        fileResponse.setValue(mNetworkResponse);
                    }
                }

                @Override
                public void onFailure(Call<File> call, Throwable t) {
                    fileResponse.setValue(new NetworkResponse(new HttpErrorResponse(getThrowable(t))));
                    t.printStackTrace();
                }
            });

        }
        return fileResponse;
    }
}
