/*
 * Forwards an item click to the presenter as focus on the item at the event's block and position.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.event.BlockItemClickEvent

class BlockItemClickFocusHandler(private val presenter: BasePagesScreenPresenter<ScreenInitData>) {
    suspend operator fun invoke(event: BlockItemClickEvent) {
        presenter.onItemFocused(event.blockPosition, event.position)
    }
}
