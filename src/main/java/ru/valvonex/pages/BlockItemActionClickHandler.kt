/*
 * Handles a click on an item action. It finds the block at the event's block position and gets
 * that block's pages interactor. It turns the interactor's onItemActionClick result into a flow,
 * chains the follow-up stages onto it, and passes the pipeline to the presenter under a cache key.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.LoadType
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.event.BlockItemActionClickEvent
import ru.valvonex.utils.ArrayUtils

/**
 * Обработка клика по действию элемента
 */
class BlockItemActionClickHandler(private val presenter: BasePagesScreenPresenter<ScreenInitData>) {

    suspend operator fun invoke(event: BlockItemActionClickEvent) {
        // When no block exists at the event's block position, nothing is fired.
        presenter.getBlock(event.blockPosition)?.let { block ->
            with(presenter.getPagesInteractor(block, event.blockPosition)) {
                // The key joins the current page id, block id, clicked item id and the
                // ONLY_FROM_SERVER load type with underscores. The item id part is empty when no
                // item exists at event.position.
                val cacheKey = presenter.currentPageId
                        .toString() + '_' + block.id + '_' + (ArrayUtils.get(
                    event.position,
                    block.items
                )?.id ?: "") + '_' + LoadType.ONLY_FROM_SERVER
                // flatMapConcat handles each emitted result in order. The on-each action and the
                // presenter map stage then run on its output.
                presenter.fireUseCase(
                    OnBlockItemActionClickMapFlow(
                        OnBlockItemActionClickOnEachFlow(
                            FlowUtils.toFlow(onItemActionClick(event.blockPosition, event.position, event.actionType))
                                .flatMapConcat(OnBlockItemActionClickFlatMap(this)),
                            OnBlockItemActionClickAction(presenter)
                        ),
                        presenter
                    ),
                    cacheKey
                )
            }
        }
    }
}
