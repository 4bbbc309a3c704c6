package com.oblalin.aurora.sfcore.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton that fetches link previews. Each preview carries back the link, the row position and
 * the unique id it was asked for, so the observer can match it to its row.
 */
public class FeedLinkViewRepository extends BaseRepository {
    private static FeedLinkViewRepository feedLinkViewRepository;
    /** Held on the singleton, as zeus's is: every call returns this LiveData, so the feed's observer gets every row's preview. */
    MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

    private FeedLinkViewRepository() {
    }

    public static FeedLinkViewRepository getInstance() {
        if (feedLinkViewRepository == null) {
            synchronized (FeedLinkViewRepository.class) {
                if (feedLinkViewRepository == null) {
                    feedLinkViewRepository = new FeedLinkViewRepository();
                }
            }
        }
        return feedLinkViewRepository;
    }

    /**
     * The request goes to the map's apiUrl with the other entries as the body. A failed request
     * posts nothing.
     */
    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String json, final Map mHashMap, MultipartBody.Part file) {
        Map<String, String> body = new HashMap<>();
        for (Object key : mHashMap.keySet()) {
            Object value = mHashMap.get(key);
            if (key != null && value != null && !"apiUrl".equals(key)) {
                body.put(key.toString(), value.toString());
            }
        }
        restInterface.getExternalLinkData((String) mHashMap.get("apiUrl"), body).enqueue(new Callback<ExternalLink>() {
            @Override
            public void onResponse(Call<ExternalLink> call, Response<ExternalLink> mResponse) {
                if (mResponse != null && mResponse.body() != null) {
                    ExternalLink externalLink = mResponse.body();
                    // A link with a video playback is shown as a video; an unknown provider is
                    // marked as others.
                    if (externalLink.getPlaybacks() != null && externalLink.getPlaybacks().size() > 0) {
                        externalLink.setType("video");
                        for (int i = 0; i < externalLink.getPlaybacks().size(); i++) {
                            if (externalLink.getPlaybacks().get(i).getVideoFormat() != null && externalLink.getPlaybacks().get(i).getVideoFormat().equalsIgnoreCase("HLS")) {
                                externalLink.setvBrickVideoUrl(externalLink.getPlaybacks().get(i).getUrl());
                            }
                        }
                    }
                    if (!MyUtility.isValidString(externalLink.getProviderName())) {
                        externalLink.setProviderName("others");
                    }
                    externalLink.setUrl((String) mHashMap.get("url"));
                    externalLink.setUniqueId((String) mHashMap.get("uniqueId"));
                    if (mHashMap.get("adapterPosition") != null) {
                        externalLink.setAdapterPosition((Integer) mHashMap.get("adapterPosition"));
                    }
                    APISuccessResponse<ExternalLink> response = new APISuccessResponse<>();
                    response.setResponseData(externalLink);
                    response.setResponseExtensions(mHashMap);
                    fileResponse.setValue(new NetworkResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ExternalLink> call, Throwable t) {
                t.printStackTrace();
            }
        });
        return fileResponse;
    }
}
