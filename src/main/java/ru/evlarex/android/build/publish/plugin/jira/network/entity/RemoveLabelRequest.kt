/*
 * Serializable request body that asks for labels to be removed, one entry per label.
 */
package ru.evlarex.android.build.publish.plugin.jira.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class RemoveLabelRequest(val update: Update) {

    @Serializable
    data class Update(val labels: List<LabelRemove>)

    @Serializable
    data class LabelRemove(val remove: String)
}
