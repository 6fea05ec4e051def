package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

/**
 * Success callback for the scroll-to-top call: it clears the shared request flag.
 */
internal class ScrollToTopResetAction(
    private val scrollToTop: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scrollToTop.value = false
    }
}
