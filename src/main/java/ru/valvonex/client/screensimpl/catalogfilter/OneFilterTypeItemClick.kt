/*
 * Click callback that fires FilterClickEvent with the filter type from the screen state, the
 * stored position and the item's filterId.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState

internal class OneFilterTypeItemClick(
    private val screen: CatalogFilterScreen,
    private val state: CatalogFilterScreenState,
    private val pos: Int,
    private val item: CatalogFilterItemState
) : () -> Unit {
    override fun invoke() {
        // Unlike the AllFilterTypes item clicks, item is non-null and the first argument is read
        // from state rather than fixed.
        screen.fireEvent(
            FilterClickEvent(
                state.filterType,
                pos,
                item.filterId
            )
        )
    }
}
