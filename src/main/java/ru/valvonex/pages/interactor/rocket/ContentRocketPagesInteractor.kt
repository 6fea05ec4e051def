/*
 * Maps LightContent items to Rocket poster elements. The untyped base hook casts its data and
 * forwards it to a typed overload that subclasses can override. The companion builder is shared so
 * that the same mapping can be used without an interactor instance.
 */
package ru.valvonex.pages.interactor.rocket

import ru.valvonex.forPoster
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

open class ContentRocketPagesInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents) :
    BaseRocketPagesBlockInteractor<LightContent>(block, rocket, rocketParents) {

    open fun getRocketItemInitiator(data: LightContent?, position: Int): RocketUIElement? {
        return data?.let { return createRocketItemInitiator(it, position) }
    }

    /**
     * The cast lets null through, but data of any other type throws ClassCastException.
     */
    override fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement? {
        return getRocketItemInitiator(data as LightContent?, position)
    }

    companion object {
        fun createRocketItemInitiator(data: LightContent, position: Int): RocketUIElement {
            // The shield type comes from the shield chosen by forPoster, and the image id from the
            // first poster; each is null when absent.
            val poster = data.shields.forPoster()?.type
            val posterId = data.posters?.firstOrNull()?.id
            // Kind 2 is reported as a compilation and all other kinds as content. The two factory
            // calls take id and position in opposite order.
            return if (data.kind == 2) {
                RocketUiFactory.posterCompilation(data.id, position, posterId, data.title, poster)
            } else {
                RocketUiFactory.posterContent(position, data.id, posterId, data.title, poster)
            }
        }
    }
}
