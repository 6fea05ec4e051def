/*
 * Runs the scroll-to-top step as a suspend effect. When it is requested, it expands the top bar,
 * animates the list to its first item and fires ScrollToTopEvent. In both branches it clears the
 * screen's scrollToTop flag.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarState

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

/**
 * LaunchedEffect для прокрутки к началу при необходимости.
 */
private class ApplyScrollBehaviourScrollEffect(
    private val shouldScrollToTop: Boolean,
    private val topAppBarState: TopAppBarState,
    private val verticalListState: LazyListState,
    private val screen: InfinityScreen,
) {
    suspend fun run() {
        if (!shouldScrollToTop) {
            screen.scrollToTop.value = false
            return
        }
        // A zero height offset shows the top app bar fully expanded again.
        topAppBarState.heightOffset = 0f
        verticalListState.animateScrollToItemIfSupported(0, 0)
        screen.fireEvent(ScrollToTopEvent())
        screen.scrollToTop.value = false
    }
}
