/*
 * Gradle work action that makes sure a fix version exists in a Jira project, then adds it to each
 * listed issue.
 */
package ru.evlarex.android.build.publish.plugin.task.jira.work

import org.gradle.workers.WorkAction
import ru.evlarex.android.build.publish.plugin.core.network.executeOrFail
import ru.evlarex.android.build.publish.plugin.jira.network.api.JiraApi
import ru.evlarex.android.build.publish.plugin.jira.network.entity.AddFixVersionRequest
import ru.evlarex.android.build.publish.plugin.jira.network.entity.CreateVersionRequest

public abstract class UpdateJiraVersionsWork : WorkAction<UpdateJiraVersionsParameters> {

  override fun execute() {
    val api = JiraApi.build(parameters.baseUrl.get(), parameters.username.get(), parameters.password.get())
    val version = parameters.version.get()
    val projectId = parameters.projectId.get()
    // Creates the version only when no existing one has exactly this name, so reruns don't
    // duplicate it. The version is in place before any issue refers to it.
    if (api.getVersions(projectId).executeOrFail()!!.none { it.name == version }) {
      api.createVersion(CreateVersionRequest(name = version, projectId = projectId)).executeOrFail()
    }
    // The fix version is referenced by name, not by id.
    val request = AddFixVersionRequest(
      AddFixVersionRequest.Update(listOf(AddFixVersionRequest.FixVersion(AddFixVersionRequest.FixVersion.Description(version)))),
    )
    // The same request goes to every issue. A failure stops the loop and leaves later issues
    // unchanged.
    parameters.issues.get().forEach { api.addFixVersion(it, request).executeOrFail() }
  }
}
