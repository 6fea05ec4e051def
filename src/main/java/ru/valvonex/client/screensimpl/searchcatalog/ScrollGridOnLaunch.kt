/*
 * Builds a callback that, each time it is invoked, launches a coroutine in the receiver scope to
 * animate the given grid.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

// Scrolls the grid after a short delay
private fun CoroutineScope.scrollGridOnLaunch(lazyGridState: LazyGridState): () -> Unit = {
    launch {
        // 300 milliseconds; cancelling the scope during this wait cancels the scroll as well.
        delay(300)
        lazyGridState.animateScrollToItemIfSupported()
    }
}
