/*
 * Fires ShowFavouritesEvent for the item only when the informer is visible and the show flag is
 * set; otherwise it returns without doing anything.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowFavouritesEvent

suspend fun AddToFavoritesInformerShowEvent(
    visible: Boolean,
    fireEvent: (ScreenEvent) -> Unit,
    itemIndex: Int,
    show: MutableState<Boolean>,
) {
    if (!visible) return

    if (show.value) {
        fireEvent(ShowFavouritesEvent(itemIndex))
    }
}
