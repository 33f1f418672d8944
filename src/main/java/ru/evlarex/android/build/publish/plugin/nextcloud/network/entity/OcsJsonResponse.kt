/*
 * Top-level OCS JSON reply, whose single ocs property holds the payload.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.network.entity

@kotlinx.serialization.Serializable
internal data class OcsJsonResponse(
  val ocs: OcsJsonPayload,
)
