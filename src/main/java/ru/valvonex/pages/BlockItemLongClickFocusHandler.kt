/*
 * Forwards a long click to the presenter as focus on the item at the event's block and position.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.event.BlockItemLongClickEvent

class BlockItemLongClickFocusHandler(private val presenter: BasePagesScreenPresenter<ScreenInitData>) {
    suspend operator fun invoke(event: BlockItemLongClickEvent) {
        presenter.onItemFocused(event.blockPosition, event.position)
    }
}
