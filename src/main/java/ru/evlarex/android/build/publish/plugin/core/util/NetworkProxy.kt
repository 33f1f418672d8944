package ru.evlarex.android.build.publish.plugin.core.util

/**
 * An HTTP proxy; a null host means a direct connection.
 */
internal data class NetworkProxy(
  val host: String? = null,
  val port: Int = 0,
)
