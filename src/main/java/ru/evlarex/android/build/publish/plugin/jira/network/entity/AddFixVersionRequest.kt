package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

/**
 * Serializes as {"update":{"fixVersions":[{"add":{"name":...}}]}}; property names form the JSON
 * keys.
 */
@Serializable
internal data class AddFixVersionRequest(
  val update: Update
) {

  @Serializable
  data class Update(
    val fixVersions: List<FixVersion>
  )

  /**
   * Each entry adds one version by name, keeping the existing ones.
   */
  @Serializable
  data class FixVersion(
    val add: Description
  ) {

    @Serializable
    data class Description(
      val name: String
    )
  }
}
