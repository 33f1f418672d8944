package ru.evlarex.android.build.publish.plugin.nextcloud.controller

import java.io.File

internal interface NextcloudController {

  /** Returns the uploaded file's path, "/folder/.../name". */
  fun uploadFile(file: File, remoteFolder: String): String

  /** Returns the path's public link, created only if there is none. */
  fun shareFile(remotePath: String): String
}
