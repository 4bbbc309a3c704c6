/*
 * Resolves metadata for links shared in the feed by choosing an endpoint from the link's host and
 * pushing the request through a switchMap pipeline to the repository. fetchUrlDataEmbedly and
 * fetchUrlDataEmbedlyVbrick fill a request map on the shared NetworkRequest and set it on
 * loadListInput; fetchValueFromRepository turns each set request into the repository's LiveData.
 * VBrick links become a per-video embed URL built with splitQuery, Microsoft Stream links become
 * an oembed URL, and all other links use the general external link endpoint.
 */
package com.oblalin.aurora.zeus.viewmodels.Feed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FeedLinkViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> fileObject;
    private NetworkRequest networkRequest;
    private MutableLiveData<NetworkRequest> loadListInput =  new MutableLiveData<>();
    private BaseRepository baseRepository;
    public FeedLinkViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * Points at an oembed endpoint on the link's own protocol and host, with the full link
     * appended UTF-8 encoded as the url parameter. A malformed link returns "".
     */
    private String microsoftstreamApiURL(String url) {
        try {
             URL aURL = new URL(url);
            String apiRequestURL = aURL.getProtocol() + "://" + aURL.getAuthority() + "/oembed?url=" + URLEncoder.encode(url, "UTF-8");
              return apiRequestURL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * A query pair without "=" is kept as a key with an empty value. Keys and values are
     * decoded as UTF-8, and a repeated key keeps its last value.
     */
    public static Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        if (url.getQuery() != null) {
            String query = url.getQuery();
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                int idx = pair.indexOf("=");
                if (idx < 0) {
                    query_pairs.put(URLDecoder.decode(pair, "UTF-8"), "");
                    continue;
                }
                query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            }

        } else {
            // Without a query the video id is read from the fragment, so "#/videos/abc" gives
            // "abc"; a link with neither query nor fragment makes getRef return null and throws
            // NullPointerException here.
            query_pairs.put("id", url.getRef().replaceAll("/videos/", ""));
        }

        return query_pairs;
    }

    private String vBrickApiURL(String url) {
        try {
            URL aURL = new URL(url);
            Map<String, String> query_pairs = splitQuery(aURL);


            String apiRequestURL = aURL.getProtocol() + "://" +  aURL.getAuthority() + "/media/videos/" + query_pairs.get("id") + "/embed";
            return apiRequestURL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    public void fetchUrlDataEmbedly(int position, String url,String uniqueId) {

        if (fileObject == null) {
            fileObject = new MutableLiveData<>();
        }
        WeakHashMap hashMap = new WeakHashMap();
        hashMap.put("adapterPosition", position);
        hashMap.put("url", url);
        hashMap.put("Authorization", MyUtility.externalRequestAuthToken_embedly());
        hashMap.put("uniqueId", uniqueId);
        // Matching is by substring anywhere in the link and vbrick is tested first, so a link
        // containing both hosts takes the VBrick path.
        if (url.contains("vbrick.com"))//only vbrick case we need to request with id
        {
            hashMap.put("apiUrl", vBrickApiURL(url));
            hashMap.put("vbrickApi", true);
        }
        else if (url.contains("microsoftstream.com"))
        {
            // This branch sets the microsoftstream flag but leaves vbrickApi unset, unlike the
            // other two branches.
            hashMap.put("apiUrl", microsoftstreamApiURL(url));
            hashMap.put("microsoftstream", true);
        }
        else
        {
            // Every other link goes to the general external link endpoint with vbrickApi false.
            hashMap.put("apiUrl", MyUtility.getExternalLinkUrl());
            hashMap.put("vbrickApi", false);
        }

        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }

    /**
     * Variant that always takes the VBrick path, with adapterPosition fixed at 0 and no uniqueId
     * in the map.
     */
    public void fetchUrlDataEmbedlyVbrick(String url) {
        if (fileObject == null) {
            fileObject = new MutableLiveData<>();
        }
        WeakHashMap hashMap = new WeakHashMap();

        hashMap.put("url", url);
        hashMap.put("adapterPosition", 0);

        hashMap.put("Authorization", MyUtility.externalRequestAuthToken_embedly());

        hashMap.put("apiUrl", vBrickApiURL(url));
        hashMap.put("vbrickApi", true);
        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }


    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Each call rebuilds the switchMap and replaces fileObject, discarding whatever
        // MutableLiveData the fetch methods created.
        fileObject = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(),input.getHashMap(),input.getMultiPart());
            }
        });
        return fileObject;
    }
}
