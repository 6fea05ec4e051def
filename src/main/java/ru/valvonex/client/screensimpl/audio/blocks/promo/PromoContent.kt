/*
 * Holds the promo entries of one block together with an optional map from int id to
 * ShieldsAndTones, and gives the pair value equality, so two instances with equal promo arrays and
 * equal maps compare and hash alike.
 */
package ru.valvonex.client.screensimpl.audio.blocks.promo

import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.promo.PromoInfo

data class PromoContent(
    val content: Array<PromoInfo>,
    val beerkaWithId: Map<Int, ShieldsAndTones>?
) {

    // Arrays are compared by their elements, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PromoContent

        if (!content.contentEquals(other.content)) return false
        if (beerkaWithId != other.beerkaWithId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        // A null map adds 0 to the hash, which matches equals treating two null maps as equal.
        result = 31 * result + (beerkaWithId?.hashCode() ?: 0)
        return result
    }
}
