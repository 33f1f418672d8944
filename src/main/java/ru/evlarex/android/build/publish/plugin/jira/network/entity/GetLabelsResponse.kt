/*
 * Serializable model for a response whose list of string labels sits nested inside a fields
 * object.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class GetLabelsResponse(val fields: Fields) {

  @Serializable
  data class Fields(val labels: List<String>)
}
