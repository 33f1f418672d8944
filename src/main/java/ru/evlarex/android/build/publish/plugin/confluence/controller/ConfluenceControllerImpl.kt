/*
 * Implements the Confluence contract over the Retrofit API and turns the upload answer into a
 * download link built from the base URL.
 */
package ru.evlarex.android.build.publish.plugin.confluence.controller

import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.evlarex.android.build.publish.plugin.confluence.network.api.ConfluenceApi
import ru.evlarex.android.build.publish.plugin.confluence.network.entity.AddCommentRequest
import ru.evlarex.android.build.publish.plugin.core.network.executeOrFail

internal class ConfluenceControllerImpl(
  private val baseUrl: String,
  private val confluenceApi: ConfluenceApi,
) : ConfluenceController {

  override fun uploadFile(pageId: String, file: File): String {
    // The part is named file and carries the local file name, which the answer reports back as the
    // title.
    val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())
    // Only the first result is read. An empty results list throws NoSuchElementException, and a
    // null body throws NullPointerException.
    val title = confluenceApi.uploadAttachment(pageId, part).executeOrFail()!!.results.first().title
    return "${baseUrl}download/attachments/$pageId/$title"
  }

  override fun addComment(pageId: String, comment: String) {
    // The comment text goes into body.storage with representation storage, and the page itself is
    // the container.
    confluenceApi.addComment(
      AddCommentRequest(
        type = "comment",
        container = AddCommentRequest.Container(id = pageId, type = "page"),
        body = AddCommentRequest.Body(AddCommentRequest.Storage(value = comment, representation = "storage")),
      ),
    ).executeOrFail()
  }
}
