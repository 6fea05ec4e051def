/*
 * Passes the state's isInFocus flag to a new KeyboardStateAction and runs it on the screen's
 * layout binding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchFocusState

internal class SearchFocusStateCollector(private val screen: LiveSearchCatalogScreen) {
    operator fun invoke(uiState: SearchFocusState) {
        screen.useLayoutBinding(KeyboardStateAction(uiState.isInFocus))
    }
}
