/*
 * Retrofit calls to outside file hosts for file content or previews. Each method carries an
 * absolute URL, which overrides the base URL.
 */
package com.oblalin.aurora.sfcore.network

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.DropboxData
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.SharePointData

import okhttp3.ResponseBody

import retrofit2.Response

interface IRestExternalApiService {
    @FormUrlEncoded
    @POST("https://services.intranet.example/upload/dropbox/get_preview.php")
    suspend fun getDropBoxPreview(
        @Field("drat") drat: String,
        @Field("path") path: String
    ): Response<DropboxData>

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be in
     * it. alt=media returns the raw file bytes.
     */
    @GET("https://www.googleapis.com/drive/v3/files/{fileId}?alt=media&supportsAllDrives=true")
    suspend fun getGoogleDrivePreview(
        @Path("fileId") fileId: String,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    /**
     * The export endpoint converts the Drive file to PDF, so the body holds PDF bytes.
     */
    @GET("https://www.googleapis.com/drive/v3/files/{fileId}/export?mimeType=application/pdf&alt=media&supportsAllDrives=true")
    suspend fun getGoogleDrivePreviewMime(
        @Path("fileId") fileId: String,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    /**
     * Retrofit fills path placeholders by name, so the parameter order need not match the URL
     * order.
     */
    @POST("https://graph.microsoft.com/beta/drives/{rootDirectory}/items/{fileId}/preview")
    suspend fun getSharePointPreview(
        @Path("fileId") fileId: String,
        @Path("rootDirectory") rootDirectory: String,
        @Header("Authorization") authorization: String
    ): Response<SharePointData>
}
