/*
 * Retrofit endpoints for Confluence's content REST API, resolved against the base URL the service
 * was built with.
 */
package ru.evlarex.android.build.publish.plugin.confluence.network.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.evlarex.android.build.publish.plugin.confluence.network.entity.AddCommentRequest
import ru.evlarex.android.build.publish.plugin.confluence.network.entity.AttachmentResponse

internal interface ConfluenceApi {

  /**
   * Multipart upload under the page. It sends the X-Atlassian-Token no-check header that
   * Confluence expects on attachment uploads.
   */
  @Multipart
  @Headers("X-Atlassian-Token: no-check")
  @POST("rest/api/content/{pageId}/child/attachment")
  fun uploadAttachment(
    @Path("pageId") pageId: String,
    @Part file: MultipartBody.Part,
  ): Call<AttachmentResponse>

  /**
   * Creates content, and the request's type and container make it a page comment. The body is read
   * as Unit, so its content is not used.
   */
  @POST("rest/api/content")
  fun addComment(@Body request: AddCommentRequest): Call<Unit>
}
