/*
 * Retrofit endpoints for Jira REST v2. Labels and fix versions are edited through the issue
 * itself, while versions are listed and created per project. The companion builds the service with
 * its own logging, basic-auth client.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.api

import org.gradle.api.logging.Logging
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.network.buildApi
import ru.evlarex.android.build.publish.plugin.core.network.buildHttpClient
import ru.evlarex.android.build.publish.plugin.jira.network.entity.AddFixVersionRequest
import ru.evlarex.android.build.publish.plugin.jira.network.entity.AddLabelRequest
import ru.evlarex.android.build.publish.plugin.jira.network.entity.CreateVersionRequest
import ru.evlarex.android.build.publish.plugin.jira.network.entity.JiraFixVersion

internal interface JiraApi {

  /**
   * Same PUT endpoint as addFixVersion; the two differ only in the request body type.
   */
  @PUT("rest/api/2/issue/{issue}")
  fun addLabel(@Path("issue") issue: String, @Body request: AddLabelRequest): Call<Unit>

  @PUT("rest/api/2/issue/{issue}")
  fun addFixVersion(@Path("issue") issue: String, @Body request: AddFixVersionRequest): Call<Unit>

  /**
   * Answers with every version of the project, and callers match on the name.
   */
  @GET("rest/api/2/project/{projectId}/versions")
  fun getVersions(@Path("projectId") projectId: Long): Call<List<JiraFixVersion>>

  /**
   * Answers with the created version.
   */
  @POST("rest/api/2/version")
  fun createVersion(@Body request: CreateVersionRequest): Call<JiraFixVersion>

  companion object {
    // The logger is keyed to JiraApi's class. The proxy lambda returns null, so Jira requests
    // always go direct.
    fun build(baseUrl: String, username: String, password: String): JiraApi =
      buildApi(baseUrl, buildHttpClient(username, password, PluginLogger(Logging.getLogger(JiraApi::class.java))) { null })
  }
}
