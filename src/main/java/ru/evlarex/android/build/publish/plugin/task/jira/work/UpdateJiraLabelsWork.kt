/*
 * Gradle work action that adds one label to every listed Jira issue, using a client built from its
 * parameters.
 */
package ru.evlarex.android.build.publish.plugin.task.jira.work

import org.gradle.workers.WorkAction
import ru.evlarex.android.build.publish.plugin.core.network.executeOrFail
import ru.evlarex.android.build.publish.plugin.jira.network.api.JiraApi
import ru.evlarex.android.build.publish.plugin.jira.network.entity.AddLabelRequest

public abstract class UpdateJiraLabelsWork : WorkAction<UpdateJiraLabelsParameters> {

  override fun execute() {
    val api = JiraApi.build(parameters.baseUrl.get(), parameters.username.get(), parameters.password.get())
    val request = AddLabelRequest(AddLabelRequest.Update(listOf(AddLabelRequest.LabelAdd(parameters.label.get()))))
    // Issues are updated in list order. The first failure throws, so earlier issues keep the label
    // and later ones are left untouched.
    parameters.issues.get().forEach { api.addLabel(it, request).executeOrFail() }
  }
}
