/*
 * A click callback that sends a fresh HomerMainBtnClickEvent through the supplied fireEvent
 * function on every call, with no arguments.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.HomerMainBtnClickEvent

internal class HomerMainButtonAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(HomerMainBtnClickEvent())
    }
}
