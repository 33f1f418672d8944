// Does Gradle's part: builds the controllers, publishes a file and runs the Jira works.
package example

import java.io.File
import org.gradle.api.logging.Logging
import org.gradle.testfixtures.ProjectBuilder
import ru.evlarex.android.build.publish.plugin.confluence.controller.factory.ConfluenceControllerFactory
import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.util.NetworkProxy
import ru.evlarex.android.build.publish.plugin.nextcloud.controller.factory.NextcloudControllerFactory
import ru.evlarex.android.build.publish.plugin.task.jira.work.*

fun main(args: Array<String>) {
  // Destructuring takes args 0 to 4 (base URL, user, password, local file path, Confluence page
  // id), and later lines read indexes 5 to 8, so fewer than nine arguments ends in an index error.
  val (baseUrl, username, password, path, pageId) = args
  val file = File(path)
  val logger = PluginLogger(Logging.getLogger("example"))
  // The same base URL and credentials serve Confluence, Nextcloud and Jira. NetworkProxy() has a
  // null host, so this client connects directly.
  val confluence = ConfluenceControllerFactory.build(
    baseUrl = baseUrl,
    username = username,
    password = password,
    logger = logger,
    proxy = { NetworkProxy() },
  )
  // The upload has to come first, because its returned download link goes into the page comment.
  val attachment = confluence.uploadFile(pageId, file)
  confluence.addComment(pageId, "New build: $attachment")
  val nextcloud = NextcloudControllerFactory.build(
    baseUrl = baseUrl,
    username = username,
    password = password,
    logger = logger,
    proxy = { null },
  )
  // args[5] is the remote Nextcloud folder. The path returned by the upload is what gets shared,
  // and the printed Nextcloud value is the public link.
  println("Confluence: $attachment\nNextcloud: ${nextcloud.shareFile(nextcloud.uploadFile(file, args[5]))}")

  // The throwaway Gradle project is used only for its ObjectFactory, which can instantiate the
  // abstract parameter types.
  val objects = ProjectBuilder.builder().build().objects
  // Everything from index 9 on is an issue key. With none, no issue is changed, though the
  // versions work still checks the project's versions and may create one.
  val issues = args.drop(9)
  val labels = objects.newInstance(UpdateJiraLabelsParameters::class.java).also {
    it.baseUrl.set(baseUrl)
    it.username.set(username)
    it.password.set(password)
    it.issues.set(issues)
    it.label.set(args[7])
  }
  // The anonymous subclass supplies the parameters, and execute runs on this thread, so labels are
  // set before versions.
  object : UpdateJiraLabelsWork() { override fun getParameters() = labels }.execute()
  val versions = objects.newInstance(UpdateJiraVersionsParameters::class.java).also {
    it.baseUrl.set(baseUrl)
    it.username.set(username)
    it.password.set(password)
    it.issues.set(issues)
    // args[6] must parse as a Long project id, or NumberFormatException is thrown before any
    // version call.
    it.projectId.set(args[6].toLong())
    it.version.set(args[8])
  }
  object : UpdateJiraVersionsWork() { override fun getParameters() = versions }.execute()
  println("Jira: label ${args[7]} and fix version ${args[8]} on $issues")
}
