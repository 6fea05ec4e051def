/*
 * Maps Content items in a top-10 block to compilation or content poster elements. It takes the
 * shield type from the first shield and the image id from
 * CollectionItemStateFactory.getTop10ImageId, not from the regular poster list.
 */
package ru.valvonex.pages.interactor.rocket

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.Content
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class Top10RocketPagesInteractor(
    block: Block,
    rocket: Rocket,
    rocketParents: RocketParents
) : BaseRocketPagesBlockInteractor<Content>(block, rocket, rocketParents) {

    override fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement? {
        // Null data returns no element, so the base class drops that item from section impressions
        // and sends no click for it.
        val content = data as Content? ?: return null
        val shield = content.shields?.firstOrNull()?.type
        val top10ImageId = CollectionItemStateFactory.getTop10ImageId(content)
        // As in the regular content mapping, kind 2 becomes a compilation, and the two factory
        // calls take id and position in opposite order.
        return if (content.kind == 2) {
            RocketUiFactory.posterCompilation(content.id, position, top10ImageId, content.title, shield)
        } else {
            RocketUiFactory.posterContent(position, content.id, top10ImageId, content.title, shield)
        }
    }
}
