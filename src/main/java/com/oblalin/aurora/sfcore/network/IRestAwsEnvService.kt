/*
 * Retrofit calls to a separate service's v1 sentiment endpoints: read a content item's sentiment,
 * read its configuration, and post feedback, which comes back as SentimentCheck.
 */
package com.oblalin.aurora.sfcore.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentConfiguration

import retrofit2.Response

interface IRestAwsEnvService {
    /**
     * contentId is nullable, but Retrofit throws IllegalArgumentException for a null path value
     * before sending.
     */
    @GET("v1/sentiment/{contentId}")
    suspend fun getSentimentCheck(@Path("contentId") contentId: String?): Response<SentimentCheck>

    @GET("v1/sentiment/{contentId}/configuration")
    suspend fun getSentimentConfigration(@Path("contentId") contentId: String?): Response<SentimentConfiguration>


    @POST("v1/sentiment/{contentId}")
    suspend fun sendSentimentFeedback(@Body sentimentCheck: SentimentCheck?,
                                          @Path("contentId") contentId: String?): Response<SentimentCheck>



}
