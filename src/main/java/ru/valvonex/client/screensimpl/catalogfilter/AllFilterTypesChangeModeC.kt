/*
 * Callback that fires ChangeModeEvent(1, 2) on the screen. It matches AllFilterTypesChangeModeA
 * except for the second argument.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ChangeModeEvent

internal class AllFilterTypesChangeModeC(
    private val screen: CatalogFilterScreen
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            ChangeModeEvent(
                1,
                2
            )
        )
    }
}
