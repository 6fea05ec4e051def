/*
 * Builds a content-poster rocket element for one hydra block item, passing the audio screen
 * interactor on to the base class.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra

import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BaseRocketInteractor
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement

class HydraBlockRocketInteractor @Inject constructor(
    val audioRocketInteractor: AudioScreenRocketInteractor,
) : BaseRocketInteractor<LightContent>(audioRocketInteractor) {

    override fun createItem(pos: Int, obj: Any?): RocketUIElement {
        // The cast throws if obj is null or not a LightContent.
        val item = obj as LightContent
        // The position is one-based, so pos 0 becomes 1; the kind == 2 test goes in as a flag, and
        // the image id comes from the state factory's extension.
        return RocketElementsCreator.createContentPoster(
            item.id, item.kind == 2, item.title, pos + 1, null, with(CollectionItemStateFactory) { item.getImageId() }
        )
    }
}
