/*
 * Serializable project record holding a numeric id, a string key and a display name.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class GetProjectResponse(
  val id: Long,
  val key: String,
  val name: String,
)
