/*
 * Click callback that sends a BlockClickEvent for its row to the renderer's eventSender on every
 * call.
 */
package ru.valvonex.pages.compose

import ru.valvonex.pages.event.BlockClickEvent

internal class BlockClickHandler(private val renderer: PagesBlockRenderer, private val rowPos: Int) : () -> Unit {
    override fun invoke() {
        renderer.eventSender(BlockClickEvent(rowPos))
    }
}
