/*
 * Normalizes a string so that it ends with exactly one added slash.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.service

/**
 * For example, "dav" becomes "dav/" and "dav/" is unchanged; an empty string becomes "/".
 */
internal fun ensureTrailingSlash(value: String): String = if (value.endsWith('/')) value else "$value/"
