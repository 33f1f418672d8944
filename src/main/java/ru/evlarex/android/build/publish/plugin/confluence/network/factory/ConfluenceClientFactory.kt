/*
 * Builds the authenticated, logging OkHttp client for Confluence. The supplier here must return a
 * non-null NetworkProxy, but a NetworkProxy with a null host still means a direct connection.
 */
package ru.evlarex.android.build.publish.plugin.confluence.network.factory

import okhttp3.OkHttpClient
import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.network.buildHttpClient
import ru.evlarex.android.build.publish.plugin.core.util.NetworkProxy

internal object ConfluenceClientFactory {

  fun build(username: String, password: String, proxy: () -> NetworkProxy, logger: PluginLogger): OkHttpClient =
    buildHttpClient(username, password, logger, proxy)
}
