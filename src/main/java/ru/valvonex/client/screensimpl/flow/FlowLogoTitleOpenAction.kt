/*
 * A click handler that sends an open-content-card event for the item index, with the item title
 * attached.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent

internal class FlowLogoTitleOpenAction(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
    private val title: String?,
) : () -> Unit {
    override fun invoke() {
        val event = FlowOpenContentCardEvent(itemIndex)
        // The title is set after construction, and a null title is assigned as null.
        event.title = title
        fireEvent(event)
    }
}
