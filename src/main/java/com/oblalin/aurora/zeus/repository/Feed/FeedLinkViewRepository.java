/*
 * Fetches preview data for an external link in a feed post and normalises it by video provider
 * before publishing it. The request map chooses the endpoint and supplies the API URL. It also
 * carries the original URL, a unique id and an adapter position, which are stamped onto the
 * result. Every call publishes into one LiveData field held by the singleton, so all callers
 * observe the same stream and tell their own result apart by those stamped values. Only replies
 * with a body publish anything; null bodies and failures leave the LiveData unchanged.
 */
package com.oblalin.aurora.zeus.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedLinkViewRepository extends BaseRepository {
    private static FeedLinkViewRepository feedAttachRepository;
    /**
     * This field is shared by every call on the singleton. A newer result replaces an older one,
     * and an observer attached later receives the latest value.
     */
    MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

    private FeedLinkViewRepository() {
    }

    public static FeedLinkViewRepository getInstance() {
        if (feedAttachRepository == null) {
            synchronized (FeedLinkViewRepository.class) {
                if (feedAttachRepository == null) {
                    feedAttachRepository = new FeedLinkViewRepository();
                }
            }
        }
        return feedAttachRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String url, final Map mHashMap, MultipartBody.Part file) {
        Call<ExternalLink> call;
        // Either video-API flag selects the endpoint that takes only the API URL; otherwise the
        // whole map is sent as well. An absent key counts as false, while a key present with a
        // non-Boolean value fails the cast.
        if ((mHashMap.containsKey("vbrickApi") && (boolean) mHashMap.get("vbrickApi"))
                || (mHashMap.containsKey("microsoftstream") && (boolean) mHashMap.get("microsoftstream"))) {
            call = restInterface.getExternalLinkDataVbrick((String) mHashMap.get("apiUrl"));
        } else {
            call = restInterface.getExternalLinkData((String) mHashMap.get("apiUrl"), mHashMap);
        }

        call.enqueue(new Callback<ExternalLink>() {
            @Override
            public void onResponse(Call<ExternalLink> call, Response<ExternalLink> mResponse) {
                if (mResponse != null && mResponse.body() != null) {

                    APISuccessResponse response = new APISuccessResponse<ExternalLink>();
                    ExternalLink externalLink = mResponse.body();

                    // Provider checks run in order and stop at the first match. The order is: the
                    // second flag from the request, then a non-empty thumbnail URI, then a
                    // provider name matched case-insensitively. If none matches, the provider is
                    // labelled others.
                    if ((mHashMap.containsKey("microsoftstream") && (boolean) mHashMap.get("microsoftstream"))) {
                        externalLink.setType("video");
                        externalLink.setThumbnailUrl(externalLink.getThumbnailUrl());
                        externalLink.setProviderName("microsoftstream");
                        // The loop has no break, so the last HLS playback wins: for formats HLS,
                        // MP4 and hls, the third URL is kept. With no HLS entry, the video URL
                        // stays as the body had it.
                        if (externalLink.getPlaybacks() != null && externalLink.getPlaybacks().size() > 0) {
                            for (int i = 0; i < externalLink.getPlaybacks().size(); i++) {
                                if (externalLink.getPlaybacks().get(i).getVideoFormat() != null && externalLink.getPlaybacks().get(i).getVideoFormat().equalsIgnoreCase("HLS")) {
                                    externalLink.setvBrickVideoUrl(externalLink.getPlaybacks().get(i).getUrl());
                                }
                            }
                        }

                    } else if (MyUtility.isValidString(externalLink.getThumbnailUri())) {
                        externalLink.setType("video");
                        // The body's thumbnail URI is joined onto a fixed host to form the
                        // thumbnail URL.
                        externalLink.setThumbnailUrl("https://vision.rev.vbrick.com" + externalLink.getThumbnailUri());
                        externalLink.setProviderName("vbrick");
                        if (externalLink.getPlaybacks() != null && externalLink.getPlaybacks().size() > 0) {
                            for (int i = 0; i < externalLink.getPlaybacks().size(); i++) {
                                if (externalLink.getPlaybacks().get(i).getVideoFormat() != null && externalLink.getPlaybacks().get(i).getVideoFormat().equalsIgnoreCase("HLS")) {
                                    externalLink.setvBrickVideoUrl(externalLink.getPlaybacks().get(i).getUrl());
                                }
                            }
                        }

                    } else if (MyUtility.isValidString(mResponse.body().getProviderName()) && mResponse.body().getProviderName().equalsIgnoreCase("Panopto")) {
                        externalLink.setType("video");
                        // The provider name is rewritten in one fixed casing, whatever casing the
                        // body used.
                        externalLink.setProviderName("Panopto");
                        externalLink.setThumbnailUrl(externalLink.getThumbnailUrl());
                        if (externalLink.getPlaybacks() != null && externalLink.getPlaybacks().size() > 0) {
                            for (int i = 0; i < externalLink.getPlaybacks().size(); i++) {
                                if (externalLink.getPlaybacks().get(i).getVideoFormat() != null && externalLink.getPlaybacks().get(i).getVideoFormat().equalsIgnoreCase("HLS")) {
                                    externalLink.setvBrickVideoUrl(externalLink.getPlaybacks().get(i).getUrl());
                                }
                            }
                        }
                    } else {
                        externalLink.setProviderName("others");
                    }

                    // These values come from the request map, not the body. They let an observer
                    // of the shared LiveData match a result to the link and row it asked for.
                    externalLink.setUrl((String) mHashMap.get("url"));
                    externalLink.setUniqueId((String) mHashMap.get("uniqueId"));
                    externalLink.setAdapterPosition((Integer) mHashMap.get("adapterPosition"));
                    response.setResponseData(externalLink);
                    NetworkResponse mNetworkResponse = new NetworkResponse(response);
                    fileResponse.setValue(mNetworkResponse);
                }
            }

            @Override
            public void onFailure(Call<ExternalLink> call, Throwable t) {
                // Failures are only logged. No value is set, so an observer waiting on this link
                // receives nothing.
                t.printStackTrace();
            }
        });


        return fileResponse;
    }
}
