package ru.valvonex.pages

import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.event.BlockItemLongClickEvent

/**
 * Обработка долгого клика по элементу
 */
class BlockItemLongClickHandler(private val presenter: BasePagesScreenPresenter<ScreenInitData>) {

    suspend operator fun invoke(event: BlockItemLongClickEvent) {
        presenter.getBlock(event.blockPosition)?.let { block ->
            if (presenter.currentPageId == PageId.Main || presenter.currentPageId == PageId.MainChild) {
                // The long-click screen is opened first; its result comes back to the callback,
                // which finds the item again by block and position.
                presenter.startForResult(
                    ScreenResultKeys.LONG_CLICK,
                    Runnable { presenter.getPagesInteractor(block, event.blockPosition).onItemLongClick(event.position, event.viewProperties, event.rocketUiId) },
                    BlockItemLongClickResultCallback(presenter, block, event.blockPosition, event.position)
                )
            } else {
                // Here the event's rocketUiId is dropped and an empty id is passed.
                presenter.getPagesInteractor(block, event.blockPosition).onItemLongClick(event.position, event.viewProperties, "")
            }
        }
    }
}
