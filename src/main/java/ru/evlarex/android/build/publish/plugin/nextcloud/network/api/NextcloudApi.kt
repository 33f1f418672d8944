/*
 * Declares the Retrofit interface for Nextcloud calls. It covers WebDAV upload and folder creation
 * under remote.php/dav/files, and OCS endpoints for the current user and shares. OCS replies
 * decode into OcsJsonResponse, and each method returns a Call that the caller must execute.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.network.api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Headers
import ru.evlarex.android.build.publish.plugin.nextcloud.network.entity.OcsJsonResponse

internal interface NextcloudApi {

  /**
   * Encoded path parameters keep slashes intact, so callers must escape each path segment
   * themselves; the AutoMkcol header defaults to 1.
   */
  @retrofit2.http.PUT("remote.php/dav/files/{username}/{remoteFilePath}")
  fun uploadFile(
    @retrofit2.http.Path("username") username: String,
    @retrofit2.http.Path("remoteFilePath", encoded = true) remoteFilePath: String,
    @retrofit2.http.Header("X-NC-WebDAV-AutoMkcol") autoMkcol: String = "1",
    @retrofit2.http.Body body: RequestBody,
  ): Call<Unit>

  /**
   * Retrofit has no MKCOL annotation, so the generic HTTP annotation declares it with no body and
   * an explicit zero length.
   */
  @Headers("Content-Length: 0")
  @retrofit2.http.HTTP(
    method = "MKCOL",
    path = "remote.php/dav/files/{username}/{remoteFolderPath}",
    hasBody = false,
  )
  fun createFolder(
    @retrofit2.http.Path("username") username: String,
    @retrofit2.http.Path("remoteFolderPath", encoded = true) remoteFolderPath: String,
  ): Call<Unit>

  /**
   * Every OCS method defaults the OCS-APIRequest header to true and format to json.
   */
  @retrofit2.http.GET("ocs/v2.php/cloud/user")
  fun getCurrentUser(
    @retrofit2.http.Header("OCS-APIRequest") ocsApiRequest: String = "true",
    @retrofit2.http.Query("format") format: String = "json",
  ): Call<OcsJsonResponse>

  /**
   * Retrofit omits a null shareWith field from the form.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("ocs/v2.php/apps/files_sharing/api/v1/shares")
  fun createShare(
    @retrofit2.http.Header("OCS-APIRequest") ocsApiRequest: String = "true",
    @retrofit2.http.Query("format") format: String = "json",
    @retrofit2.http.Field("path") path: String,
    @retrofit2.http.Field("shareType") shareType: Int,
    @retrofit2.http.Field("shareWith") shareWith: String? = null,
    @retrofit2.http.Field("permissions") permissions: Int = 1,
  ): Call<OcsJsonResponse>

  /**
   * Lists shares for the given path, with reshares requested by default.
   */
  @retrofit2.http.GET("ocs/v2.php/apps/files_sharing/api/v1/shares")
  fun getShares(
    @retrofit2.http.Header("OCS-APIRequest") ocsApiRequest: String = "true",
    @retrofit2.http.Query("format") format: String = "json",
    @retrofit2.http.Query("path") path: String,
    @retrofit2.http.Query("reshares") reshares: Boolean = true,
  ): Call<OcsJsonResponse>
}
