/*
 * Builds analytics UI elements for a catalogue block. Item initiators come from the base class,
 * with a go-to-collection button as the fallback. A block click is reported as that same button,
 * labelled with the block title.
 */
package ru.valvonex.pages.interactor.rocket

import ru.valvonex.pages.R

import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.data.CollectionContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class CatalogueRocketPagesInteractor(
    private val strings: StringResourceWrapper,
    private val rocket: Rocket,
    private val block: Block,
    rocketParents: RocketParents,
) : ContentRocketPagesInteractor(block, rocket, rocketParents) {

    /**
     * Both a null content and a null initiator from the base class lead to the fallback.
     */
    override fun getRocketItemInitiator(content: CollectionContent?, postPosition: Int): RocketUIElement {
        if (content != null) {
            val initiator = super.getRocketItemInitiator(content, postPosition)
            if (initiator != null) {
                return initiator
            }
        }
        // Falls back to the "go to collection" button when no content initiator is available
        val text = strings.getString(R.string.all)
        // Only a positive post position is attached to the button; zero or negative positions
        // build it without one.
        return if (postPosition > 0) {
            RocketUiFactory.otherButton(postPosition, "go_to_collection", text)
        } else {
            RocketUiFactory.otherButton("go_to_collection", text)
        }
    }

    override fun sendBlockRocketClick() {
        // A missing block title becomes an empty button text.
        val place = RocketUiFactory.otherButton(pointer = "go_to_collection", text = block.title ?: "")
        val details = getRocketSectionDetails(null)
        // Null parents are dropped, and the rest are passed in page, section, tab, initiator
        // order.
        rocket.click(
            uiElement = place,
            details,
            *listOfNotNull(
                mRocketParents.page,
                mRocketParents.section,
                mRocketParents.tab,
                getRocketSectionInitiator()
            ).toTypedArray()
        )
    }
}
