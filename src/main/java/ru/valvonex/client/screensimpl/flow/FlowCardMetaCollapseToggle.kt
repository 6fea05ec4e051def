/*
 * A click handler that sends a content-info expand event for the item and then inverts the meta
 * collapsed flag.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent

internal class FlowCardMetaCollapseToggle(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
    private val isMetaCollapsed: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The same event is sent for both expanding and collapsing, and it is sent before the flag
        // flips.
        fireEvent(ContentInfoExpandEvent(itemIndex))
        isMetaCollapsed.value = !isMetaCollapsed.value
    }
}
