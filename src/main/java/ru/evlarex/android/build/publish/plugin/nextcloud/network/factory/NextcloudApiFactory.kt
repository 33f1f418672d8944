/*
 * Creates a NextcloudApi through the shared buildApi helper, using an OkHttpClient that the caller
 * supplies.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.network.factory

import okhttp3.OkHttpClient
import ru.evlarex.android.build.publish.plugin.core.network.buildApi
import ru.evlarex.android.build.publish.plugin.nextcloud.network.api.NextcloudApi

internal object NextcloudApiFactory {

  /**
   * buildApi takes the base URL first and the client second.
   */
  fun build(client: OkHttpClient, baseUrl: String): NextcloudApi = buildApi(baseUrl, client)
}
