/*
 * Decodes one workflow entry with its id, its name and the statuses listed under it.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class ProjectWorkflowStatuses(
  val id: String,
  val name: String,
  val statuses: List<JiraStatus>
) {
  /**
   * Each nested status keeps only its id and name.
   */
  @Serializable
  data class JiraStatus(
    val id: String,
    val name: String
  )
}
