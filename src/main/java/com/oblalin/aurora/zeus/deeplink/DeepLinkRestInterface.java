/*
 * Retrofit endpoints: a JSON POST that sends a url body and returns a DeepLinkModel, and a POST
 * that passes a map as query parameters and returns a raw string.
 */
package com.oblalin.aurora.zeus.deeplink;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import retrofit2.Call;

public interface DeepLinkRestInterface {

  @Headers("Content-Type: application/json")
  @POST("mobile-deeplink.php")
  Call<DeepLinkModel> getDeepLinkParsedURL(@Body DeepLinkUrlBody url);

  @POST("oauth/access_token")
  Call<String> getTwitterAccessToken(@QueryMap Map<String, Object> params);
}
