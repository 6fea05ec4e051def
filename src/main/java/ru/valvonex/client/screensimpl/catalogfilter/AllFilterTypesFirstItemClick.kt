/*
 * Click callback that fires FilterClickEvent with first argument 1, a fixed position 0 and the
 * first item's filterId.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.models.screen.state.CatalogFilterItemState

internal class AllFilterTypesFirstItemClick(
    private val screen: CatalogFilterScreen,
    private val firstItem: CatalogFilterItemState?
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            FilterClickEvent(
                1,
                0,
                firstItem?.filterId ?: 0
            )
        )
    }
}
