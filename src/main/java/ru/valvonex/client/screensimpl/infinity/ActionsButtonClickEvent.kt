/*
 * Screen event naming the block and row whose actions button was tapped.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class ActionsButtonClickEvent(
    val blockId: Int,
    val rowPos: Int,
) : ScreenEvent()
