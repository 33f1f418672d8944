/*
 * Assembles a Confluence controller from connection settings: the username, password, proxy
 * supplier and logger build a client, that client and the base URL build the API, and the API plus
 * the same base URL build the controller.
 */
package ru.evlarex.android.build.publish.plugin.confluence.controller.factory

import ru.evlarex.android.build.publish.plugin.confluence.controller.ConfluenceController
import ru.evlarex.android.build.publish.plugin.confluence.controller.ConfluenceControllerImpl
import ru.evlarex.android.build.publish.plugin.confluence.network.factory.ConfluenceApiFactory
import ru.evlarex.android.build.publish.plugin.confluence.network.factory.ConfluenceClientFactory
import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.util.NetworkProxy

internal object ConfluenceControllerFactory {

  /**
   * The proxy lambda is passed on without being invoked here, so no proxy is resolved while the
   * controller is built.
   */
  fun build(
    baseUrl: String,
    username: String,
    password: String,
    logger: PluginLogger,
    proxy: () -> NetworkProxy,
  ): ConfluenceController = ConfluenceControllerImpl(
    baseUrl = baseUrl,
    confluenceApi = ConfluenceApiFactory.build(
      baseUrl = baseUrl,
      client = ConfluenceClientFactory.build(
        username = username,
        password = password,
        proxy = proxy,
        logger = logger,
      ),
    ),
  )
}
