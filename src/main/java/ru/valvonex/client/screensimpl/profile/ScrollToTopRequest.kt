/*
 * Runs a pending scroll-to-top request and hands over callbacks that clear the flag on both
 * success and failure.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

import ru.valvonex.uikit.compose.scrollToTop

internal suspend fun scrollToTopIfRequested(
    scrollToTop: MutableState<Boolean>,
    scrollState: ScrollState,
) {
    // With the flag false nothing runs, so the scroll happens only while a request is pending.
    if (scrollToTop.value) {
        scrollState.scrollToTop(
            ScrollToTopResetAction(scrollToTop),
            ScrollToTopErrorReset(scrollToTop),
        )
    }
}
