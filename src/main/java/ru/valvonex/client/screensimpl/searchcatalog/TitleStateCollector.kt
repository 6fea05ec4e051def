/*
 * Applies each received title state to the layout by passing a TitleStateApplier to
 * useLayoutBinding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.TitleState

internal class TitleStateCollector(
    private val screen: LiveSearchCatalogScreen,
) {

    suspend fun collect(state: TitleState) {

        screen.useLayoutBinding(TitleStateApplier(state))
    }
}
