/*
 * Models a serialized response whose fix versions sit inside a nested fields object.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class GetFixVersionsResponse(
  val fields: Fields,
) {
  /**
   * fixVersions has no default value, so input missing that key fails to decode.
   */
  @Serializable
  internal data class Fields(
    val fixVersions: List<JiraFixVersion>,
  )
}
