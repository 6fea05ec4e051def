/*
 * Resets the lists' scroll through ResetScrollApplier when a state asks to scroll, except while
 * screen.isJustStarted is true; each state clears that flag.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.ScrollState

internal class ScrollStateCollector(
    private val screen: LiveSearchCatalogScreen,
) {

    suspend fun collect(scroll: ScrollState) {
        if (scroll.needToScroll && !screen.isJustStarted) {
            screen.useLayoutBinding(ResetScrollApplier)
        }
        screen.isJustStarted = false
    }
}
