/*
 * Describes a loading item by id, key, blinking flag and version, with value equality over all
 * four fields.
 */
package ru.valvonex.client.arch.model

import java.util.Objects

class LoadingModel(
    val id: Int = 0,
    val key: String? = null,
    val isBlinking: Boolean = true,
    val version: Int = 1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching on the exact runtime class means an instance of a subclass never equals a plain
        // LoadingModel.
        if (other == null || javaClass != other.javaClass) return false
        other as LoadingModel
        return id == other.id && isBlinking == other.isBlinking && version == other.version && key == other.key
    }

    override fun hashCode(): Int = Objects.hash(id, key, isBlinking, version)

    companion object

}
