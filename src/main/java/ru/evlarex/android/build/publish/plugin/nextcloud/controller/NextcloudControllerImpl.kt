/*
 * Uploads a file into a Nextcloud folder over WebDAV, creating missing parent folders first. It
 * then returns the file's existing public link or creates one.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.controller

import java.io.File
import java.net.URLEncoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.RequestBody.Companion.asRequestBody
import ru.evlarex.android.build.publish.plugin.core.network.executeOrFail
import ru.evlarex.android.build.publish.plugin.nextcloud.network.api.NextcloudApi

internal class NextcloudControllerImpl(
  private val baseUrl: String,
  private val username: String,
  private val api: NextcloudApi,
) : NextcloudController {

  override fun uploadFile(file: File, remoteFolder: String): String {
    // Checks the login before any write and fails with the server's message unless the OCS status
    // code is 200.
    val meta = api.getCurrentUser().executeOrFail()!!.ocs.meta
    check(meta.statuscode == 200) { "$baseUrl refused $username: ${meta.message}" }
    // Empty segments are dropped, so "builds/v 1", "/builds/v 1/" and "builds//v 1" all give
    // [builds, v 1, name].
    val path = remoteFolder.split('/').filter { it.isNotEmpty() } + file.name
    // URLEncoder writes a space as +, which becomes %20 for paths; a literal + is already %2B by
    // then. So "v 1" becomes v%201.
    val encoded = path.map { URLEncoder.encode(it, Charsets.UTF_8).replace("+", "%20") }
    // Creates the parent levels shallowest first and skips the last segment, the file. For three
    // segments it makes builds, then builds/v%201.
    for (depth in 1 until encoded.size) {
      val folder = encoded.take(depth).joinToString("/")
      val code = api.createFolder(username, folder).execute().code()
      // 201 means created and 405 means the folder exists. Any other code, such as 409 for a
      // missing parent, fails.
      check(code == 201 || code == 405) { "MKCOL $folder failed with $code" }
    }
    api.uploadFile(username = username, remoteFilePath = encoded.joinToString("/"), body = file.asRequestBody())
      .executeOrFail()
    // Returns the unencoded path, e.g. /builds/v 1/app.apk, which is the form shareFile takes.
    return path.joinToString("/", prefix = "/")
  }

  override fun shareFile(remotePath: String): String {
    // Reuses the first share whose type is 3 (compared as string content), so repeated calls give
    // the same link. Only when there is none is a share created.
    val share = api.getShares(path = remotePath).executeOrFail()!!.ocs.data.jsonArray
      .firstOrNull { it.jsonObject["share_type"]?.jsonPrimitive?.content == "3" }
      ?: api.createShare(path = remotePath, shareType = 3).executeOrFail()!!.ocs.data
    return share.jsonObject.getValue("url").jsonPrimitive.content
  }
}
