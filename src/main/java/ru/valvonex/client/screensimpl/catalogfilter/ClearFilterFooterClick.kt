/*
 * Sends a new ClearFilterClickEvent to the screen on each call, the same event type
 * ClearFilterClick sends, so the screen cannot tell them apart by type.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ClearFilterClickEvent

internal class ClearFilterFooterClick(
    val screen: CatalogFilterComposeScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(ClearFilterClickEvent())
    }
}
