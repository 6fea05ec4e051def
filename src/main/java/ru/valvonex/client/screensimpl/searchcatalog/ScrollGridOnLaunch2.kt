/*
 * Builds a callback that launches a new coroutine in the receiver scope on every invocation, so
 * repeated calls queue independent scrolls.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

private fun CoroutineScope.scrollGridOnLaunch(lazyGridState: LazyGridState): () -> Unit = {
    launch {
        // Suspends for 300 milliseconds before calling animateScrollToItemIfSupported.
        delay(300L)
        lazyGridState.animateScrollToItemIfSupported()
    }
}
