/*
 * Builds the interactor for an empty search result block from only a state part and a rocket part,
 * passing null to the base for the content holder, repository and navigation.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

class SearchEmptyPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket
) : BasePagesBlockInteractor<Any>(
    block,
    StateInteractor(block),
    null,
    null,
    null,
    RocketInteractor(block, rocket, rocketParents)
) {

    /**
     * Passes PAGES_EMPTY_BLOCK in the slot where the quick links block passes its loading view
     * type.
     */
    class StateInteractor(block: Block) : BaseStatePagesInteractor<Any>(
        block, RecyclerViewTypeImpl.PAGES_SEARCH_EMPTY_BLOCK,
        RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK
    )

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents
    ) : BaseRocketPagesBlockInteractor<Any>(block, rocket, rocketParents) {

        /**
         * Returns null for every position, so this block supplies no rocket item element.
         */
        override fun getRocketItemInitiator(position: Int, content: Any?): RocketUIElement? {
            return null
        }
    }
}
