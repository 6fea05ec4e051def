/*
 * Second-click callback that fires the same FilterClickEvent as OneFilterTypeItemClick:
 * state.filterType, the stored position and the item's filterId.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState

internal class OneFilterTypeItemSecondClick(
    private val screen: CatalogFilterScreen,
    private val state: CatalogFilterScreenState,
    private val pos: Int,
    private val item: CatalogFilterItemState
) : () -> Unit {
    override fun invoke() {
        // The event carries no marker, so the screen cannot tell this click apart from the first
        // one.
        screen.fireEvent(
            FilterClickEvent(
                state.filterType,
                pos,
                item.filterId
            )
        )
    }
}
