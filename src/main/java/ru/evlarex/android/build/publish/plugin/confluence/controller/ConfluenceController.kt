/*
 * Contract for attaching a file to a Confluence page and commenting there.
 */
package ru.evlarex.android.build.publish.plugin.confluence.controller

import java.io.File

internal interface ConfluenceController {

  /** Returns the attachment's download link. */
  fun uploadFile(pageId: String, file: File): String

  fun addComment(pageId: String, comment: String)
}
