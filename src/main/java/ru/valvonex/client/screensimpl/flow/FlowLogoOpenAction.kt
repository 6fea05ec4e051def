/*
 * A click handler that sends an open-content-card event for the item index without setting a title
 * on the event.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent

internal class FlowLogoOpenAction(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
) : () -> Unit {
    override fun invoke() {
        fireEvent(FlowOpenContentCardEvent(itemIndex))
    }
}
