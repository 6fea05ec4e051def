/*
 * Callback object that, when invoked, fires a ChangeModeEvent with arguments 1 and 1 on the given
 * CatalogFilterScreen.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ChangeModeEvent

internal class AllFilterTypesChangeModeA(
    private val screen: CatalogFilterScreen
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            ChangeModeEvent(
                1,
                1
            )
        )
    }
}
