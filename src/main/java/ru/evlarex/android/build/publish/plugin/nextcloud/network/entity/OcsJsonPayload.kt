/*
 * Pairs OCS status metadata with data kept as untyped JSON.
 */
package ru.evlarex.android.build.publish.plugin.nextcloud.network.entity

import kotlinx.serialization.json.JsonElement

@kotlinx.serialization.Serializable
internal data class OcsJsonPayload(
  val meta: OcsMeta,
  val data: JsonElement,
)
