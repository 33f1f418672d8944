/*
 * Holds an empty internal service class and a file-private Gradle logger named after it.
 */
package ru.evlarex.android.build.publish.plugin.play.service.network

import org.gradle.api.logging.Logger
import org.gradle.api.logging.Logging

/**
 * Private at top level, so only code in this file can use it.
 */
private val logger: Logger = Logging.getLogger(PlayNetworkService::class.java)

internal class PlayNetworkService
