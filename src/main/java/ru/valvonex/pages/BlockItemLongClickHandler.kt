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
                presenter.startForResult(
                    ScreenResultKeys.LONG_CLICK,
                    onLeaveScreenResultAction = { result -> presenter.onLongClickResult(block, event.blockPosition, event.position, result) },
                    onForwardResultAction = { presenter.getPagesInteractor(block, event.blockPosition).onItemLongClick(event.position, event.viewProperties, event.rocketUiId) }
                )
            } else {
                // Here the event's rocketUiId is dropped and an empty id is passed.
                presenter.getPagesInteractor(block, event.blockPosition).onItemLongClick(event.position, event.viewProperties, "")
            }
        }
    }
}
