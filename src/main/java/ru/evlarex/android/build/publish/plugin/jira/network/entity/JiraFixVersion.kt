/*
 * Serializable record of a Jira fix version, holding its id, name and self string.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class JiraFixVersion(
  val id: String,
  val name: String,
  val self: String
)
