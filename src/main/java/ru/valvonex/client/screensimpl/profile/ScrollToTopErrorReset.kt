/*
 * Failure callback for the scroll-to-top call: it clears the shared request flag.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

internal class ScrollToTopErrorReset(
    private val scrollToTop: MutableState<Boolean>,
) : (Throwable) -> Unit {
    /**
     * The error itself is not inspected or rethrown.
     */
    override fun invoke(error: Throwable) {
        scrollToTop.value = false
    }
}
