/*
 * A click handler bound to one item index: each call fires OpenFavouritesClickEvent with that
 * index through the supplied callback.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.OpenFavouritesClickEvent

internal class AddToFavoritesInformerOpenClick(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
) : () -> Unit {

    override fun invoke() {
        fireEvent(OpenFavouritesClickEvent(itemIndex))
    }
}
