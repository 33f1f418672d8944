/*
 * Serializable request payload naming a type, a target container by id and type, and a body whose
 * storage holds a value with its representation.
 */
package ru.evlarex.android.build.publish.plugin.confluence.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class AddCommentRequest(
    val type: String,
    val container: Container,
    val body: Body,
) {

    @Serializable
    data class Container(
        val id: String,
        val type: String,
    )

    @Serializable
    data class Body(
        val storage: Storage,
    )

    /**
     * Nested inside Body, so serialized output places these fields under body.storage rather than
     * directly under body.
     */
    @Serializable
    data class Storage(
        val value: String,
        val representation: String,
    )
}
