/*
 * Serializable models for a Jira transitions list, where each transition names the status it moves
 * an issue to.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetTransitionsResponse(
  val transitions: List<JiraTransition>
) {
  @Serializable
  data class JiraTransition(
    val id: String,
    val name: String,
    val to: JiraStatus
  )

  /**
   * The status a transition leads to, given by its id and name.
   */
  @Serializable
  data class JiraStatus(
    val id: String,
    val name: String
  )
}
