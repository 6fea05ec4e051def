/*
 * Builds the RocketUIElement descriptions for an audio collection block: one parent element for
 * the block and one poster element per content item. The screen-level AudioScreenRocketInteractor
 * is handed to BaseRocketInteractor. Both builders shift zero-based positions to one-based ones.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection

import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BaseRocketInteractor
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class AudioCollectionBlockRocketInteractor @Inject constructor(
    internal val audioRocketInteractor: AudioScreenRocketInteractor
) : BaseRocketInteractor<LightContent>(audioRocketInteractor) {

    /**
     * item must be a non-null LightContent, or the cast throws; pos 0 becomes element position 1.
     */
    override fun createItem(pos: Int, item: Any?): RocketUIElement {
        val content = item as LightContent

        // The second argument is true only when content.kind equals 2, and the fifth is always
        // null. The image id comes from the CollectionItemStateFactory extension, which the with
        // block brings into scope.
        return RocketElementsCreator.createContentPoster(
            content.id,
            content.kind == 2,
            content.title,
            pos + 1,
            null,
            with(CollectionItemStateFactory) { content.getImageId() }
        )
    }

    override fun createParent(block: BasicPageBlock?, position: Int): RocketUIElement? {
        // A null block, or a block without grootParams, gives no parent element.
        val grootParams = block?.grootParams ?: return null

        // The id is parsed from the "id" request parameter and falls back to 0 when it is missing
        // or not numeric, so "abc" gives 0.
        return RocketUiFactory.create(
            position + 1,
            block.requestParams?.get("id")?.toIntOrNull() ?: 0,
            grootParams.ui_type,
            grootParams.ui_id,
            block.title,
        )
    }
}
