/*
 * Builds the OkHttpClient for Nextcloud calls by passing the credentials, logger and proxy
 * supplier unchanged to the shared buildHttpClient.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.network.factory

import okhttp3.OkHttpClient
import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.network.buildHttpClient
import ru.evlarex.android.build.publish.plugin.core.util.NetworkProxy

internal object NextcloudClientFactory {

  /**
   * The proxy is handed over as a lambda, so it is not evaluated here.
   */
  fun build(username: String, password: String, logger: PluginLogger, proxy: () -> NetworkProxy?): OkHttpClient =
    buildHttpClient(username, password, logger, proxy)
}
