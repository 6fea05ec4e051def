/*
 * Reports collection blocks. Each item is a content poster, or an action button when there is no
 * item data, and the section initiator carries the collection id read from the block's request
 * parameters.
 */
package ru.valvonex.pages.interactor.rocket

import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.R
import ru.valvonex.pages.RocketParents
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class CollectionPagesRocketInteractor(
    block: Block, val mStringResourceWrapper: StringResourceWrapper,
    rocket: Rocket, rocketParents: RocketParents
) : ContentRocketPagesInteractor(block, rocket, rocketParents) {

    /**
     * The parent returns an element whenever data is non-null, so the go_to_collection button is
     * produced for null data. That button keeps the position exactly as passed.
     */
    override fun getRocketItemInitiator(data: LightContent?, position: Int): RocketUIElement? {
        data?.let {
            super.getRocketItemInitiator(data, position)?.let { return it }
        }
        return RocketUiFactory.otherButton(
            position,
            "go_to_collection",
            mStringResourceWrapper.getString(R.string.rocket_content_action_go_to_collection)
        )
    }

    override fun getRocketSectionInitiator(): RocketUIElement {
        val requestParams = mBlock.request_params
        // A missing parameter map or id entry yields 0. This uses the createPagesBlock overload
        // that takes an id, and it reads the title directly from the block.
        val id = requestParams?.get("id")?.toInt() ?: 0
        return RocketUiFactory.createPagesBlock(
            mBlockPosition + 1,
            id,
            getRocketSectionInitiatorUiType(),
            mBlock.title,
            getRocketSectionUiId()
        )
    }
}
