/*
 * Converts collection items into RocketUIElement values through RocketUiFactory, picking a
 * compilation or content poster by the content's kind. createCollectionItems maps a batch by
 * offsetting each list index with a starting global position. createCollectionItem builds one
 * element from a one-based position, the first poster's id or 0, the title and a shield tag.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.collection

import ru.valvonex.forPoster
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

object CollectionRocketHelper {

    fun createCollectionItems(
        startGlobalPosition: Int,
        newItems: ArrayList<CollectionRocketItem>,
        shouldUseTones: Boolean
    ): Array<RocketUIElement> {
        // With startGlobalPosition 10, the item at index 2 gets position 12, which
        // createCollectionItem reports as 13.
        return newItems.mapIndexed { index, sectionRocketItem ->
            createCollectionItem(sectionRocketItem, index + startGlobalPosition, shouldUseTones)
        }.toTypedArray()
    }

    fun createCollectionItem(
        item: CollectionRocketItem,
        position: Int,
        shouldUseTones: Boolean
    ): RocketUIElement {
        val rocketPosition = position + 1
        val content = item.content
        val poster = content.posters?.firstOrNull()
        val shield: String?
        if (shouldUseTones) {
            // The underscore is added only when the item's shield is non-empty, so shield "S" with
            // tones "a, b" gives "S_a, b". A result that is empty overall becomes null.
            shield = StringBuilder()
                .append(item.shield)
                .apply { if (isNotEmpty()) append("_") }
                .append(item.tones)
                .toString()
                .takeIf { it.isNotEmpty() }
        } else {
            // Without tones, the shield comes from the content's own shields via forPoster.
            shield = content.shields.forPoster()?.type
        }

        // kind 2 is a compilation
        return if (content.kind == 2) {
            // Java parameters: id, position, posterId, title, videoQualityTitle (the shield tag)
            RocketUiFactory.posterCompilation(
                item.content.id,
                rocketPosition,
                poster?.id ?: 0,
                content.title,
                shield
            )
        } else {
            // Java parameters: position, id, posterId, uiTitle, videoQualityTitle (the shield tag)
            RocketUiFactory.posterContent(
                rocketPosition,
                item.content.id,
                poster?.id ?: 0,
                content.title,
                shield
            )
        }
    }
}
