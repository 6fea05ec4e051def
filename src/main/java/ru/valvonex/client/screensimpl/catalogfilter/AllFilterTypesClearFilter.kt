/*
 * Fires ClearFilterClickEvent on the screen, then requests D-pad focus for the first genre item.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ClearFilterClickEvent
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class AllFilterTypesClearFilter(
    private val screen: CatalogFilterScreen,
    private val firstGenreItemFocus: () -> DpadFocusRequester
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(ClearFilterClickEvent())
        // The supplier is called only at click time, so it yields the requester current at that
        // moment.
        firstGenreItemFocus().requestFocus()
    }
}
