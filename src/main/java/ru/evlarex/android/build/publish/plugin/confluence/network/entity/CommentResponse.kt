/*
 * Mirrors a comment list response for kotlinx.serialization, nesting each comment's id and stored
 * body content.
 */
package ru.evlarex.android.build.publish.plugin.confluence.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class CommentResponse(
  val results: List<Comment>,
) {
  @Serializable
  data class Comment(
    val id: String,
    val body: CommentBody,
  )

  @Serializable
  data class CommentBody(
    val storage: Storage,
  )

  /**
   * Representation defaults to null, so payloads lacking that field still decode.
   */
  @Serializable
  data class Storage(
    val value: String,
    val representation: String? = null,
  )
}
