/*
 * Pairs catalogue contents with shields and tones by content id, as a value whose array is
 * compared by contents.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra

import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent

data class HydraContent(
    val contents: Array<LightContent>,
    val beerkaWithId: Map<Int, ShieldsAndTones?>?,
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HydraContent
        // Equal-length arrays holding equal items in the same order match, even as distinct
        // instances.
        if (!contents.contentEquals(other.contents)) return false
        if (beerkaWithId != other.beerkaWithId) return false
        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals, so equal values hash alike; a null map adds 0.
        var result = contents.contentHashCode()
        result = 31 * result + (beerkaWithId?.hashCode() ?: 0)
        return result
    }
}
