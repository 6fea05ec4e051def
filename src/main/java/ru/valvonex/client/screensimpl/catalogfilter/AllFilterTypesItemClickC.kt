/*
 * Click callback that fires FilterClickEvent on the screen with a fixed first argument 2, the
 * stored position and the item's filterId.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.models.screen.state.CatalogFilterItemState

internal class AllFilterTypesItemClickC(
    private val screen: CatalogFilterScreen,
    private val pos: Int,
    private val item: CatalogFilterItemState?
) : () -> Unit {
    override fun invoke() {
        // A null item falls back to filterId 0, so the click still reaches the screen.
        val filterId = item?.filterId ?: 0
        screen.fireEvent(
            FilterClickEvent(
                2,
                pos,
                filterId
            )
        )
    }
}
