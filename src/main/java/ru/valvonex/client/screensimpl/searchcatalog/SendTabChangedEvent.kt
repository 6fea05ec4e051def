/*
 * Fires a TabChangedEvent with argument 0 through the screen's event channel.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent

/**
 * Being suspend, this must be called from a coroutine or another suspend function.
 */
internal suspend fun LiveSearchCatalogComposeScreen.sendTabChangedEvent() {
    fireEvent(TabChangedEvent(0))
}
