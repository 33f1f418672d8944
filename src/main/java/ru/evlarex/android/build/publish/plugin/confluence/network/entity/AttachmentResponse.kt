/*
 * Serializable model of an attachment listing, a results list whose entries carry only id and
 * title.
 */
package ru.evlarex.android.build.publish.plugin.confluence.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class AttachmentResponse(val results: List<Attachment>) {

  @Serializable
  data class Attachment(val id: String, val title: String)
}
