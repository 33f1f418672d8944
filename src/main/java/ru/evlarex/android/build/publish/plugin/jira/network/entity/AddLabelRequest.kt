/*
 * Request body for adding labels to a Jira issue; the nested types exist only to give the JSON its
 * nesting.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

/**
 * Serializes as {"update":{"labels":[{"add":"name"}]}}, one entry per label.
 */
@Serializable
internal data class AddLabelRequest(val update: Update) {

  @Serializable
  data class Update(val labels: List<LabelAdd>)

  @Serializable
  data class LabelAdd(val add: String)
}
