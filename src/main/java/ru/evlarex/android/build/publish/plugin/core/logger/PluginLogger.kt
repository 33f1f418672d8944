/*
 * Thin wrapper that forwards messages to a Gradle logger at info level.
 */
package ru.evlarex.android.build.publish.plugin.core.logger

import org.gradle.api.logging.Logger

internal class PluginLogger(private val logger: Logger) {

  fun info(message: String) = logger.info(message)
}
