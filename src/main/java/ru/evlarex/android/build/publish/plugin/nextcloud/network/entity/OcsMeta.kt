/*
 * Serializable status, numeric status code and optional message, defaulting to null.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.network.entity

@kotlinx.serialization.Serializable
internal data class OcsMeta(
  val status: String,
  val statuscode: Int,
  val message: String? = null,
)
