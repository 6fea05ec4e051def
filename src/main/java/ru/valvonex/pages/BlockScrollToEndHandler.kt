/*
 * Reacts to a block scrolled to its end by requesting that block from the server only. An unknown
 * block position does nothing.
 */
package ru.valvonex.pages

import ru.valvonex.client.screens.event.BlockScrollToEndEvent
import ru.valvonex.mapi.LoadType
import ru.valvonex.models.screen.initdata.ScreenInitData

/**
 * Обработка прокрутки блока до конца
 */
class BlockScrollToEndHandler(private val presenter: BasePagesScreenPresenter<ScreenInitData>) {

    suspend operator fun invoke(event: BlockScrollToEndEvent) {
        presenter.getBlock(event.blockPosition)?.let { block ->
            presenter.requestBlock(LoadType.ONLY_FROM_SERVER, block, event.blockPosition, true)
        }
    }
}
