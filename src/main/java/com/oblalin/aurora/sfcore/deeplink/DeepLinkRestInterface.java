/*
 * Retrofit declarations: one posts a DeepLinkUrlBody as JSON to mobile-deeplink.php and returns a
 * DeepLinkModel, and the other sends the map entries as query parameters and returns raw text.
 */
package com.oblalin.aurora.sfcore.deeplink;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface DeepLinkRestInterface {
    @POST("mobile-deeplink.php")
    @Headers({"Content-Type: application/json"})
    Call<DeepLinkModel> getDeepLinkParsedURL(@Body DeepLinkUrlBody parseUrlBody);

    @POST("oauth/access_token")
    Call<String> getTwitterAccessToken( @QueryMap Map<String, Object> body);
}
