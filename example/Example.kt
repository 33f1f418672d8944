// Does Gradle's part for the plug-in: builds the controllers and publishes a file through them.
package example

import java.io.File
import org.gradle.api.logging.Logging
import ru.evlarex.android.build.publish.plugin.confluence.controller.factory.ConfluenceControllerFactory
import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.util.NetworkProxy
import ru.evlarex.android.build.publish.plugin.nextcloud.controller.factory.NextcloudControllerFactory

fun main(args: Array<String>) {
  val (baseUrl, username, password, path, pageId) = args
  val file = File(path)
  val logger = PluginLogger(Logging.getLogger("example"))
  val confluence = ConfluenceControllerFactory.build(
    baseUrl = baseUrl,
    username = username,
    password = password,
    logger = logger,
    proxy = { NetworkProxy() },
  )
  val attachment = confluence.uploadFile(pageId, file)
  confluence.addComment(pageId, "New build: $attachment")
  val nextcloud = NextcloudControllerFactory.build(
    baseUrl = baseUrl,
    username = username,
    password = password,
    logger = logger,
    proxy = { null },
  )
  println("Confluence: $attachment\nNextcloud: ${nextcloud.shareFile(nextcloud.uploadFile(file, args[5]))}")
}
