/*
 * Inputs for a Gradle worker action: server address, credentials, a set of issues and one label.
 * Gradle generates the property implementations for this interface.
 */
package ru.evlarex.android.build.publish.plugin.task.jira.work

import org.gradle.api.provider.Property
import org.gradle.api.provider.SetProperty
import org.gradle.workers.WorkParameters

public interface UpdateJiraLabelsParameters : WorkParameters {
  public val baseUrl: Property<String>

  public val username: Property<String>

  public val password: Property<String>

  /**
   * Because this is a set property, duplicate issue strings collapse into one entry.
   */
  public val issues: SetProperty<String>

  public val label: Property<String>
}
