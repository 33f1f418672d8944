/*
 * Assembles a Nextcloud controller by building an HTTP client from the credentials, logger and
 * proxy, wrapping that client in an API object, then handing the API to the controller.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.controller.factory

import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.util.NetworkProxy
import ru.evlarex.android.build.publish.plugin.nextcloud.controller.NextcloudController
import ru.evlarex.android.build.publish.plugin.nextcloud.controller.NextcloudControllerImpl
import ru.evlarex.android.build.publish.plugin.nextcloud.network.factory.NextcloudApiFactory
import ru.evlarex.android.build.publish.plugin.nextcloud.network.factory.NextcloudClientFactory
import ru.evlarex.android.build.publish.plugin.nextcloud.service.ensureTrailingSlash

/**
 * Builds the controller and its API so that both use the same base URL with a trailing slash.
 */
internal object NextcloudControllerFactory {

  /**
   * The proxy lambda is passed on to the client factory without being called here. The username
   * reaches both the client and the controller, while the password goes only to the client.
   */
  fun build(
    baseUrl: String,
    username: String,
    password: String,
    logger: PluginLogger,
    proxy: () -> NetworkProxy?,
  ): NextcloudController {
    // ensureTrailingSlash is applied separately for the controller and for the API, so neither
    // depends on the other's copy of the URL.
    return NextcloudControllerImpl(
      baseUrl = ensureTrailingSlash(baseUrl),
      username = username,
      api = NextcloudApiFactory.build(
        client = NextcloudClientFactory.build(
          username = username,
          password = password,
          logger = logger,
          proxy = proxy,
        ),
        baseUrl = ensureTrailingSlash(baseUrl),
      ),
    )
  }
}
