/*
 * Turns each reload state into the shared ReloadStateAction run on the screen's layout binding.
 * The state's fields are never read.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.ReloadState

internal class ReloadStateCollector(private val screen: LiveSearchCatalogScreen) {
    operator fun invoke(uiState: ReloadState) {
        screen.useLayoutBinding(ReloadStateAction)
    }
}
