/*
 * Inputs for a Gradle worker action: server address, numeric project id, credentials, a set of
 * issues and a version string. Gradle generates the property implementations.
 */
package ru.evlarex.android.build.publish.plugin.task.jira.work

import org.gradle.api.provider.Property
import org.gradle.api.provider.SetProperty
import org.gradle.workers.WorkParameters

public interface UpdateJiraVersionsParameters : WorkParameters {
  public val baseUrl: Property<String>

  public val projectId: Property<Long>

  public val username: Property<String>

  public val password: Property<String>

  /**
   * Because this is a set property, duplicate issue strings are kept only once.
   */
  public val issues: SetProperty<String>

  public val version: Property<String>
}
