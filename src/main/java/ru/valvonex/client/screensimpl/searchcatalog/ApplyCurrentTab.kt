/*
 * Forwards the current tab index from a tab state to onNewTabPosition.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.CurrentTabState

internal fun LiveSearchCatalogScreen.applyCurrentTab(state: CurrentTabState) {
    onNewTabPosition(state.currentTab)
}
