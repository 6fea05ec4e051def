/*
 * Scrolls a lazy grid back to its first item, then moves focus to the header, running each step
 * independently.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.foundation.lazy.grid.LazyGridState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

/**
 * Прокрутить к start и сфокусировать header
 */

internal suspend fun scrollToStartAndFocusHeader(
    lazyStateY: LazyGridState,
    headerFocus: DpadFocusRequester
) {
    // A failure while scrolling is swallowed, so the focus request below still runs.
    runCatching {
        lazyStateY.animateScrollToItemIfSupported(0, 0)
    }
    runCatching {
        headerFocus.requestFocus()
    }
}
