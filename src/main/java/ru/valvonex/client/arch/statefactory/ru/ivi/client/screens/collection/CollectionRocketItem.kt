package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.collection

import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

/**
 * Pairs content with its collection item state and precomputes a comma-joined tones string and a
 * shield title, which is empty when there is no shield.
 */
data class CollectionRocketItem(
    val content: LightContent,
    val state: CollectionItemState
) {
    val tones: String = state.tones.joinToString(", ")
    val shield: String = state.beerkaShield?.titleWithoutRating.orEmpty()

    /**
     * The hash mixes in only state.id, not the whole state.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + state.id
        return result
    }
}
