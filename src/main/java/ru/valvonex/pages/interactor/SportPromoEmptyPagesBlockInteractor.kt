/*
 * Sets up a sport promo block that is built only from a block, a state interactor and a rocket
 * interactor, with no repository, holder or navigation passed to the base class. The static state
 * uses the empty promo broadcasts view type and loading uses the promo broadcasts loading view
 * type. The rocket interactor produces no element for any item.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

class SportPromoEmptyPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket
) : BasePagesBlockInteractor<Any>(
    block = block,
    stateInteractor = StateInteractor(block),
    rocketInteractor = RocketInteractor(block, rocket, rocketParents)
) {

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        parents: RocketParents,
    ) : BaseRocketPagesBlockInteractor<Any>(block, rocket, parents) {

        /**
         * Always returns null, so no item in this block produces a rocket UI element.
         */
        override fun getRocketItemInitiator(item: Any?, innerPosition: Int): RocketUIElement? {
            return null
        }
    }

    /**
     * Only chooses the view types; the item mapping is left to the base state interactor.
     */
    class StateInteractor(
        block: Block
    ) : BaseStatePagesInteractor<Any>(
        block = block,
        staticViewType = RecyclerViewTypeImpl.PAGES_EMPTY_PROMO_BROADCASTS_BLOCK,
        loaderViewType = RecyclerViewTypeImpl.PAGES_PROMO_BROADCASTS_LOADING_BLOCK
    )
}
