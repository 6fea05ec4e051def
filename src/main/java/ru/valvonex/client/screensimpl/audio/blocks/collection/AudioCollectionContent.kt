/*
 * Holds one loaded audio collection: its id, its content items and an optional map from content id
 * to ShieldsAndTones.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection

import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent

data class AudioCollectionContent(
    val collectionId: Int,
    val contents: Array<LightContent>,
    val beerkaWithId: Map<Int, ShieldsAndTones>?
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of another runtime class is never equal.
        if (javaClass != other?.javaClass) return false

        other as AudioCollectionContent

        if (collectionId != other.collectionId) return false
        // contentEquals compares the arrays element by element, using each LightContent's equals.
        if (!contents.contentEquals(other.contents)) return false
        if (beerkaWithId != other.beerkaWithId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collectionId
        // The hash uses contentHashCode so that arrays that are equal by content hash the same,
        // which keeps hashCode consistent with equals; a null map adds 0.
        result = 31 * result + contents.contentHashCode()
        result = 31 * result + (beerkaWithId?.hashCode() ?: 0)
        return result
    }
}
