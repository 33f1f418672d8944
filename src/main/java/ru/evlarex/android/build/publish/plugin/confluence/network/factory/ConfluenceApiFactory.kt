/*
 * Wraps a prepared OkHttp client in the Confluence Retrofit service. Retrofit rejects a base URL
 * that does not end with a slash.
 */
package ru.evlarex.android.build.publish.plugin.confluence.network.factory

import okhttp3.OkHttpClient
import ru.evlarex.android.build.publish.plugin.confluence.network.api.ConfluenceApi
import ru.evlarex.android.build.publish.plugin.core.network.buildApi

internal object ConfluenceApiFactory {

  fun build(baseUrl: String, client: OkHttpClient): ConfluenceApi = buildApi(baseUrl, client)
}
