/*
 * Builds a pages block whose only content is the block itself, for a block that shows plain text.
 * The repository gives back that one block without loading anything. The state interactor uses one
 * view type for both slots. The rocket interactor builds the UI element from the block's own
 * fields.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class PlainTextPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket
) : BasePagesBlockInteractor<Block>(
    block,
    stateInteractor = StateInteractor(block),
    repository = Repository(block),
    rocketInteractor = RocketInteractor(block, rocket, rocketParents)
) {

    /**
     * Both view-type slots get PAGES_PLAIN_TEXT_BLOCK, where the person and promo blocks pass a
     * block type and a separate loading type.
     */
    class StateInteractor(block: Block) : BaseStatePagesInteractor<Block>(
        block,
        RecyclerViewTypeImpl.PAGES_PLAIN_TEXT_BLOCK,
        RecyclerViewTypeImpl.PAGES_PLAIN_TEXT_BLOCK
    )

    class Repository(
        private val mBlock: Block
    ) : BasePagesBlockRepository<Block> {

        /**
         * Ignores the range, params and load type, and emits exactly one CachedResult holding a
         * one-element array with the block, then completes.
         */
        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, type: LoadType): Observable<*> {
            return Observable.just(CachedResult(arrayOf(mBlock)))
        }
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents
    ) : BaseRocketPagesBlockInteractor<Block>(block, rocket, rocketParents) {
        /**
         * A null item gives no element. A non-null item that is not a Block makes the cast throw
         * ClassCastException. When groot_params is null, the UI type and id both reach
         * RocketUiFactory as null, together with the block title.
         */
        override fun getRocketItemInitiator(position: Int, item: Any?): RocketUIElement? {
            val block = item as Block?
            return if (block != null) {
                val grootParams = block.groot_params
                val uiType: String? = grootParams?.ui_type
                val id = grootParams?.ui_id
                RocketUiFactory.create(uiType, id, block.title)
            } else {
                null
            }
        }
    }
}
